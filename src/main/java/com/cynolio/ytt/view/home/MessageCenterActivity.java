/*
 * Lists the user's messages in a pull-to-refresh list and opens a message when it is tapped.
 * onCreate binds the views and sets up the action bar, which sets up the list and runs the first
 * MessageCenterTask; each refresh replaces the adapter's items with the server result. Tapping a
 * row opens a customer-service chat when its code is "100" and a detail screen otherwise; either
 * way the message is reported as read and its count is cleared locally.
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
import com.cynolio.ytt.bean.CustomerService;
import com.cynolio.ytt.bean.MessageCenterBean;
import com.cynolio.ytt.bean.MessageCenterItemBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.CustomerServiceTask;
import com.cynolio.ytt.http.request.MessageCenterTask;
import com.cynolio.ytt.http.request.MessageReadTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.adapter.MessageListAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.chat.ChatActivity;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class MessageCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * Created with null data and refilled only through replaceItems in loadMessages.
     */
    private MessageListAdapter messageAdapter;

    /**
     * A request whose callbacks are empty, so neither success nor failure changes the list;
     * onItemClick clears the unread count on its own. The task is given false where the other
     * tasks here pass true.
     */
    private void markAsRead(String messageId) {
        MessageReadTask task = new MessageReadTask(getApplicationContext(), messageId);
        task.setCallback(false, new ResponseCallback<String>() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(String body) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
        task.execute();
    }

    /**
     * 初始化标题栏
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle(getString(R.string.message_center));
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setting up the list from here means the first load runs as part of initActionBar.
        initListView();
    }

    private void initListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(true);
        // Only pull-to-refresh is turned on and paging is off, which matches the empty onLoadMore.
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setOnItemClickListener(this);
        xlistview.setOnItemLongClickListener(this);
        messageAdapter = new MessageListAdapter(this, null);
        xlistview.setAdapter(messageAdapter);
        xlistview.setXListViewListener(new XListView.XListViewListener() {

            @Override
            public void onRefresh() {
                loadMessages();
            }

            @Override
            public void onLoadMore() {
            }

        });
        loadMessages();
    }

    private void loadMessages() {
        MessageCenterTask task = new MessageCenterTask(this);
        task.setCallback(true, new ResponseCallback<MessageCenterBean>() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(MessageCenterBean bean) {
                messageAdapter.replaceItems(bean.getResult());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh header animation.
                xlistview.stopRefresh();
            }

        });
        task.execute();
    }

    private void openCustomerService() {
        CustomerServiceTask task = new CustomerServiceTask(this);
        task.setCallback(true, new ResponseCallback<CustomerService>() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(CustomerService body) {
                // The fetched service is stored on the application and read back for its
                // identifier, which ChatActivity receives under the "id" extra.
                YttApplication.getInstance().setCustomerService(body);

                Bundle bundle = new Bundle();
                bundle.putString("id", YttApplication.getInstance().getCustomerService()
                        .getImidentifier());
                ActivityUtils.startActivityForResult(MessageCenterActivity.this, ChatActivity.class, bundle, -1);
            }

        });
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Subtracting one maps list positions to adapter items, since position 0 belongs to the
        // list's header. For example, a tap at position 1 reads item 0. A null item skips all
        // handling.
        MessageCenterItemBean message = messageAdapter.getItem(index - 1);
        if (message != null) {
            if (TextUtils.equals(message.getCode(), "100")) {
                openCustomerService();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", message);
                ActivityUtils.startActivity(this, MessageDetailActivity.class,bundle, false);
            }
            // Runs in both branches after the next screen is started; setting the count to 0 and
            // notifying the adapter updates the row without a reload.
            markAsRead(message.getId());
            message.setNum(0);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        // Shows a confirm dialog whose two buttons only dismiss it; returning true keeps the long
        // press from also firing onItemClick.
        MessageCenterItemBean bean = messageAdapter.getItem(index - 1);
        final    ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.setTitle("");
        dialog.setMessage("是否确定删除当前消息？");
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
