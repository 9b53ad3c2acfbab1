/*
 * Wraps a content view made by the subclass under a header TextView that starts at height 0. The
 * header grows as the user drags down while the content is at its top, and on release it either
 * starts a refresh or closes again. onInterceptTouchEvent takes the gesture away from the content,
 * and onTouchEvent then resizes the header through setHeaderHeight. The refreshing flag freezes
 * the header until onRefreshComplete is called. Children declared inside it in a layout go into
 * the content view.
 */
package com.cynolio.ytt.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * 下拉刷新容器：内容视图在顶部时下拉超过一定距离松手即刷新，刷新完成后调用 onRefreshComplete。
 * 布局中写在它里面的子视图放进内容视图。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView headerView;
    private final T refreshableView;
    /**
     * The header height, in pixels, that must be reached for a release to refresh: 60 dp, so 120
     * px at density 2.
     */
    private final int refreshHeight;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    /**
     * Raw screen Y of the last event seen, the base for the next move's delta.
     */
    private float lastY = -1;
    private int headerHeight;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        // Header and content are added through super.addView because this class's own addView
        // override would put them inside the content view.
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容视图是否已在顶部，可以开始下拉
     */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * Layout inflation adds declared children through this overload, so they land in the content
     * view; the content must be a ViewGroup for the cast to work.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /**
     * refreshing is cleared before the resize so that setHeaderHeight puts back the normal label
     * instead of keeping the loading text.
     */
    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, height);
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = headerHeight;
        headerView.setLayoutParams(params);
        if (!refreshing) {
            headerView.setText(headerHeight >= refreshHeight ? R.string.xlistview_header_ready : R.string.xlistview_header_normal);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && isReadyForPull()
                && ev.getRawY() - lastY > 0) {
            // After this returns true, the rest of the gesture goes to onTouchEvent; lastY still
            // holds the down position, so the first delta there covers the whole drag so far.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    // Finger travel is divided by 1.8 as resistance, so 90 px down grows the
                    // header by 50 px; moving up shrinks it, clamped at 0 in setHeaderHeight.
                    setHeaderHeight(headerHeight + (int) ((ev.getRawY() - lastY) / 1.8f));
                }
                lastY = ev.getRawY();
                return true;
            // Every other action, such as lifting the finger or a cancel, ends the pull.
            default:
                if (!refreshing) {
                    // On this branch the header keeps its height while refreshing; only
                    // onRefreshComplete closes it.
                    if (headerHeight >= refreshHeight) {
                        refreshing = true;
                        headerView.setText(R.string.xlistview_loading);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
        }
    }
}
