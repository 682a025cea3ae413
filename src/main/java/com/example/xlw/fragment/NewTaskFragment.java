/*
 * Shows the newcomer task list and lets the user act on each task or claim a final gift. Each
 * onResume and each pull-to-refresh asks the presenter for the "newcomer" list.
 * findTaskListSuccess then fills the header text, the progress bar and mTaskList, which backs the
 * adapter. Tapping a row's button either opens a screen chosen by the task's sType or, for an
 * unclaimed task, asks the presenter to pay the reward. doReceiveRewardsSuccess shows a dialog
 * whose cancle callback reloads the list, and onDestroyView stops the gift image's repeating
 * pulse.
 */
package com.example.xlw.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlw.R;
import com.example.xlw.activity.AuthActivity;
import com.example.xlw.activity.AuthShenheZhongActivity;
import com.example.xlw.activity.GexingsignActivity;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.MyQianbaoActivity;
import com.example.xlw.activity.MyVipActivity;
import com.example.xlw.activity.QiandaoActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.adapter.TaskAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.RxbusBackHomeBean;
import com.example.xlw.bean.TaskBean;
import com.example.xlw.bean.TaskListBean;
import com.example.xlw.contract.TaskContract;
import com.example.xlw.dialog.LingjiangBigGiftDialog;
import com.example.xlw.dialog.LingjiangJinbiDialog;
import com.example.xlw.presenter.TaskPresenter;
import com.example.xlw.rxbus.RxBus;
import com.example.xlw.utils.SpUtils;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results arrive through the TaskContract.LoginView callbacks below, and the view layer
 * calls back into the presenter through mPresenter.
 */
public class NewTaskFragment extends BaseMVPCompatFragment<TaskContract.TaskPresenter, TaskContract.TaskMode> implements TaskContract.LoginView {

