/*
 * Runs a points-funded prize draw across a ring of eight image slots. onCreate binds the views and
 * wires the start button through setupActionBar and setupSlots. It then requests the point balance
 * with the slot images, and the recent-winners feed. A start click costs 50 points, starts a
 * highlight timer at once and sends the draw request a second later. The response sets
 * targetIndex, spinning and resultReady, which LuckCountDownTimer reads on each tick to decide
 * whether to keep lapping or walk to the winner and open the result dialog. The destroyed flag set
 * in onDestroy makes the click handler and most callbacks return early.
 */
package com.cynolio.ytt.view.luck;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.LuckInfoListBean;
import com.cynolio.ytt.bean.LuckItemBean;
import com.cynolio.ytt.bean.LuckShowBean;
import com.cynolio.ytt.bean.LuckShowItem;
import com.cynolio.ytt.bean.LuckresultBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.DrawPrizeTask;
import com.cynolio.ytt.http.request.LuckInfoTask;
import com.cynolio.ytt.http.request.LuckShowTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.BitmapUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.home.TaskCenterActivity;
import com.cynolio.ytt.widget.UpMarqueeTextView;
import com.cynolio.ytt.widget.dialog.LuckResultDialog;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.LinkedList;
import java.util.List;

/**
 * 积分抽奖界面
 */
