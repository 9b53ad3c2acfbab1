/*
 * Shows the signed-in user's account summary and routes taps on its menu rows. On each resume it
 * first paints the user held by YttApplication, then requests fresh user info. A successful reply
 * replaces the stored user, posts a StringHolder event on the default EventBus and repaints the
 * same views. ButterKnife binds the views in onCreateView and releases them in onDestroyView, so
 * every asynchronous callback checks getView() before touching them. Most rows open another
 * activity directly, while the message row first fetches customer service details and then opens a
 * chat.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.CustomerService;
import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.holder.StringHolder;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.CustomerServiceTask;
import com.cynolio.ytt.http.request.UserInfoTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseFragment;
import com.cynolio.ytt.view.chat.ChatActivity;
import com.cynolio.ytt.view.home.IntegralActivity;
import com.cynolio.ytt.view.home.PayRecordActivity;
import com.cynolio.ytt.view.home.ReChargeRecordActivity;
import com.cynolio.ytt.view.home.RechargeActivity;
import com.cynolio.ytt.widget.CircleImageView;

import de.greenrobot.event.EventBus;

public class AccountFragment extends BaseFragment {

    /**
     * Package-visible so the ButterKnife binder can assign it directly; all six bound fields are
     * null between onDestroyView and the next onCreateView.
     */
    @Bind(R.id.m_v_tx)
    View mVTx;
    @Bind(R.id.m_iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_iv_privilege)
    ImageView mIvPrivilege;
    @Bind(R.id.m_tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.m_tv_balance)
    TextView mTvBalance;

    /**
     * Runs on every resume; the reply arrives later, possibly after the view has been destroyed.
     */
    private void fetchUserInfo() {
        UserInfoTask userInfoTask = new UserInfoTask(getActivity());
        userInfoTask.setCallback(false, new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                YttApplication.getInstance().setUser(user);
                EventBus.getDefault().post(new StringHolder(""));
                // The view is gone when the screen was left before the reply.
                if (getView() == null) {
                    return;
                }
                bindUser(user);
            }

            // A failed refresh is ignored, leaving the cached user painted by onResume on screen.
            @Override
            public void onFailure(int status, String message) {

            }
        });
        userInfoTask.execute();
    }

    /**
     * Expects a non-null user and live views, since it dereferences both at once; isPrivilege 0
     * selects button_tqhy_on, and any other value, such as 1, selects button_tqhy_off.
     */
    private void bindUser(User user) {
        //图片加载
        BitmapUtils.loadImage(user.getUserImage(), mIvHead, R.drawable.icon_kftx);
        mTvName.setText(user.getNickName());
        if (user.getIsPrivilege() == 0) {
            mIvPrivilege.setImageResource(R.drawable.button_tqhy_on);
        } else {
            mIvPrivilege.setImageResource(R.drawable.button_tqhy_off);
        }
        // The txt_integral string resource serves as the format pattern, with the integral value
        // as its only argument.
        mTvIntegral.setText(
                String.format(getResources().getString(R.string.txt_integral), user.getIntegral()));
        mTvBalance.setText(ValidationUtil.formatDecimal(user.getMoney(), 2));
    }

    //联系客服
    private void contactCustomerService() {
        CustomerServiceTask customerServiceTask = new CustomerServiceTask(getActivity());
        customerServiceTask.setCallback(true, new ResponseCallback<CustomerService>() {
            @Override
            public void onSuccess(CustomerService customerService) {
                // Stored before the view check, so the application keeps the record even when no
                // chat is opened; the chat id is then read back from this stored copy.
                YttApplication.getInstance().setCustomerService(customerService);
                if (getView() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id",
                        YttApplication.getInstance().getCustomerService().getImidentifier());
                ActivityUtils.startActivityForResult(getActivity(), ChatActivity.class, bundle, -1);
            }

            @Override
            public void onFailure(int status, String message) {
                // The toast is skipped once the view is gone, matching the success path.
                if (getView() == null) {
                    return;
                }
                showToast(message);
            }
        });
        customerServiceTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated layout comes back unattached; bind then fills the
        // annotated fields and click handlers from it.
        View view = inflater.inflate(R.layout.fragment_account, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null and getView() returns null, so late network
        // callbacks return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paints the cached user at once so the screen has content while the fresh request is in
        // flight.
        bindUser(YttApplication.getInstance().getUser());
        fetchUserInfo();//更新用户信息
    }

    @OnClick({R.id.m_rl_tx, R.id.m_rl_edit_info, R.id.m_lin_recharge, R.id.m_lin_recharge_history,
            R.id.m_lin_consumption_history, R.id.m_lin_my_integral, R.id.m_lin_my_feedback,
            R.id.m_lin_setting, R.id.m_lin_account_security})
    public void onViewClicked(View view) {
        // The nine rows share this handler, so each id in the @OnClick list needs a case here; an
        // id without one is silently ignored.
        switch (view.getId()) {
            /**************  消息  **************/
            case R.id.m_rl_tx:
                // Unlike the other rows, this one waits for a network reply before navigating and
                // opens nothing if the request fails.
                contactCustomerService();
                break;
            /**************  个人信息编辑  **************/
            case R.id.m_rl_edit_info:
                ActivityUtils.startActivity(getActivity(), UserInfoActivity.class);
                break;
            /**************  充值  **************/
            case R.id.m_lin_recharge:
                ActivityUtils.startActivity(getActivity(), RechargeActivity.class);
                break;
            /**************  充值记录  **************/
            case R.id.m_lin_recharge_history:
                ActivityUtils.startActivity(getActivity(), ReChargeRecordActivity.class);
                break;
            /**************  消费记录**************/
            case R.id.m_lin_consumption_history:
                ActivityUtils.startActivity(getActivity(), PayRecordActivity.class);
                break;
            /**************  我的积分**************/
            case R.id.m_lin_my_integral:
                ActivityUtils.startActivity(getActivity(), IntegralActivity.class);
                break;
            /**************  意见反馈**************/
            case R.id.m_lin_my_feedback:
                ActivityUtils.startActivity(getActivity(), FeedbackActivity.class);
                break;
            /**************  设置**************/
            case R.id.m_lin_setting:
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
                break;
            /**************  账号与安全**************/
            case R.id.m_lin_account_security:
                ActivityUtils.startActivity(getActivity(), AccountSecurityActivity.class);
                break;
        }
    }
}
