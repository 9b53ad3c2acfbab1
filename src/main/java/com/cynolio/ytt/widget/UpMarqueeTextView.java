/*
 * Cycles a TextView through an array of strings, sliding each new one up from below on a timer.
 * startMarquee shows the first entry and schedules the next Runnable, which reposts itself until
 * stopMarquee removes it.
 */
package com.cynolio.ytt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 向上滚动的公告：依次显示每条文字，每隔 interval 毫秒从下方滑入下一条
 */
public class UpMarqueeTextView extends TextView {

    private String[] datas = new String[0];
    private int index;
    private long interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With three entries the index runs 0, 1, 2, 0, and each new line starts getHeight()
            // below and slides up over 300 ms.
            index = (index + 1) % datas.length;
            setText(datas[index]);
            TranslateAnimation up = new TranslateAnimation(0, 0, getHeight(), 0);
            up.setDuration(300);
            startAnimation(up);
            postDelayed(this, interval);
        }
    };

    public UpMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(String[] datas) {
        // This does not restart the cycle; call startMarquee afterwards to begin from the first
        // entry.
        this.datas = datas;
    }

    /**
     * 从第一条开始滚动
     */
    public void startMarquee(long interval) {
        // Removing any pending step first keeps repeated starts from running two chains at once.
        stopMarquee();
        this.interval = interval;
        index = 0;
        if (datas.length == 0) {
            return;
        }
        setText(datas[0]);
        if (datas.length > 1) {
            postDelayed(next, interval);
        }
    }

    public void stopMarquee() {
        removeCallbacks(next);
    }
}
