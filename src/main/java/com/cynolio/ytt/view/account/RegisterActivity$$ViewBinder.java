/*
 * Wires RegisterActivity's layout to its fields and its click handler. bind finds each view by id
 * in the source and casts it into the matching field. Clicks on the get-code text, the login icon,
 * the register icon and the register button all go to the single onViewClicked(View) method, which
 * tells them apart by view id. unbind clears the six view fields afterwards.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class RegisterActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is missing from the
    // layout, so a broken id surfaces when bind runs rather than as a null field later.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_card_id, "field 'mEtCardId'");
    target.mEtCardId = finder.castView(view, R.id.m_et_card_id, "field 'mEtCardId'");
    view = finder.findRequiredView(source, R.id.m_et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.m_et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.m_tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = finder.castView(view, R.id.m_tv_get_code, "field 'mTvGetCode'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, before
    // the activity's own fast-double-click check ever runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.m_et_pwd, "");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "");
    // The login icon, register icon and register button get a listener but no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six fields set in bind are nulled; the listeners placed on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtCardId = null;
    target.mEtAccount = null;
    target.mTvGetCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
  }
}
