package com.cynolio.ytt.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.BottomBarFragmentType;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.ShareInfoTask;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.luck.LuckFragment;

/**
 * 主界面：底部导航的四个页面，顺序见 BottomBarFragmentType
 */
public class MainActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_activity, R.id.tab_luck, R.id.tab_account};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
        tabs.check(TAB_IDS[BottomBarFragmentType.INDEX_HOME]);
        loadShareInfo();
    }

    /**
     * 分享任务用到的分享内容
     */
    private void loadShareInfo() {
        ShareInfoTask task = new ShareInfoTask(this);
        task.setCallback(false, new ResponseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo result) {
                YttApplication.getInstance().setShareInfo(result);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        task.execute();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case BottomBarFragmentType.INDEX_LUCK:
                return new LuckFragment();
            default:
                return new Fragment();
        }
    }

    private void showFragment(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        currentIndex = index;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            YttApplication.getInstance().clearActivities();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
