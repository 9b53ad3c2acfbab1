/*
 * A chat input bar that inflates its own layout and switches between text, voice, emoticon and
 * extra-actions panels. Every change of panel goes through switchMode. It first undoes the current
 * mode with hideCurrentMode and then shows the new one, so the old mode's panels are gone before
 * the new ones appear. Button clicks, typing and hold-to-talk gestures are forwarded to the
 * ChatListener. That listener is used without null checks, so setChatView must be called before
 * any interaction or setText. The hosting context must be an Activity, since it is cast on clicks
 * and when the keyboard is hidden.
 */
package com.cynolio.ytt.widget.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolio.ytt.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private ImageButton addButton, sendButton, voiceButton, keyboardButton, emoticonButton;
    private EditText inputField;

    /**
     * textPanel is hidden while VOICE mode shows voicePanel; morePanel and emoticonPanel appear
     * only in MORE and EMOTICON modes.
     */
    private LinearLayout textPanel, morePanel, emoticonPanel;
    private TextView voicePanel;

    /**
     * 输入模式
     */
    private InputMode inputMode = InputMode.NONE;
    /**
     * Receives sends, typing status, recording start and stop, and media requests from this view.
     */
    private ChatListener chatListener;

    /**
     * True while the field holds at least one character; it decides whether the add button or the
     * send button is shown.
     */
    private boolean hasText;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on voicePanel; updateVoiceButton
     * starts recording when it is set and stops recording when it is cleared.
     */
    private boolean voicePressed;

    /**
     * Set after the first successful loadEmoticons pass, so the grid is built only once, on the
     * first switch into EMOTICON mode.
     */
    private boolean emoticonsLoaded;

    /**
     * Sent with every runtime permission request made here; the results go to the host Activity's
     * permission callback, not to this view.
     */
    private final int requestCode = 100;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view itself lets initViews find the child views by id straight away.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        initViews();
    }

    /**
     * Binds every clickable child to this view's onClick and attaches the touch, focus and text
     * listeners. updateSendButton runs while hasText is still false, so the add button shows
     * first.
     */
    private void initViews() {
        textPanel = (LinearLayout) findViewById(R.id.text_panel);

        addButton = (ImageButton) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);

        sendButton = (ImageButton) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        voiceButton = (ImageButton) findViewById(R.id.btn_voice);
        voiceButton.setOnClickListener(this);

        emoticonButton = (ImageButton) findViewById(R.id.btnEmoticon);
        emoticonButton.setOnClickListener(this);

        morePanel = (LinearLayout) findViewById(R.id.morePanel);
        LinearLayout photoButton = (LinearLayout) findViewById(R.id.btn_photo);
        photoButton.setOnClickListener(this);
        LinearLayout imageButton = (LinearLayout) findViewById(R.id.btn_image);
        imageButton.setOnClickListener(this);
        LinearLayout videoButton = (LinearLayout) findViewById(R.id.btn_video);
        videoButton.setOnClickListener(this);
        LinearLayout fileButton = (LinearLayout) findViewById(R.id.btn_file);
        fileButton.setOnClickListener(this);
        // hide or show sendButton
        updateSendButton();

        keyboardButton = (ImageButton) findViewById(R.id.btn_keyboard);
        keyboardButton.setOnClickListener(this);

        voicePanel = (TextView) findViewById(R.id.voice_panel);
        // Press-and-hold recording: down starts it, up or cancel stops it, and other actions such
        // as ACTION_MOVE leave the state unchanged.
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voicePressed = true;
                        updateVoiceButton();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        voicePressed = false;
                        updateVoiceButton();
                        break;
                }
                // Consuming the event keeps the gesture on this view so ACTION_UP (or ACTION_CANCEL,
                // when the gesture is taken away) arrives and recording stops.
                return true;
            }
        });

        inputField = (EditText) findViewById(R.id.input);
        inputField.addTextChangedListener(this);
        // Focusing the field closes whichever panel is open and enters TEXT mode; losing focus
        // changes nothing.
        inputField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchMode(InputMode.TEXT);
                }
            }
        });
        // Syncs the flag with any text already in the field after inflation.
        hasText = inputField.getText().length() != 0;

        emoticonPanel = (LinearLayout) findViewById(R.id.emoticonPanel);
    }

    /**
     * Does nothing when the requested mode equals the current one. Switching to NONE or VIDEO only
     * hides the current mode, because neither has a case below.
     */
    private void switchMode(InputMode inputMode) {
        if (inputMode == this.inputMode) {
            return;
        }

        // Must run before inputMode is overwritten, since hideCurrentMode reads the old value to
        // decide what to hide.
        hideCurrentMode();

        this.inputMode = inputMode;
        switch (inputMode) {
            // The keyboard is shown only if requestFocus succeeds. Gaining focus fires the focus
            // listener, which calls switchMode(TEXT) again and returns early, because inputMode is
            // already TEXT.
            case TEXT:
                // 获得焦点
                if (inputField.requestFocus()) {
                    // 打开软件盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case MORE:
                morePanel.setVisibility(VISIBLE);
                break;
            // Swaps the typing row for the hold-to-talk panel and the voice button for the
            // keyboard button; hideCurrentMode reverses exactly these four changes.
            case VOICE:
                voicePanel.setVisibility(VISIBLE);
                textPanel.setVisibility(GONE);
                voiceButton.setVisibility(GONE);
                keyboardButton.setVisibility(VISIBLE);
                break;
            case EMOTICON:
                if (!emoticonsLoaded) {
                    loadEmoticons();
                }
                emoticonPanel.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Returns true below API 23, or when CAMERA and RECORD_AUDIO are both granted. Otherwise it
     * requests only the missing ones and returns false; for example, with only RECORD_AUDIO
     * missing, the request carries just that one. The caller's action then waits for a later tap.
     */
    private boolean requestRecordPermissions(Activity activity) {
        boolean hasPermission = true;
        if (needsRuntimePermission()) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                String[] permission = new String[permissions.size()];
                activity.requestPermissions(permissions.toArray(permission), requestCode);
                hasPermission = false;
            } else {
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                    hasPermission = false;
                }
            }
        }
        return hasPermission;
    }

    /**
     * Reverses what switchMode showed for the current mode; NONE and VIDEO have nothing to
     * reverse, and inputMode itself is left for the caller to set.
     */
    private void hideCurrentMode() {
        switch (inputMode) {
            case TEXT:
                // 收起软件盘
                Activity activity = (Activity) getContext();
                View view = activity.getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no view holding focus there is no keyboard to hide.
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Dropping focus here means a later tap on the field counts as a new focus gain
                // and re-enters TEXT mode.
                inputField.clearFocus();
                break;
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            case VOICE:
                voicePanel.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                voiceButton.setVisibility(VISIBLE);
                keyboardButton.setVisibility(GONE);
                break;
            case EMOTICON:
                emoticonPanel.setVisibility(GONE);
                break;
        }
    }

    /**
     * 请求相机使用权限
     */
    private boolean requestCameraPermission(Activity activity) {
        // If CAMERA is missing on API 23 or above, fires the request and returns false, so
        // takePhoto runs only on a tap after the grant.
        boolean permissionGranted;
        if (needsRuntimePermission() &&
                activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        } else {
            permissionGranted = true;
        }

        return permissionGranted;
    }

    /**
     * Mirrors voicePressed into the panel's label and background and notifies the listener; each
     * down is followed by an up or cancel, so every start gets a stop.
     */
    private void updateVoiceButton() {
        if (voicePressed) {
            voicePanel.setText(getResources().getString(R.string.chat_release_send));
            voicePanel.setBackgroundResource(R.drawable.btn_voice_pressed);
            chatListener.startVoiceRecording();
        } else {
            voicePanel.setText(getResources().getString(R.string.chat_press_talk));
            voicePanel.setBackgroundResource(R.drawable.btn_voice_normal);
            chatListener.stopVoiceRecording();
        }
    }

    /**
     * 请求录音使用权限
     */
    private boolean requestAudioPermission(Activity activity) {
        // Same pattern as the camera check, for RECORD_AUDIO; voice mode opens only once it is
        // granted.
        boolean permissionGranted;
        if (needsRuntimePermission() &&
                activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
        } else {
            permissionGranted = true;
        }

        return permissionGranted;
    }

    /**
     * Add and send share a slot: exactly one of them is visible, chosen by hasText.
     */
    private void updateSendButton() {
        if (hasText) {
            addButton.setVisibility(GONE);
            sendButton.setVisibility(VISIBLE);
        } else {
            addButton.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
        }
    }

    /**
     * 请求读写存储权限
     */
    private boolean requestStoragePermission(Activity activity) {
        // Same pattern for WRITE_EXTERNAL_STORAGE, which gates pickImage.
        boolean permissionGranted;
        if (needsRuntimePermission() &&
                activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            permissionGranted = true;
        }

        return permissionGranted;
    }

    /**
     * Builds a 5 by 7 grid from assets emoticon/0.gif to emoticon/34.gif, where index = row * 7 +
     * col; for example, row 2, col 3 gives 17. Each bitmap is scaled 3.5 times, so 20x20 becomes
     * 70x70. An asset that fails to open is skipped, leaving that cell out of its row.
     */
    private void loadEmoticons() {
        // With no panel there is nowhere to add the grid, and emoticonsLoaded stays false.
        if (emoticonPanel == null) {
            return;
        }

        int rows = 5, cols = 7;

        for (int row = 0; row < rows; ++row) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            // Rows and images each get weight 1, so they share the parent's space evenly.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            linearLayout.setLayoutParams(linearLayoutParams);

            for (int col = 0; col < cols; ++col) {
                try {
                    AssetManager assetManager = getContext().getAssets();
                    // Final so the click listener can capture it.
                    final int index = row * cols + col;
                    final InputStream inputStream = assetManager.open(String.format("emoticon/%d.gif", index));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    Matrix matrix = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    matrix.postScale(3.5f, 3.5f);
                    final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageBitmap(scaledBitmap);
                    LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    imageView.setLayoutParams(imageViewParams);
                    linearLayout.addView(imageView);

                    // Appends the index as text, for example "17", covered by an ImageSpan that
                    // draws the scaled bitmap. The field shows the image while getText() still
                    // holds the digits.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String emoticon = String.valueOf(index);
                            SpannableString spannableString = new SpannableString(String.valueOf(index));
                            ImageSpan imageSpan = new ImageSpan(getContext(), scaledBitmap, ImageSpan.ALIGN_BASELINE);
                            spannableString.setSpan(imageSpan, 0, emoticon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            inputField.append(spannableString);
                        }
                    });

                    inputStream.close();
                } catch (IOException e) {

                }
            }

            emoticonPanel.addView(linearLayout);
        }

        emoticonsLoaded = true;
    }

    /**
     * Runtime permissions start at API 23 (M); below that, every request method here returns true
     * without asking.
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Returns the field's Editable, including any emoticon spans.
     */
    public Editable getText() {
        return inputField.getText();
    }

    /**
     * One handler for all buttons, dispatched by view id. Permission-gated actions do nothing on a
     * tap that triggers a permission request.
     */
    @Override
    public void onClick(View v) {
        Activity activity = (Activity) getContext();

        if (v.getId() == R.id.btn_send) {
            chatListener.sendText();
        }

        // Toggles the panel: from MORE it goes back to TEXT and raises the keyboard, and from any
        // other mode it opens MORE.
        if (v.getId() == R.id.btn_add) {
            InputMode inputMode = this.inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE;
            switchMode(inputMode);
        }

        if (v.getId() == R.id.btn_photo && activity != null &&
                requestCameraPermission(activity)) {
            chatListener.takePhoto();
        }

        if (v.getId() == R.id.btn_image && activity != null &&
                requestStoragePermission(activity)) {
            chatListener.pickImage();
        }

        if (v.getId() == R.id.btn_voice && activity != null &&
                requestAudioPermission(activity)) {
            switchMode(InputMode.VOICE);
        }

        if (v.getId() == R.id.btn_keyboard) {
            switchMode(InputMode.TEXT);
        }

        // Video needs the context to be a FragmentActivity and both camera and audio permissions.
        if (v.getId() == R.id.btn_video && getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            if (requestRecordPermissions(fragmentActivity)) {
                VideoHelper.recordVideo(fragmentActivity.getSupportFragmentManager());
            }
        }

        // Toggles in the same way as the add button: EMOTICON returns to TEXT, any other mode
        // opens the emoticon panel.
        if (v.getId() == R.id.btnEmoticon) {
            switchMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        }

        // No permission check is made before pickFile.
        if (v.getId() == R.id.btn_file) {
            chatListener.pickFile();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The send button appears once there is any text. sendTypingStatus fires on every change that
        // leaves text, not when the field is cleared.
        hasText = charSequence != null && charSequence.length() > 0;
        updateSendButton();
        if (hasText) {
            chatListener.sendTypingStatus();
        }
    }

    /**
     * Sets the listener that every callback in this view calls.
     */
    public void setChatView(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * 指定输入模式切换input
     */
    public void setInputMode(InputMode inputMode) {
        // Going through switchMode makes a request for the current mode a no-op.
        switchMode(inputMode);
    }

    public void setText(String text) {
        // Fires onTextChanged, which updates the send button and may call sendTypingStatus.
        inputField.setText(text);
    }

    /**
     * NONE is the starting mode, so the first switch hides nothing; VIDEO has no panel of its own.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE
    }
}
