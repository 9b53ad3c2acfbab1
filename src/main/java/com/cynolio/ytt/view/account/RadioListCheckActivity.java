/*
 * Single-choice picker. The caller passes a title, a preselected id and a list of KeyValue items
 * in the intent, and the list is shown through RadioListCheckAdapter with that id checked and
 * scrolled into view. The save button returns the adapter's checked item to the caller as a
 * serializable result, under the same "object" key the list arrived in. onCreate reads the extras
 * before building the action bar and the list, which both use them.
 */
package com.cynolio.ytt.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.bean.KeyValue;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.adapter.RadioListCheckAdapter;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * 从列表中选择,默认点中
 */
public class RadioListCheckActivity extends BaseActivity {

    @Bind(R.id.m_list_view)
    ListView mListView;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    private RadioListCheckAdapter adapter;
    private String selectedId; //选中id
    private String title; //标题
    private List<KeyValue> items; //列表对象

    private void readIntentExtras() {
        selectedId = getIntent().getStringExtra("");
        title = getIntent().getStringExtra("title");
        // Without the "object" extra, items stays null and the list setup below skips the scroll
        // step.
        if (getIntent().getSerializableExtra("object") != null) {
            items = (List<KeyValue>) getIntent().getSerializableExtra("object");
            LogUtil.log(items.toString());
        }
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
                returnResult();
            }
        });
    }

    private void initList() {
        adapter = new RadioListCheckAdapter(this);
        adapter.replaceItems(items);
        mListView.setAdapter(adapter);
        adapter.setCheckedId(selectedId);
        if (items != null) {
            // Scrolls to the first item whose id equals selectedId. For example, with ids a, b, c
            // and b selected, it calls setSelection(1). With no match, no scroll is made.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId().equals(selectedId)) {
                    mListView.setSelection(i);
                    return;
                }
            }
        }
    }

    private void returnResult() {
        // The result holds whatever the adapter reports as checked, which may differ from the
        // initial selection.
        KeyValue checkedItem = adapter.getCheckedItem();
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", checkedItem);
        ActivityUtils.finishWithResult(this, RESULT_OK, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_list_check);
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        initList();
    }
}
