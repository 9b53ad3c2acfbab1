/*
 * Runs the home screen: a signed-in or signed-out header, three task rows, balance and privilege
 * rows, and a place list, plus the taps on them. onCreateView binds the views, sets up the action
 * bar and list, starts the first home-data request and registers with EventBus. onResume asks
 * again for home data and for the unread-message count. Each network callback that touches views
 * checks getView() first, because onDestroyView nulls the bound fields. Sign-in state is read from
 * YttApplication's current user at each decision; an empty vipId means nobody is signed in.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.HomeInfoBean;
import com.cynolio.ytt.bean.HomeShopBean;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.bean.Share;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.bean.TaskItemBean;
import com.cynolio.ytt.holder.StringHolder;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.HomeInfoTask;
import com.cynolio.ytt.http.request.HomeShopTask;
import com.cynolio.ytt.http.request.MessageNumRequest;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.ShareUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.WebActivity;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.adapter.AdapterHomeAddress;
import com.cynolio.ytt.view.base.BaseFragment;
import com.cynolio.ytt.widget.CircleImageView;
import com.cynolio.ytt.widget.MyListView;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.pulltorefresh.PullToRefreshBase;
import com.cynolio.ytt.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class HomeFragment extends BaseFragment {

    /**
     * Its right button is set in initActionBar, and loadMessageNum toggles its message dot.
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_img_touxiang)
    CircleImageView mImgTouxiang;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_img_vip)
    ImageView mImgVip;
    @Bind(R.id.m_tv_jf)
    TextView mTvJf;
    @Bind(R.id.m_ll_content_show)
    LinearLayout mLlContentShow;
    @Bind(R.id.m_ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.m_rl_header)
    LinearLayout mRlHeader;
    @Bind(R.id.m_tv_vip_zx)
    TextView mTvVipZx;
    @Bind(R.id.m_tv_vip_next)
    TextView mTvVipNext;
    @Bind(R.id.m_img_next)
    ImageView mImgNext;
    @Bind(R.id.m_re_vip_zx)
    RelativeLayout mReVipZx;
    @Bind(R.id.m_img_tqbs)
    ImageView mImgTqbs;
    @Bind(R.id.m_tv_tqbs)
    TextView mTvTqbs;
    @Bind(R.id.m_ll_tqbs)
    LinearLayout mLlTqbs;
    @Bind(R.id.m_img_yysw)
    ImageView mImgYysw;
    @Bind(R.id.m_tv_yysw)
    TextView mTvYysw;
    @Bind(R.id.m_ll_yysw)
    LinearLayout mLlYysw;
    @Bind(R.id.m_img_gdjf)
    ImageView mImgGdjf;
    @Bind(R.id.m_tv_gdjf)
    TextView mTvGdjf;
    @Bind(R.id.m_ll_gdjf)
    LinearLayout mLlGdjf;
    @Bind(R.id.m_ll_vip_zxb)
    LinearLayout mLlVipZxb;
    @Bind(R.id.m_img_regist)
    TextView mImgRegist;
    @Bind(R.id.m_tv_vip_ye)
    TextView mTvVipYe;
    @Bind(R.id.m_tv_vip_next_ye)
    TextView mTvVipNextYe;
    @Bind(R.id.m_img_next_ye)
    ImageView mImgNextYe;
    @Bind(R.id.m_re_vip_ye)
    RelativeLayout mReVipYe;
    @Bind(R.id.m_tv_vip_yem)
    TextView mTvVipYem;
    @Bind(R.id.m_img_next_yem)
    TextView mImgNextYem;
    @Bind(R.id.m_re_vip_yem)
    RelativeLayout mReVipYem;
    @Bind(R.id.m_tv_vip_rw)
    TextView mTvVipRw;
    @Bind(R.id.m_tv_vip_next_rw)
    TextView mTvVipNextRw;
    @Bind(R.id.m_img_next_rw)
    ImageView mImgNextRw;
    @Bind(R.id.m_re_vip_rw)
    RelativeLayout mReVipRw;
    /**
     * The task rows use these TextViews, named mImg..., for the task names taken from tasks 0, 1
     * and 2.
     */
    @Bind(R.id.m_img_rw)
    TextView mImgRw;
    @Bind(R.id.m_tv_rw)
    TextView mTvRw;
    @Bind(R.id.m_tv_mrqd)
    TextView mTvMrqd;
    @Bind(R.id.m_img_mrqd_next)
    ImageView mImgMrqdNext;
    @Bind(R.id.m_ll_rw)
    LinearLayout mLlRw;
    @Bind(R.id.m_img_cz)
    TextView mImgCz;
    @Bind(R.id.m_tv_cz)
    TextView mTvCz;
    @Bind(R.id.m_tv_qcz)
    TextView mTvQcz;
    @Bind(R.id.m_img_qcz_next)
    ImageView mImgQczNext;
    @Bind(R.id.m_ll_cz)
    LinearLayout mLlCz;
    @Bind(R.id.m_img_yqhy)
    TextView mImgYqhy;
    @Bind(R.id.m_tv_yqhy)
    TextView mTvYqhy;
    @Bind(R.id.m_tv_qyqhy)
    TextView mTvQyqhy;
    @Bind(R.id.m_img_qyqhy_next)
    ImageView mImgQyqhyNext;
    @Bind(R.id.m_ll_yqhy)
    LinearLayout mLlYqhy;
    @Bind(R.id.m_ll_vip_rw)
    LinearLayout mLlVipRw;
    @Bind(R.id.m_tv_vip_location)
    TextView mTvVipLocation;
    @Bind(R.id.m_tv_vip_location_shuaxin)
    TextView mTvVipLocationShuaxin;
    @Bind(R.id.m_tv_vip_next_location)
    TextView mTvVipNextLocation;
    @Bind(R.id.m_img_next_location)
    ImageView mImgNextLocation;
    /**
     * Its tag holds the last HomeInfoBean shown, which a tap passes on to the all-shops screen.
     */
    @Bind(R.id.m_re_vip_location)
    RelativeLayout mReVipLocation;
    @Bind(R.id.m_listview)
    MyListView mListview;
    @Bind(R.id.m_ll_sv)
    LinearLayout mLlSv;
    /**
     * Its refresh listener calls loadHomeInfo, and loadHomeInfo's onFinish calls onRefreshComplete
     * on it.
     */
    @Bind(R.id.m_sv_content)
    PullToRefreshScrollView mSvContent;
    @Bind(R.id.m_tv_login_vip)
    TextView mTvLoginVip;
    @Bind(R.id.m_img_dl)
    ImageView mImgDl;
    @Bind(R.id.m_ll_login)
    LinearLayout mLlLogin;
    @Bind(R.id.m_tv_login_vip_hy)
    TextView mTvLoginVipHy;
    @Bind(R.id.m_tv_login_vip_num)
    TextView mTvLoginVipNum;
    @Bind(R.id.m_tv_login_vip_xctq)
    TextView mTvLoginVipXctq;
    @Bind(R.id.m_ll_login_yq)
    LinearLayout mLlLoginYq;
    @Bind(R.id.m_ll_content_mrqd)
    LinearLayout mLlContentMrqd;
    @Bind(R.id.m_img_qd_success)
    ImageView mImgQdSuccess;
    @Bind(R.id.m_img_message)
    ImageView mImgMessage;
    @Bind(R.id.m_ll_ljkt)
    LinearLayout mLlLjkt;
    @Bind(R.id.m_img_qcz_success)
    ImageView mImgQczSuccess;
    @Bind(R.id.m_img_qyqhy_success)
    ImageView mImgQyqhySuccess;
    @Bind(R.id.m_ll_cz_content)
    LinearLayout mLlCzContent;
    @Bind(R.id.m_ll_qyqhy_content)
    LinearLayout mLlQyqhyContent;
    @Bind(R.id.m_img_rw_hint)
    ImageView mImgRwHint;
    @Bind(R.id.m_img_cz_hint)
    ImageView mImgCzHint;
    @Bind(R.id.m_img_yqhy_hint)
    ImageView mImgYqhyHint;
    @Bind(R.id.m_ll_rw_hint_content)
    LinearLayout mLlRwHintContent;
    @Bind(R.id.m_ll_cz_hint_content)
    LinearLayout mLlCzHintContent;
    @Bind(R.id.m_ll_yqhy_hint_content)
    LinearLayout mLlYqhyHintContent;
    @Bind(R.id.m_LL_xctq)
    LinearLayout mLlXctq;

    /**
     * Created in initViews before the first request, so every callback can fill it. Both the home
     * data and the shop refresh replace its whole content.
     */
    private AdapterHomeAddress addressAdapter;

    /**
     * Checks sign-in when the button is tapped, not when it is set. So signing in later changes
     * where the button leads without rebuilding the bar.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("");
        mActionBar.setRightButton(R.drawable.icon_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), MessageCenterActivity.class);
                }

            }
        });
    }

    /**
     * Called only with the bean from a successful home request. Sign-in state decides which header
     * to show. The task rows, day count, balance and list are then filled in both states, so the
     * bean must hold at least three tasks or get(0..2) throws.
     */
    private void showHomeInfo(HomeInfoBean homeInfoBean) {
        // Signed-out branch: the privilege promotion is visible, the login blocks are hidden, the
        // header text is fixed and no task success marks are shown.
        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
            mReVipZx.setVisibility(View.VISIBLE);
            mLlVipZxb.setVisibility(View.VISIBLE);
            mLlLjkt.setVisibility(View.VISIBLE);
            mLlLogin.setVisibility(View.GONE);
            mLlLoginYq.setVisibility(View.GONE);
            mImgVip.setVisibility(View.GONE);
            mTvJf.setText("相爱相杀，消灭无聊");
            mTvName.setText("登录/注册");
            mImgQdSuccess.setVisibility(View.GONE);
            mImgQczSuccess.setVisibility(View.GONE);
            mImgQyqhySuccess.setVisibility(View.GONE);
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
        } else {
            // Uses the bean's string flag, not the cached user's int flag that refreshUserInfo
            // uses. Exactly "0" hides the three privilege promotion views; any other value, null
            // included, shows them.
            if (TextUtils.equals(homeInfoBean.getIsPrivilege(), "0")) {
                mReVipZx.setVisibility(View.GONE);
                mLlVipZxb.setVisibility(View.GONE);
                mLlLjkt.setVisibility(View.GONE);
            } else {
                mReVipZx.setVisibility(View.VISIBLE);
                mLlVipZxb.setVisibility(View.VISIBLE);
                mLlLjkt.setVisibility(View.VISIBLE);
            }
            mLlLogin.setVisibility(View.VISIBLE);
            mLlLoginYq.setVisibility(View.VISIBLE);
            mImgVip.setVisibility(View.VISIBLE);
            // For example, an integral of 120 shows as "120积分".
            mTvJf.setText(homeInfoBean.getIntegral() + "积分");
            mTvName.setText(YttApplication.getInstance().getUser().getNickName());
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            // Task index 0 drives mImgQdSuccess, 1 drives mImgQczSuccess and 2 drives
            // mImgQyqhySuccess. Only the exact string "1" counts as complete.
            if (TextUtils.equals(homeInfoBean.getTask().get(0).getIsComplete(), "1")) {
                mImgQdSuccess.setVisibility(View.VISIBLE);
            } else {
                mImgQdSuccess.setVisibility(View.GONE);
            }
            if (TextUtils.equals(homeInfoBean.getTask().get(1).getIsComplete(), "1")) {
                mImgQczSuccess.setVisibility(View.VISIBLE);
            } else {
                mImgQczSuccess.setVisibility(View.GONE);
            }
            if (TextUtils.equals(homeInfoBean.getTask().get(2).getIsComplete(), "1")) {
                mImgQyqhySuccess.setVisibility(View.VISIBLE);
            } else {
                mImgQyqhySuccess.setVisibility(View.GONE);
            }
        }
        // Task texts and hints are filled for signed-out users too, so the rows read the same
        // before and after sign-in.
        TaskItemBean taskItemBean_0 = homeInfoBean.getTask().get(0);
        mImgRw.setText(taskItemBean_0.getTaskName());
        mTvRw.setText(taskItemBean_0.getRewardDetial());
        // The tips text is stored in the hint icon's tag for showHintDialog. The icon is shown
        // only when isDetail is exactly "1".
        mImgRwHint.setTag(taskItemBean_0.getTips());
        mImgRwHint.setVisibility(TextUtils.equals(taskItemBean_0.getIsDetail(), "1") ? View.VISIBLE : View.GONE);

        TaskItemBean taskItemBean_1 = homeInfoBean.getTask().get(1);
        mImgCz.setText(taskItemBean_1.getTaskName());
        mTvCz.setText(taskItemBean_1.getRewardDetial());
        mImgCzHint.setTag(taskItemBean_1.getTips());
        mImgCzHint.setVisibility(TextUtils.equals(taskItemBean_1.getIsDetail(), "1") ? View.VISIBLE : View.GONE);
        // Only this row stores a task id. The share click reads it back and hands it to
        // ShareUtils.share.
        mLlCz.setTag(taskItemBean_1.getTaskId());

        TaskItemBean taskItemBean_2 = homeInfoBean.getTask().get(2);
        mImgYqhy.setText(taskItemBean_2.getTaskName());
        mTvYqhy.setText(taskItemBean_2.getRewardDetial());
        mImgYqhyHint.setTag(taskItemBean_2.getTips());
        mImgYqhyHint.setVisibility(TextUtils.equals(taskItemBean_2.getIsDetail(), "1") ? View.VISIBLE : View.GONE);

        // An empty or null privilege time shows "0天"; "15" shows "15天".
        mTvLoginVipNum.setText(TextUtils.isEmpty(homeInfoBean.getPrivilegeTime()) ? "0天" : homeInfoBean.getPrivilegeTime() + "天");
        // The money value is passed to ValidationUtil.formatDecimal with 2 as the second argument,
        // and the result is prefixed with ¥.
        mTvVipYem.setText("¥" + ValidationUtil.formatDecimal(homeInfoBean.getMoney(), 2));
        // Reads the cached user's int flag: 0 selects button_tqhy_on, and any other value selects
        // button_tqhy_off.
        mImgVip.setImageResource(YttApplication.getInstance().getUser().getIsPrivilege() == 0 ? R.drawable.button_tqhy_on : R.drawable.button_tqhy_off);

        mReVipLocation.setTag(homeInfoBean);
        // Replaces the list with the bean's places, overwriting any result that loadHomeShops
        // loaded earlier.
        addressAdapter.replaceItems(homeInfoBean.getPlaces());
    }

    /**
     * Must run after ButterKnife.bind because it uses mListview and mSvContent. It sends the first
     * home request itself, and onResume sends another when the fragment resumes.
     */
    private void initViews() {
        addressAdapter = new AdapterHomeAddress(getActivity());
        mListview.setAdapter(addressAdapter);
        mSvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadHomeInfo();
            }
        });
        loadHomeInfo();
    }

    /**
     * Created on first use and then reused. showHintDialog resets its message, title and buttons
     * every time.
     */
    ConfirmDialog hintDialog;

    /**
     * Both buttons only dismiss the dialog, so it simply shows information. hint is the tag read
     * from the tapped icon.
     */
    private void showHintDialog(String hint) {
        if (hintDialog == null) hintDialog = new ConfirmDialog(getActivity());
        hintDialog.setMessage(hint);
        hintDialog.setTitle(R.string.hint);
        hintDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }

    /**
     * Sends the signed-in vipId, which is empty when signed out, and the current location.
     * Latitude and longitude are turned into text by string concatenation.
     */
    private void loadHomeInfo() {
        HomeInfoTask task = new HomeInfoTask(getActivity(), YttApplication.getInstance().getUser().getVipId(), YttApplication.getInstance().getLocation().getLatitude() + "", YttApplication.getInstance().getLocation().getLongitude() + "");
        task.setCallback(false, new ResponseCallback<HomeInfoBean>() {
            // Failures are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(HomeInfoBean data) {
                // The reply can arrive after onDestroyView has nulled the bound fields. Without
                // this check, showHomeInfo would dereference null views.
                if (getView() == null) {
                    return;
                }
                showHomeInfo(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Same guard: mSvContent is null once the view is gone.
                if (getView() == null) {
                    return;
                }
                mSvContent.onRefreshComplete();
            }
        });
        task.execute();
    }

    /**
     * Asks for the unread-message count and toggles the action bar's dot to match.
     */
    private void loadMessageNum() {
        MessageNumRequest request = new MessageNumRequest(getActivity());
        request.setCallback(false, new ResponseCallback<MessageNumBean>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(MessageNumBean data) {
                // Stored before the view check, so the application-wide count stays current even
                // when this fragment has no view.
                YttApplication.getInstance().setMessageNum(data);
                if (getView() == null) {
                    return;
                }
                // Any positive count shows the dot; zero or a negative value hides it.
                if (data.getNum() > 0) {
                    mActionBar.showMessageDot();
                } else {
                    mActionBar.hideMessageDot();
                }
            }
        });
        request.execute();
    }

    /**
     * Requests shops for the current location and, on success, replaces the list with the result.
     * A failure is shown as a toast, but only while the view exists.
     */
    private void loadHomeShops() {
        HomeShopTask homeShopTask = new HomeShopTask(getActivity(), YttApplication.getInstance().getLocation().getLatitude() + "", YttApplication.getInstance().getLocation().getLongitude() + "");
        homeShopTask.setCallback(true, new ResponseCallback<HomeShopBean>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getView() == null) {
                    return;
                }
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(HomeShopBean data) {
                addressAdapter.replaceItems(data.getResult());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        homeShopTask.execute();
    }

    /**
     * Runs on the "user_info" event without a network request. It redraws only the header from the
     * cached user, leaving the task rows, balance and list untouched.
     */
    private void refreshUserInfo() {
        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
            mReVipZx.setVisibility(View.VISIBLE);
            mLlVipZxb.setVisibility(View.VISIBLE);
            mLlLjkt.setVisibility(View.VISIBLE);
            mLlLogin.setVisibility(View.GONE);
            mLlLoginYq.setVisibility(View.GONE);
            mImgVip.setVisibility(View.GONE);
            mTvJf.setText("相爱相杀，消灭无聊");
            mTvName.setText("登录/注册");
            mImgQdSuccess.setVisibility(View.GONE);
            mImgQczSuccess.setVisibility(View.GONE);
            mImgQyqhySuccess.setVisibility(View.GONE);
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
        } else {
            // Uses the user's int flag where showHomeInfo uses the bean's string flag. Here too, 0
            // hides the privilege promotion views.
            if (YttApplication.getInstance().getUser().getIsPrivilege() == 0) {
                mReVipZx.setVisibility(View.GONE);
                mLlVipZxb.setVisibility(View.GONE);
                mLlLjkt.setVisibility(View.GONE);
            } else {
                mReVipZx.setVisibility(View.VISIBLE);
                mLlVipZxb.setVisibility(View.VISIBLE);
                mLlLjkt.setVisibility(View.VISIBLE);
            }
            mLlLogin.setVisibility(View.VISIBLE);
            mLlLoginYq.setVisibility(View.VISIBLE);
            mImgVip.setVisibility(View.VISIBLE);
            mTvJf.setText(YttApplication.getInstance().getUser().getIntegral() + "积分");
            mTvName.setText(YttApplication.getInstance().getUser().getNickName());
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            mImgVip.setImageResource(YttApplication.getInstance().getUser().getIsPrivilege() == 0 ? R.drawable.button_tqhy_on : R.drawable.button_tqhy_off);
        }
    }

    /**
     * Order matters. bind must come before initActionBar and initViews, which use bound fields,
     * and the EventBus registration pairs with the unregister in onDestroyView. The layout is
     * inflated without a parent, so the inflater does not apply the root's layout parameters from
     * XML.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        initActionBar();
        initViews();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Unregistering here pairs with registering in onCreateView. A network callback that finishes
     * after this point finds getView() null and leaves the views, now null, alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * While the fragment is registered, EventBus calls this on the main thread for each posted
     * StringHolder. The three values are checked independently, and any other value is ignored.
     */
    public void onEventMainThread(StringHolder holder) {
        if (holder != null) {
            if (TextUtils.equals(holder.getValue(), "location_success")) {
                loadHomeInfo();
            }
            if (TextUtils.equals(holder.getValue(), "user_info")) {
                refreshUserInfo();
            }
            if (TextUtils.equals(holder.getValue(), "message")) {
                loadMessageNum();
            }
        }
    }

    /**
     * Refreshes on every return to the screen. Together with initViews, this means the first
     * display sends two home requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHomeInfo();
        loadMessageNum();
    }

    /**
     * The view binder wires every id listed here to this method through a debouncing listener. The
     * switch then dispatches on view.getId().
     */
    @OnClick({R.id.m_re_vip_zx, R.id.m_img_regist, R.id.m_tv_name, R.id.m_re_vip_ye,
            R.id.m_re_vip_yem, R.id.m_re_vip_rw, R.id.m_ll_rw, R.id.m_img_rw_hint, R.id.m_ll_cz,
            R.id.m_img_cz_hint, R.id.m_ll_yqhy, R.id.m_img_yqhy_hint, R.id.m_re_vip_location,
            R.id.m_tv_vip_location_shuaxin, R.id.m_LL_xctq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens WebActivity with a fixed title and a URL built from a fixed server base plus
            // the user's introduce value.
            case R.id.m_re_vip_zx:
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "http://203.0.113.10:8000/api/" + YttApplication.getInstance().getUser().getIntroduce());
                bundle.putString("title", "特权介绍");
                ActivityUtils.startActivity(getActivity(), WebActivity.class, bundle, -1);
                break;
            // Both ids lead to the same place: login when signed out, RefillActivity otherwise.
            case R.id.m_img_regist:
            case R.id.m_LL_xctq:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), RefillActivity.class);
                }
                break;
            // Does nothing for a signed-in user.
            case R.id.m_tv_name:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.m_re_vip_ye:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), IntegralActivity.class);
                }
                break;
            // This row and the invite row below both open RechargeActivity for signed-in users.
            case R.id.m_re_vip_yem:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), RechargeActivity.class);
                }
                break;
            // The task center opens without a sign-in check.
            case R.id.m_re_vip_rw:
                ActivityUtils.startActivity(getActivity(), TaskCenterActivity.class);
                break;
            case R.id.m_ll_rw:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), DailySignActivity.class);
                }
                break;
            // The tag is null until showHomeInfo first runs, so before that the dialog is given
            // null as its message.
            case R.id.m_img_rw_hint:
                showHintDialog((String) view.getTag());
                break;
            case R.id.m_ll_cz:
                // ignore repeated taps
                if (ValidationUtil.isFastDoubleClick()) {
                    break;
                }
                // Read before the sign-in check. It holds the task id set by showHomeInfo, or null
                // before the first load.
                String taskId = (String) view.getTag();
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    // Copies the app's share info into a Share and passes it, with the task id, to
                    // ShareUtils.share.
                    Share share = new Share();
                    ShareInfo shareInfo = YttApplication.getInstance().getShareInfo();
                    share.setTitle(shareInfo.getTitle());
                    share.setUrl(shareInfo.getUrl());
                    share.setText(shareInfo.getContent());
                    ShareUtils.share(false, getActivity(), share, taskId);
                }
                break;
            case R.id.m_img_cz_hint:
                showHintDialog((String) view.getTag());
                break;
            case R.id.m_ll_yqhy:
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(getActivity(), RechargeActivity.class);
                }
                break;
            case R.id.m_img_yqhy_hint:
                showHintDialog((String) view.getTag());
                break;
            case R.id.m_re_vip_location:
                // Null before the first successful home load, in which case null is put in the
                // bundle.
                HomeInfoBean infoBean = (HomeInfoBean) mReVipLocation.getTag();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("object", infoBean);
                ActivityUtils.startActivity(getActivity(), AllShopActivity.class, bundle1, -1);
                break;
            // Reloads only the shop list, not the rest of the home data.
            case R.id.m_tv_vip_location_shuaxin:
                loadHomeShops();
                break;
        }
    }
}
