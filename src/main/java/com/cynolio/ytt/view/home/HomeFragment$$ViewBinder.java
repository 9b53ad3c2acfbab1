/*
 * Fills every view field of a HomeFragment from an inflated layout, wires its clickable views, and
 * later clears those fields again. bind looks each view up by id in the source, casts it to the
 * field's declared type and stores it on the target. For the 15 views whose description mentions
 * 'onViewClicked', it also attaches a debouncing listener that forwards the click to the
 * fragment's single onViewClicked handler. unbind nulls the same 80 fields, so it must come after
 * bind and before the fragment's view references are used again.
 */
package com.cynolio.ytt.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.CircleImageView;
import com.cynolio.ytt.widget.MyListView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * T lets the same binder serve HomeFragment and any subclass of it. The binder has no fields of
 * its own, so one instance can bind and unbind any number of times.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If any of the 80 ids is missing from source, findRequiredView
   * fails with an error that quotes the description string. If a found view is not an instance of
   * the field's type, castView fails. So the layout and the field types in HomeFragment have to
   * change together. The Finder decides how source is searched, which is what lets the fragment
   * pass its inflated root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each value only has to live long enough for its cast and, where
    // there is one, for the listener that follows.
    View view;
    // The third argument is used only in the error text. A description that also names a method
    // tells the developer which click binding needed the view.
    view = finder.findRequiredView(source, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    target.mImgTouxiang = finder.castView(view, R.id.m_img_touxiang, "field 'mImgTouxiang'");
    // First of the clickable views. Its clicks go to the shared handler, which opens login only
    // when no one is signed in.
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post to the view. So a second tap that arrives before that post runs, on this view
    // or any other bound view, is dropped before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured by the listener, so the listener keeps a reference to the fragment
        // for as long as the view keeps the listener.
        target.onViewClicked(p0);
      }
    });
    // The fragment switches this image's picture and visibility between the signed-in and
    // signed-out states.
    view = finder.findRequiredView(source, R.id.m_img_vip, "field 'mImgVip'");
    target.mImgVip = finder.castView(view, R.id.m_img_vip, "field 'mImgVip'");
    // Shows either a points figure or fixed signed-out text, depending on whether a user is signed
    // in.
    view = finder.findRequiredView(source, R.id.m_tv_jf, "field 'mTvJf'");
    target.mTvJf = finder.castView(view, R.id.m_tv_jf, "field 'mTvJf'");
    // Containers bound without a listener: bind only stores the reference.
    view = finder.findRequiredView(source, R.id.m_ll_content_show, "field 'mLlContentShow'");
    target.mLlContentShow = finder.castView(view, R.id.m_ll_content_show, "field 'mLlContentShow'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    // The id suggests a RelativeLayout, but the field is declared as a LinearLayout. castView
    // checks against the field type, so the element with this id must really be a LinearLayout or
    // a subclass of it.
    view = finder.findRequiredView(source, R.id.m_rl_header, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.m_rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    target.mTvVipZx = finder.castView(view, R.id.m_tv_vip_zx, "field 'mTvVipZx'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    target.mTvVipNext = finder.castView(view, R.id.m_tv_vip_next, "field 'mTvVipNext'");
    view = finder.findRequiredView(source, R.id.m_img_next, "field 'mImgNext'");
    target.mImgNext = finder.castView(view, R.id.m_img_next, "field 'mImgNext'");
    // Each clickable view gets its own listener instance, but every one of them calls the same
    // onViewClicked, which tells them apart with view.getId().
    view = finder.findRequiredView(source, R.id.m_re_vip_zx, "field 'mReVipZx' and method 'onViewClicked'");
    target.mReVipZx = finder.castView(view, R.id.m_re_vip_zx, "field 'mReVipZx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_tqbs, "field 'mImgTqbs'");
    target.mImgTqbs = finder.castView(view, R.id.m_img_tqbs, "field 'mImgTqbs'");
    view = finder.findRequiredView(source, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    target.mTvTqbs = finder.castView(view, R.id.m_tv_tqbs, "field 'mTvTqbs'");
    // Three icon, text and container triples follow in a fixed pattern. None of them is wired for
    // clicks.
    view = finder.findRequiredView(source, R.id.m_ll_tqbs, "field 'mLlTqbs'");
    target.mLlTqbs = finder.castView(view, R.id.m_ll_tqbs, "field 'mLlTqbs'");
    view = finder.findRequiredView(source, R.id.m_img_yysw, "field 'mImgYysw'");
    target.mImgYysw = finder.castView(view, R.id.m_img_yysw, "field 'mImgYysw'");
    view = finder.findRequiredView(source, R.id.m_tv_yysw, "field 'mTvYysw'");
    target.mTvYysw = finder.castView(view, R.id.m_tv_yysw, "field 'mTvYysw'");
    view = finder.findRequiredView(source, R.id.m_ll_yysw, "field 'mLlYysw'");
    target.mLlYysw = finder.castView(view, R.id.m_ll_yysw, "field 'mLlYysw'");
    view = finder.findRequiredView(source, R.id.m_img_gdjf, "field 'mImgGdjf'");
    target.mImgGdjf = finder.castView(view, R.id.m_img_gdjf, "field 'mImgGdjf'");
    view = finder.findRequiredView(source, R.id.m_tv_gdjf, "field 'mTvGdjf'");
    target.mTvGdjf = finder.castView(view, R.id.m_tv_gdjf, "field 'mTvGdjf'");
    view = finder.findRequiredView(source, R.id.m_ll_gdjf, "field 'mLlGdjf'");
    target.mLlGdjf = finder.castView(view, R.id.m_ll_gdjf, "field 'mLlGdjf'");
    // The fragment shows or hides this container together with mReVipZx and mLlLjkt, according to
    // the privilege flag.
    view = finder.findRequiredView(source, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    target.mLlVipZxb = finder.castView(view, R.id.m_ll_vip_zxb, "field 'mLlVipZxb'");
    // The fragment declares this field as a TextView despite its name, and the cast must match
    // that declaration.
    view = finder.findRequiredView(source, R.id.m_img_regist, "field 'mImgRegist' and method 'onViewClicked'");
    target.mImgRegist = finder.castView(view, R.id.m_img_regist, "field 'mImgRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the balance and recharge rows that follow, only the enclosing RelativeLayouts get click
    // listeners. The handler therefore sees the row's id, never the id of an inner text or image.
    view = finder.findRequiredView(source, R.id.m_tv_vip_ye, "field 'mTvVipYe'");
    target.mTvVipYe = finder.castView(view, R.id.m_tv_vip_ye, "field 'mTvVipYe'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next_ye, "field 'mTvVipNextYe'");
    target.mTvVipNextYe = finder.castView(view, R.id.m_tv_vip_next_ye, "field 'mTvVipNextYe'");
    view = finder.findRequiredView(source, R.id.m_img_next_ye, "field 'mImgNextYe'");
    target.mImgNextYe = finder.castView(view, R.id.m_img_next_ye, "field 'mImgNextYe'");
    view = finder.findRequiredView(source, R.id.m_re_vip_ye, "field 'mReVipYe' and method 'onViewClicked'");
    target.mReVipYe = finder.castView(view, R.id.m_re_vip_ye, "field 'mReVipYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_vip_yem, "field 'mTvVipYem'");
    target.mTvVipYem = finder.castView(view, R.id.m_tv_vip_yem, "field 'mTvVipYem'");
    // This field is also a TextView in the fragment, so the element with this id must be a
    // TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.m_img_next_yem, "field 'mImgNextYem'");
    target.mImgNextYem = finder.castView(view, R.id.m_img_next_yem, "field 'mImgNextYem'");
    view = finder.findRequiredView(source, R.id.m_re_vip_yem, "field 'mReVipYem' and method 'onViewClicked'");
    target.mReVipYem = finder.castView(view, R.id.m_re_vip_yem, "field 'mReVipYem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_vip_rw, "field 'mTvVipRw'");
    target.mTvVipRw = finder.castView(view, R.id.m_tv_vip_rw, "field 'mTvVipRw'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_next_rw, "field 'mTvVipNextRw'");
    target.mTvVipNextRw = finder.castView(view, R.id.m_tv_vip_next_rw, "field 'mTvVipNextRw'");
    view = finder.findRequiredView(source, R.id.m_img_next_rw, "field 'mImgNextRw'");
    target.mImgNextRw = finder.castView(view, R.id.m_img_next_rw, "field 'mImgNextRw'");
    view = finder.findRequiredView(source, R.id.m_re_vip_rw, "field 'mReVipRw' and method 'onViewClicked'");
    target.mReVipRw = finder.castView(view, R.id.m_re_vip_rw, "field 'mReVipRw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_rw, "field 'mImgRw'");
    target.mImgRw = finder.castView(view, R.id.m_img_rw, "field 'mImgRw'");
    view = finder.findRequiredView(source, R.id.m_tv_rw, "field 'mTvRw'");
    target.mTvRw = finder.castView(view, R.id.m_tv_rw, "field 'mTvRw'");
    view = finder.findRequiredView(source, R.id.m_tv_mrqd, "field 'mTvMrqd'");
    target.mTvMrqd = finder.castView(view, R.id.m_tv_mrqd, "field 'mTvMrqd'");
    view = finder.findRequiredView(source, R.id.m_img_mrqd_next, "field 'mImgMrqdNext'");
    target.mImgMrqdNext = finder.castView(view, R.id.m_img_mrqd_next, "field 'mImgMrqdNext'");
    // Clicks on this row reach onViewClicked, which sends a signed-out user to login and a
    // signed-in user to the daily-sign screen.
    view = finder.findRequiredView(source, R.id.m_ll_rw, "field 'mLlRw' and method 'onViewClicked'");
    target.mLlRw = finder.castView(view, R.id.m_ll_rw, "field 'mLlRw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_cz, "field 'mImgCz'");
    target.mImgCz = finder.castView(view, R.id.m_img_cz, "field 'mImgCz'");
    view = finder.findRequiredView(source, R.id.m_tv_cz, "field 'mTvCz'");
    target.mTvCz = finder.castView(view, R.id.m_tv_cz, "field 'mTvCz'");
    view = finder.findRequiredView(source, R.id.m_tv_qcz, "field 'mTvQcz'");
    target.mTvQcz = finder.castView(view, R.id.m_tv_qcz, "field 'mTvQcz'");
    view = finder.findRequiredView(source, R.id.m_img_qcz_next, "field 'mImgQczNext'");
    target.mImgQczNext = finder.castView(view, R.id.m_img_qcz_next, "field 'mImgQczNext'");
    // The fragment stores a task id as this row's tag once home data arrives. The listener only
    // forwards the view, so the handler reads that tag back from the view it receives.
    view = finder.findRequiredView(source, R.id.m_ll_cz, "field 'mLlCz' and method 'onViewClicked'");
    target.mLlCz = finder.castView(view, R.id.m_ll_cz, "field 'mLlCz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_yqhy, "field 'mImgYqhy'");
    target.mImgYqhy = finder.castView(view, R.id.m_img_yqhy, "field 'mImgYqhy'");
    view = finder.findRequiredView(source, R.id.m_tv_yqhy, "field 'mTvYqhy'");
    target.mTvYqhy = finder.castView(view, R.id.m_tv_yqhy, "field 'mTvYqhy'");
    view = finder.findRequiredView(source, R.id.m_tv_qyqhy, "field 'mTvQyqhy'");
    target.mTvQyqhy = finder.castView(view, R.id.m_tv_qyqhy, "field 'mTvQyqhy'");
    view = finder.findRequiredView(source, R.id.m_img_qyqhy_next, "field 'mImgQyqhyNext'");
    target.mImgQyqhyNext = finder.castView(view, R.id.m_img_qyqhy_next, "field 'mImgQyqhyNext'");
    view = finder.findRequiredView(source, R.id.m_ll_yqhy, "field 'mLlYqhy' and method 'onViewClicked'");
    target.mLlYqhy = finder.castView(view, R.id.m_ll_yqhy, "field 'mLlYqhy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container for the task and location rows. It is bound but not wired for clicks.
    view = finder.findRequiredView(source, R.id.m_ll_vip_rw, "field 'mLlVipRw'");
    target.mLlVipRw = finder.castView(view, R.id.m_ll_vip_rw, "field 'mLlVipRw'");
    view = finder.findRequiredView(source, R.id.m_tv_vip_location, "field 'mTvVipLocation'");
    target.mTvVipLocation = finder.castView(view, R.id.m_tv_vip_location, "field 'mTvVipLocation'");
    // A text view that acts as a refresh button for the shop list. Its click starts a new shop
    // request in the fragment.
    view = finder.findRequiredView(source, R.id.m_tv_vip_location_shuaxin, "field 'mTvVipLocationShuaxin' and method 'onViewClicked'");
    target.mTvVipLocationShuaxin = finder.castView(view, R.id.m_tv_vip_location_shuaxin, "field 'mTvVipLocationShuaxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_vip_next_location, "field 'mTvVipNextLocation'");
    target.mTvVipNextLocation = finder.castView(view, R.id.m_tv_vip_next_location, "field 'mTvVipNextLocation'");
    view = finder.findRequiredView(source, R.id.m_img_next_location, "field 'mImgNextLocation'");
    target.mImgNextLocation = finder.castView(view, R.id.m_img_next_location, "field 'mImgNextLocation'");
    // Clicking this row opens the all-shops screen with whatever home data the fragment last
    // stored in the row's tag.
    view = finder.findRequiredView(source, R.id.m_re_vip_location, "field 'mReVipLocation' and method 'onViewClicked'");
    target.mReVipLocation = finder.castView(view, R.id.m_re_vip_location, "field 'mReVipLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A custom list widget. castView accepts it only if the element in the layout is a MyListView
    // or a subclass.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.m_ll_sv, "field 'mLlSv'");
    target.mLlSv = finder.castView(view, R.id.m_ll_sv, "field 'mLlSv'");
    // Pull-to-refresh container. The fragment attaches its refresh listener to it after bind has
    // run.
    view = finder.findRequiredView(source, R.id.m_sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.m_sv_content, "field 'mSvContent'");
    // The fragment shows the login block below only for signed-in users and hides it for
    // signed-out ones.
    view = finder.findRequiredView(source, R.id.m_tv_login_vip, "field 'mTvLoginVip'");
    target.mTvLoginVip = finder.castView(view, R.id.m_tv_login_vip, "field 'mTvLoginVip'");
    view = finder.findRequiredView(source, R.id.m_img_dl, "field 'mImgDl'");
    target.mImgDl = finder.castView(view, R.id.m_img_dl, "field 'mImgDl'");
    view = finder.findRequiredView(source, R.id.m_ll_login, "field 'mLlLogin'");
    target.mLlLogin = finder.castView(view, R.id.m_ll_login, "field 'mLlLogin'");
    view = finder.findRequiredView(source, R.id.m_tv_login_vip_hy, "field 'mTvLoginVipHy'");
    target.mTvLoginVipHy = finder.castView(view, R.id.m_tv_login_vip_hy, "field 'mTvLoginVipHy'");
    view = finder.findRequiredView(source, R.id.m_tv_login_vip_num, "field 'mTvLoginVipNum'");
    target.mTvLoginVipNum = finder.castView(view, R.id.m_tv_login_vip_num, "field 'mTvLoginVipNum'");
    view = finder.findRequiredView(source, R.id.m_tv_login_vip_xctq, "field 'mTvLoginVipXctq'");
    target.mTvLoginVipXctq = finder.castView(view, R.id.m_tv_login_vip_xctq, "field 'mTvLoginVipXctq'");
    view = finder.findRequiredView(source, R.id.m_ll_login_yq, "field 'mLlLoginYq'");
    target.mLlLoginYq = finder.castView(view, R.id.m_ll_login_yq, "field 'mLlLoginYq'");
    view = finder.findRequiredView(source, R.id.m_ll_content_mrqd, "field 'mLlContentMrqd'");
    target.mLlContentMrqd = finder.castView(view, R.id.m_ll_content_mrqd, "field 'mLlContentMrqd'");
    // This success mark and the two bound further down are shown when the matching task reports
    // completion.
    view = finder.findRequiredView(source, R.id.m_img_qd_success, "field 'mImgQdSuccess'");
    target.mImgQdSuccess = finder.castView(view, R.id.m_img_qd_success, "field 'mImgQdSuccess'");
    // The action bar is looked up here even though the fragment declares it first. Order does not
    // matter, because each lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_img_message, "field 'mImgMessage'");
    target.mImgMessage = finder.castView(view, R.id.m_img_message, "field 'mImgMessage'");
    view = finder.findRequiredView(source, R.id.m_ll_ljkt, "field 'mLlLjkt'");
    target.mLlLjkt = finder.castView(view, R.id.m_ll_ljkt, "field 'mLlLjkt'");
    view = finder.findRequiredView(source, R.id.m_img_qcz_success, "field 'mImgQczSuccess'");
    target.mImgQczSuccess = finder.castView(view, R.id.m_img_qcz_success, "field 'mImgQczSuccess'");
    view = finder.findRequiredView(source, R.id.m_img_qyqhy_success, "field 'mImgQyqhySuccess'");
    target.mImgQyqhySuccess = finder.castView(view, R.id.m_img_qyqhy_success, "field 'mImgQyqhySuccess'");
    // Content containers for the recharge and invite rows, bound without listeners.
    view = finder.findRequiredView(source, R.id.m_ll_cz_content, "field 'mLlCzContent'");
    target.mLlCzContent = finder.castView(view, R.id.m_ll_cz_content, "field 'mLlCzContent'");
    view = finder.findRequiredView(source, R.id.m_ll_qyqhy_content, "field 'mLlQyqhyContent'");
    target.mLlQyqhyContent = finder.castView(view, R.id.m_ll_qyqhy_content, "field 'mLlQyqhyContent'");
    // The three hint icons are clickable. Each one opens a dialog whose text comes from the icon's
    // tag.
    view = finder.findRequiredView(source, R.id.m_img_rw_hint, "field 'mImgRwHint' and method 'onViewClicked'");
    target.mImgRwHint = finder.castView(view, R.id.m_img_rw_hint, "field 'mImgRwHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_cz_hint, "field 'mImgCzHint' and method 'onViewClicked'");
    target.mImgCzHint = finder.castView(view, R.id.m_img_cz_hint, "field 'mImgCzHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_img_yqhy_hint, "field 'mImgYqhyHint' and method 'onViewClicked'");
    target.mImgYqhyHint = finder.castView(view, R.id.m_img_yqhy_hint, "field 'mImgYqhyHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every lookup here these are required, so removing any of these containers from the
    // layout makes bind fail at this point.
    view = finder.findRequiredView(source, R.id.m_ll_rw_hint_content, "field 'mLlRwHintContent'");
    target.mLlRwHintContent = finder.castView(view, R.id.m_ll_rw_hint_content, "field 'mLlRwHintContent'");
    view = finder.findRequiredView(source, R.id.m_ll_cz_hint_content, "field 'mLlCzHintContent'");
    target.mLlCzHintContent = finder.castView(view, R.id.m_ll_cz_hint_content, "field 'mLlCzHintContent'");
    view = finder.findRequiredView(source, R.id.m_ll_yqhy_hint_content, "field 'mLlYqhyHintContent'");
    target.mLlYqhyHintContent = finder.castView(view, R.id.m_ll_yqhy_hint_content, "field 'mLlYqhyHintContent'");
    // The id uses capital letters while the field name does not. Only the id has to match the
    // layout; the field is simply the assignment target.
    view = finder.findRequiredView(source, R.id.m_LL_xctq, "field 'mLlXctq' and method 'onViewClicked'");
    target.mLlXctq = finder.castView(view, R.id.m_LL_xctq, "field 'mLlXctq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bound above, so the fragment stops referencing its views once its view is
   * destroyed. Any later access to these fields gets null, which is why the fragment's callbacks
   * test getView() first. The click listeners set in bind are not removed; they stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    // The order mirrors bind, but each assignment is independent. A field left out here would keep
    // its view referenced.
    target.mImgTouxiang = null;
    target.mTvName = null;
    target.mImgVip = null;
    target.mTvJf = null;
    target.mLlContentShow = null;
    target.mLlContent = null;
    target.mRlHeader = null;
    target.mTvVipZx = null;
    target.mTvVipNext = null;
    target.mImgNext = null;
    target.mReVipZx = null;
    target.mImgTqbs = null;
    target.mTvTqbs = null;
    target.mLlTqbs = null;
    target.mImgYysw = null;
    target.mTvYysw = null;
    target.mLlYysw = null;
    target.mImgGdjf = null;
    target.mTvGdjf = null;
    target.mLlGdjf = null;
    target.mLlVipZxb = null;
    target.mImgRegist = null;
    target.mTvVipYe = null;
    target.mTvVipNextYe = null;
    target.mImgNextYe = null;
    target.mReVipYe = null;
    target.mTvVipYem = null;
    target.mImgNextYem = null;
    target.mReVipYem = null;
    target.mTvVipRw = null;
    target.mTvVipNextRw = null;
    target.mImgNextRw = null;
    target.mReVipRw = null;
    target.mImgRw = null;
    target.mTvRw = null;
    target.mTvMrqd = null;
    target.mImgMrqdNext = null;
    target.mLlRw = null;
    target.mImgCz = null;
    target.mTvCz = null;
    target.mTvQcz = null;
    target.mImgQczNext = null;
    target.mLlCz = null;
    target.mImgYqhy = null;
    target.mTvYqhy = null;
    target.mTvQyqhy = null;
    target.mImgQyqhyNext = null;
    target.mLlYqhy = null;
    target.mLlVipRw = null;
    target.mTvVipLocation = null;
    target.mTvVipLocationShuaxin = null;
    target.mTvVipNextLocation = null;
    target.mImgNextLocation = null;
    target.mReVipLocation = null;
    target.mListview = null;
    target.mLlSv = null;
    target.mSvContent = null;
    target.mTvLoginVip = null;
    target.mImgDl = null;
    target.mLlLogin = null;
    target.mTvLoginVipHy = null;
    target.mTvLoginVipNum = null;
    target.mTvLoginVipXctq = null;
    target.mLlLoginYq = null;
    target.mLlContentMrqd = null;
    target.mImgQdSuccess = null;
    target.mActionBar = null;
    target.mImgMessage = null;
    target.mLlLjkt = null;
    target.mImgQczSuccess = null;
    target.mImgQyqhySuccess = null;
    target.mLlCzContent = null;
    target.mLlQyqhyContent = null;
    target.mImgRwHint = null;
    target.mImgCzHint = null;
    target.mImgYqhyHint = null;
    target.mLlRwHintContent = null;
    target.mLlCzHintContent = null;
    target.mLlYqhyHintContent = null;
    target.mLlXctq = null;
  }
}
