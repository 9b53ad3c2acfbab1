/*
 * Exercises the luck-area screens against the local server, one scenario per test, each on fresh
 * server data. Tests log in through loginAsMember, start a screen and wait on its visible texts or
 * list row counts, built by textOf and rows. member() reads the account on the server side, so a
 * test can check it and also change the balance behind a screen's back. Spins run by advancing the
 * main-looper clock, and prizeDialog and lit read their outcome.
 */
package com.cynolio.ytt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.bean.LuckresultBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.DrawPrizeTask;
import com.cynolio.ytt.view.MainActivity;
import com.cynolio.ytt.view.ShareShowActivity;
import com.cynolio.ytt.view.account.LoginActivity;
import com.cynolio.ytt.view.home.DailySignActivity;
import com.cynolio.ytt.view.home.IntegarlPayRecordActivity;
import com.cynolio.ytt.view.home.IntegralActivity;
import com.cynolio.ytt.view.home.TaskCenterActivity;
import com.cynolio.ytt.view.luck.BigWheelActivity;
import com.cynolio.ytt.view.luck.IntegralLuckActivity;
import com.cynolio.ytt.view.luck.LuckRecordActivity;
import com.cynolio.ytt.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The jobs of the luck area (issue 7): sign-in, tasks, the share task, points, the points grid and the prize wheel.
 */
public class LuckJobsTest extends AppTestCase {

