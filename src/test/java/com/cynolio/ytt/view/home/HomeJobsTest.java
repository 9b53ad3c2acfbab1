/*
 * Robolectric tests that drive MainActivity against the test server behind AppTestCase. They cover
 * a guest's home screen, where the share-task hint opens a dialog and a simulated location fix
 * reloads the shop list. They cover a member's points, balance and sign-in stamp, refreshed by a
 * replayed pull gesture after signing in on another screen. They also check that each row of the
 * account tab starts its own screen. Small static helpers read a TextView's text, render the first
 * shop row through the list adapter, and replay a touch drag; each test creates its own activity
 * through start.
 */
package com.cynolio.ytt.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.view.MainActivity;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.account.AccountSecurityActivity;
import com.cynolio.ytt.view.account.FeedbackActivity;
import com.cynolio.ytt.view.account.SettingActivity;
import com.cynolio.ytt.view.account.UserInfoActivity;
import com.cynolio.ytt.view.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 2 and 6 of the main screen: the home dashboard for a guest and a member, and the account summary.
 */
public class HomeJobsTest extends AppTestCase {

    /**
     * Casts the view with that id to TextView, so the id must name a TextView under root; an id
     * not found gives null, and getText then throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Renders position 0 through the adapter with no convertView instead of reading a laid-out
     * child, so the text is the adapter's current data even before layout; it needs at least one
     * shop row.
     */
    private static String firstShop(MainActivity main) {
        ListView shops = (ListView) main.findViewById(R.id.m_listview);
        return text(shops.getAdapter().getView(0, null, shops), R.id.m_tv_title);
    }

    /**
     * A finger dragged 300 px down the home screen and lifted.
     */
    private static void pullDown(View view) {
        // One timestamp t is both downTime and eventTime of every event, so the gesture has no
        // duration; x stays at 100 while y goes from 100 to 400.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Intermediate moves come in 30 px steps rather than one jump, so anything tracking the
        // drag sees it grow: 130, 160 … 400 makes ten ACTION_MOVE events.
        for (int y = 130; y <= 400; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void aGuestSeesTheTasksAndTheirHintsAndShopsNearTheLocationFix() throws Exception {
        final MainActivity main = start(MainActivity.class);
        // Without loginAsMember the header must show the login/register text, and the share task's
        // label must be in m_img_cz before its hint is tapped.
        waitForText(main, "登录/注册");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "分享给好友".equals(text(main.getWindow().getDecorView(), R.id.m_img_cz));
            }
        });
        // A guest has no privilege-days counter: no view shows "0天", which the member test later
        // finds in m_tv_login_vip_num.
        assertNull(shown(main.getWindow().getDecorView(), "0天"));

        click(main.findViewById(R.id.m_img_cz_hint));
        // getLatestAlertDialog is read right after the click, so the hint's dialog has to be shown
        // synchronously by that click.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("把应用分享到任一平台即可获得10积分，仅限一次", text(hint.getWindow().getDecorView(), R.id.txt_dialog_message));
        assertEquals(View.GONE, main.findViewById(R.id.m_img_yqhy_hint).getVisibility());

        // the device's first fix in Guangzhou: the home reloads with the shops nearest to it
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A single simulateLocation reaches only the listeners registered at that moment, so the
        // fix is resent each round until the application's stored latitude is non-zero; the loop
        // stops after 100 rounds, and the waitFor on the first shop then decides pass or fail.
        for (int i = 0; i < 100 && YttApplication.getInstance().getLocation().getLatitude() == 0; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(23.1325);
            fix.setLongitude(113.3270);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // Runs main-thread work posted within the next second of scheduler time, where
            // location callbacks and the reload they trigger are delivered.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "YTT 天河店".equals(firstShop(main));
            }
        });

        click(main.findViewById(R.id.m_ll_rw));
        // The task row needs an account, so a guest who taps it is sent to LoginActivity.
        follow(main, LoginActivity.class);
    }

    @Test
    public void aMemberSeesPointsBalancePrivilegeAndTaskProgressAfterAPullToRefresh() throws Exception {
        // Logging in before start lets MainActivity load the member's 500 points and 100.00
        // balance on its first load.
        loginAsMember();
        final MainActivity main = start(MainActivity.class);
        waitForText(main, "500积分");
        assertEquals("小张", text(main.getWindow().getDecorView(), R.id.m_tv_name));
        assertEquals("¥100.00", text(main.getWindow().getDecorView(), R.id.m_tv_vip_yem));
        assertEquals("0天", text(main.getWindow().getDecorView(), R.id.m_tv_login_vip_num));
        // Not yet signed in, so the sign-in success stamp is still GONE.
        assertEquals(View.GONE, main.findViewById(R.id.m_img_qd_success).getVisibility());

        // the first task row signs in (DailySignActivity signs in as it opens); back home, a pull shows it
        click(main.findViewById(R.id.m_ll_rw));
        follow(main, DailySignActivity.class);
        // Waits on the server's account rather than on the UI: signing in adds 5 points, 500 to
        // 505, and the home screen shows it only after the pull.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.state().accountByPhone(MEMBER_PHONE).integral == 505;
            }
        });
        pullDown(main.findViewById(R.id.m_sv_content));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.m_img_qd_success).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("505积分", text(main.getWindow().getDecorView(), R.id.m_tv_jf));
        // Only the sign-in happened, so the recharge task's stamp stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.m_img_qcz_success).getVisibility());

        click(main.findViewById(R.id.m_tv_vip_location_shuaxin));
        settle();
        // text never returns null, so this passes whenever row 0 can be rendered, that is, when
        // the location refresh left at least one shop.
        assertNotNull(firstShop(main));
    }

    @Test
    public void theAccountTabSummarisesTheMemberLeadsToItsScreensAndToCustomerService() throws Exception {
        loginAsMember();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_account));
        waitForText(main, "积分：500");
        // The account tab's root view is reached through one of its rows; its balance has no
        // currency sign, unlike the home's ¥100.00.
        View account = main.findViewById(R.id.m_lin_recharge).getRootView();
        assertEquals("100.00", text(account, R.id.m_tv_balance));

        // rows and screens are parallel arrays: a click on rows[i] must start screens[i].
        int[] rows = {R.id.m_rl_edit_info, R.id.m_lin_recharge, R.id.m_lin_recharge_history, R.id.m_lin_consumption_history,
                R.id.m_lin_my_integral, R.id.m_lin_my_feedback, R.id.m_lin_setting, R.id.m_lin_account_security};
        Class<?>[] screens = {UserInfoActivity.class, RechargeActivity.class, ReChargeRecordActivity.class, PayRecordActivity.class,
                IntegralActivity.class, FeedbackActivity.class, SettingActivity.class, AccountSecurityActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // getNextStartedActivity consumes the intent it returns, so each round sees only its
            // own click's start; a row that starts nothing gives null and fails with
            // NullPointerException.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        click(main.findViewById(R.id.m_rl_tx));
        // The customer-service row starts the chat only after asynchronous work, so the test waits
        // for a pending start before following it and reading the service id from the "id" extra.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        assertEquals("kf10000", follow(main, ChatActivity.class).getIntent().getStringExtra("id"));
    }
}
