/*
 * A progress dialog with a custom layout whose tip text can be set before or after the dialog is
 * created. While the views don't exist yet, updateMessage stores the text, and onCreate applies it
 * once they do.
 */
package com.cynolio.ytt.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynolio.ytt.R;

/**
 * Loading
 */
public class LoadingDialog extends ProgressDialog {

    private TextView tipsView;

    private Button rightButton;

    private String pendingMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    /**
     * 更新提示信息
     */
    public void updateMessage(String message) {
        // tipsView is null until onCreate has run, so the text is kept in pendingMessage for
        // later.
        if (tipsView == null) {
            pendingMessage = message;
            return;
        }
        // Null or empty text hides the tip view instead of showing it blank.
        if (TextUtils.isEmpty(message)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_tips_loading);
        setCanceledOnTouchOutside(false);
        setInverseBackgroundForced(false);

        tipsView = (TextView) findViewById(R.id.tips_msg);
        rightButton = (Button) findViewById(R.id.btn_right);

        // Applies any text saved before creation; when none was saved, the value is null and the
        // tip is hidden.
        updateMessage(pendingMessage);
    }
}
