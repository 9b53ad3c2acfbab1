/*
 * Runs a prize-wheel screen: it loads the remaining draw count and the wheel images, spins the
 * start button view while a draw request is pending, then eases the button to the angle of the
 * returned prize and shows that prize in a dialog. A quantity stepper and a buy button place an
 * order, confirm it in a dialog and pay it, after which the draw count is loaded again. Server
 * calls are async tasks whose callbacks check the shared destroyed flag before they touch views.
 * spinAnimator is shared by rotation, animateToResult, the draw failure callback and onDestroy, so
 * rotation must run before the two cancel calls that do not test it for null.
 */
package com.cynolio.ytt.view.luck;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.BuyLuckBean;
import com.cynolio.ytt.bean.LuckInfoListBean;
import com.cynolio.ytt.bean.LuckShowBean;
import com.cynolio.ytt.bean.LuckShowItem;
import com.cynolio.ytt.bean.LuckresultBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.AccountPayTask;
import com.cynolio.ytt.http.request.BuyLuckTask;
import com.cynolio.ytt.http.request.DrawPrizeTask;
import com.cynolio.ytt.http.request.LuckInfoTask;
import com.cynolio.ytt.http.request.LuckShowTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.UpMarqueeTextView;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;
import com.cynolio.ytt.widget.dialog.LuckResultDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;
import com.cynolio.ytt.widget.luck.BitWheelView;

import java.util.List;

/**
 * 大转盘Activity
 */
