/*
 * Binds UserInfoActivity's six views: the action bar, head image, phone text, nickname, sex and
 * area. The head image, nickname, sex and area views also get a listener that forwards the click
 * to onViewClicked(View), which picks the editor by view id. The phone text only displays its
 * value. unbind nulls all six fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class UserInfoActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // The description names both the field and the method, so a missing view reports both bindings
    // it would break.
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    // castView checks the found view against mTvSex's type, the same way as for the other fields.
    target.mTvSex = finder.castView(view, R.id.m_tv_sex, "");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = finder.castView(view, R.id.m_tv_area, "field 'mTvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners on the head, nickname, sex and area views stay
   * attached.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mIvHead = null;
    target.mTvPhone = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvArea = null;
  }
}
