/*
 * Holds the launch screen for at least three seconds while it asks for phone state, location and
 * storage permissions, then opens MainActivity. onCreate records the start time, stores a
 * device-based token if none exists and requests the permissions. Both the grant callback and the
 * deny callback call scheduleEnterMain, which waits out whatever remains of the three seconds.
 */
package com.cynolio.ytt.view;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.ActivityUtils;
import com.cynolio.ytt.util.DeviceUtil;
import com.cynolio.ytt.view.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Minimum time in milliseconds that the splash stays visible.
     */
    private final int splashDelay = 3000;
    private long   startTime;
    private final Handler handler = new Handler();
    private void scheduleEnterMain() {
        long duration=System.currentTimeMillis()-startTime;
        // Example: if permissions are answered 1200 ms after onCreate, 1800 ms remain, so
        // enterMain is posted with that delay; once 3000 ms have passed, it runs at once.
        if(duration>splashDelay){
            enterMain();
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterMain();
                }
            }, splashDelay-duration);
        }
    }

    private void enterMain() {
        ActivityUtils.startActivity(this, MainActivity.class,true);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A splash started on top of an existing task closes immediately instead of running the
        // flow again.
        if (!isTaskRoot()) {
            finish();
        } else {
            startTime=System.currentTimeMillis();
            setContentView(R.layout.activity_splash);
            ButterKnife.bind(this);

            if (TextUtils.isEmpty(YttApplication.getInstance().getToken())){
                // The fallback token is the device id, an underscore, then the device name.
                String deviceId=DeviceUtil.getDeviceId(this)+"_"+DeviceUtil.getDeviceName(this);
                YttApplication.getInstance().setToken(deviceId);
            }

            requestPermission(1, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    "android:read_phone_state", new Runnable() {
                        @Override
                        public void run() {
                            scheduleEnterMain();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            showToast("您已拒绝应用所需相关权限，为了您更好的体验，请到应用权限管理中心设置相关权限");
                            scheduleEnterMain();
                        }
                    });
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed enterMain so it cannot start MainActivity after this screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The first back press clears the app's activities and is consumed; repeated key
            // events fall through to the default handling.
            YttApplication.getInstance().clearActivities();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        if(!YttApplication.getInstance().isFastNetwork()){
            showToast("为了您更好的浏览体验，请切换至wifi状态");
        }
    }

}
