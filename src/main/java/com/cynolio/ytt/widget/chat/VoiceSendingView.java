/*
 * A recording hint inflated from widget_voice_sending whose microphone image blinks after
 * startAnimation until stopAnimation clears it.
 */
package com.cynolio.ytt.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.cynolio.ytt.R;

/**
 * 录音时显示的提示，话筒标记闪烁
 */
public class VoiceSendingView extends LinearLayout {

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_voice_sending, this);
    }

    public void startAnimation() {
        // Alpha runs from 1 to 0.2 in 500 ms and back, repeating forever, so one full blink takes
        // a second.
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.voice_sending_mic).startAnimation(blink);
    }

    public void stopAnimation() {
        findViewById(R.id.voice_sending_mic).clearAnimation();
    }
}
