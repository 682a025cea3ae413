/*
 * Lists tasks by type, claims a task's reward and reports task completion through ApiService. Each
 * method gets ApiService via RetrofitCreateHelper.createApi with the shared base URL and composes
 * RxHelper.rxSchedulerHelper(). No state is kept, so this class does not require completion to
 * come before a reward claim.
 */
package com.example.xlw.model;

import com.example.xlw.api.ApiService;
import com.example.xlw.base.BaseModel;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.TaskBean;
import com.example.xlw.contract.TaskContract;
import com.example.xlw.helper.RetrofitCreateHelper;
import com.example.xlw.helper.RxHelper;

import io.reactivex.Observable;

public class TaskMode extends BaseModel implements TaskContract.TaskMode {

    public static TaskMode newInstance() {
        return new TaskMode();
    }


    @Override
    public Observable<TaskBean> findTaskList(String type) {
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").findTaskList(type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseObjectBean> doReceiveRewards(String taskId) {
        // This takes a task id, not the task type that doTaskComplete takes.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").doReceiveRewards(taskId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBoolenBean> doTaskComplete(String taskType) {
        // This is the same request as SearchAllGoodsMode.doTaskComplete. It returns
        // BaseBoolenBean, while doReceiveRewards returns BaseObjectBean.
        return RetrofitCreateHelper.createApi(ApiService.class,"https://api.example/").doTaskComplete(taskType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