    /** the prizes of server-data/luck.json */
    private static final List<String> GRID_PRIZES = Arrays.asList("网费5元", "谢谢参与", "饮料一瓶", "网费10元", "零食一份", "网费20元");
    /** the grid's slots, tv1 to tv8, and the prize of each (seq 1 to 8) */
    private static final int[] SLOTS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8};
    /**
     * Index i is 0-based slot i: the six grid prizes fill eight slots with 谢谢参与 at 1, 4 and 7, so
     * an index from lit() maps straight to its prize.
     */
    private static final List<String> SLOT_PRIZES = Arrays.asList("网费5元", "谢谢参与", "饮料一瓶", "网费10元", "谢谢参与", "零食一份", "网费20元", "谢谢参与");
    /**
     * Used only as a set: a wheel draw must show one of these.
     */
    private static final List<String> WHEEL_PRIZES = Arrays.asList("网费2元", "谢谢参与", "网费5元", "饮料一瓶", "网费10元", "零食一份");

    /**
     * The member starts at 500 points; the first sign-in adds 5 for 505, and a second sign-in
     * screen opened the same day leaves 505.
     */
    @Test
    public void signingInShowsTheBoardAndStreakAndASecondSignInTheSameDayCreditsNothing() throws Exception {
        loginAsMember();
        DailySignActivity sign = start(DailySignActivity.class);
        // The streak text is the visible sign that the sign-in answer arrived, so the toast is
        // read only after it.
        waitFor(textOf(sign, R.id.m_tv_login_vip_num, "连续签到1天"));
        assertEquals("签到成功，获得5积分", toast());
        assertEquals("第1天", text(sign, R.id.m_tv_num1));
        assertEquals(R.drawable.icon_yiqiandao, imageOf(sign, R.id.m_img_sign1));
        assertEquals(R.drawable.icon_weiqiandao, imageOf(sign, R.id.m_img_sign2));
        assertEquals(505, member().integral);

        sign = start(DailySignActivity.class);
        waitFor(textOf(sign, R.id.m_tv_login_vip_num, "连续签到1天"));
        assertEquals("今天已经签到过了，明天再来吧", toast());
        assertEquals(505, member().integral);
    }

    @Test
    public void theTaskCenterListsTheTasksAndATaskStarts() throws Exception {
        loginAsMember();
        TaskCenterActivity tasks = start(TaskCenterActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.xlistview);
        // Six data rows once loaded; row 0 is a section heading read through m_tv_title, and row 1
        // is a task row with its own ids.
        waitFor(rows(list, 6));
        assertEquals("每日任务", rowText(list, 0, R.id.m_tv_title));
        assertEquals("每日签到", rowText(list, 1, R.id.m_tv_title_frist));
        assertEquals("+5积分", rowText(list, 1, R.id.m_tv_vip_next));
        tapRow(list, 1);
        follow(tasks, DailySignActivity.class);

        // a pull reloads the list and its header closes again
        ((XListView) list).autoRefresh();
        settle();
        // Position 0 of the list's adapter is its header view; a height of 0 on its first child
        // shows that the pull header closed after the reload.
        assertEquals(0, ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void sharingFromTheTaskCenterCreditsTheShareTaskOnce() throws Exception {
        loginAsMember();
        start(MainActivity.class);
        // MainActivity loads the share info into the application, and the share screen is opened
        // only once that title is there.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "YTT会员".equals(YttApplication.getInstance().getShareInfo().getTitle());
            }
        });
        TaskCenterActivity tasks = start(TaskCenterActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.xlistview);
        waitFor(rows(list, 6));
        assertEquals("分享给好友", rowText(list, 2, R.id.m_tv_title_frist));
        tapRow(list, 2);
        final ShareShowActivity share = follow(tasks, ShareShowActivity.class);
        GridView platforms = (GridView) share.findViewById(R.id.gdv_share);
        assertEquals(4, platforms.getAdapter().getCount());
        // The first share adds 10 points, taking 500 to 510, and finishes the share screen.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return member().integral == 510;
            }
        });
        assertEquals("分享成功", toast());
        assertTrue(share.isFinishing());

        // a second share credits nothing
        tapRow(list, 2);
        ShareShowActivity again = follow(tasks, ShareShowActivity.class);
        GridView grid = (GridView) again.findViewById(R.id.gdv_share);
        // The second time a different platform, index 1, is used; with no toast or row change to
        // wait for, settle() gives the request time before the balance is checked.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        settle();
        assertEquals(510, member().integral);
    }

    @Test
    public void thePointsScreenShowsTheBalanceHistoryAndSpendingRecords() throws Exception {
        loginAsMember();
        IntegralActivity points = start(IntegralActivity.class);
        ListView history = (ListView) points.findViewById(R.id.xlistview);
        // The first page has ten rows and the next brings three more, so the last row is index 12.
        waitFor(rows(history, 10));
        assertEquals("500", text(points, R.id.m_tv_jifen));
        assertEquals("积分抽奖", rowText(history, 0, R.id.m_tv_title));
        loadMore(history);
        waitFor(rows(history, 13));
        assertEquals("+1100", rowText(history, 12, R.id.m_tv_distance));

        click(points.findViewById(R.id.m_ll_xfjl));
        IntegarlPayRecordActivity spending = follow(points, IntegarlPayRecordActivity.class);
        ListView list = (ListView) spending.findViewById(R.id.xlistview);
        // Spending records: ten rows, then two more after a load, so the last is index 11.
        waitFor(rows(list, 10));
        loadMore(list);
        waitFor(rows(list, 12));
        assertEquals("-50", rowText(list, 11, R.id.m_tv_distance));

        // ten more draws make three pages; after a refresh that fails (the session has lapsed) the next page is page 3
        final int[] drawn = {0};
        // The ten draws start one after another without waiting, and the counter tells when all
        // have answered; with the two spending records already there that makes 22, in pages of
        // ten, ten and two.
        for (int i = 0; i < 10; i++) {
            DrawPrizeTask draw = new DrawPrizeTask(spending, "0");
            draw.setCallback(false, new ResponseCallback<LuckresultBean>() {
                @Override
                public void onSuccess(LuckresultBean result) {
                    drawn[0]++;
                }

                @Override
                public void onFailure(int code, String msg) {
                    fail(msg);
                }
            });
            draw.execute();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return drawn[0] == 10;
            }
        });
        ((XListView) list).autoRefresh();
        // The refresh goes back to page 1 with 10 rows, and one load brings page 2 for 20.
        waitFor(rows(list, 10));
        loadMore(list);
        waitFor(rows(list, 20));
        // Clearing the server's sessions makes the next refresh fail with the login toast while
        // the 20 rows stay.
        server.state().sessions.clear();
        ((XListView) list).autoRefresh();
        settle();
        assertEquals("请先登录", toast());
        // After logging in again, one load brings only page 3's two rows, 20 to 22, so the failed
        // refresh did not reset the page count.
        loginAsMember();
        loadMore(list);
        waitFor(rows(list, 22));
    }

    @Test
    public void fromTheLuckTabAGuestGoesToLoginAndAMemberOpensThePointsLottery() throws Exception {
        // Without a login, the points-lottery image sends a guest to LoginActivity.
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_luck));
        click(main.findViewById(R.id.m_img_jf));
        follow(main, LoginActivity.class);

        // Logging in only sets the application's user, and the same MainActivity then opens the
        // lottery on the next tap.
        loginAsMember();
        click(main.findViewById(R.id.m_img_jf));
        follow(main, IntegralLuckActivity.class);
    }

    @Test
    public void aPointsDrawTakes50PointsAndShowsThePrize() throws Exception {
        loginAsMember();
        IntegralLuckActivity luck = start(IntegralLuckActivity.class);
        waitFor(textOf(luck, R.id.m_tv_vip_zx, "可用积分:500"));
        // The label reads 450 right after the tap, before the spin ends, and the server holds 450
        // once the prize shows.
        click(luck.findViewById(R.id.tvStart));
        assertEquals("可用积分:450", text(luck, R.id.m_tv_vip_zx));
        Dialog dialog = prizeDialog();
        String prize = ((TextView) dialog.findViewById(R.id.m_tv_title)).getText().toString();
        assertTrue(prize, GRID_PRIZES.contains(prize));
        assertEquals(450, member().integral);
    }

    @Test
    public void aPrizeAnsweredAfterTheHighlightPassedItsSlotIsLitAndLeavingEndsTheSpin() throws Exception {
        loginAsMember();
        // The controller is kept so the activity can later be paused, stopped and destroyed in the
        // middle of a spin.
        ActivityController<IntegralLuckActivity> controller = Robolectric.buildActivity(IntegralLuckActivity.class).setup();
        IntegralLuckActivity luck = controller.get();
        waitFor(textOf(luck, R.id.m_tv_vip_zx, "可用积分:500"));
        for (int draw = 0; draw < 3; draw++) {
            click(luck.findViewById(R.id.tvStart));
            // the server answers only once the highlight has run to the last slot
            synchronized (server.state()) {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                while (!lit(luck).equals(Arrays.asList(7))) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                }
            }
            // its answer is in before the clock runs on
            for (int i = 0; i < 500 && ShadowLooper.shadowMainLooper().isIdle(); i++) {
                Thread.sleep(10);
            }
            Dialog dialog = prizeDialog();
            String prize = ((TextView) dialog.findViewById(R.id.m_tv_title)).getText().toString();
            List<Integer> lit = lit(luck);
            // Exactly one slot must be lit, and its SLOT_PRIZES entry must equal the dialog's
            // prize; for example, lit [3] must go with 网费10元.
            assertTrue(prize + " " + lit, lit.size() == 1 && SLOT_PRIZES.get(lit.get(0)).equals(prize));
            dialog.dismiss();
        }

        // leaving while the grid spins: the highlight stops once its pass is over
        click(luck.findViewById(R.id.tvStart));
        // The activity is destroyed mid-spin; 30 clock seconds let the pass finish, and the lit
        // slots must then stay the same for ten more seconds.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        List<Integer> left = lit(luck);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(left, lit(luck));
        }
    }

    @Test
    public void withTooFewPointsTheDrawIsRefused() throws Exception {
        loginAsMember();
        // 30 is below the 50 a draw takes, so the tap ends in the recharge toast and the shown
        // balance stays 30.
        member().integral = 30;
        IntegralLuckActivity luck = start(IntegralLuckActivity.class);
        waitFor(textOf(luck, R.id.m_tv_vip_zx, "可用积分:30"));
        click(luck.findViewById(R.id.tvStart));
        assertEquals("积分不足请充值", toast());
        assertEquals("可用积分:30", text(luck, R.id.m_tv_vip_zx));

        // the server refuses too when the points went elsewhere meanwhile; the screen gives its 50 back
        member().integral = 60;
        luck = start(IntegralLuckActivity.class);
        waitFor(textOf(luck, R.id.m_tv_vip_zx, "可用积分:60"));
        // The screen still shows 60, so it starts the draw and shows 60 - 50 = 10; the server,
        // holding only 20, refuses, and the screen shows 60 again while the server keeps 20.
        member().integral = 20;
        click(luck.findViewById(R.id.tvStart));
        assertEquals("可用积分:10", text(luck, R.id.m_tv_vip_zx));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(textOf(luck, R.id.m_tv_vip_zx, "可用积分:60"));
        assertEquals("积分不足请充值", toast());
        assertEquals(20, member().integral);
    }

    @Test
    public void theWinnersScrollAndThePrizeRecordsListPageByPage() throws Exception {
        loginAsMember();
        IntegralLuckActivity luck = start(IntegralLuckActivity.class);
        // The winners line starts on one entry and shows the next after five clock seconds.
        waitFor(textOf(luck, R.id.tv_news, "恭喜136****6000抽中零食一份"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("恭喜139****9000抽中网费20元", text(luck, R.id.tv_news));

        click(luck.findViewById(R.id.m_tv_zjjl));
        LuckRecordActivity records = follow(luck, LuckRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.xlistview);
        // Prize records come ten to a page; the second page adds two, and the last row, index 11,
        // is already 已领取.
        waitFor(rows(list, 10));
        assertEquals("网费5元", rowText(list, 0, R.id.message_sfk_money));
        assertEquals("待领取", rowText(list, 0, R.id.m_but_cancel));
        loadMore(list);
        waitFor(rows(list, 12));
        assertEquals("已领取", rowText(list, 11, R.id.m_but_cancel));
    }

    @Test
    public void drawsBoughtFromTheBalanceSpinThePrizeWheel() throws Exception {
        loginAsMember();
        BigWheelActivity wheel = start(BigWheelActivity.class);
        // The member starts with no wheel draws, so the start button only brings the recharge
        // toast.
        waitFor(textOf(wheel, R.id.m_tv_choujiang, "立即抽奖\n(0次)"));
        click(wheel.findViewById(R.id.id_start_btn));
        assertEquals("次数不足请充值", toast());

        click(wheel.findViewById(R.id.m_img_add));
        // One tap on the plus button makes the count 2.
        assertEquals("2", text(wheel, R.id.m_tv_num));
        click(wheel.findViewById(R.id.m_tv_buy_btn));
        final Dialog[] confirm = new Dialog[1];
        // The latest dialog is taken only once it has a positive button, so the confirm dialog is
        // the one that gets clicked.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                confirm[0] = ShadowDialog.getLatestDialog();
                return confirm[0] != null && confirm[0].findViewById(R.id.btn_dialog_positive) != null;
            }
        });
        assertEquals("购买2次抽奖机会，共2.00元，确定用账户余额支付吗？",
                ((TextView) confirm[0].findViewById(R.id.txt_dialog_message)).getText().toString());
        click(confirm[0].findViewById(R.id.btn_dialog_positive));
        waitFor(textOf(wheel, R.id.m_tv_choujiang, "立即抽奖\n(2次)"));
        assertEquals("支付成功", toast());
        // Paying 2.00 leaves 98; compareTo is used because BigDecimal.equals also compares scale,
        // so 98 and 98.00 would differ.
        assertEquals(0, new BigDecimal("98").compareTo(member().money));

        click(wheel.findViewById(R.id.id_start_btn));
        Dialog dialog = prizeDialog();
        String prize = ((TextView) dialog.findViewById(R.id.m_tv_title)).getText().toString();
        assertTrue(prize, WHEEL_PRIZES.contains(prize));
        // The count drops from 2 to 1 once this draw is made.
        assertEquals("立即抽奖\n(1次)", text(wheel, R.id.m_tv_choujiang));
        dialog.dismiss();

        // a draw that fails (the session ended meanwhile) stops the wheel and leaves the button to try again
        YttApplication.getInstance().setToken("another-device");
        View start = wheel.findViewById(R.id.id_start_btn);
        click(start);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先登录".equals(toast());
            }
        });
        assertTrue(start.isClickable());
    }

    /**
     * Runs the clock on until the spin ends and the prize dialog shows.
     */
    private static Dialog prizeDialog() throws Exception {
        // Up to 300 steps of 100 ms, 30 seconds of looper time, with real 10 ms sleeps so answers
        // from request threads can arrive; m_img_pic tells the prize dialog apart from other
        // dialogs.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.m_img_pic) != null) {
                return dialog;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no prize shown");
    }

    /** The slots of the grid that are lit */
    private static List<Integer> lit(Activity luck) {
        // Slots are numbered from 0, so tv1 is 0 and tv8 is 7; a slot counts as lit when its
        // background was made from icon_jgg_xz.
        List<Integer> lit = new ArrayList<>();
        for (int i = 0; i < SLOTS.length; i++) {
            Drawable background = luck.findViewById(SLOTS[i]).getBackground();
            if (background != null && shadowOf(background).getCreatedFromResId() == R.drawable.icon_jgg_xz) {
                lit.add(i);
            }
        }
        return lit;
    }

    private server.Account member() {
        // The server-side account object; tests read and assign its fields directly to change what
        // the app will be told.
        return server.state().accountByPhone(MEMBER_PHONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageOf(Activity activity, int id) {
        // The resource id that the image's drawable was created from, read through its shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Callable<Boolean> textOf(final Activity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        };
    }

    /**
     * The list holds this many data rows (the header row and the footer left out).
     */
    private static Callable<Boolean> rows(final ListView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's count includes header and footer views, so both are subtracted: a
                // count of 12 with one header and one footer is 10 data rows.
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        };
    }

    /**
     * Taps a data row of the list (the header row left out).
     */
    private static void tapRow(ListView list, int row) {
        // The one-second idle first keeps this tap apart from the previous one for the screens'
        // double-tap check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int position = row + list.getHeaderViewsCount();
        // The adapter makes the row view fresh, so this works for rows that are not on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the list's "查看更多" footer.
     */
    private static void loadMore(ListView list) {
        // The footer is the adapter's last position, and its first child is the tap target.
        android.view.ViewGroup footer = (android.view.ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        click(footer.getChildAt(0));
    }

    private static String rowText(ListView list, int row, int id) {
        // Builds the row's view from the adapter rather than reading an on-screen one.
        android.view.View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