public class BigWheelActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.m_tv_vip_zx)
    TextView mTvVipZx;
    @Bind(R.id.m_img_sub)
    ImageView mImgSub;
    @Bind(R.id.m_tv_num)
    TextView mTvNum;
    @Bind(R.id.m_img_add)
    ImageView mImgAdd;
    @Bind(R.id.m_tv_buy_btn)
    TextView mTvBuyBtn;
    @Bind(R.id.m_re_vip_zx)
    RelativeLayout mReVipZx;
    @Bind(R.id.m_img_gift)
    ImageView mImgGift;
    @Bind(R.id.tv_news)
    UpMarqueeTextView mNews;
    @Bind(R.id.id_luckypan)
    BitWheelView mWheelView;
    @Bind(R.id.id_start_btn)
    ImageView mStartBtn;
    @Bind(R.id.id_start_btn_bg)
    ImageView idStartBtnBg;
    @Bind(R.id.m_tv_choujiang)
    TextView mTvChoujiang;
    @Bind(R.id.m_tv_zjjl)
    TextView mTvZjjl;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_content)
    TextView mTvContent;
    @Bind(R.id.m_tv_jieshi)
    TextView mTvJieshi;
    /**
     * Created on first use and then reused; its message and both button listeners are set again on
     * every showBuyConfirm.
     */
    ConfirmDialog confirmDialog;
    private LuckResultDialog prizeDialog;

    /**
     * Passed unchanged to the record screen under the key "object".
     */
    private String recordType = "1";
    /**
     * Set at the end of onDestroy; most entry points and callbacks return early once it is true,
     * because their work would touch views of a destroyed screen.
     */
    boolean destroyed = false;
    /**
     * Endless linear spin started by rotation and cancelled by animateToResult, the failed draw
     * callback or onDestroy.
     */
    private ObjectAnimator spinAnimator;
    private ObjectAnimator stopAnimator;
    /**
     * Remaining draws as last reported by the server through getIntegraOrRest in loadLuckInfo or
     * drawLuck; it is never decremented here, and it gates the start button.
     */
    private int drawCount;

    /**
     * 设置界面
     */
    private void setupViews() {
        mActionBar.setActionBarTitle("一元夺宝");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero or a negative count only a toast is shown, and neither the spin nor a
                // draw request starts.
                if (drawCount <= 0) {
                    showToast("次数不足请充值");
                } else {
                    rotation(mStartBtn);
                    // The draw request is sent one second after the spin starts, which is two full
                    // turns at 500 ms each; the Handler is made on the main thread, so drawLuck
                    // runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawLuck();
                        }
                    }, 1000);
                }
            }
        });

        mWheelView.setData(8);
    }

    /**
     * Replaces the endless spin with one decelerating turn that stops at newPosition degrees,
     * modulo 360, then re-enables the view and opens the prize dialog when the turn ends.
     */
    private void animateToResult(final float newPosition, final View view, final LuckresultBean result) {

        if (destroyed) {
            return;
        }

        // Cancelling first keeps the two animators from driving the same rotation property at
        // once.
        spinAnimator.cancel();

        // 从当前角度再转一圈, 停在中奖位置
        final float targetPos = 360.0F + newPosition - (view.getRotation() % 360);
        // The end angle is the current rotation plus targetPos, which always lands on newPosition
        // modulo 360 after a sweep of more than one turn: rotation 100 and newPosition 135 give
        // targetPos 395 and an end at 495, that is 135; rotation 1000 gives 360 + 135 - 280 = 215
        // and an end at 1215, again 135.
        stopAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(),
                targetPos + view.getRotation());
        stopAnimator.setDuration(2000);
        final DecelerateInterpolator interpolator =
                new DecelerateInterpolator();
        stopAnimator.setInterpolator(interpolator);
        stopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(final Animator animation) {}

            @Override
            public void onAnimationEnd(final Animator animation) {
                view.setClickable(true);
                // drawCount was already updated from the draw response in drawLuck before this
                // animation began, so the label shows the new remaining count.
                mTvChoujiang.setText("立即抽奖\n(" + drawCount + "次)");
                showPrizeDialog(result);
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {}

            @Override
            public void onAnimationStart(final Animator animation) {
                view.setClickable(false);
            }
        });
        stopAnimator.start();
    }

    // 确认购买
    private void showBuyConfirm(final BuyLuckBean bean) {

        if (destroyed) {
            return;
        }

        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setMessage(bean.getMsg());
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
                // Pays the order number that came back in the buy response, which after success
                // reloads the draw count.
                payOrder(bean.getOrdersNo());
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    // 展示用户动态
    private void showNews(LuckShowBean bean) {
        if (destroyed) {
            return;
        }

        if (bean == null) {
            return;
        }

        // A null or empty list returns early, so the marquee keeps whatever it last showed.
        if (bean.getVipIntegraDrawResult() == null || bean.getVipIntegraDrawResult().size() == 0) {
            return;
        }
        List<LuckShowItem> beans = bean.getVipIntegraDrawResult();
        int count = beans.size();
        String[] news = new String[count];
        // Only the result name of each item goes to the marquee, keeping the server's order.
        for (int i = 0; i < count; i++) {
            news[i] = beans.get(i).getResultName();
        }
        mNews.setDatas(news);
        if (mNews != null) {
            mNews.startMarquee(5000);
        }
    }

    private void showPrizeDialog(final LuckresultBean result) {

        if (destroyed) {
            return;
        }

        if (prizeDialog == null) {
            prizeDialog = new LuckResultDialog(this);
        }
        prizeDialog.loadImage(result.getImage());
        prizeDialog.setTitle(result.getName());
        prizeDialog.setResultStyle(result.getType());

        // The first listener only closes the dialog; the second taps the start button in code,
        // which re-runs the drawCount check and may start the next spin and draw, then closes the
        // dialog.
        prizeDialog.setButtonListeners(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              prizeDialog.dismiss();
                          }
                      },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStartBtn.performClick();
                        prizeDialog.dismiss();
                    }
                }
        );
        prizeDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bigwheel);
        ButterKnife.bind(this);

        // Same ids that ButterKnife.bind has just bound, looked up again by direct lookup.
        mWheelView = (BitWheelView) findViewById(R.id.id_luckypan);
        mStartBtn = (ImageView) findViewById(R.id.id_start_btn);

        // Views are set up before the loads start, so the load callbacks find the listeners and
        // the wheel already in place.
        setupViews();
        loadLuckInfo();
        loadLuckShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNews != null) {
            mNews.stopMarquee();
        }
        // A spin still waiting for its result would otherwise run on without end.
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        destroyed = true;
    }

    @OnClick({R.id.m_tv_buy_btn, R.id.m_img_sub, R.id.m_img_add, R.id.m_tv_zjjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unparsable text leaves num at 1, and the result never drops below 1: "5" gives 4,
            // "1" or "0" gives 1.
            case R.id.m_img_sub: {
                String numStr = mTvNum.getText().toString().trim();
                int num = 1;
                try {
                    num = Integer.parseInt(numStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int newNum;
                if (num >= 2) {
                    newNum = num - 1;
                }else{
                    newNum = 1;
                }
                mTvNum.setText(newNum + "");
                break;
            }
            case R.id.m_img_add: {
                String numStr = mTvNum.getText().toString().trim();
                int num = 1;
                try {
                    // Unparsable text counts as 1, so the next value is 2; there is no upper
                    // limit.
                    num = Integer.parseInt(numStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int newNum = num + 1;
                mTvNum.setText(newNum + "");
                break;
            }
            case R.id.m_tv_buy_btn: {
                String numStr = mTvNum.getText().toString().trim();
                // The same quantity text is passed as both the num and the typeId argument.
                buyLuck(numStr, numStr);
                break;
            }
            case R.id.m_tv_zjjl: {
                Bundle bundle = new Bundle();
                bundle.putString("object", recordType);
                ActivityUtils.startActivity(this, LuckRecordActivity.class, bundle, -1);
                break;
            }
            default:
                break;
        }
    }

    // 购买幸运值
    private void buyLuck(String num, String typeId) {
        if (destroyed) {
            return;
        }

        // On success the response goes to a confirm dialog; payment happens only when the user
        // accepts it there.
        BuyLuckTask buyTask = new BuyLuckTask(this, num, typeId);
        buyTask.setCallback(true, new ResponseCallback<BuyLuckBean>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(BuyLuckBean bean) {
                showBuyConfirm(bean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        buyTask.execute();
    }

    // 加载幸运值信息
    private void loadLuckInfo() {
        if (destroyed) {
            return;
        }

        // On success it sets the wheel images, the draw count and the label text together, so all
        // three reflect the same response.
        LuckInfoTask luckInfoTask = new LuckInfoTask(this, "1");
        luckInfoTask.setCallback(true, new ResponseCallback<LuckInfoListBean>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(LuckInfoListBean bean) {
                if (destroyed) {
                    return;
                }
                mWheelView.setImgUrl(bean.getResult());
                drawCount = bean.getIntegraOrRest();
                mTvChoujiang.setText("立即抽奖\n(" + drawCount + "次)");
            }
        });
        luckInfoTask.execute();
    }

    // 支付订单
    private void payOrder(String ordersNo) {
        if (destroyed) {
            return;
        }

        AccountPayTask accountPayTask = new AccountPayTask(this, ordersNo);
        accountPayTask.setCallback(true, new ResponseCallback<String>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                showToast("支付成功");
                // After a successful payment the count is loaded again from the server and not
                // changed locally.
                loadLuckInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        accountPayTask.execute();
    }

    private void loadLuckShow() {
        if (destroyed) {
            return;
        }
        LuckShowTask luckShowTask = new LuckShowTask(this, "1");
        // Failures of the news feed are ignored without a toast, and the marquee keeps its current
        // items.
        luckShowTask.setCallback(false, new ResponseCallback<LuckShowBean>() {
            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(LuckShowBean bean) {
                showNews(bean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        luckShowTask.execute();
    }

    private void drawLuck() {
        DrawPrizeTask drawTask = new DrawPrizeTask(this, "1");
        drawTask.setCallback(false, new ResponseCallback<LuckresultBean>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // The toast is shown first, then the spin is stopped and the button becomes
                // clickable again.
                showToast(errMsg);
                // Stops the endless spin when the draw fails, since otherwise only animateToResult
                // would cancel it, and lets the button start another draw.
                spinAnimator.cancel();
                mStartBtn.setClickable(true);
            }

            @Override
            public void onSuccess(LuckresultBean bean) {
                if (destroyed) {
                    return;
                }

                // Each seq step is worth 45 degrees, so eight steps make a full turn: seq 0 gives
                // 45, seq 2 gives 135 and seq 7 gives 360.
                float prizePosition = 45.0F * (bean.getSeq() + 1);
                // drawCount is updated before the stop animation, whose end handler reads it for
                // the label.
                drawCount = bean.getIntegraOrRest();
                animateToResult(prizePosition, mStartBtn, bean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        drawTask.execute();
    }

    /**
     * Spins the given view, which every call here passes as mStartBtn, and stores the animator in
     * spinAnimator for later cancellation.
     */
    public void rotation(final View view) {

        if (destroyed) {
            return;
        }

        // One turn from the current angle, repeated without end at a linear speed,
        // until it is cancelled in animateToResult, onFailure or onDestroy.
        spinAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(),
                360 + view.getRotation());
        // One full turn every 500 ms.
        spinAnimator.setDuration(500);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        final LinearInterpolator interpolator =
                new LinearInterpolator();
        spinAnimator.setInterpolator(interpolator);
        spinAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(final Animator animation) {}

            @Override
            public void onAnimationEnd(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {}

            @Override
            public void onAnimationStart(final Animator animation) {
                // Clicks stay off from the start of the spin until the stop animation ends or the
                // draw fails, so a second draw cannot start mid-spin.
                view.setClickable(false);
            }
        });
        spinAnimator.start();
    }
}
