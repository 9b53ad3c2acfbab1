/*
 * Shows a screen of fifteen sign slots plus a consecutive-days counter, filled from one
 * DailySignTask request. onCreate inflates the layout, binds the views, sets up the action bar
 * with a back button and a zero-day counter, then starts the request. When the request succeeds,
 * its DailySignBean is passed to showSignData. That method shows the bean's prompt as a toast,
 * writes the day count and sets each slot's icon and label from the first fifteen entries of its
 * sign list.
 */
package com.cynolio.ytt.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.DailySignBean;
import com.cynolio.ytt.bean.DailySignItemBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.DailySignTask;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.List;

public class DailySignActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_login_vip_hy)
    TextView mTvLoginVipHy;
    @Bind(R.id.m_tv_login_vip_num)
    TextView mTvLoginVipNum;
    @Bind(R.id.m_tv_jifen)
    TextView mTvJifen;
    @Bind(R.id.m_gv_sign)
    GridView mGvSign;
    /**
     * Slot views come in numbered groups 1 to 15. The unnumbered mViewConter is listed as the
     * first view of group 1.
     */
    @Bind(R.id.m_view_conter)
    View mViewConter;
    @Bind(R.id.m_view_right1)
    View mViewRight1;
    @Bind(R.id.m_img_sign1)
    ImageView mImgSign1;
    @Bind(R.id.m_tv_num1)
    TextView mTvNum1;
    @Bind(R.id.m_ll_content1)
    RelativeLayout mLlContent1;
    @Bind(R.id.m_view_conter2)
    View mViewConter2;
    @Bind(R.id.m_view_right2)
    View mViewRight2;
    @Bind(R.id.m_view_left2)
    View mViewLeft2;
    @Bind(R.id.m_img_sign2)
    ImageView mImgSign2;
    @Bind(R.id.m_tv_num2)
    TextView mTvNum2;
    @Bind(R.id.m_ll_content2)
    RelativeLayout mLlContent2;
    @Bind(R.id.m_view_conter3)
    View mViewConter3;
    @Bind(R.id.m_view_right3)
    View mViewRight3;
    @Bind(R.id.m_view_left3)
    View mViewLeft3;
    @Bind(R.id.m_img_sign3)
    ImageView mImgSign3;
    @Bind(R.id.m_tv_num3)
    TextView mTvNum3;
    @Bind(R.id.m_ll_content3)
    RelativeLayout mLlContent3;
    @Bind(R.id.m_view_conter4)
    View mViewConter4;
    @Bind(R.id.m_view_right4)
    View mViewRight4;
    @Bind(R.id.m_view_left4)
    View mViewLeft4;
    @Bind(R.id.m_img_sign4)
    ImageView mImgSign4;
    @Bind(R.id.m_tv_num4)
    TextView mTvNum4;
    @Bind(R.id.m_ll_content4)
    RelativeLayout mLlContent4;
    @Bind(R.id.m_view_conter5)
    View mViewConter5;
    @Bind(R.id.m_view_left5)
    View mViewLeft5;
    @Bind(R.id.m_view_bottom5)
    View mViewBottom5;
    @Bind(R.id.m_img_sign5)
    ImageView mImgSign5;
    @Bind(R.id.m_tv_num5)
    TextView mTvNum5;
    @Bind(R.id.m_ll_content5)
    RelativeLayout mLlContent5;
    @Bind(R.id.m_view_conter6)
    View mViewConter6;
    @Bind(R.id.m_view_right6)
    View mViewRight6;
    @Bind(R.id.m_view_bottom6)
    View mViewBottom6;
    @Bind(R.id.m_img_sign6)
    ImageView mImgSign6;
    @Bind(R.id.m_tv_num6)
    TextView mTvNum6;
    @Bind(R.id.m_ll_content6)
    RelativeLayout mLlContent6;
    @Bind(R.id.m_view_conter7)
    View mViewConter7;
    @Bind(R.id.m_view_right7)
    View mViewRight7;
    @Bind(R.id.m_view_left7)
    View mViewLeft7;
    @Bind(R.id.m_img_sign7)
    ImageView mImgSign7;
    @Bind(R.id.m_tv_num7)
    TextView mTvNum7;
    @Bind(R.id.m_ll_content7)
    RelativeLayout mLlContent7;
    @Bind(R.id.m_view_conter8)
    View mViewConter8;
    @Bind(R.id.m_view_right8)
    View mViewRight8;
    @Bind(R.id.m_view_left8)
    View mViewLeft8;
    @Bind(R.id.m_img_sign8)
    ImageView mImgSign8;
    @Bind(R.id.m_tv_num8)
    TextView mTvNum8;
    @Bind(R.id.m_ll_content8)
    RelativeLayout mLlContent8;
    @Bind(R.id.m_view_conter9)
    View mViewConter9;
    @Bind(R.id.m_view_right9)
    View mViewRight9;
    @Bind(R.id.m_view_left9)
    View mViewLeft9;
    @Bind(R.id.m_img_sign9)
    ImageView mImgSign9;
    @Bind(R.id.m_tv_num9)
    TextView mTvNum9;
    @Bind(R.id.m_ll_content9)
    RelativeLayout mLlContent9;
    @Bind(R.id.m_view_conter10)
    View mViewConter10;
    @Bind(R.id.m_view_left10)
    View mViewLeft10;
    @Bind(R.id.m_view_bottom10)
    View mViewBottom10;
    @Bind(R.id.m_img_sign10)
    ImageView mImgSign10;
    @Bind(R.id.m_tv_num10)
    TextView mTvNum10;
    @Bind(R.id.m_ll_content10)
    RelativeLayout mLlContent10;
    @Bind(R.id.m_view_conter11)
    View mViewConter11;
    @Bind(R.id.m_view_right11)
    View mViewRight11;
    @Bind(R.id.m_view_bottom11)
    View mViewBottom11;
    @Bind(R.id.m_img_sign11)
    ImageView mImgSign11;
    @Bind(R.id.m_tv_num11)
    TextView mTvNum11;
    @Bind(R.id.m_ll_content11)
    RelativeLayout mLlContent11;
    @Bind(R.id.m_view_conter12)
    View mViewConter12;
    @Bind(R.id.m_view_right12)
    View mViewRight12;
    @Bind(R.id.m_view_left12)
    View mViewLeft12;
    @Bind(R.id.m_img_sign12)
    ImageView mImgSign12;
    @Bind(R.id.m_tv_num12)
    TextView mTvNum12;
    @Bind(R.id.m_ll_content12)
    RelativeLayout mLlContent12;
    @Bind(R.id.m_view_conter13)
    View mViewConter13;
    @Bind(R.id.m_view_right13)
    View mViewRight13;
    @Bind(R.id.m_view_left13)
    View mViewLeft13;
    @Bind(R.id.m_img_sign13)
    ImageView mImgSign13;
    @Bind(R.id.m_tv_num13)
    TextView mTvNum13;
    @Bind(R.id.m_ll_content13)
    RelativeLayout mLlContent13;
    @Bind(R.id.m_view_conter14)
    View mViewConter14;
    @Bind(R.id.m_view_right14)
    View mViewRight14;
    @Bind(R.id.m_view_left14)
    View mViewLeft14;
    @Bind(R.id.m_img_sign14)
    ImageView mImgSign14;
    @Bind(R.id.m_tv_num14)
    TextView mTvNum14;
    @Bind(R.id.m_ll_content14)
    RelativeLayout mLlContent14;
    @Bind(R.id.m_view_conter15)
    View mViewConter15;
    @Bind(R.id.m_view_left15)
    View mViewLeft15;
    @Bind(R.id.m_img_sign15)
    ImageView mImgSign15;
    @Bind(R.id.m_tv_num15)
    TextView mTvNum15;
    @Bind(R.id.m_ll_content15)
    RelativeLayout mLlContent15;

    /**
     * The order of calls matters. setContentView must come before bind, because the views are
     * looked up in the inflated layout. bind must come before initActionBar, which uses mActionBar
     * and mTvLoginVipNum. The request starts last, so its result finds the views already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_sign);
        ButterKnife.bind(this);
        initActionBar();
        requestSignData();
    }

    /**
     * Sets the title and a back icon whose click simply finishes the activity, returning to the
     * previous screen.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("每日签到");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows a count of 0 until showSignData replaces it with the server's value, using the
        // same text before and after the number.
        mTvLoginVipNum.setText("连续签到"+"0"+"天");
    }

    /**
     * Expects a non-null bean whose getSignDate list has at least fifteen entries; with fewer, get
     * throws IndexOutOfBoundsException, and entries past the fifteenth are ignored.
     */
    private void showSignData(DailySignBean signBean){

        showToast(signBean.getPrompt());
        //设置签到图像和数目
        mTvLoginVipNum.setText("连续签到"+signBean.getSignTimes()+"天");
        List<DailySignItemBean> signBeen = signBean.getSignDate();
        DailySignItemBean signItemBean1 = signBeen.get(0);
        // An entry counts as signed only when getSign() equals "1"; TextUtils.equals tolerates
        // null, so null, "0" or any other text selects icon_weiqiandao.
        mImgSign1.setImageResource(TextUtils.equals(signItemBean1.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum1.setText(signItemBean1.getName());
        DailySignItemBean signItemBean2 = signBeen.get(1);
        mImgSign2.setImageResource(TextUtils.equals(signItemBean2.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum2.setText(signItemBean2.getName());
        DailySignItemBean signItemBean3 = signBeen.get(2);
        mImgSign3.setImageResource(TextUtils.equals(signItemBean3.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum3.setText(signItemBean3.getName());
        DailySignItemBean signItemBean4 = signBeen.get(3);
        mImgSign4.setImageResource(TextUtils.equals(signItemBean4.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum4.setText(signItemBean4.getName());
        DailySignItemBean signItemBean5 = signBeen.get(4);
        mImgSign5.setImageResource(TextUtils.equals(signItemBean5.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum5.setText(signItemBean5.getName());
        // From here the mapping runs backwards: list indexes 5 to 9 fill slots 10, 9, 8, 7 and 6
        // in that order. For example, index 7 (the eighth entry) lands in slot 8 and index 9 lands
        // in slot 6. Changing how slots 6 to 10 are laid out means changing this mapping.
        DailySignItemBean signItemBean6 = signBeen.get(5);
        mImgSign10.setImageResource(TextUtils.equals(signItemBean6.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum10.setText(signItemBean6.getName());
        DailySignItemBean signItemBean7 = signBeen.get(6);
        mImgSign9.setImageResource(TextUtils.equals(signItemBean7.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum9.setText(signItemBean7.getName());
        DailySignItemBean signItemBean8 = signBeen.get(7);
        mImgSign8.setImageResource(TextUtils.equals(signItemBean8.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum8.setText(signItemBean8.getName());
        DailySignItemBean signItemBean9 = signBeen.get(8);
        mImgSign7.setImageResource(TextUtils.equals(signItemBean9.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum7.setText(signItemBean9.getName());
        DailySignItemBean signItemBean10 = signBeen.get(9);
        mImgSign6.setImageResource(TextUtils.equals(signItemBean10.getSign(), "1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum6.setText(signItemBean10.getName());
        // Indexes 10 to 14 run forward again into slots 11 to 15, so index 14 fills slot 15.
        DailySignItemBean signItemBean11 = signBeen.get(10);
        mImgSign11.setImageResource(TextUtils.equals(signItemBean11.getSign(),"1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum11.setText(signItemBean11.getName());
        DailySignItemBean signItemBean12 = signBeen.get(11);
        mImgSign12.setImageResource(TextUtils.equals(signItemBean12.getSign(),"1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum12.setText(signItemBean12.getName());
        DailySignItemBean signItemBean13 = signBeen.get(12);
        mImgSign13.setImageResource(TextUtils.equals(signItemBean13.getSign(),"1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum13.setText(signItemBean13.getName());
        DailySignItemBean signItemBean14 = signBeen.get(13);
        mImgSign14.setImageResource(TextUtils.equals(signItemBean14.getSign(),"1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum14.setText(signItemBean14.getName());
        DailySignItemBean signItemBean15 = signBeen.get(14);
        mImgSign15.setImageResource(TextUtils.equals(signItemBean15.getSign(),"1")?R.drawable.icon_yiqiandao:R.drawable.icon_weiqiandao);
        mTvNum15.setText(signItemBean15.getName());
    }

    /**
     * Only onSuccess changes the screen; onFailure has an empty body, so after a failed request
     * the counter keeps the 0 set in initActionBar. The callback is attached before execute so
     * that the result is delivered to it.
     */
    private void requestSignData() {
        DailySignTask dailySignTask = new DailySignTask(this);
        dailySignTask.setCallback(true, new ResponseCallback<DailySignBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }

            @Override
            public void onSuccess(DailySignBean dailySignBean) {
                // All screen updates for the response go through showSignData.
                showSignData(dailySignBean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        dailySignTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
