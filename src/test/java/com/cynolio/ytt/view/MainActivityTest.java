/*
 * Drives the main screen under Robolectric against the AppServer held in the inherited server
 * field. The tests cover switching tabs from the bottom bar, a guest being sent to log in, the
 * activity lists and the web page a row opens, late replies after the screen is destroyed, and the
 * update offered at start. Each test starts the screen through the AppTestCase helpers. It then
 * checks which texts are visible through shown, which returns null for text that is not on screen,
 * or which activity or intent was started.
 */
package com.cynolio.ytt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import server.AppServer;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theBottomBarSwitchesBetweenTheTabs() throws Exception {
        // A guest's home tab shows the log-in prompt, so that text marks the home tab as loaded.
        MainActivity main = start(MainActivity.class);
        waitForText(main, "登录/注册");
        click(main.findViewById(R.id.tab_activity));
        waitForText(main, "活动中心");
        // Each switch must also hide the tab that was there before, not just show the new one.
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
        // follow succeeds only if the account tab started LoginActivity, so a guest never reaches
        // the account page.
        follow(main, LoginActivity.class);
        // The bar's checked button goes back to home, so the account button is not left selected
        // behind the login screen.
        assertEquals(R.id.tab_home, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertEquals(null, shown(main.getWindow().getDecorView(), "充值记录"));
    }

    @Test
    public void browseTheActivitiesTabAndOpenOneInTheWebPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_activity));
        // The activities tab opens on its ongoing list, so an upcoming entry must not be visible
        // yet.
        waitForText(main, "会员日双倍积分");
        assertTrue(shown(main.getWindow().getDecorView(), "充值满百送十") != null);
        assertEquals(null, shown(main.getWindow().getDecorView(), "新店开业抽奖"));

        // The segment texts switch the list shown; each switch replaces the rows of the previous
        // list.
        click(shown(main.getWindow().getDecorView(), "即将开始"));
        View upcoming = waitForText(main, "新店开业抽奖");
        assertEquals(null, shown(main.getWindow().getDecorView(), "会员日双倍积分"));
        click(shown(main.getWindow().getDecorView(), "已结束"));
        waitForText(main, "春节特惠");

        click(shown(main.getWindow().getDecorView(), "进行中"));
        // The click goes to the row, the text's parent, which is where the list's item click
        // lands.
        click((View) waitForText(main, "会员日双倍积分").getParent());
        WebActivity web = follow(main, WebActivity.class);
        // The activity's address travels to WebActivity in the web_url extra.
        assertEquals("https://example.com/activity/1", web.getIntent().getStringExtra("web_url"));
        // the secure page loads no plain-HTTP content; keys other than back (volume) are left to the system
        WebView page = (WebView) web.findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    /**
     * Opens the activities tab (its three lists made) and the account tab, asks again for home info, message count
     * and user info (a resume), pulls each activities list and taps the button; the screen goes before the replies.
     */
    private static void requestAndLeave(int button) throws Exception {
        // Built through a controller rather than start, so the test can pause, resume and destroy
        // the screen itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.tab_activity));
        // Showing the ended list creates its fragment, so all three tags below resolve to a
        // fragment with a view.
        click(shown(main.getWindow().getDecorView(), "已结束"));
        click(main.findViewById(R.id.tab_account));
        // Pausing and resuming makes the screen send its home, message-count and user-info
        // requests again.
        controller.pause().resume();
        // The tags are spelled exactly as the fragment manager registered them; a wrong tag gives
        // a null fragment and a NullPointerException here.
        for (String tab : new String[]{"OnGoingFragment", "NotBegainFragment", "OverFragment"}) {
            ((XListView) main.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.xlistview)).autoRefresh();
        }
        // The button is the one passed in, for example m_rl_tx or m_tv_vip_location_shuaxin, and
        // it sends one more request.
        main.findViewById(button).performClick();
        // Destroying before settle means every reply started above reaches a screen that is
        // already gone.
        controller.pause().stop().destroy();
        settle();
    }

    /**
     * The test has no assertion: it passes when every reply and failure that lands after
     * destruction is absorbed without an exception.
     */
    @Test
    public void repliesThatArriveAfterTheScreenIsGoneLeaveItsTabsAlone() throws Exception {
        // A logged-in member makes the account tab issue its member requests as well.
        loginAsMember();
        // The first round runs with the server up, so real replies arrive after the destroy.
        requestAndLeave(R.id.m_rl_tx);
        // with the server down the failures come late
        server.stop();
        // The same round twice more, with a second button, so the failure paths meet a destroyed
        // screen too.
        requestAndLeave(R.id.m_rl_tx);
        requestAndLeave(R.id.m_tv_vip_location_shuaxin);
        // Destroys a fresh screen right after committing the activities tab, before its lists can
        // load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_activity).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.pause().stop().destroy();
        settle();
        // The server is started again on the port of the app's server_url resource, so the app's
        // requests reach it in later tests.
        server = AppServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    @Test
    public void theUpdateCheckAtStartOffersANewerVersionAndInstallsItsDownload() throws Exception {
        final MainActivity main = start(MainActivity.class);
        // The update check runs when the screen starts; waitFor polls until its dialog exists.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        click(dialog.findViewById(R.id.btn_dialog_positive));
        // The install screen may be started from the application context or from the activity, so
        // both shadows are checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                        || shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The main screen finishes once it has handed the download to the installer.
        assertTrue(main.isFinishing());
    }
}
