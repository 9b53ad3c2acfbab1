/*
 * Shows a pull-to-refresh list of tasks grouped under titles, and sends a tap on a task to the
 * screen for that task's code. onCreate binds the views, sets up the action bar and the list, and
 * initListView makes the first request. After that, a new request comes only from a pull refresh.
 * requestTaskList fetches the task groups, and bindTaskList flattens them into title rows and item
 * rows for the adapter. The adapter field is created in initListView before the first request goes
 * out, because the success callback writes into it.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.Share;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.bean.TaskCenterBean;
import com.cynolio.ytt.bean.TaskCenterItemBean;
import com.cynolio.ytt.bean.TaskCenterListBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.TaskCenterListTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.ShareUtils;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.adapter.TaskCenterAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心界面
 */
public class TaskCenterActivity extends BaseActivity {

    /**
     * Assigned when ButterKnife.bind runs in onCreate, so it can only be used after that call.
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;

    //region 字段区
    private TaskCenterAdapter taskAdapter; //适配器
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Must come after setContentView, because the binder looks up both views in the inflated
        // layout. Must come before initActionBar and initListView, which use those fields.
        ButterKnife.bind(this);
        initActionBar();
        // Also sends the first task request, so the list fills without the user pulling.
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //endregion

    //region 私有方法
    private void initActionBar() {
        mActionBar.setActionBarTitle("任务中心");
        // The left button closes this screen.
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Flattens the groups into one list, with each group as a title-only item followed by its own
     * items. For example, group A with items a1 and a2 and group B with b1 give [A title, a1, a2,
     * B title, b1]. A null or empty response returns early, so the rows already shown stay in
     * place.
     */
    private void bindTaskList(List<TaskCenterBean> taskList) {
        if (taskList == null || taskList.size() == 0) {
            return;
        }
        List<TaskCenterItemBean> resultList = new ArrayList<TaskCenterItemBean>();
        for (int i = 0; i < taskList.size(); i++) {
            // The title row carries only the group title, yet it uses the same item type as the
            // task rows.
            TaskCenterItemBean titleItem = new TaskCenterItemBean();
            titleItem.setTitleName(taskList.get(i).getTitle());
            resultList.add(titleItem);

            resultList.addAll(taskList.get(i).getList());
        }
        taskAdapter.replaceItems(resultList);
    }

    private void initListView() {
        // Only pull-to-refresh is on. Load-more and auto-refresh are off, which is why onLoadMore
        // below does nothing.
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);

        // Starts with no items; rows appear once bindTaskList hands the adapter a list.
        taskAdapter = new TaskCenterAdapter(this, null);
        xlistview.setAdapter(taskAdapter);

        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                requestTaskList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are TaskCenterItemBean too, so a tap on a title row also reaches
                // this switch with whatever code that row carries. The list's refresh header is
                // position 0, so the row's item is at position - 1.
                TaskCenterItemBean taskItem = taskAdapter.getItem(position - 1);
                // Codes 1 to 5 all need a logged-in user. An empty vip id sends the user to
                // LoginActivity instead of the task's screen, and any other code does nothing.
                switch (taskItem.getCode()) {
                    case 1://分享
                        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                            ActivityUtils.startActivity(TaskCenterActivity.this, LoginActivity.class);
                        } else {
                            // The title, url and text come from the share info stored on the
                            // application, and the item's task id goes along with them.
                            Share share = new Share();
                            ShareInfo shareInfo = YttApplication.getInstance().getShareInfo();
                            share.setTitle(shareInfo.getTitle());
                            share.setUrl(shareInfo.getUrl());
                            share.setText(shareInfo.getContent());
                            ShareUtils.share(false,TaskCenterActivity.this, share, taskItem.getTaskId());
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                            ActivityUtils.startActivity(TaskCenterActivity.this, LoginActivity.class);
                        } else {
                            ActivityUtils.startActivity(TaskCenterActivity.this, DailySignActivity.class);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                            ActivityUtils.startActivity(TaskCenterActivity.this, LoginActivity.class);
                        } else {
                            ActivityUtils.startActivity(TaskCenterActivity.this, RechargeActivity.class);
                        }
                        break;
                    // Codes 4 and 5 open the same screen.
                    case 4:
                        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                            ActivityUtils.startActivity(TaskCenterActivity.this, LoginActivity.class);
                        } else {
                            ActivityUtils.startActivity(TaskCenterActivity.this, RefillActivity.class);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                            ActivityUtils.startActivity(TaskCenterActivity.this, LoginActivity.class);
                        } else {
                            ActivityUtils.startActivity(TaskCenterActivity.this, RefillActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Runs only after the adapter has been assigned, since a successful response is bound
        // straight into it.
        requestTaskList();
    }

    private void requestTaskList(){
        // Each call builds and runs a new task with its own callback.
        TaskCenterListTask task = new TaskCenterListTask(this);
        task.setCallback(false, new ResponseCallback<TaskCenterListBean>() {
            // A failure is ignored, so the list keeps its previous rows.
            @Override
            public void onFailure(int code, String errMsg) {

            }
            @Override
            public void onSuccess(TaskCenterListBean response) {
                // The groups go to bindTaskList unchanged, and it skips an empty result.
                bindTaskList(response.getTaskList());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the list's refresh indicator once the request ends, after a pull and after
                // the first load alike.
                xlistview.stopRefresh();
            }
        });
        task.execute();
    }
    //endregion

}
