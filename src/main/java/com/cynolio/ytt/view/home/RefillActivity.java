/*
 * Shows a membership purchase screen with a header of the signed-in user's details, a quantity
 * counter and a computed total, and places and pays an order for the chosen quantity. onCreate
 * binds the views, fills the header from application-wide user and message state, and requests the
 * unit price; onResume refreshes the unread message count each time the screen returns. The price
 * request stores the unit price and recomputes total, which the counter buttons also recompute
 * from the text in mTvNum. Tapping the total button creates an order from total and the quantity,
 * the returned order is confirmed in a dialog, and a successful payment of its order number closes
 * the screen.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.BuyVipBean;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.bean.PriceInfoBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.AccountPayTask;
import com.cynolio.ytt.http.request.BuyVipTask;
import com.cynolio.ytt.http.request.MessageNumRequest;
import com.cynolio.ytt.http.request.PriceInfoTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.WebActivity;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

public class RefillActivity extends BaseActivity {

    /**
     * These fields stay package-visible because the generated binder assigns them directly; each
     * id must exist in activity_refill or binding fails when the screen is created.
     */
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
    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout or the binder's
     * cast fails at bind time.
     */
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
    @Bind(R.id.m_tv_vip_cwhy)
    TextView mTvVipCwhy;
    @Bind(R.id.m_re_vip_cwhy)
    RelativeLayout mReVipCwhy;
    @Bind(R.id.m_tv_vip_time)
    TextView mTvVipTime;
    @Bind(R.id.m_img_sub)
    ImageView mImgSub;
    /**
     * The quantity lives only as this view's text; the counter branches and updateTotal parse it
     * again on every use.
     */
    @Bind(R.id.m_tv_num)
    TextView mTvNum;
    @Bind(R.id.m_img_add)
    ImageView mImgAdd;
    @Bind(R.id.m_tv_heji_text)
    TextView mTvHejiText;
    @Bind(R.id.m_tv_heji)
    TextView mTvHeji;
    @Bind(R.id.m_tv_heji_btn)
    TextView mTvHejiBtn;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill);
        // Binding must follow setContentView, because the ids are looked up in the content view it
        // installs.
        ButterKnife.bind(this);
        // refreshHeader reads cached application state at once, while loadPrice answers
        // asynchronously, so the total is not updated until the price arrives.
        refreshHeader();
        loadPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume including the first, so the message icon is redrawn after returning
        // from the message center or the login screen.
        loadMessageNum();
    }

    /**
     * All four clickable views share this handler and are told apart by their ids.
     */
    @OnClick({R.id.m_img_sub, R.id.m_img_add, R.id.m_tv_heji_btn, R.id.m_re_vip_zx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_img_sub:
                // Text that does not parse as an integer falls back to a quantity of 1.
                String text = mTvNum.getText().toString().trim();
                int i = 1;
                try {
                    i = Integer.parseInt(text);
                } catch (Exception e) {
                    e.printStackTrace();
                    i = 1;
                }
                // Keeps the quantity at least 1: text "3" becomes 2, while "1" or "0" stays at 1.
                if (i >= 2) {
                    i = i - 1;
                } else {
                    i = 1;
                }
                mTvNum.setText("" + i);
                updateTotal(price);
                break;
            case R.id.m_img_add:
                // If the text does not parse, j stays at 1 and the count becomes 2; text "3"
                // becomes 4.
                String text1 = mTvNum.getText().toString().trim();
                int j = 1;
                try {
                    j = Integer.parseInt(text1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                j = j + 1;
                mTvNum.setText("" + j);
                // updateTotal returns without change while price is still empty, so the count can
                // move before the price loads.
                updateTotal(price);
                break;
            case R.id.m_tv_heji_btn:
                // An empty vip id is treated as logged out: the login screen opens and no order is
                // created.
                if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(this, LoginActivity.class);
                    return;
                }
                // Without a unit price total has never been computed, so the user is asked to wait
                // and the price request is sent again.
                if (TextUtils.isEmpty(price)) {
                    showToast("请稍等再试");
                    loadPrice();
                    return;
                }
                String text2 = mTvNum.getText().toString().trim();
                int k = 0;
                try {
                    k = Integer.parseInt(text2);
                    // total comes from the last updateTotal call, e.g. quantity 3 at unit price
                    // "15" gives 45.0, sent as "45.0" with num "3"; the order is only created if
                    // the quantity text parses.
                    createVipOrder(total + "", k + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.m_re_vip_zx:
                Bundle bundle = new Bundle();
                // Opens WebActivity with the page address and title handed over under the bundle
                // keys web_url and title.
                bundle.putString("web_url", "http://203.0.113.10:8000/api/privilege/introducePri");
                bundle.putString("title", "更多特权");
                ActivityUtils.startActivity(RefillActivity.this, WebActivity.class, bundle, -1);
                break;
            default:
                break;
        }
    }

    private void refreshHeader() {
        mActionBar.setActionBarTitle("");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the count cached in the application; loadMessageNum later replaces both the count
        // and the right button's icon and listener.
        if (YttApplication.getInstance().getMessageNum().getNum() > 0) {
            mActionBar.showRightButton();
        } else {
            mActionBar.hideRightButton();
        }
        // Logged out: placeholder texts are shown, the avatar falls back to icon_kftx and the VIP
        // badge is hidden.
        if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
            mTvJf.setText("相爱相杀，消灭无聊");
            mTvName.setText("登录/注册");
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            mImgVip.setVisibility(View.GONE);
        } else {
            mTvJf.setText(YttApplication.getInstance().getUser().getIntegral() + "积分");
            mTvName.setText(YttApplication.getInstance().getUser().getNickName());
            BitmapUtils.loadImage(YttApplication.getInstance().getUser().getUserImage(), mImgTouxiang, R.drawable.icon_kftx);
            // An isPrivilege of 0 selects button_tqhy_on; any other value selects button_tqhy_off.
            mImgVip.setImageResource(YttApplication.getInstance().getUser().getIsPrivilege() == 0 ? R.drawable.button_tqhy_on : R.drawable.button_tqhy_off);
            mImgVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The last computed order amount; it stays 0.0 until a price has loaded and is read when the
     * order is created.
     */
    private double total;

    /**
     * Multiplies the quantity parsed from mTvNum by the unit price and shows the result through
     * ValidationUtil.format, e.g. quantity "2" at price "9.9" gives 19.8.
     */
    public void updateTotal(String unitPrice) {
        if (TextUtils.isEmpty(unitPrice)) {
            return;
        }
        total = Integer.parseInt(mTvNum.getText().toString().trim()) * Double.parseDouble(unitPrice);
        mTvHeji.setText(ValidationUtil.format(total));
    }

    /**
     * Created on first use and reused, so each showBuyVipDialog call overwrites its message, title
     * and button listeners.
     */
    ConfirmDialog confirmDialog;


    /**
     * The positive button pays the order number of the created order and then dismisses; cancel
     * only dismisses, so that order is left unpaid.
     */
    private void showBuyVipDialog(final BuyVipBean bean) {
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(RefillActivity.this);
        }
        confirmDialog.setMessage("是否充值会员？");
        confirmDialog.setTitle(R.string.hint);
        confirmDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder(bean.getOrdersNo());
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * The amount argument is the computed total, not the unit price. On success the user must
     * confirm before payment.
     */
    private void createVipOrder(String amount, String num) {
        BuyVipTask buyVipTask = new BuyVipTask(this, amount, num);
        buyVipTask.setCallback(true, new ResponseCallback<BuyVipBean>() {
            @Override
            public void onSuccess(BuyVipBean result) {
                // Payment does not start here; only the dialog's positive button starts it.
                showBuyVipDialog(result);
            }

            @Override
            public void onFailure(int errCode, String message) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        buyVipTask.execute();
    }

    /**
     * Caches the result in the application so that refreshHeader sees the same count the next time
     * this screen is created.
     */
    private void loadMessageNum() {
        MessageNumRequest messageNumRequest = new MessageNumRequest(this);
        messageNumRequest.setCallback(false, new ResponseCallback<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean result) {
                YttApplication.getInstance().setMessageNum(result);
                if (result.getNum() > 0) {
                    // Both branches install the same click behaviour and differ only in the icon,
                    // icon_news_red when there are unread messages and icon_news otherwise.
                    mActionBar.setRightButton(R.drawable.icon_news_red, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-out user is sent to login instead of the message center.
                            if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                                ActivityUtils.startActivity(RefillActivity.this, LoginActivity.class);
                                return;
                            }
                            ActivityUtils.startActivity(RefillActivity.this, MessageCenterActivity.class);
                        }
                    });
                } else {
                    mActionBar.setRightButton(R.drawable.icon_news, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                                ActivityUtils.startActivity(RefillActivity.this, LoginActivity.class);
                                return;
                            }
                            ActivityUtils.startActivity(RefillActivity.this, MessageCenterActivity.class);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
            }
        });
        messageNumRequest.execute();
    }


    /**
     * 续费 支付接口
     *
     * @param ordersNo 订单编号
     */
    private void payOrder(String ordersNo) {
        AccountPayTask accountPayTask = new AccountPayTask(this, ordersNo);
        accountPayTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the screen closes and returns to the previous one; on failure the
                // server's message is shown and the screen stays open.
                showToast("支付成功");
                RefillActivity.this.finish();
            }

            @Override
            public void onFailure(int errCode, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        accountPayTask.execute();
    }

    /**
     * 加载价格
     */
    private void loadPrice() {
        PriceInfoTask priceInfoTask = new PriceInfoTask(this,"2");
        priceInfoTask.setCallback(true, new ResponseCallback<PriceInfoBean>() {
            @Override
            public void onSuccess(PriceInfoBean result) {
                // The unit price is kept as a string so the click checks and updateTotal can test
                // it with TextUtils.isEmpty.
                price = result.getPrice();
                updateTotal(price);
            }

            @Override
            public void onFailure(int errCode, String message) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        priceInfoTask.execute();
    }

    /**
     * null until loadPrice succeeds; TextUtils.isEmpty treats null as empty, so the order button
     * and updateTotal do nothing with the price until then.
     */
    private String price;
}
