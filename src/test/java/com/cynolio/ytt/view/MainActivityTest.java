package com.cynolio.ytt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.view.account.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theBottomBarSwitchesBetweenTheTabs() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitForText(main, "登录/注册");
        click(main.findViewById(R.id.tab_activity));
        waitForText(main, "活动中心");
        assertEquals(null, shown(main.getWindow().getDecorView(), "登录/注册"));
        click(main.findViewById(R.id.tab_luck));
        waitForText(main, "积分抽奖");
        assertEquals(null, shown(main.getWindow().getDecorView(), "活动中心"));
        click(main.findViewById(R.id.tab_home));
        waitForText(main, "登录/注册");
        assertEquals(null, shown(main.getWindow().getDecorView(), "积分抽奖"));
    }

    @Test
    public void aGuestWhoPicksTheAccountTabIsSentToLogIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_account));
        follow(main, LoginActivity.class);
        assertEquals(R.id.tab_home, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertEquals(null, shown(main.getWindow().getDecorView(), "充值记录"));
    }

    @Test
    public void browseTheActivitiesTabAndOpenOneInTheWebPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_activity));
        waitForText(main, "会员日双倍积分");
        assertTrue(shown(main.getWindow().getDecorView(), "充值满百送十") != null);
        assertEquals(null, shown(main.getWindow().getDecorView(), "新店开业抽奖"));

        click(shown(main.getWindow().getDecorView(), "即将开始"));
        View upcoming = waitForText(main, "新店开业抽奖");
        assertEquals(null, shown(main.getWindow().getDecorView(), "会员日双倍积分"));
        click(shown(main.getWindow().getDecorView(), "已结束"));
        waitForText(main, "春节特惠");

        click(shown(main.getWindow().getDecorView(), "进行中"));
        click((View) waitForText(main, "会员日双倍积分").getParent());
        WebActivity web = follow(main, WebActivity.class);
        assertEquals("https://example.com/activity/1", web.getIntent().getStringExtra("web_url"));
        // the secure page loads no plain-HTTP content; keys other than back (volume) are left to the system
        WebView page = (WebView) web.findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void theUpdateCheckAtStartOffersANewerVersionAndInstallsItsDownload() throws Exception {
        final MainActivity main = start(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog_positive));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                        || shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(main.isFinishing());
    }
}
