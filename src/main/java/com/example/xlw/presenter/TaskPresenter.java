/*
 * Runs three task requests through the model: listing tasks by type, marking a task type complete,
 * and claiming a reward by task id. Each one returns early without a view or model, subscribes to
 * the model's stream, and registers the Disposable with mRxManager. On code "10000" it calls the
 * matching success method on the view. Other codes and stream errors go to showError. None of them
 * shows a wait dialog, and nothing in this class enforces an order between them.
 */
package com.example.xlw.presenter;

import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.TaskBean;
import com.example.xlw.contract.TaskContract;
import com.example.xlw.model.TaskMode;
import com.example.xlw.rxmanage.RxManager;
import com.example.xlw.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Presenter for tasks. It lists tasks of a type, completes a task and claims its reward.
 */
public class TaskPresenter extends TaskContract.TaskPresenter {
    /**
     * Returns a new presenter on each call.
     */
    public static TaskPresenter newInstance() {
        return new TaskPresenter();
    }

    @Override
    public TaskContract.TaskMode getModel() {
        return TaskMode.newInstance();
    }

    /**
     * type is passed to the model unchanged, with no format checked here.
     */
    @Override
    public void findTaskList(String type) {
        // With no view or model, no request is sent and the view hears nothing.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .findTaskList(type)
                .subscribe(new Consumer<TaskBean>() {
                    @Override
                    public void accept(TaskBean bean) throws Exception {
                        // The reply arrives after the request, so the view is checked again before
                        // use.
                        if (mIView == null) {
                            return;
                        }
                        // A null code fails this comparison without throwing. For example, code
                        // "20001" shows bean.getMessage() and skips findTaskListSuccess.
                        if ("10000".equals(bean.getCode())) {
                            mIView.findTaskListSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        // The int code from ConsumerError is ignored. Only message is logged and
                        // shown.
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * Only taskId goes to the model. reward stays on this side and is handed back to the view with
     * a successful reply.
     */
    @Override
    public void doReceiveRewards(String taskId, String reward) {
        // Same early return: no claim is sent and reward is not used.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .doReceiveRewards(taskId)
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            // reward reaches the view only on code "10000". On a rejected claim or
                            // a transport error it is dropped.
                            mIView.doReceiveRewardsSuccess(bean, reward);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * taskType is the only argument and goes to the model unchanged. On success the BaseBoolenBean
     * goes to doTaskCompleteSuccess.
     */
    @Override
    public void doTaskComplete(String taskType) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel
                .doTaskComplete(taskType)
                .subscribe(new Consumer<BaseBoolenBean>() {
                    @Override
                    public void accept(BaseBoolenBean bean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if ("10000".equals(bean.getCode())) {
                            mIView.doTaskCompleteSuccess(bean);
                        } else {
                            mIView.showError(bean.getMessage());
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String message) {
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                        // Like the other error paths, this logs and shows message only. No
                        // task-specific failure method exists on the view.
                        mIView.showError(message);
                    }
                })
        );
    }

    /**
     * Empty, so no task request starts without an explicit call.
     */
    @Override
    public void onStart() {
    }
}
