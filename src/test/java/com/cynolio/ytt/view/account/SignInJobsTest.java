/*
 * Drives the log-in, registration and two password-reset screens under Robolectric by typing into
 * fields and tapping views, then checks toasts, whether each screen finishes, and the server state
 * that the test base exposes. The static helpers type, tap, waitForToast and waitForFinish are
 * used by every test. requestCode builds on them to tap the get-code view and read back the code
 * the server stored for that phone. Each test opens its first screen with start and takes each
 * screen it launches with follow, so the tests run one screen at a time.
 */
package com.cynolio.ytt.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolio.ytt.AppTestCase;
import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Account;

/**
 * Jobs 1-4 of the account area: log in, register, reset a forgotten password by SMS code or by ID card.
 */
public class SignInJobsTest extends AppTestCase {

    /**
     * This phone and this ID card are the ones a new account is registered with; a refused
     * registration must leave no account under this phone, as the wrong-code test checks.
     */
    private static final String NEW_PHONE = "13900139000";
    private static final String NEW_ID_CARD = "440304199001011233";

    /**
     * Replaces the whole text of the field. The view with that id must be an EditText, or the cast
     * throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * toast() is read again on each call of the condition, so an earlier toast with other text
     * never satisfies it; only an exact match of the whole text does.
     */
    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    /**
     * Used where a screen finishes only after the server's reply arrives, as after a good log-in
     * or registration; a screen that finishes at once can be checked with isFinishing directly.
     */
    static void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Taps "get code" and returns the code the server would have texted.
     */
    String requestCode(Activity activity, String phone) throws Exception {
        // The phone field must already be filled, since the screen sends the code request for the
        // number typed there.
        tap(activity, R.id.m_tv_get_code);
        waitForToast("验证码获取成功!");
        // Once a request succeeds the get-code view is disabled while its countdown runs; the
        // refused request in the register test leaves it enabled.
        assertFalse(activity.findViewById(R.id.m_tv_get_code).isEnabled());
        // The code is read from the server's own state rather than from any message, so the test
        // can type it back into the code field.
        return server.state().smsCodes.get(phone);
    }

    /**
     * Taps "get code" and leaves the screen before the server answers.
     */
    static void requestCodeAndLeave(ActivityController<? extends Activity> screen, int phoneField, String phone) throws Exception {
        // The same helper serves both screens because the caller passes the id of the phone field,
        // which differs between them.
        type(screen.get(), phoneField, phone);
        // Lets one second of main-looper time pass before the tap, so work the screen posted for
        // that time has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.get().findViewById(R.id.m_tv_get_code).performClick();
        // The screen is paused, stopped and destroyed before settle, so the server's answer to the
        // code request is delivered only after the activity is gone.
        screen.pause().stop().destroy();
        // Lets the pending reply run; the test passes only if handling it on a destroyed screen
        // throws nothing.
        settle();
    }

