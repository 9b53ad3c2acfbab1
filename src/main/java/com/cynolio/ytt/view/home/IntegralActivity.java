/*
 * Shows the amount returned by the server and a paged list of records fetched with
 * IntegralRecordRequest built with "0", plus two rows that open other screens. onCreate inflates
 * the layout and binds views, then sets the title and back button. initListView then wires the
 * adapter and list listener and sends the first request. loadRecords carries the refresh mode into
 * its callback, which writes the reply's amount to mTvJifen, replaces or appends rows, and syncs
 * pageNumber to the reply. The callback also toggles load-more and shows an empty message or hides
 * the loading layout. onViewClicked picks the next screen from the clicked view's id.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.MyIntegralBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.IntegralRecordRequest;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.adapter.IntegralAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.luck.IntegralLuckActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class IntegralActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, XListView.XListViewListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_jifen_txt)
    TextView mTvJifenTxt;
    @Bind(R.id.m_tv_jifen)
    TextView mTvJifen;
    @Bind(R.id.m_img_tqbs)
    ImageView mImgTqbs;
    @Bind(R.id.m_tv_tqbs)
    TextView mTvTqbs;
    @Bind(R.id.m_ll_jfcj)
    LinearLayout mLlJfcj;
    @Bind(R.id.m_img_yysw)
    ImageView mImgYysw;
    @Bind(R.id.m_tv_yysw)
    TextView mTvYysw;
    @Bind(R.id.m_ll_xfjl)
    LinearLayout mLlXfjl;
    @Bind(R.id.m_ll_vip_zxb)
    LinearLayout mLlVipZxb;
    @Bind(R.id.xlistview)
    XListView xlistview;

    private IntegralAdapter adapter;

    /**
     * Empty because initListView replaces this activity as the list listener. Paging runs in the
     * anonymous listener there.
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
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);

        initActionBar();
        initListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Same paging flow as the record screen, but the request is built with "0" and the reply's
     * amount is also written to mTvJifen.
     */
    private void loadRecords(final XListRefreshType refreshType, int page) {
        IntegralRecordRequest request = new IntegralRecordRequest(this, "0", page);
        request.setCallback(true, new ResponseCallback<MyIntegralBean>() {

            @Override
            public void onFailure(int code, String message) {
                // A load-more already advanced pageNumber, so a failure rolls it back: asking for
                // page 3 and failing leaves pageNumber at 2, and the next load-more retries page
                // 3.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    pageNumber--;
                }
                showToast(message);
            }


            @Override
            public void onSuccess(MyIntegralBean response) {
                //赋值操作
                mTvJifen.setText(response.getMyAmount());
                // A refresh replaces all rows with the reply's rows; a load-more appends them
                // after the rows already shown.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.replaceItems(response.getVipAccountDetailResult());
                } else {
                    adapter.addItems(response.getVipAccountDetailResult());
                }

                //获取当前页数
                pageNumber = response.getThisPageNumber();

                // Enables load-more only while the reply's current page is below its last page: 1
                // of 4 enables it, and 4 of 4 disables it.
                if (pageNumber >= response.getLastPageNumber()) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);
                }

                // Tests the whole adapter, so an empty page after earlier rows keeps them visible
                // instead of showing the empty message.
                if (adapter.getItems().size() == 0) {
                    mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
                } else {
                    mActionBar.getDataLoadingLayout().hide();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull or load-more animation that this request was started under.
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
        mActionBar.setActionBarTitle("我的积分");
        // The back button just finishes this activity.
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListView() {
        xlistview.setPullRefreshEnable(true);
        // Load-more stays hidden until a reply reports a later page.
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        // Item clicks and long presses go to the handlers above, which do nothing.
        xlistview.setOnItemClickListener(this);
        xlistview.setXListViewListener(this);
        xlistview.setOnItemLongClickListener(this);
        adapter = new IntegralAdapter(this);
        xlistview.setAdapter(adapter);
        // Overrides the listener set just above. Only this listener's paging logic is ever used.
        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh rebuilds the list from the first page; the page counter follows the reply.
                loadRecords(XListRefreshType.ON_PULL_REFRESH, 1);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced first so the request carries the next page; onFailure
                // undoes the step if the request fails.
                pageNumber++;
                loadRecords(XListRefreshType.ON_LOAD_MORE, pageNumber);

            }
        });
        // The first load runs as a refresh, so the adapter gets its data through replaceItems.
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

    @OnClick({R.id.m_ll_jfcj, R.id.m_ll_xfjl})
    public void onViewClicked(View view) {
        // Any id other than the two cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.m_ll_jfcj:
                ActivityUtils.startActivity(IntegralActivity.this, IntegralLuckActivity.class);
                break;
            case R.id.m_ll_xfjl:
                ActivityUtils.startActivity(IntegralActivity.this, IntegarlPayRecordActivity.class);
                break;
        }
    }
}
