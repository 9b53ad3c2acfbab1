/*
 * Binds OrderPayActivity's order-info views, payment-method rows and pay button to its fields, and
 * routes clicks on the three payment rows and the pay button to the activity's single
 * onViewClicked handler. Every lookup is required, so a layout that lacks any of these ids fails
 * at bind time instead of leaving a null field. unbind nulls each field that bind assigned, and
 * each click listener is attached to the view found just before it.
 */
package com.cynolio.ytt.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call must come directly after
    // its own find, or it would attach to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_tv_order_no_txt, "field 'mTvOrderNoTxt'");
    target.mTvOrderNoTxt = finder.castView(view, R.id.m_tv_order_no_txt, "field 'mTvOrderNoTxt'");
    view = finder.findRequiredView(source, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.m_tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.m_tv_order_pay_txt, "field 'mTvOrderPayTxt'");
    target.mTvOrderPayTxt = finder.castView(view, R.id.m_tv_order_pay_txt, "field 'mTvOrderPayTxt'");
    view = finder.findRequiredView(source, R.id.m_tv_order_pay, "field 'mTvOrderPay'");
    target.mTvOrderPay = finder.castView(view, R.id.m_tv_order_pay, "field 'mTvOrderPay'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zffs, "");
    target.mTvVipZffs = finder.castView(view, R.id.m_tv_vip_zffs, "");
    view = finder.findRequiredView(source, R.id.m_img_weixin, "field 'mImgWeixin'");
    target.mImgWeixin = finder.castView(view, R.id.m_img_weixin, "field 'mImgWeixin'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mWeixinName'");
    target.mWeixinName = finder.castView(view, R.id.m_tv_vip_zx, "field 'mWeixinName'");
    view = finder.findRequiredView(source, R.id.m_tv_xz_weixin, "field 'mTvXzWeixin'");
    target.mTvXzWeixin = finder.castView(view, R.id.m_tv_xz_weixin, "field 'mTvXzWeixin'");
    view = finder.findRequiredView(source, R.id.m_re_weixin, "field 'mReWeixin' and method 'onViewClicked'");
    target.mReWeixin = finder.castView(view, R.id.m_re_weixin, "field 'mReWeixin'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id; the three row listeners
        // and the pay-button listener all lead to this same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_zhifubao, "");
    target.mImgZhifubao = finder.castView(view, R.id.m_img_zhifubao, "");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zhifubao, "");
    target.mTvVipZhifubao = finder.castView(view, R.id.m_tv_vip_zhifubao, "");
    view = finder.findRequiredView(source, R.id.m_tv_xz_zhifubao, "");
    target.mTvXzZhifubao = finder.castView(view, R.id.m_tv_xz_zhifubao, "");
    view = finder.findRequiredView(source, R.id.m_re_zhifubao, "field 'mReZhifubao' and method 'onViewClicked'");
    target.mReZhifubao = finder.castView(view, R.id.m_re_zhifubao, "");
    // The second payment row uses the same shared handler, so which row was tapped is told apart
    // only by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_yinlian, "field 'mImgYinlian'");
    target.mImgYinlian = finder.castView(view, R.id.m_img_yinlian, "field 'mImgYinlian'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_yinlian, "field 'mTvVipYinlian'");
    target.mTvVipYinlian = finder.castView(view, R.id.m_tv_vip_yinlian, "field 'mTvVipYinlian'");
    view = finder.findRequiredView(source, R.id.m_tv_xz_yinlian, "field 'mTvXzYinlian'");
    target.mTvXzYinlian = finder.castView(view, R.id.m_tv_xz_yinlian, "field 'mTvXzYinlian'");
    view = finder.findRequiredView(source, R.id.m_re_yinlian, "field 'mReYinlian' and method 'onViewClicked'");
    target.mReYinlian = finder.castView(view, R.id.m_re_yinlian, "field 'mReYinlian'");
    // The third payment row is wired the same way as the other two; onViewClicked maps this id to
    // selection index 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = finder.castView(view, R.id.m_btn_pay, "field 'mBtnPay'");
    // The pay button shares the handler as well, and onViewClicked acts on it according to the row
    // selected earlier.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind so the activity no longer holds references to the views.
    target.mActionBar = null;
    target.mTvOrderNoTxt = null;
    target.mTvOrderNo = null;
    target.mTvOrderPayTxt = null;
    target.mTvOrderPay = null;
    target.mTvVipZffs = null;
    target.mImgWeixin = null;
    target.mWeixinName = null;
    target.mTvXzWeixin = null;
    target.mReWeixin = null;
    target.mImgZhifubao = null;
    target.mTvVipZhifubao = null;
    target.mTvXzZhifubao = null;
    target.mReZhifubao = null;
    target.mImgYinlian = null;
    target.mTvVipYinlian = null;
    target.mTvXzYinlian = null;
    target.mReYinlian = null;
    target.mBtnPay = null;
  }
}
