/*
 * Robolectric tests of the message center and one category's detail screen for a logged-in member.
 * They check the unread count fetched straight from the server, the per-category badges, paging
 * through a category's messages with the list footer, and the customer-service row that opens a
 * chat. The helpers read rows through the ListView's adapter and add one to every index, because
 * position 0 is the list header. They also wait for the wrapped adapter's count, so assertions run
 * only after a page has arrived.
 */
package com.cynolio.ytt.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.MessageNumBean;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.MessageNumRequest;
import com.cynolio.ytt.view.chat.ChatActivity;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 1-2 of the chat area: the message center, its categories and messages, and the customer-service row.
 */
public class MessageCenterJobsTest extends AppTestCase {

    /**
     * Runs before every test, so each starts with the member's session; the customer-service test
     * then logs out of the chat SDK only.
     */
    @Before
    public void logIn() throws Exception {
        loginAsMember();
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.xlistview);
    }

    /** Rows of the list, without its header and footer */
    private static int rows(Activity activity) {
        // The cast needs the list to have a header or footer, so that ListView wrapped its adapter
        // in HeaderViewListAdapter; the wrapped count leaves those out.
        return ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter().getCount();
    }

    private static void waitForRows(final Activity activity, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(activity) == count;
            }
        });
    }

    /** What row i (0 = the first item) shows in the view with that id */
    private static String shows(Activity activity, int i, int id) {
        // Position i + 1 skips the header; the row is built with no convertView, so it shows the
        // adapter's current data rather than what was last laid out.
        View row = list(activity).getAdapter().getView(i + 1, null, list(activity));
        TextView view = (TextView) row.findViewById(id);
        // A hidden TextView yields null, which lets the tests assert that a badge is absent rather
        // than showing zero.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static void tapRow(Activity activity, int i) {
        // Idling the looper first lets pending adapter updates run; performItemClick takes the
        // header-inclusive position and id, both i + 1, with a null view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list(activity).performItemClick(null, i + 1, i + 1);
    }

    private static int unread() throws Exception {
        // A one-element array lets the anonymous callback write the result; -1 means no answer
        // yet, so the wait ends once any count of 0 or more arrives.
        final int[] num = {-1};
        MessageNumRequest request = new MessageNumRequest(RuntimeEnvironment.getApplication());
        request.setCallback(false, new ResponseCallback<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean result) {
                num[0] = result.getNum();
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(msg);
            }
        });
        request.execute();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return num[0] >= 0;
            }
        });
        return num[0];
    }

    @Test
    public void openACategoryAndReadItsMessagesPageByPage() throws Exception {
        // 12 unread before opening: 10 in the system-notice category and 2 in the third row,
        // matching the badges checked below.
        assertEquals(12, unread());
        MessageCenterActivity center = start(MessageCenterActivity.class);
        assertEquals("消息中心", ((TextView) center.findViewById(R.id.action_bar_title)).getText().toString());
        waitForRows(center, 3);
        assertEquals("在线客服", shows(center, 0, R.id.message_title));
        // The customer-service row carries no count badge.
        assertEquals(null, shows(center, 0, R.id.message_count));
        assertEquals("系统通知", shows(center, 1, R.id.message_title));
        assertEquals("新版本上线", shows(center, 1, R.id.message_content));
        assertEquals("10", shows(center, 1, R.id.message_count));
        assertEquals("2", shows(center, 2, R.id.message_count));

        tapRow(center, 1);
        // Tapping the category clears its badge in the list at once, before the detail screen is
        // followed.
        assertEquals(null, shows(center, 1, R.id.message_count));
        MessageDetailActivity detail = follow(center, MessageDetailActivity.class);
        assertEquals("系统通知", ((TextView) detail.findViewById(R.id.action_bar_title)).getText().toString());
        // The first page holds 10 messages; the footer loads the remaining 2, 12 in all, and then
        // hides because no page is left.
        waitForRows(detail, 10);
        assertEquals("新版本上线", shows(detail, 0, R.id.message_title));
        click(more(detail));
        waitForRows(detail, 12);
        assertEquals("欢迎加入会员", shows(detail, 11, R.id.message_title));
        assertEquals(View.GONE, more(detail).getVisibility());

        // the category stays read: opened again, only the other category's messages are unread
        assertEquals(2, unread());
        MessageCenterActivity again = start(MessageCenterActivity.class);
        waitForRows(again, 3);
        assertEquals(null, shows(again, 1, R.id.message_count));
        assertEquals("2", shows(again, 2, R.id.message_count));
    }

    /** The list's footer, "查看更多" */
    private static View more(Activity activity) {
        // The footer is the adapter's last position; its first child is the clickable part, so
        // that child is clicked and its visibility checked.
        ListView list = list(activity);
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((ViewGroup) footer).getChildAt(0);
    }

    @Test
    public void contactCustomerServiceFromItsRow() throws Exception {
        // After logging out of the chat SDK, the test checks that opening the customer-service
        // chat logs the member in again as user10001.
        TIMManager.getInstance().logout();
        MessageCenterActivity center = start(MessageCenterActivity.class);
        waitForRows(center, 3);
        tapRow(center, 0);
        // The row needs the application's customer-service account before it can start the chat,
        // so the test waits for it to be set before following.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return YttApplication.getInstance().getCustomerService() != null;
            }
        });
        ChatActivity chat = follow(center, ChatActivity.class);
        assertEquals("kf10000", chat.getIntent().getStringExtra("id"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "user10001".equals(TIMManager.getInstance().getLoginUser());
            }
        });
        // settle lets the chat screen finish its setup before its title, the service account's id,
        // is read.
        settle();
        assertEquals("kf10000", ((TextView) chat.findViewById(R.id.action_bar_title)).getText().toString());
    }
}
