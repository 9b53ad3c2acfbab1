/*
 * Binds AllShopActivity's @Bind fields through ButterKnife. bind finds each required view in
 * source, casts it to its field's type and assigns it to target. The two selector layouts also get
 * a debounced click listener that forwards to target.onViewClicked. unbind sets all nine fields
 * back to null.
 */
package com.cynolio.ytt.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.XListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class AllShopActivity$$ViewBinder<T extends AllShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field, so a missing view produces an error that says
        // which field failed.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_tv_tqbs, "field 'mTvPro'");
        target.mTvPro = finder.castView(view, R.id.m_tv_tqbs, "field 'mTvPro'");
        view = finder.findRequiredView(source, R.id.m_img_tqbs, "field 'mImgPro'");
        target.mImgPro = finder.castView(view, R.id.m_img_tqbs, "field 'mImgPro'");
        // The description mentions the method because this view also receives the click listener
        // below.
        view = finder.findRequiredView(source, R.id.m_ll_xzshen, "field 'mLlXzshen' and method 'onViewClicked'");
        target.mLlXzshen = finder.castView(view, R.id.m_ll_xzshen, "field 'mLlXzshen'");
        // DebouncingOnClickListener drops rapid repeat clicks; accepted ones reach the same
        // onViewClicked that switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_yysw, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.m_tv_yysw, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.m_img_yysw, "field 'mImgCity'");
        target.mImgCity = finder.castView(view, R.id.m_img_yysw, "field 'mImgCity'");
        view = finder.findRequiredView(source, R.id.m_ll_xzshi, "field 'mLlXzshi' and method 'onViewClicked'");
        target.mLlXzshi = finder.castView(view, R.id.m_ll_xzshi, "field 'mLlXzshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mLlVipZxb and xlistview are bound without listeners.
        view = finder.findRequiredView(source, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
        target.mLlVipZxb = finder.castView(view, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
        view = finder.findRequiredView(source, R.id.xlistview, "field 'xlistview'");
        target.xlistview = finder.castView(view, R.id.xlistview, "field 'xlistview'");
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.mTvPro = null;
        target.mImgPro = null;
        target.mLlXzshen = null;
        target.mTvCity = null;
        target.mImgCity = null;
        target.mLlXzshi = null;
        target.mLlVipZxb = null;
        target.xlistview = null;
    }
}
