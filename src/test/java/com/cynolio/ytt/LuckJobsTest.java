package com.cynolio.ytt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.view.home.DailySignActivity;
import com.cynolio.ytt.view.home.IntegarlPayRecordActivity;
import com.cynolio.ytt.view.luck.LuckRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The jobs of the luck area (issue 7): sign-in, tasks, the share task, points, the points grid and the prize wheel.
 */
public class LuckJobsTest extends AppTestCase {

    @Test
    public void signingInShowsTheBoardAndStreakAndASecondSignInTheSameDayCreditsNothing() throws Exception {
        loginAsMember();
        DailySignActivity sign = start(DailySignActivity.class);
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
    public void spendingRecordsListOnlyWhatWasSpentPageByPage() throws Exception {
        loginAsMember();
        IntegarlPayRecordActivity records = start(IntegarlPayRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.xlistview);
        waitFor(rows(list, 10));
        loadMore(list);
        waitFor(rows(list, 12));
        assertEquals("积分抽奖", rowText(list, 11, R.id.m_tv_title));
        assertEquals("-50", rowText(list, 11, R.id.m_tv_distance));
    }

    @Test
    public void prizeRecordsListTheMembersWinsPageByPage() throws Exception {
        loginAsMember();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckRecordActivity.class).putExtra("object", "0");
        LuckRecordActivity records = start(LuckRecordActivity.class, intent);
        ListView list = (ListView) records.findViewById(R.id.xlistview);
        waitFor(rows(list, 10));
        assertEquals("网费5元", rowText(list, 0, R.id.message_sfk_money));
        assertEquals("待领取", rowText(list, 0, R.id.m_but_cancel));
        loadMore(list);
        waitFor(rows(list, 12));
        assertEquals("已领取", rowText(list, 11, R.id.m_but_cancel));
    }

    private server.Account member() {
        return server.state().accountByPhone(MEMBER_PHONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageOf(Activity activity, int id) {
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
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        };
    }

    /**
     * Taps the list's "查看更多" footer.
     */
    private static void loadMore(ListView list) {
        android.view.ViewGroup footer = (android.view.ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        click(footer.getChildAt(0));
    }

    private static String rowText(ListView list, int row, int id) {
        android.view.View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
