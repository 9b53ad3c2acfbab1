/*
 * Edits one piece of text for a caller. The title and the starting text arrive as intent extras,
 * and saving returns the trimmed text as the "content" extra with RESULT_OK. The back button
 * finishes the screen without setting a result.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.ClearEditText;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

/**
 * 输入
 */

public class InputLableActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_content)
    ClearEditText mEtContent;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_lable);
        ButterKnife.bind(this);
        // The extras must be read first, because initActionBar and fillContent use title and
        // content.
        readIntentExtras();
        initActionBar();
        fillContent();
    }

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle(title);

        mActionBar.setLeftButton(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionBar.setRightButton(R.string.txt_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContent();
            }
        });
    }

    private void fillContent() {
        // A missing or empty content extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        }
    }

    private void saveContent() {
        // Input made only of whitespace counts as empty and is rejected with a message built from
        // the title.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            showToast(title + "不能为空!");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("content", mEtContent.getText().toString().trim());
            ActivityUtils.finishWithResult(this, RESULT_OK, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
