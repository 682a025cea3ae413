/*
 * Shows the daily task list in a pull-to-refresh RecyclerView and acts on each task's button.
 * Every load goes through the presenter's findTaskList("daily"), called on lazy init, on each
 * resume, on each hidden change, on pull-to-refresh and after the reward dialog closes.
 * findTaskListSuccess refills mTaskList in place and notifies the adapter, which was built on that
 * same list. Tapping the button of an unclaimed task asks the presenter to pay the reward, and the
 * success callback shows a dialog with the gold value.
 */
package com.example.xlw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.xlw.R;
import com.example.xlw.activity.InviteFriendActivity;
import com.example.xlw.activity.QiandaoActivity;
import com.example.xlw.activity.SearchAllGoodsActivity;
import com.example.xlw.adapter.TaskAdapter;
import com.example.xlw.base.BasePresenter;
import com.example.xlw.base.fragment.BaseMVPCompatFragment;
import com.example.xlw.bean.BaseBoolenBean;
import com.example.xlw.bean.BaseObjectBean;
import com.example.xlw.bean.TaskBean;
import com.example.xlw.bean.TaskListBean;
import com.example.xlw.contract.TaskContract;
import com.example.xlw.dialog.LingjiangJinbiDialog;
import com.example.xlw.presenter.TaskPresenter;
import com.example.xlw.utils.ToLoginUtil;
import com.example.xlw.view.base.BaseQuickAdapter;
import com.example.xlw.view.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DayTaskFragment extends BaseMVPCompatFragment<TaskContract.TaskPresenter, TaskContract.TaskMode>
        implements TaskContract.LoginView {

    @BindView(R.id.rv_task)
    RecyclerView rv_task;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to TaskAdapter at construction, so it is only cleared and refilled, never reassigned,
     * to keep the adapter showing it.
     */
    private ArrayList<TaskListBean> mTaskList = new ArrayList<>();

    private TaskAdapter taskAdapter;

    /**
     * The argument bundle is empty and nothing in this class reads it.
     */
    public static DayTaskFragment newInstance() {
        Bundle args = new Bundle();

        DayTaskFragment fragment = new DayTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return TaskPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // First load, once the fragment is first shown.
        mPresenter.findTaskList("daily");
    }

    /**
     * Fragment的显示与隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is not checked, so the list reloads both when the fragment is hidden and
        // when it is shown.
        mPresenter.findTaskList("daily");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so statuses are fetched again after returning from a screen
        // opened from this list.
        mPresenter.findTaskList("daily");
    }

    public int getLayoutId() {
        return R.layout.fragment_day_task;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findTaskList("daily");
                // The header closes after a fixed 700 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(700);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_task.setLayoutManager(layoutManager);
        taskAdapter = new TaskAdapter(mTaskList);
        rv_task.setAdapter(taskAdapter);
        // Only taps on tv_btn reach the child-click listener below.
        taskAdapter.addChildClickViewIds(R.id.tv_btn);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mTaskList directly, which lines up with the adapter because
                // both use the same list.
                TaskListBean taskListBean = mTaskList.get(position);
                if (view.getId() == R.id.tv_btn) {
                    String sTaskStatus = taskListBean.sTaskStatus;
                    String sType = taskListBean.sType;
                    // equals is called on sTaskStatus and sType themselves, so both must be
                    // non-null in every item.
                    if (sTaskStatus.equals("toFinish")) {
                        // For a task still to do, sType chooses the action: "10" opens
                        // QiandaoActivity, "11" and "13" open SearchAllGoodsActivity, "12" opens
                        // InviteFriendActivity after a login check, and "1" to "9" do nothing.
                        if (sType.equals("1")) {

                        } else if (sType.equals("2")) {

                        } else if (sType.equals("3")) {

                        } else if (sType.equals("4")) {

                        } else if (sType.equals("5")) {

                        } else if (sType.equals("6")) {

                        } else if (sType.equals("7")) {

                        } else if (sType.equals("8")) {

                        } else if (sType.equals("9")) {

                        } else if (sType.equals("10")) {
                            startActivity(QiandaoActivity.class);
                        } else if (sType.equals("11")) {
                            // Marks the search as coming from a task, and every filter extra is an
                            // empty string.
                            Intent allIntent = new Intent(getContext(), SearchAllGoodsActivity.class);
                            allIntent.putExtra("from", "task");
                            allIntent.putExtra("categoryID", "");
                            allIntent.putExtra("ProductCatID", "");
                            allIntent.putExtra("title", "");
                            allIntent.putExtra("searchData", "");
                            allIntent.putExtra("type", "");
                            startActivity(allIntent);
                        } else if (sType.equals("12")) {
                            // The invite screen opens only when needLogin returns true.
                            if (ToLoginUtil.needLogin(getActivity())) {
                                startActivity(InviteFriendActivity.class);
                            }
                        } else if (sType.equals("13")) {
                            Intent allIntent = new Intent(getContext(), SearchAllGoodsActivity.class);
                            allIntent.putExtra("from", "task");
                            allIntent.putExtra("categoryID", "");
                            allIntent.putExtra("ProductCatID", "");
                            allIntent.putExtra("title", "");
                            allIntent.putExtra("searchData", "");
                            allIntent.putExtra("type", "");
                            startActivity(allIntent);
                        }
                    } else if (sTaskStatus.equals("completed")) {

                    } else if (sTaskStatus.equals("unclaimed")) {
                        // Sends the task id and the reward as a string, for example a reward of 50
                        // is sent as "50".
                        mPresenter.doReceiveRewards(taskListBean.lID, taskListBean.reward + "");
                    } else if (sTaskStatus.equals("inProgress")) {

                    }
                }
            }
        });
    }

    @Override
    public void findTaskListSuccess(TaskBean taskBean) {
        TaskBean.DataBean dataBean = taskBean.data;
        // A null data leaves the current list and adapter as they are.
        if (dataBean != null) {
            List<TaskListBean> taskList = dataBean.taskList;
            mTaskList.clear();
            // addAll needs a non-null taskList. Clearing first makes each response replace the
            // list rather than add to it.
            mTaskList.addAll(taskList);
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doTaskCompleteSuccess(BaseBoolenBean baseBoolenBean) {

    }

    @Override
    public void doReceiveRewardsSuccess(BaseObjectBean baseObjectBean, String gold) {
        Object data = baseObjectBean.data;
        LingjiangJinbiDialog msgDialog = new LingjiangJinbiDialog(getContext());
        msgDialog.show();
        msgDialog.setGold(gold);
        // Closing the dialog reloads the list so the claimed task shows its new status.
        msgDialog.setOnDialogListener(new LingjiangJinbiDialog.DialogListener() {
            @Override
            public void cancle() {
                mPresenter.findTaskList("daily");
            }
        });
    }
}
