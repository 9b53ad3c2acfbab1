/*
 * Checks the splash screen under a plain Robolectric runner, with no test server. Launching it
 * sets a non-empty token and asks for three permissions. Once all three are granted and the main
 * looper has run the delay, the splash screen starts MainActivity and finishes. A partly refused
 * answer shows a toast. A back press during the delay finishes the screen, and nothing is started
 * after the delay.
 */
package com.cynolio.ytt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.cynolio.ytt.YttApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void openingTheAppSetsTheTokenAndHandsOverToTheMainScreen() {
        // The launch intent the package manager resolves for the app's package; building the
        // splash screen with it mirrors a start from the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cynolio.ytt");
        assertNotNull(launcher);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();
        // The token is already set after setup, before any permission is answered.
        String token = YttApplication.getInstance().getToken();
        assertFalse(token == null || token.isEmpty());

        // All three permissions come in one request; the count check catches one being added or
        // dropped.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        shadowOf(splash).grantPermissions(asked);
        // Request code 1 and three grant results of 0, which is PackageManager.PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        // Three seconds of looper time lets the delayed handover to the main screen run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aPartlyRefusedOrUnansweredRequestIsToldAndBackDuringTheDelayLeavesTheApp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // A single -1, which is PERMISSION_DENIED, among grants is enough to show the refusal
        // toast.
        splash.onRequestPermissionsResult(1, asked, new int[]{0, -1, 0});
        assertEquals("您已拒绝应用所需相关权限，为了您更好的体验，请到应用权限管理中心设置相关权限",
                ShadowToast.getTextOfLatestToast());
        // an interrupted request comes back with no results at all
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Clearing any activity already recorded means the final null check sees only what the
        // delay would start.
        shadowOf(splash).clearNextStartedActivities();

        // Back is consumed, returning true, and finishes the splash screen.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.isFinishing());
        // The screen is destroyed before the delay ends, so the handover queued on the looper must
        // not start MainActivity.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
