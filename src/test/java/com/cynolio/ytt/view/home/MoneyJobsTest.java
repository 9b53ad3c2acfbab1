/*
 * Robolectric tests of the money screens, checked against the test server's state. They recharge a
 * preset or typed amount into an OrderPayActivity, and page through recharge and consumption
 * records to pay, cancel or delete them. They also buy privilege months from the balance, check
 * that a payment the balance cannot cover is refused, and save an image long-pressed in
 * WebActivity. Helpers read rows through the XListView's wrapped adapter, tap a row button and
 * confirm its dialog, and find orders in server.state().orders by number. Money is compared with
 * BigDecimal.compareTo, and each action is checked both in the UI and in the server's order and
 * account.
 */
package com.cynolio.ytt.view.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.view.WebActivity;
import com.cynolio.ytt.widget.MyGridView;
import com.cynolio.ytt.widget.XListView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.Account;
import server.Order;

/**
 * Jobs of the money area: recharge, recharge and consumption records, VIP privilege, the web page screen.
 */
public class MoneyJobsTest extends AppTestCase {

    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared from the expected side, so a null toast() simply reads as not yet
                // shown.
                return text.equals(toast());
            }
        });
    }

    static ListAdapter rows(XListView list) {
        // The XListView wraps its adapter for header and footer; positions here count data rows
        // only, 0 being the first order.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static void waitForRows(final XListView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).getCount() == count;
            }
        });
    }

    /** The list's "查看更多" footer. */
    static TextView more(XListView list) {
        // The footer is the outer adapter's last position; its first child must be a TextView or
        // the cast fails.
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** The row as the list shows it. */
    static View row(XListView list, int position) {
        // Builds a fresh view with no convertView, so it reflects the data at call time; a view
        // kept from before an action still shows the old values.
        return rows(list).getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a button of a record row, checks the confirm question and confirms it. */
    static void confirmOnRow(XListView list, int position, int button, String question) {
        // The dialog must be shown synchronously by the click, because getLatestDialog is read
        // right after; the question is checked before the positive button is pressed.
        click(row(list, position).findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.txt_dialog_message));
        click(dialog.findViewById(R.id.btn_dialog_positive));
    }

    /**
     * Linear scan of every server order; an unknown number gives null, and the caller's field read
     * then throws NullPointerException.
     */
    Order order(String ordersNo) {
        for (Order order : server.state().orders) {
            if (order.ordersNo.equals(ordersNo)) {
                return order;
            }
        }
        return null;
    }

    static String orderNo(View row) {
        // Strips the "订单号:" prefix from the row's order-number label, leaving the number used by
        // order().
        return text(row, R.id.receive_no).substring("订单号:".length());
    }

    static void waitForStart(final Activity from) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    /** The confirm dialog once it asks the question. */
    static Dialog waitForQuestion(final String question) throws Exception {
        // The latest dialog can change while waiting, so each poll reads it again and needs it
        // showing with exactly this message; a dialog without txt_dialog_message counts as not
        // there yet.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                View message = dialog == null ? null : dialog.findViewById(R.id.txt_dialog_message);
                return message != null && dialog.isShowing() && question.equals(((TextView) message).getText().toString());
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The newest order of the seed member. */
    Order newestOrder() {
        // The last element of the server's order list is taken as the order the action just
        // created.
        return server.state().orders.get(server.state().orders.size() - 1);
    }

    void assertOrderPayShows(OrderPayActivity pay, String amount) {
        Order order = newestOrder();
        assertEquals(order.ordersNo, text(pay.getWindow().getDecorView(), R.id.m_tv_order_no));
        assertEquals(amount, text(pay.getWindow().getDecorView(), R.id.m_tv_order_pay));
    }

    @Test
    public void rechargeAPresetAndATypedAmount() throws Exception {
        loginAsMember();
        RechargeActivity recharge = start(RechargeActivity.class);
        MyGridView grid = (MyGridView) recharge.findViewById(R.id.gv_img_shows);
        // Grid position 2 is the 10-yuan preset.
        View ten = grid.getAdapter().getView(2, null, grid);
        assertEquals("10元", text(ten, R.id.m_tv_price));
        click(ten);
        waitForStart(recharge);
        OrderPayActivity pay = follow(recharge, OrderPayActivity.class);
        Order order = newestOrder();
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 10 and
        // 10.00 would differ.
        assertEquals(0, new BigDecimal("10").compareTo(order.totalMoney));
        assertEquals(Order.PENDING, order.ordersStatus);
        assertOrderPayShows(pay, "10.00");
        settle();

        // With the amount field empty, the button only shows a toast; the order count taken
        // beforehand proves no order was created.
        int orders = server.state().orders.size();
        click(recharge.findViewById(R.id.m_tv_heji_btn));
        assertEquals("请输入充值金额", toast());
        settle();
        assertEquals(orders, server.state().orders.size());

        ((EditText) recharge.findViewById(R.id.m_tv_vip_next)).setText("66.6");
        click(recharge.findViewById(R.id.m_tv_heji_btn));
        waitForStart(recharge);
        assertOrderPayShows(follow(recharge, OrderPayActivity.class), "66.60");
    }

    @Test
    public void rechargeRecordsPageByPagePayCancelDelete() throws Exception {
        loginAsMember();
        ReChargeRecordActivity records = start(ReChargeRecordActivity.class);
        XListView list = (XListView) records.findViewById(R.id.xlistview);
        // Pages hold 10 rows; the footer brings the total to 12.
        waitForRows(list, 10);
        click(more(list));
        waitForRows(list, 12);
        View first = row(list, 0);
        assertEquals("余额充值", text(first, R.id.message_title));
        assertEquals("待支付", text(first, R.id.message_state));
        String pending = orderNo(first);

        // Paying from a recharge record opens the pay screen for that same order, 50.00, instead
        // of paying at once.
        confirmOnRow(list, 0, R.id.m_but_pay, "是否支付订单");
        OrderPayActivity pay = follow(records, OrderPayActivity.class);
        assertEquals(pending, text(pay.getWindow().getDecorView(), R.id.m_tv_order_no));
        assertEquals("50.00", text(pay.getWindow().getDecorView(), R.id.m_tv_order_pay));

        // Cancelling removes the row, 12 to 11, and turns the server order CLOSED.
        confirmOnRow(list, 0, R.id.m_but_cancel, "是否取消订单");
        waitForRows(list, 11);
        assertEquals("取消成功", toast());
        assertEquals(Order.CLOSED, order(pending).ordersStatus);

        // After the cancel, row 0 is a finished order; its view is kept so its number can still be
        // read after the delete.
        View finished = row(list, 0);
        assertEquals("已完成", text(finished, R.id.message_state));
        confirmOnRow(list, 0, R.id.m_but_delete, "是否删除订单");
        waitForRows(list, 10);
        // Delete drops the row, 11 to 10, yet order() still finds the order, now flagged deleted.
        assertTrue(order(orderNo(finished)).deleted);
    }

    @Test
    public void consumptionRecordsPageByPagePayCancelDelete() throws Exception {
        loginAsMember();
        // The order's status is set to 3 directly in the server state before the screen loads, so
        // the list receives it on its first page.
        order("YTT20240320150800021").ordersStatus = 3;
        PayRecordActivity records = start(PayRecordActivity.class);
        XListView list = (XListView) records.findViewById(R.id.xlistview);
        waitForRows(list, 10);
        View first = row(list, 0);
        assertEquals("特权会员×2", text(first, R.id.message_title));
        assertEquals("待支付", text(first, R.id.message_state));
        assertEquals("¥25.00", text(first, R.id.message_sfk_money));
        // the pending row's view shown again for the order in state 3 keeps neither its label nor its buttons
        View reused = rows(list).getView(2, row(list, 0), list);
        assertEquals("YTT20240320150800021", orderNo(reused));
        assertEquals("", text(reused, R.id.message_state));
        assertEquals(View.GONE, reused.findViewById(R.id.m_but_pay).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.m_but_cancel).getVisibility());
        // the footer loads page 2 (11 consumption orders in the seed data), then hides
        TextView more = more(list);
        assertEquals("查看更多", more.getText().toString());
        click(more);
        waitForRows(list, 11);
        assertEquals(View.GONE, more.getVisibility());

        // pay the pending 25.00 from the balance of 100.00: two months of privilege
        String paid = orderNo(first);
        confirmOnRow(list, 0, R.id.m_but_pay, "是否支付订单");
        waitForToast("支付成功");
        // After paying, the list reloads its first page, from 11 rows back to 10; 100.00 minus
        // 25.00 leaves 75.00, and two months give privilegeTime 60.
        waitForRows(list, 10);
        assertEquals("已付款", text(row(list, 0), R.id.message_state));
        Account member = server.state().account("10001");
        assertEquals(0, new BigDecimal("75.00").compareTo(member.money));
        assertEquals(60, member.privilegeTime);
        assertEquals(Order.PAID, order(paid).ordersStatus);

        // cancel the pending 150.00 (now row 1), delete the paid one (row 0)
        String cancelled = orderNo(row(list, 1));
        confirmOnRow(list, 1, R.id.m_but_cancel, "是否取消订单");
        waitForToast("取消成功");
        assertEquals(9, rows(list).getCount());
        assertEquals(Order.CLOSED, order(cancelled).ordersStatus);
        confirmOnRow(list, 0, R.id.m_but_delete, "是否删除订单");
        // Deleting the paid order leaves 8 rows and flags it deleted on the server.
        waitForRows(list, 8);
        assertTrue(order(paid).deleted);
    }

    @Test
    public void longPressAnImageInTheWebPageToSaveIt() throws Exception {
        // A small fixed byte array is served as the image; each saved file must equal it byte for
        // byte.
        final byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // Port 0 lets the system pick a free port, read back through getAddress to build the image
        // addresses.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The exact content length is sent before the body, and close ends the exchange.
                exchange.sendResponseHeaders(200, image.length);
                exchange.getResponseBody().write(image);
                exchange.close();
            }
        });
        images.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
            intent.putExtra("web_url", "http://127.0.0.1/page.html");
            intent.putExtra("title", "更多特权");
            WebActivity web = start(WebActivity.class, intent);
            WebView page = (WebView) web.findViewById(R.id.web_view);
            // the file takes the extension of the address's path: none when its name has no dot
            String[][] addresses = {{"/pic/vip.png", "\\.png"}, {"/pic/vip.png?w=100", "\\.png"}, {"/pic/vip", ""}};
            for (String[] address : addresses) {
                // Each address becomes the WebView's image hit-test result before the long click,
                // and the save action downloads from it.
                shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                        "http://127.0.0.1:" + images.getAddress().getPort() + address[0]));
                // Robolectric's WebView has no engine to turn a held touch into the long click: the listener gets it
                assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
                PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(menu.isShowing());
                // The previous toast is kept so the wait ends only on a new message, not on the
                // last round's.
                final String before = toast();
                click(menu.getContentView().findViewById(R.id.tv_save_image));
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return toast() != null && !toast().equals(before);
                    }
                });
                assertTrue(toast(), toast().startsWith("图片已保存至："));
                File saved = new File(toast().substring("图片已保存至：".length()));
                // The name must be digits plus the expected extension, e.g. 123.png for the first
                // two addresses, since ?w=100 is not part of the path, and digits only for
                // /pic/vip.
                assertTrue(saved.getName(), saved.getName().matches("\\d+" + address[1]));
                assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
            }
        } finally {
            // Stopped with no delay in finally, so the server is released even when an assertion
            // fails.
            images.stop(0);
        }
    }

    @Test
    public void buyTwoMonthsOfPrivilegeFromTheBalanceAndOpenTheIntroduction() throws Exception {
        loginAsMember();
        final RefillActivity refill = start(RefillActivity.class);
        // The unit price 12.50 appears once the price has loaded; one tap on add makes quantity 2
        // and total 25.00, 2 × 12.50.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "12.50".equals(text(refill.getWindow().getDecorView(), R.id.m_tv_heji));
            }
        });
        click(refill.findViewById(R.id.m_img_add));
        assertEquals("2", text(refill.getWindow().getDecorView(), R.id.m_tv_num));
        assertEquals("25.00", text(refill.getWindow().getDecorView(), R.id.m_tv_heji));
        click(refill.findViewById(R.id.m_tv_heji_btn));
        // The confirm question appears after asynchronous work, so waitForQuestion polls for it
        // instead of reading the latest dialog at once.
        click(waitForQuestion("是否充值会员？").findViewById(R.id.btn_dialog_positive));
        waitForToast("支付成功");
        // Paying finishes the screen; the balance goes from 100.00 to 75.00, and privilegeTime
        // becomes 60 for two months.
        assertTrue(refill.isFinishing());
        Account member = server.state().account("10001");
        assertEquals(0, new BigDecimal("75.00").compareTo(member.money));
        assertEquals(0, member.isPrivilege);
        assertEquals(60, member.privilegeTime);
        assertEquals(Order.PAID, newestOrder().ordersStatus);
        assertEquals("特权会员×2", newestOrder().saleName);

        // The introduction is opened from the finishing activity and must load the
        // privilege-introduction address in WebActivity with the "更多特权" title.
        click(refill.findViewById(R.id.m_re_vip_zx));
        WebActivity intro = follow(refill, WebActivity.class);
        assertEquals("更多特权", text(intro.getWindow().getDecorView(), R.id.action_bar_title));
        assertEquals("http://203.0.113.10:8000/api/privilege/introducePri",
                shadowOf((WebView) intro.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void payingFromTooLowABalanceIsRefused() throws Exception {
        loginAsMember();
        PayRecordActivity records = start(PayRecordActivity.class);
        XListView list = (XListView) records.findViewById(R.id.xlistview);
        waitForRows(list, 10);
        // Row 1 costs 150.00, more than the 100.00 balance, so the payment is refused; the order
        // stays PENDING and the balance is unchanged.
        assertEquals("¥150.00", text(row(list, 1), R.id.message_sfk_money));
        String expensive = orderNo(row(list, 1));
        confirmOnRow(list, 1, R.id.m_but_pay, "是否支付订单");
        waitForToast("余额不足，请先充值");
        assertEquals(Order.PENDING, order(expensive).ordersStatus);
        assertEquals(0, new BigDecimal("100.00").compareTo(server.state().account("10001").money));
    }
}