    /**
     * The bound view fields are assigned directly by NewTaskFragment_ViewBinding in the same
     * package, so they cannot be private.
     */
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_pb_sku)
    TextView tv_pb_sku;
    @BindView(R.id.pb_sku)
    ProgressBar pb_sku;
    @BindView(R.id.rv_task)
    RecyclerView rv_task;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_gift)
    ImageView img_gift;

    private TaskAdapter taskAdapter;
    /**
     * This one list instance is handed to the adapter and only ever refilled in place, so the
     * adapter and the click handler always read the same object.
     */
    private ArrayList<TaskListBean> mTaskList = new ArrayList<>();
    /**
     * Last loaded payload; it stays null until the first successful load, and the gift click does
     * nothing while it is null.
     */
    private TaskBean.DataBean data;
    /**
     * Kept only so onDestroyView can detach and cancel the looping pulse.
     */
    private AnimatorSet mPulseAnimSet;
    /**
     * Runs the delayed pulse restarts on the main thread; onDestroyView drops any restart still
     * pending here.
     */
    private final Handler mPulseHandler = new Handler(Looper.getMainLooper());

    /**
     * Arguments are set to an empty bundle; the fragment reads nothing from them.
     */
    public static NewTaskFragment newInstance() {
        Bundle args = new Bundle();
        NewTaskFragment fragment = new NewTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter initPresenter() {
        return TaskPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that after the user returns from a screen opened by a
        // task button, the statuses shown match the server.
        mPresenter.findTaskList("newcomer");
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.findTaskList("newcomer");
                // The header closes after 700 ms whether or not the request has returned; the list
                // updates separately when findTaskListSuccess arrives.
                refreshlayout.finishRefresh(700);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_task.setLayoutManager(linearLayoutManager);
        taskAdapter = new TaskAdapter(mTaskList);
        rv_task.setAdapter(taskAdapter);
        // Only taps on tv_btn inside a row reach the child-click listener below.
        taskAdapter.addChildClickViewIds(R.id.tv_btn);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter position indexes mTaskList directly, which is valid because the
                // adapter was built on this same list.
                TaskListBean taskListBean = mTaskList.get(position);
                if (view.getId() == R.id.tv_btn) {
                    // Both sTaskStatus and sType must be non-null, since they are compared with
                    // equals on the value itself; an unknown status or type code falls through
                    // every branch and does nothing.
                    String sTaskStatus = taskListBean.sTaskStatus;
                    String sType = taskListBean.sType;
                    //进行中：inProgress 待完成：toFinish  待领取：unclaimed  已完成：completed
                    if (sTaskStatus.equals("toFinish")) {
                        // Types 1 and 2 deliberately have empty branches, so their button does
                        // nothing while the task is still to be finished.
                        if (sType.equals("1")) {
                            //圈子不可点击
                        } else if (sType.equals("2")) {
                            //圈子不可点击
                        } else if (sType.equals("3")) {
                            startActivity(GexingsignActivity.class);
                        } else if (sType.equals("4")) {
                            // The default "" matches none of the three states, so with no stored
                            // value the tap does nothing.
                            String isAuthentication = SpUtils.getString(mContext, "USER_isAuthentication", "");
                            if (isAuthentication.equals("nosubmit")){//未认证
                                startActivity(AuthActivity.class);
                            }else if (isAuthentication.equals("check")){//审核中
                                startActivity(AuthShenheZhongActivity.class);
                            }else if (isAuthentication.equals("success")){//已认证
                                showToast("已实名");
                            }
                        } else if (sType.equals("5")) {
                            // Publishes event code 10005 with isBack set on RxBus, then finishes
                            // the host activity, so whatever listens for that code runs after this
                            // screen closes.
                            RxbusBackHomeBean rxbusBackHomeBean = new RxbusBackHomeBean();
                            rxbusBackHomeBean.isBack = true;
                            RxBus.get().send(10005,rxbusBackHomeBean);
                            getActivity().finish();
                        } else if (sType.equals("6")) {
                            // The invite screen opens only when needLogin returns true; otherwise
                            // nothing more happens here.
                            if (ToLoginUtil.needLogin(getActivity())){
                                startActivity(InviteFriendActivity.class);
                            }
                        } else if (sType.equals("7")) {
                            startActivity(MyQianbaoActivity.class);
                        } else if (sType.equals("8")) {
                            startActivity(MyVipActivity.class);
                        } else if (sType.equals("9")) {
                            startActivity(QiandaoActivity.class);
                        } else if (sType.equals("10")) {
                            startActivity(QiandaoActivity.class);
                        } else if (sType.equals("11")) {
                            // Opens goods search marked with from="task"; every other extra is an
                            // empty string, so no category, title, search text or type is preset.
                            Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                            intent.putExtra("from", "task");
                            intent.putExtra("categoryID", "");
                            intent.putExtra("ProductCatID", "");
                            intent.putExtra("title", "");
                            intent.putExtra("searchData", "");
                            intent.putExtra("type", "");
                            startActivity(intent);
                        } else if (sType.equals("12")) {
                            if (ToLoginUtil.needLogin(getActivity())){
                                startActivity(InviteFriendActivity.class);
                            }
                        }else if (sType.equals("13")){
                            // Type 13 builds the same search intent as type 11.
                            Intent intent = new Intent(getContext(), SearchAllGoodsActivity.class);
                            intent.putExtra("from", "task");
                            intent.putExtra("categoryID", "");
                            intent.putExtra("ProductCatID", "");
                            intent.putExtra("title", "");
                            intent.putExtra("searchData", "");
                            intent.putExtra("type", "");
                            startActivity(intent);
                        }

                    } else if (sTaskStatus.equals("completed")) {
                        //已完成  就不能点了
                    } else if (sTaskStatus.equals("unclaimed")) {
                        //待领取
                        mPresenter.doReceiveRewards(taskListBean.lID,""+taskListBean.reward);
                    } else if (sTaskStatus.equals("inProgress")) {
                        //进行中  不能点
                    }
                }
            }
        });

        //闪动的图片
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(img_gift, "ScaleX", 1f, 1.3f, 1f);
        // Both animators scale img_gift from 1 to 1.3 and back; playing them together grows the
        // image evenly.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(img_gift, "ScaleY", 1f, 1.3f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        // Stored so onDestroyView can stop the loop; the local animSet is what the restart
        // Runnable captures.
        mPulseAnimSet = animSet;
        animSet.play(animatorX).with(animatorY);
        //设置动画的播放时间
        animSet.setDuration(1000);
        // The listener is added after start, but the first end only comes 1000 ms later on the
        // main thread, so the first run is still caught.
        animSet.start();
        // Each run lasts 1000 ms and is restarted 500 ms after it ends, so the pulse repeats every
        // 1.5 s for as long as the fragment's view exists.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Posts to the main looper.
                mPulseHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Restarting the same set fires onAnimationEnd again when it finishes,
                        // which schedules the next restart and keeps the loop going.
                        animSet.start();
                    }
                },500);
            }
        });
    }



    @OnClick({R.id.img_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gift:
                // Before the first load data is null and the tap is ignored silently.
                if (data != null){
                    if (data.isHave){//全部任务都完成了
                        if (!data.isGetFlag){//未领取过
                            // Passing "big" as the reward argument is what makes
                            // doReceiveRewardsSuccess choose the big-gift dialog.
                            mPresenter.doReceiveRewards(data.giftBagTaskId,"big");
                        }else {
                            showToast("已领取过礼包");
                        }
                    }else {
                        showToast("请先完成所有任务~");
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_task;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before cancel because cancel also reports an animation end; with
        // the listener still attached, that end would post one more restart.
        if (mPulseAnimSet != null) {
            mPulseAnimSet.removeAllListeners();
            mPulseAnimSet.cancel();
            mPulseAnimSet = null;
        }
        // A null token removes every pending callback on this handler, including a restart already
        // queued before the cancel.
        mPulseHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }




    @Override
    public void findTaskListSuccess(TaskBean taskBean) {
        // The field is replaced even with null; in that case the old UI stays on screen, but gift
        // taps then do nothing.
        data = taskBean.data;
        if (data != null){
            // The gold amount is appended to the highlighted span, for example allGoldNum 50 shows
            // as "50金币!" in the accent colour.
            String gold = data.allGoldNum+"金币!";
            String new_text = "<font color='#333333'>完成以下新人任务，将获得共计</font><font color='#B60A46'>"+gold+"</font><font color='#333333' >完成全部任务，还将获得</font><font color='#B60A46'>惊喜礼包一份!</font>";
            tv_new.setTextSize(14);
            tv_new.setText(Html.fromHtml(new_text));

            // Example: allTaskNum 8 and compTaskNum 3 give a bar at 3 of 8 and the label "3/8".
            pb_sku.setMax(data.allTaskNum);
            pb_sku.setProgress(data.compTaskNum);

            tv_pb_sku.setText(data.compTaskNum+"/"+data.allTaskNum);
            List<TaskListBean> taskList = data.taskList;
            mTaskList.clear();
            // taskList must be non-null for addAll; it replaces the whole list, so rows never pile
            // up across reloads.
            mTaskList.addAll(taskList);
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing on this screen reacts to a completion result.
     */
    @Override
    public void doTaskCompleteSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void doReceiveRewardsSuccess(BaseObjectBean baseObjectBean,String type) {
        // type is "big" when the claim came from the gift image; otherwise it is the row's reward
        // turned into a string, which the coin dialog shows through setGold (for example reward 20
        // shows "20").
        if (type.equals("big")){
            LingjiangBigGiftDialog dialog = new LingjiangBigGiftDialog(getContext());
            dialog.show();
            dialog.setOnDialogListener(new LingjiangBigGiftDialog.DialogListener() {
                @Override
                public void cancle() {
                    // Reloading after the dialog's cancle callback refreshes isGetFlag and the
                    // task statuses.
                    mPresenter.findTaskList("newcomer");
                }
            });
        }else {
            LingjiangJinbiDialog dialog = new LingjiangJinbiDialog(getContext());
            dialog.show();
            dialog.setGold(type);
            dialog.setOnDialogListener(new LingjiangJinbiDialog.DialogListener() {
                @Override
                public void cancle() {
                    // Same reload, so the claimed row leaves the unclaimed state on screen.
                    mPresenter.findTaskList("newcomer");
                }
            });
        }
    }
}
