/*
 * Screen for topping up an account: a header showing the user's login state, a grid of nine preset
 * amounts and a text field for a custom amount. onCreate inflates the layout, binds the views,
 * then fills the header and grid, and onResume refreshes the unread message count each time the
 * screen comes back. A preset amount arrives through messageHandler and a typed one through the
 * pay button. Both go to submitRecharge, which on success opens OrderPayActivity with the returned
 * amount and order number. Login state is read from the application's shared user, where an empty
 * vip id means nobody is logged in.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.bean.RechargBean;
import com.cynolio.ytt.bean.RechargeBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.MessageNumRequest;
import com.cynolio.ytt.http.request.RechargeTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.view.adapter.RechargeAdapter;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.MyGridView;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {


    /**
     * Preset amounts in grid order; initRechargeGrid reads exactly nine entries, so removing one
     * throws ArrayIndexOutOfBoundsException and adding one leaves it unused.
     */
    String[] amounts = {"3", "5", "10", "20", "30", "50", "100", "200", "300"};
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_img_touxiang)
    ImageView mImgTouxiang;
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
    @Bind(R.id.m_re_vip_zx)
    RelativeLayout mReVipZx;
    @Bind(R.id.gv_img_shows)
    MyGridView mGridView;
    @Bind(R.id.m_tv_vip_ry)
    TextView mTvVipRy;
    @Bind(R.id.m_tv_vip_next)
    EditText mTvVipNext;
    @Bind(R.id.m_tv_heji_btn)
    TextView mTvHejiBtn;
    @Bind(R.id.m_re_vip_ry)
    LinearLayout mLlVipRy;
    private RechargeAdapter adapter;
    /**
     * Created along with the activity on the main thread, so messages are handled there. It is
     * passed to RechargeAdapter; a message with what 1 must carry the amount String in obj, and
     * any other what value is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String amount = (String) msg.obj;
                submitRecharge(amount);
            }

        }
    };

    /*
     * 初始化
     */
    private void initViews() {
        initHeader();
        initRechargeGrid();
    }

    /*
         * 初始化头部
         */
    private void initHeader() {
        // The title is left blank; the back button just closes the screen.
        mActionBar.setActionBarTitle("");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dot reflects the count cached in the application before this screen opened;
        // loadMessageCount in onResume later refreshes that cache and the right button icon.
        if (YttApplication.getInstance().getMessageNum().getNum() > 0) {
            mActionBar.showMessageDot();
        } else {
            mActionBar.hideMessageDot();
        }

        // An empty or null vip id counts as logged out: the name slot shows a login prompt and the
        // privilege badge is hidden.
        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
            mTvJf.setText("相爱相杀，消灭无聊");
            mTvName.setText("登录/注册");
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            mImgVip.setVisibility(View.GONE);
        } else {
            mTvJf.setText(YttApplication.getInstance().getUser().getIntegral() + "积分");
            mTvName.setText(YttApplication.getInstance().getUser().getNickName());
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            // isPrivilege 0 selects the button_tqhy_on image; any other value selects
            // button_tqhy_off.
            mImgVip.setImageResource(YttApplication.getInstance().getUser().getIsPrivilege() == 0 ? R.drawable.button_tqhy_on : R.drawable.button_tqhy_off);
            mImgVip.setVisibility(View.VISIBLE);
        }
    }

    private void submitRecharge(String amount) {
        // The amount is sent as the string given, for example "20" from the grid or the trimmed
        // text the user typed.
        RechargeTask task = new RechargeTask(this, amount);
        task.setCallback(true, new ResponseCallback<RechargeBean>() {
            // A failed request leaves the screen unchanged.
            @Override
            public void onFailure(int code, String errorMessage) {
            }

            @Override
            public void onSuccess(RechargeBean result) {
                Bundle bundle = new Bundle();
                // Amount and order number come from the response, not from the submitted string,
                // under the keys object and id.
                bundle.putString("object", result.getAmount());
                bundle.putString("id", result.getOrdersNo());
                ActivityUtils.startActivity(RechargeActivity.this, OrderPayActivity.class, bundle, -1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.execute();
    }

    private void initRechargeGrid() {
        adapter = new RechargeAdapter(this, DeviceUtil.getScreenWidth(this), true, messageHandler);
        mGridView.setAdapter(adapter);
        List<RechargBean> beanList = new ArrayList<>();
        // Builds one item per preset, in array order, before handing the whole list to the
        // adapter.
        for (int i = 0; i < 9; i++) {
            RechargBean bean = new RechargBean();
            bean.setMoney(amounts[i]);
            beanList.add(bean);
        }
        adapter.replaceItems(beanList);
    }

    /*
     * 信息数量
     */
    private void loadMessageCount() {
        MessageNumRequest request = new MessageNumRequest(this);
        request.setCallback(false, new ResponseCallback<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean result) {
                // Caches the fresh count in the application, so a later initHeader reads the new
                // value.
                YttApplication.getInstance().setMessageNum(result);
                if (result.getNum() > 0) {
                    // Both branches install the same click behaviour; only the icon differs, red
                    // when there are unread messages.
                    mActionBar.setRightButton(R.drawable.icon_news_red, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Login state is checked at click time, so a user who logs in after
                            // the button was set still reaches the message center.
                            if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                                ActivityUtils.startActivity(RechargeActivity.this, LoginActivity.class);
                            } else {
                                ActivityUtils.startActivity(RechargeActivity.this, MessageCenterActivity.class);
                            }
                        }
                    });
                } else {
                    mActionBar.setRightButton(R.drawable.icon_news, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                                ActivityUtils.startActivity(RechargeActivity.this, LoginActivity.class);
                            } else {
                                ActivityUtils.startActivity(RechargeActivity.this, MessageCenterActivity.class);
                            }
                        }
                    });
                }
            }

            // On failure this screen sets no right button, so any button from an earlier
            // successful load stays.
            @Override
            public void onFailure(int code, String errorMessage) {
            }
        });
        request.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must follow setContentView so the ids can be found, and initViews must follow
        // binding because it uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from the message center, so the
        // icon reflects messages read there.
        loadMessageCount();
    }

    @OnClick(R.id.m_tv_heji_btn)
    public void onViewClicked() {
        // Example: input "  15 " becomes "15" and is submitted, while input of only spaces becomes
        // empty and shows the prompt instead; the text is not parsed as a number here.
        String mTvVipNextString = mTvVipNext.getText().toString().trim();
        if (TextUtils.isEmpty(mTvVipNextString)) {
            showToast("请输入充值金额");
        } else{
            submitRecharge(mTvVipNextString);
        }
    }
}
