/*
 * Shows an order's number and amount taken from the intent, and lets the user choose one of three
 * payment rows offered by the server. onCreate binds the views, then fills the two text fields
 * from the extras, sets the back button and requests the pay types. The extras step writes to
 * views, so it must come after ButterKnife.bind. When the pay types arrive, showPayTypes shows a
 * row and fills in its name and icon for each matching item. Tapping a row shows its check image,
 * highlights it and records its index in selectedPayType, which the pay button then switches on.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.PayTypeItem;
import com.cynolio.ytt.bean.PayTypesBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.PayTypesRequest;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.util.ValidationUtil;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * Desc：订单支付界面。
 */
public class OrderPayActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_order_no_txt)
    TextView mTvOrderNoTxt;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_order_pay_txt)
    TextView mTvOrderPayTxt;
    @Bind(R.id.m_tv_order_pay)
    TextView mTvOrderPay;
    @Bind(R.id.m_tv_vip_zffs)
    TextView mTvVipZffs;
    @Bind(R.id.m_img_weixin)
    ImageView mImgWeixin;
    @Bind(R.id.m_tv_vip_zx)
    TextView mWeixinName;
    @Bind(R.id.m_tv_xz_weixin)
    ImageView mTvXzWeixin;
    @Bind(R.id.m_re_weixin)
    RelativeLayout mReWeixin;
    @Bind(R.id.m_img_zhifubao)
    ImageView mImgZhifubao;
    @Bind(R.id.m_tv_vip_zhifubao)
    TextView mTvVipZhifubao;
    @Bind(R.id.m_tv_xz_zhifubao)
    ImageView mTvXzZhifubao;
    @Bind(R.id.m_re_zhifubao)
    RelativeLayout mReZhifubao;
    @Bind(R.id.m_img_yinlian)
    ImageView mImgYinlian;
    @Bind(R.id.m_tv_vip_yinlian)
    TextView mTvVipYinlian;
    @Bind(R.id.m_tv_xz_yinlian)
    ImageView mTvXzYinlian;
    @Bind(R.id.m_re_yinlian)
    RelativeLayout mReYinlian;
    @Bind(R.id.m_btn_pay)
    Button mBtnPay;

    /**
     * The raw amount string from the "object" extra; it is shown formatted to two decimal places.
     */
    private String payAmount;
    private String orderNo;
    /**
     * -1 means no row has been picked yet. onViewClicked sets it to 0, 1 or 2 for the three rows,
     * and the pay-button switch matches no case while it is -1.
     */
    private int selectedPayType = -1;


    private void readIntentExtras() {
        payAmount = getIntent().getStringExtra("object");
        orderNo = getIntent().getStringExtra("id");
        // This sets view text, which is why readIntentExtras runs after ButterKnife.bind in
        // onCreate.
        mTvOrderNo.setText(orderNo);
        // String concatenation turns formatDecimal's result into the text shown, for example an
        // amount of "12.5" passed with 2 places.
        mTvOrderPay.setText("" + ValidationUtil.formatDecimal(payAmount, 2));
    }

    private void showPayTypes(PayTypesBean payTypesBean) {
        List<PayTypeItem> data = payTypesBean.getPayTypes();
        // With a null or empty list, no row is changed, so the rows keep whatever visibility the
        // layout gives them.
        if (data == null || data.size() == 0) return;

        for (int i = 0; i < data.size(); i++) {
            PayTypeItem item = data.get(i);
            if (TextUtils.equals(item.getCode(), "")) {
                // 微信支付。
                mReWeixin.setVisibility(View.VISIBLE);
                mWeixinName.setText(item.getName());
                BitmapUtils.loadImage(item.getIcon(), mImgWeixin);
            }
            if (TextUtils.equals(item.getCode(), "")) {
                // 支付宝支付。
                mReZhifubao.setVisibility(View.VISIBLE);
                mTvVipZhifubao.setText(item.getName());
                BitmapUtils.loadImage(item.getIcon(), mImgZhifubao);
            }
            if (TextUtils.equals(item.getCode(), "")) {
                // 银联支付。
                mReYinlian.setVisibility(View.VISIBLE);
                mTvVipYinlian.setText(item.getName());
                BitmapUtils.loadImage(item.getIcon(), mImgYinlian);
            }
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadPayTypes() {
        PayTypesRequest payTypesRequest = new PayTypesRequest(this);
        payTypesRequest.setCallback(true, new ResponseCallback<PayTypesBean>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(PayTypesBean response) {
                // On failure the server message is shown as a toast instead, and the payment rows
                // stay as they are.
                showPayTypes(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        payTypesRequest.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);

        readIntentExtras();
        initActionBar();
        loadPayTypes();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The three row cases keep exactly one check image visible and one row in the highlight
     * colour, with the other two rows in the base colour.
     */
    @OnClick({R.id.m_re_weixin, R.id.m_re_zhifubao, R.id.m_re_yinlian, R.id.m_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_re_weixin:
                mTvXzWeixin.setVisibility(View.VISIBLE);
                mTvXzZhifubao.setVisibility(View.GONE);
                mTvXzYinlian.setVisibility(View.GONE);
                // Index 0 stands for the m_re_weixin row, 1 for m_re_zhifubao and 2 for
                // m_re_yinlian; the pay-button switch relies on this mapping.
                selectedPayType = 0;
                mReWeixin.setBackgroundColor(getResources().getColor(R.color.color_454449));
                mReYinlian.setBackgroundColor(getResources().getColor(R.color.color_333339));
                mReZhifubao.setBackgroundColor(getResources().getColor(R.color.color_333339));
                break;
            case R.id.m_re_zhifubao:
                mTvXzWeixin.setVisibility(View.GONE);
                mTvXzZhifubao.setVisibility(View.VISIBLE);
                mTvXzYinlian.setVisibility(View.GONE);
                selectedPayType = 1;
                mReWeixin.setBackgroundColor(getResources().getColor(R.color.color_333339));
                mReYinlian.setBackgroundColor(getResources().getColor(R.color.color_333339));
                mReZhifubao.setBackgroundColor(getResources().getColor(R.color.color_454449));
                break;
            case R.id.m_re_yinlian:
                mTvXzWeixin.setVisibility(View.GONE);
                mTvXzZhifubao.setVisibility(View.GONE);
                mTvXzYinlian.setVisibility(View.VISIBLE);
                selectedPayType = 2;
                mReWeixin.setBackgroundColor(getResources().getColor(R.color.color_333339));
                mReYinlian.setBackgroundColor(getResources().getColor(R.color.color_454449));
                mReZhifubao.setBackgroundColor(getResources().getColor(R.color.color_333339));
                break;
            case R.id.m_btn_pay:
                // Acts on the index recorded by the last row tap; with no tap yet the value is -1
                // and no case runs.
                switch (selectedPayType) {
                    case 0:
                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                }
                break;
        }
    }
}
