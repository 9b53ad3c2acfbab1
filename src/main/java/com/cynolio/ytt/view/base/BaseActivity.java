/*
 * Base for ordinary screens. It adds each activity to the application's activity stack in onCreate
 * and removes it in onDestroy, and it drops the title bar. It also offers a shared toast, a
 * loading dialog and a permission helper. requestPermission stores the granted and denied
 * callbacks under the request code before asking, and onRequestPermissionsResult later looks them
 * up by that code.
 */
package com.cynolio.ytt.view.base;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.LogUtil;
import com.cynolio.ytt.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 普通界面的基类
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Keyed by request code. Entries are never removed, so reusing a code replaces the earlier
     * callback.
     */
    private Map<Integer, Runnable> grantedCallbacks = new HashMap<>();
    private Map<Integer, Runnable> deniedCallbacks = new HashMap<>();
    /**
     * Set to this in onCreate and null before it.
     */
    public Activity activity;
    private LoadingDialog loadingDialog;
    private Toast toast;

    /**
     * Checks the permissions in order and runs allowableRunnable only once the last one passes;
     * before API 19 it runs at once. An empty permissions array runs neither callback. On API 23
     * and up, the first permission not granted opens the system dialog and returns, and the answer
     * then arrives in onRequestPermissionsResult.
     */
    protected void requestPermission(int requestCode, String[] permissions, String permission, Runnable allowableRunnable, Runnable deniedRunnable) {
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        grantedCallbacks.put(requestCode, allowableRunnable);
        // With no denied callback, a refusal does nothing, and any denied callback registered
        // earlier under the same code stays in place.
        if (deniedRunnable != null) {
            deniedCallbacks.put(requestCode, deniedRunnable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (int i = 0; i < permissions.length; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        LogUtil.info("弹出对话框接收权限");
                        ActivityCompat.requestPermissions(this, permissions, requestCode);
                        return;
                    }
                }
                try {
                    AppOpsManager opsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    // Checks the single op name permission against this app's uid on each pass,
                    // whichever array entry is current. An ignored mode runs the denied callback
                    // and stops.
                    int op = opsManager.checkOp(permission, YttApplication.getInstance().getPackageInfo().applicationInfo.uid, getPackageName());
                    if (op == AppOpsManager.MODE_IGNORED) {
                        if (deniedRunnable != null) {
                            deniedRunnable.run();
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (i == permissions.length - 1) {
                        allowableRunnable.run();
                        return;
                    }
                }
                if (i == permissions.length - 1) {
                    allowableRunnable.run();
                }
            }
        } else {
            allowableRunnable.run();
        }
    }

    public void showToast(String msg) {
        if (toast != null) {
            // Before API 14 the old toast is cancelled first. Otherwise the one toast is reused
            // and only its text changes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                toast.cancel();
            }
        } else {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        // Null or empty text becomes "", so setText always gets a string.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        toast.setText(msg);
        toast.show();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.updateMessage(msg);
        // Skips show when the dialog is already showing or the activity is finishing, but the
        // message is still updated above. A second call therefore only changes the text.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and removed in onDestroy, so the stack holds the
        // activity between those two calls.
        YttApplication.getInstance().getActivityStack().addActivity(this);
        LogUtil.debug("onCreate");
        super.onCreate(savedInstanceState);
        activity = this;
        // requestWindowFeature must come before any content is set, so subclasses call
        // setContentView after this super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onDestroy() {
        YttApplication.getInstance().getActivityStack().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as denied; otherwise every result must be granted. For
        // example, {GRANTED, DENIED} gives false and runs the denied callback.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            Runnable runnable = grantedCallbacks.get(requestCode);
            if (runnable != null) {
                runnable.run();
            }
        } else {
            Runnable runnable = deniedCallbacks.get(requestCode);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
