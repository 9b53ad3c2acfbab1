/*
 * Exercises the account security and settings screens against the test server with a logged-in
 * member. The tests edit QQ, WeChat and e-mail, change the bound phone with an SMS code, change
 * the password, set the message switches and log out. Each one checks both the screens and the
 * server's Account record in member. Editing screens finish on a tap, and returnTo passes their
 * result to the opener by hand. The tap, type, waitForToast and requestCodeAndLeave helpers come
 * from SignInJobsTest.
 */
package com.cynolio.ytt.view.account;

import static com.cynolio.ytt.view.account.SignInJobsTest.requestCodeAndLeave;
import static com.cynolio.ytt.view.account.SignInJobsTest.tap;
import static com.cynolio.ytt.view.account.SignInJobsTest.type;
import static com.cynolio.ytt.view.account.SignInJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.util.ImLoginHelper;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.bean.MessageNotice;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import server.Account;

/**
 * Jobs 5-9 of the account area: QQ/WeChat/e-mail, bound phone, password, message settings, log out.
 */
public class AccountSecurityJobsTest extends AppTestCase {

    /**
     * The server's own record for the member; reading it after a UI step shows what the app
     * actually sent.
     */
    private Account member;

    @Before
    public void logIn() throws Exception {
        loginAsMember();
        // Looked up after logging in, by the same phone the login used.
        member = server.state().accountByPhone(MEMBER_PHONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A tap on a switch: it has no click listener, only the checked-change one.
     */
    private static void toggle(Activity activity, int id) {
        // The switch's state is read before the click, so the assertion can prove the click
        // flipped it.
        CheckBox box = (CheckBox) activity.findViewById(id);
        boolean checked = box.isChecked();
        box.performClick();
        assertEquals(!checked, box.isChecked());
    }

    /**
     * Hands the finished screen's result to the screen that opened it, as the system does.
     */
    private static void returnTo(Activity parent, Activity child) {
        // The child must already have finished; its result code and intent are what setResult left
        // on its shadow.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /**
     * The full WeChat round trip: open the editor, type, save, return, then settle so the save
     * request completes.
     */
    private static void editWeChat(Activity security, String value) throws Exception {
        tap(security, R.id.m_tv_wechat);
        InputLableActivity input = follow(security, InputLableActivity.class);
        type(input, R.id.m_et_content, value);
        tap(input, R.id.action_bar_right_text);
        returnTo(security, input);
        settle();
    }

    @Test
    public void editQqWeChatAndEmail() throws Exception {
        AccountSecurityActivity security = start(AccountSecurityActivity.class);
        // Both values come from the member's server record as loaded when the screen opens.
        assertEquals("11010519491231002X", text(security, R.id.m_tv_card_no));
        assertEquals("10001", text(security, R.id.m_tv_qq));

        tap(security, R.id.m_tv_qq);
        InputLableActivity input = follow(security, InputLableActivity.class);
        assertEquals("QQ", text(input, R.id.action_bar_title));
        assertEquals("10001", text(input, R.id.m_et_content));
        // An empty value is refused with a toast, and the editor stays open.
        type(input, R.id.m_et_content, "");
        tap(input, R.id.action_bar_right_text);
        assertEquals("QQ不能为空!", toast());
        // The surrounding spaces are trimmed, so the security screen shows 20002.
        type(input, R.id.m_et_content, " 20002 ");
        tap(input, R.id.action_bar_right_text);
        returnTo(security, input);
        assertEquals("20002", text(security, R.id.m_tv_qq));

        tap(security, R.id.m_tv_email);
        input = follow(security, InputLableActivity.class);
        type(input, R.id.m_et_content, "new@example.com");
        tap(input, R.id.action_bar_right_text);
        returnTo(security, input);
        // The e-mail save is the one awaited; the checks after it show the earlier QQ change
        // reached the server, while WeChat and nickname kept their values.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "new@example.com".equals(member.mail);
            }
        });
        assertEquals("20002", member.qqNum);
        assertEquals("zhangsan", member.winxinNum);
        assertEquals("小张", member.nickName);

        // a change the server refuses goes back off the screen, so the same value again is sent again
        server.state().sessions.clear();
        // With the sessions cleared, the server treats the app's token as logged out and refuses
        // the save.
        editWeChat(security, "lisi");
        assertEquals("请先登录", toast());
        // The refused value does not stay on screen; the old WeChat value is shown again.
        assertEquals("zhangsan", text(security, R.id.m_tv_wechat));
        loginAsMember();
        // The same value as the refused attempt; it is sent again and reaches the server.
        editWeChat(security, "lisi");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "lisi".equals(member.winxinNum);
            }
        });
        // The later saves leave the QQ value shown earlier in place.
        assertEquals("20002", text(security, R.id.m_tv_qq));
    }

    @Test
    public void changeTheBoundPhoneWithACodeSentToTheOldPhone() throws Exception {
        // A code requested from an EditPhoneActivity that is then closed still reaches the server,
        // and leaving does not break the screen opened afterwards.
        requestCodeAndLeave(Robolectric.buildActivity(EditPhoneActivity.class).setup(), R.id.m_et_phone_old, MEMBER_PHONE);
        assertNotNull(server.state().smsCodes.get(MEMBER_PHONE));
        AccountSecurityActivity security = start(AccountSecurityActivity.class);
        tap(security, R.id.m_tv_phone);
        EditPhoneActivity edit = follow(security, EditPhoneActivity.class);
        type(edit, R.id.m_et_phone_old, MEMBER_PHONE);
        // The code goes to the old phone typed above.
        tap(edit, R.id.m_tv_get_code);
        waitForToast("验证码获取成功!");
        // The server's latest code for that phone replaces the one stored by the earlier request.
        String code = server.state().smsCodes.get(MEMBER_PHONE);
        type(edit, R.id.m_et_code, code);
        // A new phone equal to the old one is refused on the screen, before any request is sent.
        type(edit, R.id.m_et_phone_new, MEMBER_PHONE);
        tap(edit, R.id.action_bar_right_text);
        assertEquals("新手机号与旧手机号不能一样", toast());

        type(edit, R.id.m_et_phone_new, "13700137000");
        tap(edit, R.id.action_bar_right_text);
        waitForToast("手机号修改成功!");
        // A successful change finishes the editor; its result updates the phone shown on the
        // security screen.
        returnTo(security, edit);
        assertEquals("13700137000", text(security, R.id.m_tv_phone));
        assertEquals("13700137000", member.phone);
    }

    @Test
    public void changeThePassword() throws Exception {
        AccountSecurityActivity security = start(AccountSecurityActivity.class);
        tap(security, R.id.m_tv_pwd);
        EditPwdActivity edit = follow(security, EditPwdActivity.class);
        // A wrong old password fails at the server; the toast comes back and the editor stays
        // open.
        type(edit, R.id.m_et_pwd_old, "000000");
        type(edit, R.id.m_et_pwd_new, "newpass");
        type(edit, R.id.m_et_pwd_again, "newpass");
        tap(edit, R.id.action_bar_right_text);
        waitForToast("原密码错误");
        assertFalse(edit.isFinishing());

        // Only the old password is corrected; the two new-password fields keep newpass.
        type(edit, R.id.m_et_pwd_old, MEMBER_PASSWORD);
        tap(edit, R.id.action_bar_right_text);
        waitForToast("密码修改成功!");
        assertTrue(edit.isFinishing());
        assertEquals("newpass", member.password);
    }

    @Test
    public void turnPushOnOrOffAndSetSoundAndVibration() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        tap(setting, R.id.m_lin_new_message_tx);
        MessageSettingActivity messages = follow(setting, MessageSettingActivity.class);
        // Each switch is flipped except voice, which is flipped twice and so ends unchecked as it
        // began; every other switch ends checked.
        toggle(messages, R.id.cb_receive_message);
        toggle(messages, R.id.cb_voice);
        toggle(messages, R.id.cb_shock);
        toggle(messages, R.id.cb_voice);
        toggle(messages, R.id.cb_notice_message_detail);
        // The switches write straight into the application's MessageNotice.
        MessageNotice notice = YttApplication.getInstance().getMessageNotice();
        assertTrue(notice.isMeesageDetail());
        assertTrue(notice.isMessageNew());
        assertFalse(notice.isMessageVoice());
        assertTrue(notice.isMessageShock());

        // After reopening, the switches are read back from the stored notice rather than kept by
        // the old screen.
        messages.finish();
        tap(setting, R.id.m_lin_new_message_tx);
        messages = follow(setting, MessageSettingActivity.class);
        assertTrue(((CheckBox) messages.findViewById(R.id.cb_receive_message)).isChecked());
        assertFalse(((CheckBox) messages.findViewById(R.id.cb_voice)).isChecked());
        assertTrue(((CheckBox) messages.findViewById(R.id.cb_shock)).isChecked());
        assertTrue(((CheckBox) messages.findViewById(R.id.cb_notice_message_detail)).isChecked());
        toggle(messages, R.id.cb_receive_message);
        // The notice fetched before reopening reflects this toggle, so the screen changes that
        // same object.
        assertFalse(notice.isMessageNew());
    }

    @Test
    public void logOut() throws Exception {
        // Logs in to the IM SDK first, so the logout can be seen clearing it.
        ImLoginHelper.login("user10001", "sig-user10001");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "user10001".equals(TIMManager.getInstance().getLoginUser());
            }
        });
        SettingActivity setting = start(SettingActivity.class);
        tap(setting, R.id.btn_login_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗?", ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
        // Confirming clears the member's vipId, logs out of IM, closes the dialog and the settings
        // screen, and starts LoginActivity.
        click(dialog.findViewById(R.id.btn_dialog_positive));
        assertFalse(dialog.isShowing());
        assertNull(YttApplication.getInstance().getUser().getVipId());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertTrue(setting.isFinishing());
        follow(setting, LoginActivity.class);
    }
}
