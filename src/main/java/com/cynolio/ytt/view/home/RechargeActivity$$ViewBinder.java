/*
 * Connects RechargeActivity's view fields to the inflated layout and clears them again. bind looks
 * up each view id in source, casts it to the type of the field it fills and stores it on the
 * target. The pay button also gets a click listener that calls the activity's onViewClicked.
 * unbind is meant to follow bind and nulls each field that bind set, so the activity stops holding
 * those view references.
 */
package com.cynolio.ytt.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.MyGridView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * The type bound lets bind and unbind write the activity's package-private fields directly, which
 * works because this class sits in the same package.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids stops binding at the first missing one rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    // castView casts to the field's declared type; a layout whose view has a different type fails
    // here with the same description.
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    target.mImgTouxiang = finder.castView(view, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_img_vip, "field 'mImgVip'");
    target.mImgVip = finder.castView(view, R.id.m_img_vip, "field 'mImgVip'");
    view = finder.findRequiredView(source, R.id.m_tv_jf, "field 'mTvJf'");
    target.mTvJf = finder.castView(view, R.id.m_tv_jf, "field 'mTvJf'");
    view = finder.findRequiredView(source, R.id.m_ll_content_show, "field 'mLlContentShow'");
    target.mLlContentShow = finder.castView(view, R.id.m_ll_content_show, "field 'mLlContentShow'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.m_rl_header, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.m_rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    target.mTvVipZx = finder.castView(view, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    view = finder.findRequiredView(source, R.id.m_re_vip_zx, "field 'mReVipZx'");
    target.mReVipZx = finder.castView(view, R.id.m_re_vip_zx, "field 'mReVipZx'");
    // Field name and id differ here: the grid is stored in mGridView but looked up by
    // gv_img_shows.
    view = finder.findRequiredView(source, R.id.gv_img_shows, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_img_shows, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_ry, "field 'mTvVipRy'");
    target.mTvVipRy = finder.castView(view, R.id.m_tv_vip_ry, "field 'mTvVipRy'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    target.mTvVipNext = finder.castView(view, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.m_tv_heji_btn, "field 'mTvHejiBtn' and method 'onViewClicked'");
    target.mTvHejiBtn = finder.castView(view, R.id.m_tv_heji_btn, "field 'mTvHejiBtn'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // rapid double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // Field and id differ again: mLlVipRy is filled from m_re_vip_ry.
    view = finder.findRequiredView(source, R.id.m_re_vip_ry, "field 'mLlVipRy'");
    target.mLlVipRy = finder.castView(view, R.id.m_re_vip_ry, "field 'mLlVipRy'");
  }

  /**
   * The click listener set in bind stays on the view; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mImgTouxiang = null;
    target.mTvName = null;
    target.mImgVip = null;
    target.mTvJf = null;
    target.mLlContentShow = null;
    target.mLlContent = null;
    target.mRlHeader = null;
    target.mTvVipZx = null;
    target.mReVipZx = null;
    target.mGridView = null;
    target.mTvVipRy = null;
    target.mTvVipNext = null;
    target.mTvHejiBtn = null;
    target.mLlVipRy = null;
  }
}
