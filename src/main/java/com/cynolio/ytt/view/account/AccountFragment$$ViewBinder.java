package com.cynolio.ytt.view.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynolio.ytt.R;
import com.cynolio.ytt.widget.CircleImageView;

public class AccountFragment$$ViewBinder<T extends AccountFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mVTx = (View) finder.findRequiredView(source, R.id.m_v_tx,
                "");
        target.mIvHead = (CircleImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.m_iv_head,
                        "field 'mIvHead'"), R.id.m_iv_head,
                "field 'mIvHead'");
        target.mTvName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.m_tv_name,
                        "field 'mTvName'"), R.id.m_tv_name,
                "field 'mTvName'");
        target.mIvPrivilege = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.m_iv_privilege,
                        "field 'mIvPrivilege'"), R.id.m_iv_privilege,
                "field 'mIvPrivilege'");
        target.mTvIntegral = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.m_tv_integral,
                        "field 'mTvIntegral'"), R.id.m_tv_integral,
                "field 'mTvIntegral'");
        target.mTvBalance = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.m_tv_balance,
                        "field 'mTvBalance'"), R.id.m_tv_balance,
                "field 'mTvBalance'");
        view = (View) finder.findRequiredView(source, R.id.m_rl_edit_info,
                "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_rl_tx,
                "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_lin_recharge,
                "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_recharge_history, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_consumption_history, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_my_integral, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_my_feedback, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_setting, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
        view = (View) finder.findRequiredView(source,
                R.id.m_lin_account_security, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked((View) v);
            }
        });
    }

    public void unbind(T target) {
        target.mVTx = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mIvPrivilege = null;
        target.mTvIntegral = null;
        target.mTvBalance = null;
    }
}
