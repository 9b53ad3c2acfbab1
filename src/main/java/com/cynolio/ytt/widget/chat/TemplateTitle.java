/*
 * A title bar inflated into itself that reads its title and right-hand text from the titleText and
 * moreText layout attributes. Its back button closes the host activity, and the screen attaches an
 * action to the right-hand text.
 */
package com.cynolio.ytt.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * 标题栏：返回、标题与右侧文字按钮（布局属性 titleText、moreText）
 */
public class TemplateTitle extends LinearLayout {

    private final TextView moreText;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_template_title, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitle);
        ((TextView) findViewById(R.id.template_title)).setText(a.getString(R.styleable.TemplateTitle_titleText));
        moreText = (TextView) findViewById(R.id.template_more);
        moreText.setText(a.getString(R.styleable.TemplateTitle_moreText));
        // The TypedArray is recycled as soon as both strings are read, as the framework requires
        // for obtained attributes.
        a.recycle();
        // The click handler casts the context to Activity, so this view must be inflated with an
        // Activity context.
        findViewById(R.id.template_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setMoreTextAction(OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }
}
