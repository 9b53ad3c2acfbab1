/*
 * A confirmation dialog built on an AlertDialog. The constructor creates and shows the dialog at
 * once, then replaces its window content with a custom layout and looks up the views. Callers then
 * set the title, message and buttons. The back key and outside taps cannot cancel it, and the
 * negative button dismisses it until setNegativeButton gives it another listener.
 */
package com.cynolio.ytt.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolio.ytt.R;

public class ConfirmDialog {
    private AlertDialog dialog;
    private ImageView imageView;
    private TextView titleView;
    private TextView messageView;
    private TextView subMessageView;
    private Button positiveButton;
    private Button negativeButton;
    private Button longButton;
    private View lineView;

    public ConfirmDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.widget_dialog_custom);

        titleView = (TextView) window.findViewById(R.id.txt_dialog_title);
        messageView = (TextView) window.findViewById(R.id.txt_dialog_message);
        subMessageView = (TextView) window.findViewById(R.id.txt_dialog_message_sub);
        positiveButton = (Button) window.findViewById(R.id.btn_dialog_positive);
        negativeButton = (Button) window.findViewById(R.id.btn_dialog_negative);
        longButton = (Button) window.findViewById(R.id.btn_dialog_long);
        lineView = window.findViewById(R.id.v_line);
        imageView = (ImageView) window.findViewById(R.id.iv_img);
        // Only the buttons can close the dialog.
        dialog.setCancelable(false);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTitle(int resource) {
        titleView.setText(resource);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the positive button also shows the divider line and switches the negative button to
     * its bottom-left background.
     */
    public void setPositiveButton(int resource, View.OnClickListener listener) {
        positiveButton.setText(resource);
        positiveButton.setOnClickListener(listener);
        lineView.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setBackgroundResource(R.drawable.bg_btn_negative_bottom_left);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Useful after dismiss; it does nothing while the dialog is showing, as it already is after
     * construction.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Replaces the default dismiss listener, so the new listener must dismiss the dialog itself if
     * that is wanted; longButton is hidden as well.
     */
    public void setNegativeButton(int resource, View.OnClickListener listener) {
        negativeButton.setText(resource);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        longButton.setVisibility(View.GONE);

    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }
}
