/*
 * Shows the draw tab. onCreateView inflates the layout, binds the gift image and the action bar,
 * and sets the bar's title; onDestroyView releases those bindings. Tapping the image routes by
 * login state. A user with no VIP ID goes to LoginActivity, anyone else to IntegralLuckActivity.
 */
package com.cynolio.ytt.view.luck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.base.BaseFragment;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 抽奖页
 */
public class LuckFragment extends BaseFragment {
    @Bind(R.id.m_img_jf)
    ImageView mImgJf;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    private void initActionBar() {
        mActionBar.setActionBarTitle("抽奖");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_luck, null);
        ButterKnife.bind(this, view);
        initActionBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView binds them again, mImgJf and mActionBar are null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.m_img_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_img_jf:
                // TextUtils.isEmpty treats both null and an empty string as missing, so either
                // case sends the user to log in.
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), IntegralLuckActivity.class);
                }
                break;
        }
    }
}
