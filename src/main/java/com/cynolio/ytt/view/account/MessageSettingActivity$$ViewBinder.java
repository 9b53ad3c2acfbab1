/*
 * Connects MessageSettingActivity to its inflated layout. The action bar and four checkboxes
 * (receive message, message detail, voice, shock) are looked up by resource id and cast into the
 * activity's fields. No click listeners are attached here; the activity sets its own change
 * listeners after binding. unbind nulls all five fields.
 */
package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class MessageSettingActivity$$ViewBinder<T extends com.cynolio.ytt.view.account.MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.cb_receive_message, "field 'cbReceiveMessage'");
    target.cbReceiveMessage = finder.castView(view, R.id.cb_receive_message, "field 'cbReceiveMessage'");
    view = finder.findRequiredView(source, R.id.cb_notice_message_detail, "field 'cbNoticeMessageDetail'");
    target.cbNoticeMessageDetail = finder.castView(view, R.id.cb_notice_message_detail, "field 'cbNoticeMessageDetail'");
    view = finder.findRequiredView(source, R.id.cb_voice, "field 'cbVoice'");
    target.cbVoice = finder.castView(view, R.id.cb_voice, "field 'cbVoice'");
    view = finder.findRequiredView(source, R.id.cb_shock, "field 'cbShock'");
    target.cbShock = finder.castView(view, R.id.cb_shock, "field 'cbShock'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.cbReceiveMessage = null;
    target.cbNoticeMessageDetail = null;
    target.cbVoice = null;
    target.cbShock = null;
  }
}
