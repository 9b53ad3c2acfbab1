/*
 * A ListView with a pull-down refresh header and a load-more footer, triggered by a tap or by
 * scrolling, that reports both to one XListViewListener. Moves at the top of the list grow a
 * zero-height header; releasing it past refreshHeight starts a refresh, and the owner must call
 * stopRefresh or stopLoadMore when its load ends. The refreshing and loadingMore flags block
 * duplicate callbacks.
 */
package com.cynolio.ytt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * 支持下拉刷新与加载更多的列表。固定带一个头部（刷新提示），所以数据位置为 position - 1。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView headerView;
    private final TextView footerView;
    private final int refreshHeight;
    private XListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMoreEnable;
    private boolean autoRefreshEnable;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 marks no gesture in progress, so the first move after a reset adds no distance.
     */
    private float lastY = -1;
    /**
     * Current pulled header height in pixels, never negative.
     */
    private int headerHeight;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The full refresh height is 60dp in pixels, for example 120 px at density 2; the footer
        // padding is a quarter of it.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        LinearLayout header = new LinearLayout(context);
        header.addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header text starts at zero height and is not selectable; only its height changes as
        // the user pulls.
        addHeaderView(header, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.setText(R.string.xlistview_footer_more);
        // The footer stays hidden until the owner calls setPullLoadEnable(true).
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        // The list registers itself as its own scroll listener so onScroll can trigger automatic
        // load-more.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnable = enable;
    }

    /**
     * 为 true 时列表显示出来即刷新
     */
    public void setAutoRefreshEnable(boolean enable) {
        autoRefreshEnable = enable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefreshEnable) {
            autoRefresh();
        }
    }

    /**
     * 不经下拉直接刷新
     */
    public void autoRefresh() {
        startRefresh();
    }

    public void stopRefresh() {
        // refreshing is cleared first, so setHeaderHeight(0) also resets the header text to the
        // normal prompt.
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setText(R.string.xlistview_footer_more);
    }

    private void startRefresh() {
        // A second pull or autoRefresh during a refresh is ignored, so the listener sees one
        // onRefresh until stopRefresh.
        if (refreshing) {
            return;
        }
        // refreshing is set before the height change so setHeaderHeight leaves the loading text
        // alone.
        refreshing = true;
        setHeaderHeight(refreshHeight);
        headerView.setText(R.string.xlistview_loading);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Load-more needs an enabled footer and no load already running, and it never overlaps a
        // refresh.
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footerView.setText(R.string.xlistview_loading);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Upward drags can push the sum below zero; the clamp keeps the header at most collapsed.
        headerHeight = Math.max(0, height);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        params.height = headerHeight;
        headerView.setLayoutParams(params);
        if (!refreshing) {
            // Once the pulled height reaches refreshHeight, the prompt switches to the ready text,
            // which tells the user that releasing will refresh.
            headerView.setText(headerHeight >= refreshHeight ? R.string.xlistview_header_ready : R.string.xlistview_header_normal);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded DOWN counts as zero distance; otherwise dy is the raw Y
                // change since the last event.
                float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulling applies only at the top and when the header is open or the finger moves
                // down, so an upward drag shrinks an open header before the list scrolls.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || dy > 0)) {
                    // Dividing by 1.8 damps the pull: a 90 px drag adds 50 px, so at a
                    // refreshHeight of 120 px the finger travels 216 px.
                    setHeaderHeight(headerHeight + (int) (dy / 1.8f));
                    // The move is consumed so the list does not scroll while the header is pulled.
                    return true;
                }
                break;
            default:
                // Any other action, including UP and CANCEL, ends the gesture: past refreshHeight
                // a refresh starts, otherwise the header snaps closed.
                lastY = -1;
                if (!refreshing && headerHeight > 0) {
                    if (pullRefreshEnable && headerHeight >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer, and loading starts once the last row is
        // on screen; startLoadMore's guards stop repeated scroll events from loading twice.
        if (autoLoadMoreEnable && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
