/*
 * Shows a paged list of records fetched with IntegralRecordRequest built with the argument "1",
 * with pull-to-refresh and load-more. onCreate inflates the layout and binds views, then sets the
 * title and back button. After that, initListView wires the adapter and list listener and sends
 * the first request for page 1. loadRecords sends one request per page; its callback replaces or
 * appends adapter rows, syncs pageNumber to the reply, turns load-more on or off, and shows an
 * empty message or hides the loading layout. pageNumber is shared state that a load-more advances
 * before sending and rolls back if that load fails.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MyIntegralBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.IntegralRecordRequest;
import com.cynolio.ytt.view.adapter.IntegralAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class IntegarlPayRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, XListView.XListViewListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.xlistview)
    XListView xlistview;

    private IntegralAdapter adapter;

    /**
     * Empty because initListView replaces this activity as the list listener. Paging runs in
     * the anonymous listener there.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    //page请求页数
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_pay_record);
        ButterKnife.bind(this);

        initActionBar();
        initListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed; item clicks do nothing either.
        return false;
    }

    /**
     * refreshType is captured by the callback and decides replace versus append on success,
     * rollback on failure, and which indicator stops in onFinish.
     */
    private void loadRecords(final XListRefreshType refreshType, int page) {
        IntegralRecordRequest request = new IntegralRecordRequest(this, "1", page);
        request.setCallback(true, new ResponseCallback<MyIntegralBean>() {

            @Override
            public void onFailure(int code, String message) {
                // Only a load-more moved pageNumber forward before sending, so only it is undone:
                // if page 2 fails, pageNumber goes back to 1 and the next load-more asks for 2
                // again. A failed refresh leaves the counter alone.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    pageNumber--;
                }
                showToast(message);
            }


            @Override
            public void onSuccess(MyIntegralBean response) {
                //赋值操作
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    // A refresh drops the old rows so page 1 is not shown twice; a load-more
                    // appends after the rows already shown.
                    adapter.replaceItems(response.getVipAccountDetailResult());
                } else {
                    adapter.addItems(response.getVipAccountDetailResult());
                }

                //获取当前页数
                pageNumber = response.getThisPageNumber();

                // Load-more stays on only while pages remain: thisPage 2 with lastPage 3 enables
                // it, and thisPage 3 disables it, so the list stops offering pages past the last
                // one.
                if (pageNumber >= response.getLastPageNumber()) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);
                }

                // Counts all rows in the adapter, not just this reply, so an empty later page does
                // not hide rows already shown.
                if (adapter.getItems().size() == 0) {
                    mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
                } else {
                    mActionBar.getDataLoadingLayout().hide();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the indicator that matches the mode this request was sent in.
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
        mActionBar.setActionBarTitle("积分消费记录");
        // The back button only closes this screen.
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        xlistview.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only by a successful reply that reports more
        // pages.
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setOnItemClickListener(this);
        xlistview.setXListViewListener(this);
        xlistview.setOnItemLongClickListener(this);
        adapter = new IntegralAdapter(this);
        xlistview.setAdapter(adapter);
        // This call replaces the listener set just above, so this anonymous listener is the one
        // that gets refresh and load-more events.
        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                loadRecords(XListRefreshType.ON_PULL_REFRESH, 1);
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadRecords(XListRefreshType.ON_LOAD_MORE, pageNumber);

            }
        });
        // pageNumber is still 1 here, so the first screen loads page 1 as a refresh and fills the
        // adapter through replaceItems.
        loadRecords(XListRefreshType.ON_PULL_REFRESH, pageNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
