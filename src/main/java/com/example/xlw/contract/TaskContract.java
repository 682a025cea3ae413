package com.example.xlw.contract;

import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.IBaseActivity;
import com.example.xlw.base.IBaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.TaskBean;

import io.reactivex.Observable;

public interface TaskContract {
    public interface LoginView extends IBaseActivity {
        void findTaskListSuccess(TaskBean bean);

        void doReceiveRewardsSuccess(BaseObjectBean bean, String reward);

        void doTaskCompleteSuccess(BaseBoolenBean bean);

    }

    public interface TaskMode extends IBaseModel {

        Observable<TaskBean> findTaskList(String type);

        Observable<BaseObjectBean> doReceiveRewards(String taskId);

        /**
         * doTaskComplete takes a taskType string here, as in SearchAllGoodsContract.
         */
        Observable<BaseBoolenBean> doTaskComplete(String taskType);
    }

    public abstract static class TaskPresenter extends BasePresenter<TaskMode, LoginView> {

        public abstract void findTaskList(String type);

        /**
         * reward has no parameter in TaskMode.doReceiveRewards, so it is not part of the request;
         * the view callback gets reward back.
         */
        public abstract void doReceiveRewards(String taskId, String reward);

        public abstract void doTaskComplete(String taskType);
    }
}
