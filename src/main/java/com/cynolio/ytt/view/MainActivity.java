/*
 * Main screen: a RadioGroup switches among four bottom-tab fragments, created lazily and hidden
 * rather than removed so each keeps its state. onCreate selects the home tab, then starts three
 * background jobs: loading share info into YttApplication, a one-time location fix that is stored
 * and announced on EventBus, and a version check. When a newer version exists a dialog offers the
 * update, which downloads the APK with progress and then installs it. The account tab needs a
 * logged-in user; otherwise the login screen opens and the previous tab stays selected.
 */
package com.cynolio.ytt.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.BottomBarFragmentType;
import com.cynolio.ytt.bean.ShareInfo;
import com.cynolio.ytt.bean.VersionInfo;
import com.cynolio.ytt.holder.StringHolder;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.AppUpdateTask;
import com.cynolio.ytt.http.request.ShareInfoTask;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.DownloadTask;
import com.cynolio.ytt.util.FileUtils;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.view.account.AccountFragment;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.activity.ActivityFragment;
import com.cynolio.ytt.view.base.BaseActivity;
import com.cynolio.ytt.view.home.HomeFragment;
import com.cynolio.ytt.view.luck.LuckFragment;
import com.cynolio.ytt.widget.dialog.ConfirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 主界面：底部导航的四个页面，顺序见 BottomBarFragmentType
 */
public class MainActivity extends BaseActivity {

    /**
     * Position in this array is the fragment index used by fragments, currentIndex and
     * createFragment, so it must follow BottomBarFragmentType's indexes.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_activity, R.id.tab_luck, R.id.tab_account};

    /**
     * Message codes handed to DownloadTask and matched in the download handler.
     */
    private static final int DOWNLOAD_PROGRESS = 1;
    private static final int DOWNLOAD_ERROR = 2;

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no fragment is shown yet; showFragment then has nothing to hide.
     */
    private int currentIndex = -1;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An empty vipId means no logged-in user: the login screen opens and the old tab
                // is checked again, which calls this listener once more and ends in showFragment's
                // same-index return. currentIndex is at least 0 here because onCreate checks the
                // home tab first.
                if (checkedId == R.id.tab_account && TextUtils.isEmpty(YttApplication.getInstance().getUser().getVipId())) {
                    ActivityUtils.startActivity(MainActivity.this, LoginActivity.class);
                    group.check(TAB_IDS[currentIndex]);
                    return;
                }
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
        // Checking the home tab fires the listener, so the home fragment is shown before the
        // background jobs start.
        tabs.check(TAB_IDS[BottomBarFragmentType.INDEX_HOME]);
        loadShareInfo();
        startLocation();
        checkUpdate();
    }

    /**
     * 分享任务用到的分享内容
     */
    private void loadShareInfo() {
        ShareInfoTask task = new ShareInfoTask(this);
        // Failures are ignored, leaving the share info in YttApplication as it was.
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

    /**
     * 定位一次，存入 YttApplication 并通知首页刷新
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix instead of continuous updates.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means success; only then is the location stored and
                // "location_success" posted, while a null location is ignored.
                if (location != null && location.getErrorCode() == 0) {
                    YttApplication.getInstance().setLocation(location);
                    EventBus.getDefault().post(new StringHolder("location_success"));
                } else if (location != null) {
                    LogUtil.warn("location", location.getErrorCode() + ": " + location.getErrorInfo());
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * 服务器上有更高版本时提示更新
     */
    private void checkUpdate() {
        AppUpdateTask task = new AppUpdateTask(this);
        task.setCallback(false, new ResponseCallback<List<VersionInfo>>() {
            @Override
            public void onSuccess(List<VersionInfo> versions) {
                // Only the first list entry is compared, and the update is offered only when its
                // versionCode is strictly greater than the installed one; an empty or null list
                // offers nothing.
                if (versions != null && !versions.isEmpty()
                        && versions.get(0).getVersionCode() > YttApplication.getInstance().getPackageInfo().versionCode) {
                    offerUpdate(versions.get(0));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        task.execute();
    }

    private void offerUpdate(final VersionInfo version) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(getString(R.string.update_found, version.getVersion()));
        dialog.setMessage(version.getUpdateLog());
        dialog.setPositiveButton(R.string.update_now, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the download starts, which shows its own loading
                // dialog.
                dialog.dismiss();
                download(version);
            }
        });
        // isUpdate: the update is required and can't be put off
        if (!version.getIsUpdate()) {
            dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * 下载安装包，完成后安装
     */
    private void download(VersionInfo version) {
        final File apk;
        try {
            // An IOException while creating the file or opening the stream ends in the failure
            // toast and no download.
            apk = FileUtils.createFile("ytt/", "ytt-" + version.getVersion() + ".apk");
            showLoadingDialog(getString(R.string.update_downloading, 0));
            // The Handler is created on the main thread, so progress and error messages are
            // handled there and can update the dialog.
            new DownloadTask().execute(new FileOutputStream(apk), version.getFilePath(), new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == DOWNLOAD_PROGRESS) {
                        showLoadingDialog(getString(R.string.update_downloading, msg.arg1));
                        // arg1 carries the percentage; at exactly 100 the dialog closes and the
                        // APK at apk's path is installed.
                        if (msg.arg1 == 100) {
                            dismissLoadingDialog();
                            FileUtils.installApk(MainActivity.this, apk.getPath());
                        }
                    } else {
                        // Any message other than progress is treated as a failed download.
                        dismissLoadingDialog();
                        showToast(getString(R.string.update_failed));
                    }
                }
            }, DOWNLOAD_PROGRESS, DOWNLOAD_ERROR);
        } catch (IOException e) {
            showToast(getString(R.string.update_failed));
        }
    }

    @Override
    protected void onDestroy() {
        // startLocation in onCreate always sets locationClient, so it is destroyed here without a
        // null check.
        locationClient.onDestroy();
        super.onDestroy();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case BottomBarFragmentType.INDEX_HOME:
                return new HomeFragment();
            case BottomBarFragmentType.INDEX_ACTIVITY:
                return new ActivityFragment();
            case BottomBarFragmentType.INDEX_LUCK:
                return new LuckFragment();
            // The default branch yields the account page, for INDEX_ACCOUNT or any other index.
            default:
                return new AccountFragment();
        }
    }

    private void showFragment(int index) {
        // Reselecting the shown tab does nothing.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        // The first visit creates and adds the fragment; later visits only show it. Going from
        // home (0) to luck (2) hides 0 and adds 2; back to 0 hides 2 and shows 0.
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
        // Only the first event of a held back key counts; it calls clearActivities on the
        // application and consumes the key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            YttApplication.getInstance().clearActivities();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
