/*
 * A TextView under the title bar that shows a status message and hides again; showEmpty sets both
 * text and visibility, so one call is enough.
 */
package com.cynolio.ytt.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题栏下方的数据状态提示，如列表为空
 */
public class DataLoadingLayout extends TextView {

    public DataLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty(String message) {
        setText(message);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