    @Test
    public void aCodeThatArrivesAfterTheScreenIsLeftIsNoCrash() throws Exception {
        requestCodeAndLeave(Robolectric.buildActivity(RegisterActivity.class).setup(), R.id.m_et_account, NEW_PHONE);
        requestCodeAndLeave(Robolectric.buildActivity(ForgetPwdActivity.class).setup(), R.id.m_et_phone, MEMBER_PHONE);
        // Both requests reached the server even though their screens were torn down before the
        // replies came.
        assertTrue(server.state().smsCodes.containsKey(NEW_PHONE) && server.state().smsCodes.containsKey(MEMBER_PHONE));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.m_et_account, MEMBER_PHONE);
        type(login, R.id.m_et_pwd, MEMBER_PASSWORD);
        tap(login, R.id.btn_login);
        waitForFinish(login);
        // A successful log-in fills the application's user with the member's data from the server.
        assertEquals("10001", YttApplication.getInstance().getUser().getVipId());
        assertEquals("小张", YttApplication.getInstance().getUser().getNickName());
    }

    @Test
    public void loginRefusesAnInvalidPhoneOnScreenAndAWrongPasswordFromTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // A phone of ten digits is refused on the screen before any request, so the toast is read
        // at once without waiting.
        type(login, R.id.m_et_account, "1380013800");
        type(login, R.id.m_et_pwd, MEMBER_PASSWORD);
        tap(login, R.id.btn_login);
        assertEquals("无效的登录账号", toast());

        type(login, R.id.m_et_account, MEMBER_PHONE);
        // This password has a valid form, so it goes to the server, whose refusal arrives later
        // and is waited for.
        type(login, R.id.m_et_pwd, "654321");
        tap(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused log-in leaves the application's user without a VIP id.
        assertEquals(null, YttApplication.getInstance().getUser().getVipId());
    }

    @Test
    public void registerWithIdCardPhoneCodeAndPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The register icon both finishes the log-in screen and starts the register screen.
        tap(login, R.id.iv_register);
        assertTrue(login.isFinishing());
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.m_et_card_id, NEW_ID_CARD);
        type(register, R.id.m_et_account, NEW_PHONE);
        String code = requestCode(register, NEW_PHONE);
        // Right after the code is granted the countdown label already shows 59 seconds left.
        assertEquals("59秒后重新获取", ((TextView) register.findViewById(R.id.m_tv_get_code)).getText().toString());
        type(register, R.id.m_et_code, code);
        type(register, R.id.m_et_pwd, "abc123");
        tap(register, R.id.btn_register);
        waitForFinish(register);
        // A finished registration returns to the log-in screen.
        follow(register, LoginActivity.class);
        // The server stored the typed password and card under the new phone.
        Account account = server.state().accountByPhone(NEW_PHONE);
        assertEquals("abc123", account.password);
        assertEquals(NEW_ID_CARD, account.idCard);
    }

    @Test
    public void theServerRefusesAWrongCodeAndAPhoneAlreadyRegistered() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.m_et_card_id, NEW_ID_CARD);
        // MEMBER_PHONE is already registered, so the server refuses to send a code and the
        // get-code view stays enabled for another number.
        type(register, R.id.m_et_account, MEMBER_PHONE);
        tap(register, R.id.m_tv_get_code);
        waitForToast("该手机号已注册");
        assertTrue(register.findViewById(R.id.m_tv_get_code).isEnabled());

        type(register, R.id.m_et_account, NEW_PHONE);
        String code = requestCode(register, NEW_PHONE);
        // Picks a code that surely differs from the real one: 111111 if the server's code is
        // 000000, otherwise 000000.
        type(register, R.id.m_et_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.m_et_pwd, "abc123");
        tap(register, R.id.btn_register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        // The refused registration created no account.
        assertEquals(null, server.state().accountByPhone(NEW_PHONE));
    }

    @Test
    public void resetAForgottenPasswordWithAnSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.v_forget_pwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.m_et_phone, MEMBER_PHONE);
        String code = requestCode(forget, MEMBER_PHONE);
        type(forget, R.id.m_et_code, code);
        type(forget, R.id.m_et_pwd_new, "newpass");
        type(forget, R.id.m_et_pwd_again, "newpass");
        // The reset is submitted from the action bar's right text, not from a button in the form.
        tap(forget, R.id.action_bar_right_text);
        waitForToast("密码修改成功!");
        assertTrue(forget.isFinishing());
        assertEquals("newpass", server.state().accountByPhone(MEMBER_PHONE).password);
    }

    @Test
    public void resetThePasswordWithTheIdCardWhenThePhoneIsLost() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.v_forget_pwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        tap(forget, R.id.tv_phone_loss);
        LossPhoneActivity loss = follow(forget, LossPhoneActivity.class);
        type(loss, R.id.m_et_phone, MEMBER_PHONE);
        // This card is refused by the screen itself, so the toast is read without waiting.
        type(loss, R.id.m_et_card_id, "110105194912310021");
        type(loss, R.id.m_et_pwd_new, "newpass");
        type(loss, R.id.m_et_pwd_again, "newpass");
        tap(loss, R.id.btn_submit);
        assertEquals("无效的身份证号码", toast());

        // This card passes the screen's check, but the server finds it does not belong to the
        // member's phone.
        type(loss, R.id.m_et_card_id, NEW_ID_CARD);
        tap(loss, R.id.btn_submit);
        waitForToast("手机号与身份证号不匹配");
        assertFalse(loss.isFinishing());
        // born on 31 February: the check digit fits, the date does not
        type(loss, R.id.m_et_card_id, "110105194902310026");
        tap(loss, R.id.btn_submit);
        assertEquals("无效的身份证号码", toast());

        // A card whose last character is a lowercase x passes the screen's check and matches the
        // member.
        type(loss, R.id.m_et_card_id, "11010519491231002x");
        tap(loss, R.id.btn_submit);
        waitForToast("密码修改成功!");
        assertTrue(loss.isFinishing());
        // A successful reset finishes both the loss screen and the forgot-password screen and
        // leaves the log-in screen open.
        assertTrue(forget.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("newpass", server.state().accountByPhone(MEMBER_PHONE).password);
    }
}
