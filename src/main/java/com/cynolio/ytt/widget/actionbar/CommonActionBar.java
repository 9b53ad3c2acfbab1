/*
 * A vertical title bar inflated from widget_common_action_bar, with a left button, a title, a
 * right button shown either as text or as an image, a message dot, and a DataLoadingLayout for
 * status messages. Screens configure each part through these methods, and setLeftButton and
 * setRightButton also make the chosen view visible.
 */
package com.cynolio.ytt.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * 界面顶部的标题栏：返回键、标题、右侧按钮与消息红点，下方带数据状态提示
 */
public class CommonActionBar extends LinearLayout {

    private ImageView leftButton;
    private TextView titleView;
    private TextView rightText;
    private ImageView rightImage;
    private View messageDot;
    private DataLoadingLayout dataLoadingLayout;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_common_action_bar, this, true);
        leftButton = (ImageView) findViewById(R.id.action_bar_left);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        rightText = (TextView) findViewById(R.id.action_bar_right_text);
        rightImage = (ImageView) findViewById(R.id.action_bar_right_image);
        messageDot = findViewById(R.id.action_bar_dot);
        dataLoadingLayout = (DataLoadingLayout) findViewById(R.id.action_bar_data_loading);
    }

    public void setActionBarTitle(String title) {
        titleView.setText(title);
    }

    public void setActionBarTitle(int resId) {
        titleView.setText(resId);
    }

    public void setLeftButton(int drawableId, OnClickListener listener) {
        leftButton.setImageResource(drawableId);
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(VISIBLE);
    }

    /**
     * resId 为文字资源时显示文字按钮，否则显示图片按钮
     */
    public void setRightButton(int resId, OnClickListener listener) {
        // The resource's type name decides the variant: a string id shows the text and hides the
        // image, any other type does the reverse, so at most one right button is visible.
        if ("string".equals(getResources().getResourceTypeName(resId))) {
            rightImage.setVisibility(GONE);
            rightText.setText(resId);
            rightText.setOnClickListener(listener);
            rightText.setVisibility(VISIBLE);
        } else {
            rightText.setVisibility(GONE);
            rightImage.setImageResource(resId);
            rightImage.setOnClickListener(listener);
            rightImage.setVisibility(VISIBLE);
        }
    }

    public void setRightText(int stringId, int color, OnClickListener listener) {
        setRightButton(stringId, listener);
        // The colour is set after setRightButton; for an id that is not a string, it lands on the
        // hidden text view.
        rightText.setTextColor(color);
    }

    public void showRightButton() {
        // This toggles the action_bar_right view as a whole and leaves the text-or-image choice
        // made by setRightButton untouched.
        findViewById(R.id.action_bar_right).setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        findViewById(R.id.action_bar_right).setVisibility(GONE);
    }

    public void showMessageDot() {
        messageDot.setVisibility(VISIBLE);
    }

    public void hideMessageDot() {
        messageDot.setVisibility(GONE);
    }

    public DataLoadingLayout getDataLoadingLayout() {
        // Screens use it to show or hide an empty-list message, as LuckRecordActivity does after
        // each load.
        return dataLoadingLayout;
    }
}
