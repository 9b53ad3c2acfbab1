/*
 * A popup window sized by the caller, whose content layout is chosen by a numeric type, and only
 * type 5 inflates a layout. Callers reach the inflated views through findChildView to attach
 * behaviour.
 */
package com.cynolio.ytt.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.cynolio.ytt.R;

public class LongPressMenu extends PopupWindow {

    private View contentView;
    private Context context;
    private int type;
    private LayoutInflater inflater;


    public LongPressMenu(Context context, int type, int width, int height) {
        super(context);
        this.context = context;
        this.type = type;
        // initView must run before setContentView so that contentView is already inflated.
        initView();
        setWidth(width);
        setHeight(height);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Needs a type that produced content, that is 5; any other type leaves contentView null.
     */
    public View findChildView(int id) {
        return contentView.findViewById(id);
    }
    /**
     * 设置视图
     */
    private void initView() {
        inflater = LayoutInflater.from(context);
        switch (type) {
            //图片长按弹框
            case 5:
                contentView = inflater.inflate(R.layout.widget_webview_longclicked_img, null);
                break;
            default:
                break;
        }
    }

}
