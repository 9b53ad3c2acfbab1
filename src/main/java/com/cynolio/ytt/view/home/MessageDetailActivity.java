/*
 * Shows one message category as a paged list loaded page by page from the server. onCreate reads a
 * MessageCenterItemBean from the intent extras and finishes when the bean or its id is missing.
 * Otherwise it sets up the list and the action bar, and initListView fires the first request.
 * Pull-to-refresh reloads page 1 and replaces the adapter's items, while load-more raises the
 * shared pageNumber before its request and lowers it again on failure. On success, pageNumber is
 * overwritten with the page number the server reports, and that number decides whether load-more
 * stays enabled.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MessageCenterItemBean;
import com.cynolio.ytt.bean.MessageItem;
import com.cynolio.ytt.bean.MessageListBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.MessageListRequest;
import com.cynolio.ytt.view.adapter.MessageDetailAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * Desc：消息详情列表界面。
 */
public class MessageDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Created with no data in initListView; the request callbacks use it, so loadMessages must not
     * run before initListView.
     */
    private MessageDetailAdapter adapter;
    /**
     * The last page requested or confirmed. It starts at 1, so the first load asks for page 1, and
     * it is shared by onLoadMore and the request callbacks.
     */
    private int pageNumber = 1;
    /**
     * Its id is sent as the message code with every request, and its name is used as the title.
     * After onCreate's check it is non-null with a non-empty id.
     */
    private MessageCenterItemBean messageBean;

    private void readIntentExtras() {
        //获取传递过来的数据。
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, messageBean stays null, and onCreate's own check closes the activity.
        if (bundle != null) {
            messageBean = (MessageCenterItemBean) bundle.getSerializable("message");
            if (messageBean == null || TextUtils.isEmpty(messageBean.getId())) {
                // finish() does not end this method or onCreate, so onCreate repeats the check and
                // returns before any view setup.
                finish();
            }
        }
    }

    /**
     * The pageNumber parameter shadows the field; the field changes only through the callbacks
     * here and through onLoadMore. refreshType picks replace-or-append on success and which
     * indicator to stop.
     */
    private void loadMessages(final XListRefreshType refreshType, String messageCode, int pageNumber) {
        // 发送请求。
        MessageListRequest request = new MessageListRequest(this, messageCode, pageNumber);
        request.setCallback(true, new ResponseCallback<MessageListBean>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // Undoes the increment from onLoadMore. For example, on page 2 a load-more asks
                // for page 3, and a failure sets the field back to 2, so the next load-more asks
                // for page 3 again.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    MessageDetailActivity.this.pageNumber--;
                }
                showToast(msg);
            }

            @Override
            public void onSuccess(MessageListBean response) {
                // A refresh always asks for page 1, so it replaces the list; any other type
                // appends the new page after the existing items.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.replaceItems(response.getResult());
                } else {
                    adapter.addItems(response.getResult());
                }
                // The server's page number replaces the local counter, so the next load-more
                // increments from the page that was actually returned.
                MessageDetailActivity.this.pageNumber = response.getThisPageNumber();
                // For example, with thisPage 3 and lastPage 3, load-more is switched off; with
                // thisPage 2 and lastPage 3 it stays on.
                if (MessageDetailActivity.this.pageNumber >= response.getLastPageNumber()) {
                    // 如果当前页面大于等于末页，那么就不能上拉加载更多。
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);
                }

                // The check uses the adapter's total after the replace or append, so the empty
                // notice appears only when the whole list is empty.
                if (adapter.getItems().size() == 0) {
                    mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
                } else {
                    mActionBar.getDataLoadingLayout().hide();
                }
            }

            @Override
            public void onFinish() {
                // A refresh and a load-more each need their own stop call to clear the indicator
                // that refreshType started.
                super.onFinish();
                // 停止XListView的刷新或加载更多。
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    xlistview.stopRefresh();
                } else {
                    xlistview.stopLoadMore();
                }
            }
        });
        request.execute();
    }

    private void initActionBar() {
        // messageBean is non-null here because onCreate returns early without it.
        mActionBar.setActionBarTitle(messageBean.getName());
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        xlistview.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only by onSuccess when the server reports more
        // pages.
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setOnItemClickListener(this);
        xlistview.setOnItemLongClickListener(this);

        adapter = new MessageDetailAdapter(this, null);
        xlistview.setAdapter(adapter);

        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // 刷新。
                loadMessages(XListRefreshType.ON_PULL_REFRESH, messageBean.getId(), 1);
            }

            @Override
            public void onLoadMore() {
                // 加载更多。
                MessageDetailActivity.this.pageNumber++;
                loadMessages(XListRefreshType.ON_LOAD_MORE, messageBean.getId(), MessageDetailActivity.this.pageNumber);
            }
        });
        // The first load is treated as a refresh, so its items replace the empty adapter;
        // pageNumber is still 1 here.
        loadMessages(XListRefreshType.ON_PULL_REFRESH, messageBean.getId(), pageNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        // Covers both a missing bundle and a bean without an id, since readIntentExtras does not
        // stop onCreate.
        if (messageBean == null || TextUtils.isEmpty(messageBean.getId())) {
            // 没有消息数据时无法加载列表。
            finish();
            return;
        }
        // initListView starts the first request, whose callbacks touch the bound views, so
        // ButterKnife.bind must come first.
        initListView();
        initActionBar();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one to turn the list position into an adapter index, matching a single header
        // row ahead of the items.
        final MessageItem messageItem = adapter.getItem(position - 1);
        final ConfirmDialog dialog = new ConfirmDialog(this);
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
        // Returning true consumes the long press, so onItemClick is not also delivered for the
        // same gesture.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