public class IntegralLuckActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;


    private LuckResultDialog resultDialog;

    /**
     * Besides setting the title and the back button, this calls setupSlots, so the start button is
     * wired as part of setting up the bar.
     */
    private void setupActionBar() {
        mActionBar.setActionBarTitle("积分抽奖");
        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupSlots();
    }

    @Bind(R.id.tv_news)
    UpMarqueeTextView mNews;

    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.tv1)
    ImageView tv1;
    @Bind(R.id.tv2)
    ImageView tv2;
    @Bind(R.id.tv3)
    ImageView tv3;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.tv4)

    ImageView tv4;
    @Bind(R.id.tvStart)
    ImageView tvStart;
    @Bind(R.id.tv5)
    ImageView tv5;
    @Bind(R.id.layout3)
    LinearLayout layout3;
    @Bind(R.id.tv6)
    ImageView tv6;
    @Bind(R.id.tv7)
    ImageView tv7;
    @Bind(R.id.tv8)
    ImageView tv8;

    /**
     * Index i holds tv(i+1). tickIndex and targetIndex both index into this list, and the timer
     * reads get(7), so it needs all eight views.
     */
    private List<ImageView> slotViews = new LinkedList<>();


    /**
     * Tick interval of the current timer pass, in ms. Each click resets it to 100 and each
     * restarted pass adds 200, so passes tick at 100, 300, 500 ms and last nine intervals: 900,
     * 2700, 4500 ms.
     */
    private int tickDelay = 100;
    /**
     * Each LuckCountDownTimer constructor resets this to 0 and each onTick advances it, so it
     * counts the ticks of the latest pass.
     */
    private int tickIndex = 0;
    private int spinCounter = 10;
    /**
     * While true, every pass laps all eight slots. Either draw response clears it.
     */
    private boolean spinning = true;
    /**
     * Winning slot index, taken from the response's seq minus one. It starts at 7 and keeps the
     * last winner between draws, so the next click can clear that slot's highlight.
     */
    private int targetIndex = 7;
    private LuckresultBean luckResult;
    private String recordId = "0";
    /**
     * Balance shown on the start button and in the header. It is set by the info response, lowered
     * by 50 on each start click and raised by 50 again when a draw request fails.
     */
    private int points;

    /**
     * Needs at least eight items. Item i goes to tv(i+1), which is position i in slotViews.
     */
    private void loadSlotImages(LuckInfoListBean bean) {

        List<LuckItemBean> result = bean.getResult();
        BitmapUtils.loadImage(result.get(0).getImgUrl(), tv1);
        BitmapUtils.loadImage(result.get(1).getImgUrl(), tv2);
        BitmapUtils.loadImage(result.get(2).getImgUrl(), tv3);
        BitmapUtils.loadImage(result.get(3).getImgUrl(), tv4);
        BitmapUtils.loadImage(result.get(4).getImgUrl(), tv5);
        BitmapUtils.loadImage(result.get(5).getImgUrl(), tv6);
        BitmapUtils.loadImage(result.get(6).getImgUrl(), tv7);
        BitmapUtils.loadImage(result.get(7).getImgUrl(), tv8);
    }

    /**
     * Set only in onDestroy. It stops the click handler and several response paths from touching
     * views or dialogs after the activity is gone.
     */
    boolean destroyed = false;

    /**
     * 获奖公告滚动
     */
    private void showWinnerNews(LuckShowBean bean) {
        if (destroyed) {

            return;
        }
        // A missing or empty feed leaves the marquee untouched.
        if (bean == null || bean.getVipIntegraDrawResult() == null || bean.getVipIntegraDrawResult().size() == 0) {
            return;
        }
        List<LuckShowItem> vipIntegraDrawResult = bean.getVipIntegraDrawResult();
        int size = vipIntegraDrawResult.size();
        String[] datas = new String[size];
        // Only each entry's result name is shown, one marquee line per entry, in list order.
        for (int i = 0; i < size; i++) {
            datas[i] = vipIntegraDrawResult.get(i).getResultName();
        }
        mNews.setDatas(datas);
        if (mNews != null) {
            mNews.startMarquee(5000L);
        }
    }


    /**
     * Created once and reused for later draws. Its second button fires the start button again,
     * which runs the whole click handler, including the 50-point check, before the dialog is
     * dismissed.
     */
    private void showResultDialog(LuckresultBean luckresultBean) {
        if (destroyed) {
            return;
        }
        if (resultDialog == null) {
            resultDialog = new LuckResultDialog(this);
        }
        resultDialog.loadImage(luckresultBean.getImage());
        resultDialog.setTitle(luckresultBean.getName());
        resultDialog.setResultStyle(luckresultBean.getType());
        resultDialog.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStart.performClick();
                resultDialog.dismiss();
            }
        });
        resultDialog.show();
    }

    private void setupSlots() {
        slotViews.add(tv1);
        slotViews.add(tv2);
        slotViews.add(tv3);
        slotViews.add(tv4);
        slotViews.add(tv5);
        slotViews.add(tv6);
        slotViews.add(tv7);
        slotViews.add(tv8);
        try {
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A draw costs 50 points. With fewer, only a toast appears and nothing spins.
                    if (points < 50) {
                        showToast("积分不足请充值");
                        return;
                    }
                    if (destroyed) {
                        return;
                    }
                    // Stays disabled until the timer's end-of-draw branch enables it, so a second
                    // draw cannot start while one runs.
                    tvStart.setClickable(false);
                    tvStart.setEnabled(false);

                    // spinCounter is only logged by the timer. tickDelay goes back to 100 so each
                    // draw starts at the fast pace.
                    spinCounter = 10;
                    tickDelay = 100;
                    // The timer leaves the winning slot lit when a draw ends; this clears that
                    // highlight before the new run.
                    slotViews.get(targetIndex).setBackgroundColor(Color.TRANSPARENT);
                    spinning = true;
                    // Nine intervals long: with the platform's tick at start the pass ticks eight
                    // or nine times, depending on timing slack; for 100 ms that is 900 ms.
                    new LuckCountDownTimer(tickDelay * (10 - 1), tickDelay).start();
                    // Points drop before the server answers. onFailure adds them back.
                    points = points - 50;
                    mTvText.setText("立即抽奖\n(" + points + "积分)");
                    mTvVipZx.setText("可用积分:" + points);

                    // The request goes out 1000 ms after the click, after the first 900 ms pass is
                    // due to end. By then the timer has normally restarted with a 300 ms interval.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawPrize();

                        }
                    }, 1000);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Bind(R.id.m_tv_vip_zx)
    TextView mTvVipZx;
    @Bind(R.id.m_tv_vip_next)
    TextView mTvVipNext;
    @Bind(R.id.m_img_gift)
    ImageView mImgGift;

    /**
     * On success this fills points and the eight slot images and refreshes both labels. On failure
     * only a toast appears and points stays 0, so the start button refuses draws.
     */
    private void loadIntegralInfo() {
        if (destroyed) {

            return;
        }
        LuckInfoTask luckInfoTask = new LuckInfoTask(this,"0");
        luckInfoTask.setCallback(true, new ResponseCallback<LuckInfoListBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(LuckInfoListBean result) {
                points = result.getIntegraOrRest();
                loadSlotImages(result);
                mTvText.setText("立即抽奖\n(" + points + "积分)");
                mTvVipZx.setText("可用积分:" + points);

            }
        });
        luckInfoTask.execute();
    }

    /**
     * Success stops spinning and records the target; the running timer pass (or the next one, when
     * the highlight had passed it) then walks up to targetIndex and shows the dialog at its end.
     */
    private void drawPrize() {
        DrawPrizeTask prizeTask = new DrawPrizeTask(this,"0");
        prizeTask.setCallback(false, new ResponseCallback<LuckresultBean>() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (destroyed) {
                    return;
                }
                showToast(message);
                // Refunds the 50 points charged on click. With resultReady false, the timer ends
                // the draw and re-enables the button without opening a dialog.
                points = points + 50;
                mTvText.setText("立即抽奖\n(" + points + "积分)");
                mTvVipZx.setText("可用积分:" + points);
                spinning = false;
                resultReady = false;
            }

            @Override
            public void onSuccess(LuckresultBean result) {
                if (destroyed) {

                    return;
                }
                // seq counts from 1, so seq 3 gives targetIndex 2, the third slot (tv3).
                targetIndex = result.getSeq() - 1;
                spinning = false;
                luckResult = result;
                resultReady = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        prizeTask.execute();
    }

    private void loadWinnerNews() {
        LuckShowTask luckShowTask = new LuckShowTask(this,"0");
        luckShowTask.setCallback(false, new ResponseCallback<LuckShowBean>() {
            // Failures are ignored, and the marquee keeps whatever it had.
            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onSuccess(LuckShowBean result) {
                showWinnerNews(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        luckShowTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_luck);
        // Binding must come first: setupActionBar, through setupSlots, adds the bound slot views
        // to slotViews and sets the start button's listener.
        ButterKnife.bind(this);
        setupActionBar();
        // Both requests start together. A draw is refused until the info response has set points.
        loadIntegralInfo();
        loadWinnerNews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNews != null) {
            mNews.stopMarquee();
        }
        // A spin under way stops restarting its passes, which would otherwise go on without end.
        spinning = false;
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Moves the highlight across the eight slots; while still spinning, or once spinning stopped after
     * the highlight had passed the winning slot, it restarts with a longer interval.
     */
    class LuckCountDownTimer extends CountDownTimer {
        /**
         * The slot the running highlight last reached in this pass, -1 before it moved; past
         * targetIndex once spinning stops, the highlight runs on and the next pass walks to it.
         */
        private int spunIndex = -1;

        /**
         * tickIndex is the activity's field, so each new pass starts counting again at slot 0.
         */
        public LuckCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tickIndex = 0;
        }

        @Override
        public void onFinish() {
            Log.i(">>>", "onFinish==" + spinCounter);
            // The last slot is cleared at pass end because onTick never clears the slot it lit
            // last; at the draw's end it stays lit when it holds the prize.
            ImageView imageView = slotViews.get(7);
            // This test and the one below are exact complements on spinning and spunIndex, so a
            // pass either restarts or may end the draw, never both.
            if (spinning || spunIndex > targetIndex) {
                imageView.setBackgroundColor(Color.TRANSPARENT);
                tickDelay = tickDelay + 200;
                new LuckCountDownTimer(tickDelay * (10 - 1), tickDelay).start();
            }
            // Only a pass that counted at least eight ticks ends the draw; a pass started
            // while spinning and that stops spinning halfway still completes first, and ends the
            // draw when the highlight had not yet passed the winning slot.
            if (!spinning && spunIndex <= targetIndex && tickIndex >= 8) {
                tvStart.setClickable(true);
                tvStart.setEnabled(true);
                if (targetIndex != slotViews.size() - 1) {
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                // resultReady is false after a failed request. The button comes back, but no
                // dialog opens.
                if (resultReady) {
                    showResultDialog(luckResult);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.i(">>>", "---" + tickIndex);
            // While the outcome is unknown, or the highlight already passed the winner, the pass
            // runs over all eight slots and records the last one lit. Example: target 2 arrives
            // with spunIndex 3. This pass keeps lapping and restarts at 500 ms, and the new pass
            // (spunIndex -1) lights 0, 1, 2 and stops there.
            if (spinning || spunIndex > targetIndex) {
                if (tickIndex > 0) {
                    slotViews.get(tickIndex - 1).setBackgroundColor(Color.TRANSPARENT);
                }
                // A ninth tick has tickIndex 8, past the last slot. It only clears slot 7.
                if (tickIndex < 8) {
                    slotViews.get(tickIndex).setBackgroundResource(R.drawable.icon_jgg_xz);
                }
                spunIndex = tickIndex;
            } else {
                // After the stop, the highlight advances only as far as targetIndex and stays
                // there. Later ticks still count, so tickIndex can reach 8 for onFinish. Example:
                // target 6 with spunIndex 3 lights 4, 5, 6, and ticks 7 and 8 leave slot 6 lit.
                if (tickIndex <= targetIndex) {
                    if (tickIndex > 0) {
                        slotViews.get(tickIndex - 1).setBackgroundColor(Color.TRANSPARENT);
                    }
                    if (tickIndex < 8) {
                        slotViews.get(tickIndex).setBackgroundResource(R.drawable.icon_jgg_xz);
                    }
                }
            }
            tickIndex++;
        }
    }

    @OnClick({R.id.m_re_vip_zx, R.id.m_tv_zjjl})
    public void onViewClicked(View view) {
        // The VIP area opens the task center. The record entry opens the record list with recordId
        // under the "object" key.
        switch (view.getId()) {
            case R.id.m_re_vip_zx:
                ActivityUtils.startActivity(this, TaskCenterActivity.class);
                break;
            case R.id.m_tv_zjjl:
                Bundle bundle = new Bundle();
                bundle.putString("object", recordId);
                ActivityUtils.startActivityForResult(this, LuckRecordActivity.class, bundle, -1);
                break;
        }
    }

    @Bind(R.id.m_tv_zjjl)
    TextView mTvZjjl;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_content)
    TextView mTvContent;
    @Bind(R.id.m_tv_jieshi)
    TextView mTvJieshi;
    @Bind(R.id.m_re_vip_zx)
    RelativeLayout mReVipZx;
    @Bind(R.id.m_tv_text)
    TextView mTvText;
    private boolean resultReady = true;
}
