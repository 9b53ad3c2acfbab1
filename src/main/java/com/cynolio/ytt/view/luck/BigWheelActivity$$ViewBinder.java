/*
 * Generated view binding for BigWheelActivity: bind looks up seventeen views by id in source,
 * casts each to its field's type and stores it on the target, and unbind sets those same fields
 * back to null. Four of the views also get a click listener that forwards to the target's
 * onViewClicked, matching the ids in its @OnClick annotation. The fields are written directly, so
 * they must stay non-private and in this package, and bind must run after the layout is set so
 * that the ids can be found.
 */
package com.cynolio.ytt.view.luck;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.UpMarqueeTextView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.luck.BitWheelView;

public class BigWheelActivity$$ViewBinder<T extends BigWheelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error, so a layout without this id fails at bind time and not at first use.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    target.mTvVipZx = finder.castView(view, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    // The message names both the field and the method because this view is also wired to
    // onViewClicked just below.
    view = finder.findRequiredView(source, R.id.m_img_sub, "field 'mImgSub' and method 'onViewClicked'");
    target.mImgSub = finder.castView(view, R.id.m_img_sub, "field 'mImgSub'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, and it passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = finder.findRequiredView(source, R.id.m_tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.m_tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.m_img_add, "field 'mImgAdd' and method 'onViewClicked'");
    target.mImgAdd = finder.castView(view, R.id.m_img_add, "field 'mImgAdd'");
    // Same forwarding as for mImgSub; the switch in onViewClicked tells the four views apart by
    // id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = finder.findRequiredView(source, R.id.m_tv_buy_btn, "field 'mTvBuyBtn' and method 'onViewClicked'");
    target.mTvBuyBtn = finder.castView(view, R.id.m_tv_buy_btn, "field 'mTvBuyBtn'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = finder.findRequiredView(source, R.id.m_re_vip_zx, "field 'mReVipZx'");
    target.mReVipZx = finder.castView(view, R.id.m_re_vip_zx, "field 'mReVipZx'");
    view = finder.findRequiredView(source, R.id.m_img_gift, "field 'mImgGift'");
    target.mImgGift = finder.castView(view, R.id.m_img_gift, "field 'mImgGift'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'mNews'");
    target.mNews = finder.castView(view, R.id.tv_news, "field 'mNews'");
    // The view with id id_luckypan goes into mWheelView, and id_start_btn goes into mStartBtn just
    // below; onCreate looks both ids up again after binding.
    view = finder.findRequiredView(source, R.id.id_luckypan, "field 'mWheelView'");
    target.mWheelView = finder.castView(view, R.id.id_luckypan, "field 'mWheelView'");
    view = finder.findRequiredView(source, R.id.id_start_btn, "field 'mStartBtn'");
    target.mStartBtn = finder.castView(view, R.id.id_start_btn, "field 'mStartBtn'");
    view = finder.findRequiredView(source, R.id.id_start_btn_bg, "field 'idStartBtnBg'");
    target.idStartBtnBg = finder.castView(view, R.id.id_start_btn_bg, "field 'idStartBtnBg'");
    view = finder.findRequiredView(source, R.id.m_tv_choujiang, "field 'mTvChoujiang'");
    target.mTvChoujiang = finder.castView(view, R.id.m_tv_choujiang, "field 'mTvChoujiang'");
    // This is the fourth and last view that forwards clicks; the views between them are bound as
    // fields only.
    view = finder.findRequiredView(source, R.id.m_tv_zjjl, "field 'mTvZjjl' and method 'onViewClicked'");
    target.mTvZjjl = finder.castView(view, R.id.m_tv_zjjl, "field 'mTvZjjl'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_tv_jieshi, "field 'mTvJieshi'");
    target.mTvJieshi = finder.castView(view, R.id.m_tv_jieshi, "field 'mTvJieshi'");
  }

  @Override
  public void unbind(T target) {
    // Sets to null each of the seventeen fields that bind filled, in the same order, so no view
    // stays referenced through the target after unbinding.
    target.mActionBar = null;
    target.mTvVipZx = null;
    target.mImgSub = null;
    target.mTvNum = null;
    target.mImgAdd = null;
    target.mTvBuyBtn = null;
    target.mReVipZx = null;
    target.mImgGift = null;
    target.mNews = null;
    target.mWheelView = null;
    target.mStartBtn = null;
    target.idStartBtnBg = null;
    target.mTvChoujiang = null;
    target.mTvZjjl = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvJieshi = null;
  }
}
