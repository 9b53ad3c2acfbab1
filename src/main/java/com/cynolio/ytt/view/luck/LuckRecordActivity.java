/*
 * Shows a paged list of prize-draw records for the draw type in the "object" extra, using
 * XListView for pull refresh and load-more. Each load builds a LuckRecordTask for one page. Its
 * callback replaces or appends the adapter's items according to XListRefreshType, resyncs
 * pageNumber with the server's page numbers, toggles the load-more footer and the empty message,
 * and finally stops the matching list indicator. pageNumber is the one page counter shared by the
 * refresh, load-more and failure paths.
 */
package com.cynolio.ytt.view.luck;

import android.os.Bundle;
import android.view.View;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.LuckRecordBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.LuckRecordTask;
import com.cynolio.ytt.view.adapter.LuckRecordAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.XListRefreshType;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 中奖记录：extra "object" 为抽奖类型（"0" 积分抽奖，"1" 一元夺宝），分页加载
 */
public class LuckRecordActivity extends BaseActivity {

    private CommonActionBar mActionBar;
    private XListView xlistview;
    private LuckRecordAdapter adapter;
    private String code;
    //page请求页数
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_record);
        mActionBar = (CommonActionBar) findViewById(R.id.m_action_bar);
        xlistview = (XListView) findViewById(R.id.xlistview);
        code = getIntent().getStringExtra("object");

        mActionBar.setActionBarTitle("中奖记录");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListView();
    }

    private void initListView() {
        // Pull refresh stays on, while load-more starts off and is switched on only by a
        // successful load that reports further pages.
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        adapter = new LuckRecordAdapter(this, null);
        xlistview.setAdapter(adapter);
        xlistview.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadRecords(XListRefreshType.ON_PULL_REFRESH, pageNumber);
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request and onFailure undoes it, so a failed
                // page 3 leaves pageNumber at 2 and the next load-more asks for page 3 again.
                pageNumber++;
                loadRecords(XListRefreshType.ON_LOAD_MORE, pageNumber);
            }
        });
        // The first page is fetched directly rather than through autoRefresh, so no header opens;
        // the later stopRefresh just keeps it collapsed.
        loadRecords(XListRefreshType.ON_PULL_REFRESH, pageNumber);
    }

    private void loadRecords(final XListRefreshType refreshType, int page) {
        LuckRecordTask task = new LuckRecordTask(this, code, page);
        task.setCallback(true, new ResponseCallback<LuckRecordBean>() {
            @Override
            public void onFailure(int code, String message) {
                // Inside this method code is the error-code parameter, which hides the draw-type
                // field of the same name.
                if (refreshType == XListRefreshType.ON_LOAD_MORE) {
                    pageNumber--;
                }
                showToast(message);
            }

            @Override
            public void onSuccess(LuckRecordBean response) {
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    adapter.replaceItems(response.getVipIntegraDrawResult());
                } else {
                    adapter.addItems(response.getVipIntegraDrawResult());
                }
                // The server's current page overrides the local counter, and load-more stays on
                // only while it is below the last page: page 2 of 3 keeps the footer, page 3 of 3
                // hides it.
                pageNumber = response.getThisPageNumber();
                xlistview.setPullLoadEnable(pageNumber < response.getLastPageNumber());
                // The check runs on the adapter's whole list after merging, so an empty later page
                // does not show the empty message while earlier rows exist.
                if (adapter.getItems().size() == 0) {
                    mActionBar.getDataLoadingLayout().showEmpty("你还没有纪录哦~");
                } else {
                    mActionBar.getDataLoadingLayout().hide();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator is chosen by the same refresh type as the request, so each request
                // stops only the indicator it started.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    xlistview.stopRefresh();
                } else {
                    xlistview.stopLoadMore();
                }
            }
        });
        task.execute();
    }
}
