/*
 * Shows a draw result in an AlertDialog with a custom layout. The constructor creates and shows
 * the dialog and looks up its views. Callers then set the title, image, result background and both
 * button listeners. No button dismisses the dialog by default, so the listeners given to
 * setButtonListeners decide when dismiss is called.
 */
package com.cynolio.ytt.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.BitmapUtils;

/**
 * 抽奖结果弹出对话框
 */
public class LuckResultDialog {
    private AlertDialog dialog;
    private TextView titleView;
    private ImageView picView;
    private TextView knowButton;
    private TextView againButton;
    private LinearLayout contentLayout;

    public LuckResultDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_luck);
        titleView = (TextView) window.findViewById(R.id.m_tv_title);
        picView = (ImageView) window.findViewById(R.id.m_img_pic);
        knowButton = (TextView) window.findViewById(R.id.m_tv_i_know);
        againButton = (TextView) window.findViewById(R.id.m_tv_i_again);
        //查找容器
        contentLayout = (LinearLayout) window.findViewById(R.id.m_ll_content);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The listeners are attached as given, without any added dismiss.
     */
    public void setButtonListeners(View.OnClickListener knowListener, View.OnClickListener againListener) {
        knowButton.setOnClickListener(knowListener);
        againButton.setOnClickListener(againListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Does nothing while the dialog is visible, which it already is after construction.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 设置抽奖展示图片
     *
     * @param url 图片地址
     */
    public void loadImage(String url) {
        BitmapUtils.loadImage(url, picView);
    }

    /**
     * 设置抽奖结果展示
     *
     * @param resultType 抽奖结果   2-好可惜，其他-中奖
     */
    public void setResultStyle(String resultType) {
        // Only the exact string "2" selects pic_haokexi; null or any other value, such as "1",
        // selects pic_zhongjiang.
        if (TextUtils.equals(resultType, "2")) {
            contentLayout.setBackgroundResource(R.drawable.pic_haokexi);
        } else {
            contentLayout.setBackgroundResource(R.drawable.pic_zhongjiang);
        }
    }
}
