/*
 * Connects an AccountFragment to its inflated layout. bind looks up each required view by id in
 * the source, casts six of them into the fragment's package-visible fields, and gives nine others
 * a debouncing click listener. All nine listeners forward to the fragment's single onViewClicked
 * handler, which tells them apart by id. unbind clears the six fields again so the fragment stops
 * holding the old view hierarchy. bind must run after the layout exists and before any field is
 * read.
 */
package com.cynolio.ytt.view.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused for each of the nine clickable views, which are not stored on
        // the target.
        View view;
        // findRequiredView throws when the id is absent from source rather than returning null, so
        // a layout missing any of these views fails at bind time; mVTx is a plain View, so it
        // needs no cast.
        target.mVTx = finder.findRequiredView(source, R.id.m_v_tx,
                "");
        // castView checks that the found view fits the field's declared type and fails with the
        // given description instead of a later ClassCastException.
        target.mIvHead = finder.castView(
                finder.findRequiredView(source, R.id.m_iv_head,
                        "field 'mIvHead'"), R.id.m_iv_head,
                "field 'mIvHead'");
        target.mTvName = finder.castView(
                finder.findRequiredView(source, R.id.m_tv_name,
                        "field 'mTvName'"), R.id.m_tv_name,
                "field 'mTvName'");
        target.mIvPrivilege = finder.castView(
                finder.findRequiredView(source, R.id.m_iv_privilege,
                        "field 'mIvPrivilege'"), R.id.m_iv_privilege,
                "field 'mIvPrivilege'");
        target.mTvIntegral = finder.castView(
                finder.findRequiredView(source, R.id.m_tv_integral,
                        "field 'mTvIntegral'"), R.id.m_tv_integral,
                "field 'mTvIntegral'");
        target.mTvBalance = finder.castView(
                finder.findRequiredView(source, R.id.m_tv_balance,
                        "field 'mTvBalance'"), R.id.m_tv_balance,
                "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.m_rl_edit_info,
                "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_rl_tx,
                "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.m_lin_recharge,
                "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_recharge_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_consumption_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_my_integral, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_my_feedback, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source,
                R.id.m_lin_account_security, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the field references are cleared, matching the six fields assigned in bind; the
     * listeners stay on the views.
     */
    public void unbind(T target) {
        target.mVTx = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mIvPrivilege = null;
        target.mTvIntegral = null;
        target.mTvBalance = null;
    }
}
