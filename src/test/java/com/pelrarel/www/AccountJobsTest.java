/*
 * Drives the account screens under Robolectric as a user would, by typing into fields and clicking
 * views, against the test server reached through the inherited server, startServer and stopServer.
 * Each test checks toasts, the next started activity and the login state held by
 * ChargingApplication. Checks made on the device are asserted straight after the click, while
 * server replies are waited for with waitForToast, waitUntil or nextWhenStarted. The private
 * helpers at the end open the login and settings screens, send codes and hold the shared
 * assertions.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.pelrarel.www.activity.ForgetPasswordActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.activity.RegisterActivity;
import com.pelrarel.www.activity.ResetPasswordActivity;
import com.pelrarel.www.activity.SetLoginPwdActivity;
import com.pelrarel.www.activity.SettingsActivity;
import com.pelrarel.www.constant.SpConstants;
import com.pelrarel.www.plus.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** The account jobs: first launch, log in, register, reset and change password, log out, agreements. */
public class AccountJobsTest extends AppTestCase {
    /**
     * A number unknown to the server: login with it is refused as unregistered, and registering it
     * expects the name 用户0009, ending in its last four digits.
     */
    private static final String NEW_PHONE = "13800000009";

    // ---- first launch ----

    @Test
    public void firstLaunchLinksShowTheTextsAndAgreeingAsksForThePermissions() {
        // launchApp, unlike startApp in openLogin, leaves the first-use dialog open, so the latest
        // dialog is that one.
        MainActivity main = launchApp();
        Dialog firstUse = ShadowDialog.getLatestDialog();
        firstUse.findViewById(R.id.tv_zhichong_privacy_policy).performClick();
        // Each link opens the agreement screen with its own type while the dialog stays, so the
        // next link can still be clicked.
        assertAgreement(next(), R.string.agreement_title_privacy, R.string.agreement_text_privacy);
        firstUse.findViewById(R.id.tv_zhichong_protocol).performClick();
        assertAgreement(next(), R.string.agreement_title_user, R.string.agreement_text_user);
        firstUse.findViewById(R.id.tv_agree).performClick();
        // Runs the work posted by the agree click before the permission request is read.
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // containsAll lets the app ask for more permissions than these three without failing the
        // test.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)));
    }

    // ---- log in ----

    @Test
    public void logsInWithThePasswordFromTheMineTab() {
        Activity login = openLogin();
        MainActivity main = loginAs(login, PHONE, PASSWORD);
        // A successful login finishes the login screen, and a non-empty cookie shows the session
        // was kept.
        assertTrue(login.isFinishing());
        assertLoggedInAs(main, PHONE, "张三");
        assertFalse(ChargingApplication.getInstance().getCookie().isEmpty());
    }

    @Test
    public void logsInWithAnSmsCode() {
        Activity login = openLogin();
        // Switches to code login; the same view then offers to switch back, and the send-code
        // button appears.
        click(login, R.id.tv_verification_code_login);
        assertEquals(string(R.string.pwd_login), text(login, R.id.tv_verification_code_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_send_verification_code).getVisibility());
        type(login, R.id.et_account, PHONE);
        sendCode(login);
        // The code must be the one the server issued for this phone, so sendCode has to run first.
        type(login, R.id.et_pwd_or_verification_code, server.smsCode(PHONE));
        click(login, R.id.btn_login);
        // The main screen starts only after the server accepts, so this waits rather than taking
        // the next activity at once.
        assertLoggedInAs((MainActivity) nextWhenStarted(), PHONE, "张三");
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        Activity login = openLogin();
        // Fields are checked in order, phone before password, each with a local toast before
        // anything is sent.
        click(login, R.id.btn_login);
        assertToast(string(R.string.phone_not_null));
        type(login, R.id.et_account, PHONE);
        click(login, R.id.btn_login);
        assertToast(string(R.string.pwd_not_null));
        type(login, R.id.et_pwd_or_verification_code, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        click(login, R.id.tv_verification_code_login);
        // Changing login mode clears the shared password or code field.
        assertEquals("", text(login, R.id.et_pwd_or_verification_code));
        click(login, R.id.btn_login);
        assertToast(string(R.string.verification_code_not_null));
        type(login, R.id.et_pwd_or_verification_code, "123456");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        // With an unregistered number the server answers that the number is unknown rather than
        // that the code is wrong.
        type(login, R.id.et_account, NEW_PHONE);
        click(login, R.id.btn_login);
        waitForToast("该手机号未注册");
        // None of the refusals may leave a session behind.
        assertFalse(ChargingApplication.getInstance().isLogin());
    }

    // ---- register ----

    @Test
    public void registersAndLogsInAutomatically() {
        Activity login = openLogin();
        click(login, R.id.tv_register);
        Activity register = next();
        type(register, R.id.et_phone, NEW_PHONE);
        sendCode(register);
        type(register, R.id.et_verification_code, server.smsCode(NEW_PHONE));
        type(register, R.id.et_pwd, "secret99");
        type(register, R.id.et_confirm_pwd, "secret99");
        click(register, R.id.btn_register_and_login);
        MainActivity main = (MainActivity) nextWhenStarted();
        assertTrue(ShadowToast.showedToast(string(R.string.register_success_and_auto_login)));
        // Both the register screen and the login screen that opened it finish once the automatic
        // login reaches the main screen.
        assertTrue(register.isFinishing() && login.isFinishing());
        assertLoggedInAs(main, NEW_PHONE, "用户0009");
    }

    @Test
    public void registerChecksItsFieldsInOrderAndShowsTheServersRefusal() {
        // Built directly, without the first-use flow, since only the form's own checks and the
        // server's replies matter here.
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Asking for a code also requires a phone number first.
        click(register, R.id.tv_send_verification_code);
        assertToast(string(R.string.phone_not_null));
        // Rows are phone, code, password and confirmation, as fillRegister types them; each row
        // passes every rule before it and breaks the next one: empty phone, empty code, empty
        // password, a 5-character password, one with a space, a 17-character one, then a
        // mismatched confirmation.
        String[][] steps = {
                {"", "", "", ""},
                {PHONE, "", "", ""},
                {PHONE, "123456", "", ""},
                {PHONE, "123456", "abc12", ""},
                {PHONE, "123456", "abc 123", ""},
                {PHONE, "123456", "abcdefgh123456789", ""},
                {PHONE, "123456", "abc123", "abc124"}};
        // toasts[i] is the message expected for steps[i], so both arrays must grow together.
        int[] toasts = {R.string.phone_not_null, R.string.verification_code_not_null, R.string.pwd_not_null,
                R.string.pwd_format, R.string.pwd_format, R.string.pwd_format, R.string.the_two_passwords_do_not_match};
        for (int i = 0; i < steps.length; i++) {
            fillRegister(register, steps[i]);
            click(register, R.id.btn_register_and_login);
            assertToast(string(toasts[i]));
        }
        fillRegister(register, new String[]{PHONE, "123456", "abc123", "abc123"});
        // The agreement box starts ticked, so one tap unticks it and the otherwise valid form is
        // refused for that reason alone.
        click(register, R.id.iv_protocol);
        click(register, R.id.btn_register_and_login);
        assertToast(string(R.string.plz_agree_zhichong_user_agreement));
        click(register, R.id.iv_protocol);
        click(register, R.id.btn_register_and_login);
        // PHONE is already registered, and the server says so rather than judging the made-up
        // code.
        waitForToast("该手机号已注册");
        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.btn_register_and_login);
        // A new number gets past the registered check, and the made-up code is then refused.
        waitForToast("验证码错误");
        assertFalse(ChargingApplication.getInstance().isLogin());

        click(register, R.id.tv_zhichong_protocol);
        assertAgreement(next(), R.string.agreement_title_user, R.string.agreement_text_user);
    }

    // ---- reset a forgotten password ----

    @Test
    public void resetsAForgottenPasswordAndLogsInWithTheNewOne() {
        Activity login = openLogin();
        // The login question opens a popup window whose views are outside the activity tree, hence
        // popupView.
        click(login, R.id.tv_login_question);
        popupView(R.id.tv_forget_pwd).performClick();
        Activity forget = next();
        type(forget, R.id.et_phone, PHONE);
        sendCode(forget);
        type(forget, R.id.et_verification_code, server.smsCode(PHONE));
        click(forget, R.id.btn_next_step);
        Activity reset = next();
        type(reset, R.id.et_new_pwd, "fresh456");
        type(reset, R.id.et_confirm_pwd, "fresh456");
        click(reset, R.id.btn_finish_and_login);
        MainActivity main = (MainActivity) nextWhenStarted();
        assertTrue(ShadowToast.showedToast(string(R.string.reset_pwd_success_and_auto_login)));
        assertLoggedInAs(main, PHONE, "张三");

        // A fresh login screen shows the old password no longer works after the reset.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_account, PHONE);
        type(again, R.id.et_pwd_or_verification_code, PASSWORD);
        click(again, R.id.btn_login);
        waitForToast("密码错误");
    }

    @Test
    public void resetChecksItsFieldsAndShowsTheServersRefusal() {
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.btn_next_step);
        assertToast(string(R.string.phone_not_null));
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.btn_next_step);
        assertToast(string(R.string.verification_code_not_null));
        // The forget screen accepts any code and moves on; the code is checked only when the reset
        // screen submits, as the 验证码错误 toast below shows.
        type(forget, R.id.et_verification_code, "000000");
        click(forget, R.id.btn_next_step);
        Activity reset = next();
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        // Reset checks new password, confirmation, match and the agreement tick, in that order,
        // before calling the server.
        click(reset, R.id.btn_finish_and_login);
        assertToast(string(R.string.plz_enter_new_pwd));
        type(reset, R.id.et_new_pwd, "fresh456");
        click(reset, R.id.btn_finish_and_login);
        assertToast(string(R.string.confirm_pwd_not_null));
        type(reset, R.id.et_confirm_pwd, "fresh457");
        click(reset, R.id.btn_finish_and_login);
        assertToast(string(R.string.the_two_pwd_entered_do_not_match));
        type(reset, R.id.et_confirm_pwd, "fresh456");
        click(reset, R.id.iv_protocol);
        click(reset, R.id.btn_finish_and_login);
        assertToast(string(R.string.plz_agree_zhichong_user_agreement));
        click(reset, R.id.iv_protocol);
        click(reset, R.id.btn_finish_and_login);
        waitForToast("验证码错误");
        assertFalse(ChargingApplication.getInstance().isLogin());

        click(reset, R.id.tv_zhichong_protocol);
        assertAgreement(next(), R.string.agreement_title_user, R.string.agreement_text_user);
    }

    // ---- change password ----

    @Test
    public void changesThePasswordThenLogsOut() {
        Activity settings = openSettings(login());
        click(settings, R.id.rl_account_and_security);
        Activity change = next();
        type(change, R.id.et_old_pwd, PASSWORD);
        type(change, R.id.et_new_pwd, "other789");
        type(change, R.id.et_confirm_pwd, "other789");
        click(change, R.id.btn_save_pwd);
        // A changed password ends the session: the app returns to the main screen logged out.
        MainActivity main = (MainActivity) nextWhenStarted();
        assertTrue(ShadowToast.showedToast(string(R.string.modify_password_success)));
        assertFalse(ChargingApplication.getInstance().isLogin());

        click(main, R.id.btn_goto_login);
        // Only the new password logs in now.
        assertLoggedInAs(loginAs(next(), PHONE, "other789"), PHONE, "张三");
    }

    @Test
    public void changePasswordChecksItsFieldsAndShowsTheServersRefusal() {
        login();
        Activity change = Robolectric.buildActivity(SetLoginPwdActivity.class).setup().get();
        // The clear button for the old password shows only while that field has text, and tapping
        // it empties the field and hides the button again.
        View del = change.findViewById(R.id.iv_old_pwd_del);
        assertEquals(View.GONE, del.getVisibility());
        type(change, R.id.et_old_pwd, "x");
        assertEquals(View.VISIBLE, del.getVisibility());
        click(change, R.id.iv_old_pwd_del);
        assertEquals("", text(change, R.id.et_old_pwd));
        assertEquals(View.GONE, del.getVisibility());

        click(change, R.id.btn_save_pwd);
        assertToast(string(R.string.old_pwd_not_null));
        // A wrong old password passes every local check and is refused only by the server, which
        // must leave the current session in place.
        type(change, R.id.et_old_pwd, "wrong1");
        click(change, R.id.btn_save_pwd);
        assertToast(string(R.string.new_pwd_not_null));
        type(change, R.id.et_new_pwd, "other789");
        click(change, R.id.btn_save_pwd);
        assertToast(string(R.string.confirm_pwd_not_null));
        type(change, R.id.et_confirm_pwd, "other780");
        click(change, R.id.btn_save_pwd);
        assertToast(string(R.string.the_two_pwd_entered_do_not_match));
        type(change, R.id.et_confirm_pwd, "other789");
        click(change, R.id.btn_save_pwd);
        waitForToast("原密码错误");
        assertTrue(ChargingApplication.getInstance().isLogin());
    }

    // ---- log out ----

    @Test
    public void logsOutFromTheSettings() {
        Activity settings = openSettings(login());
        click(settings, R.id.btn_log_out);
        // Logging out opens the main screen and finishes settings.
        assertLoggedOut((MainActivity) next());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anExpiredSessionOffersToLogInAgain() throws IOException {
        Activity settings = openSettings(login());
        stopServer();
        startServer(); // a restarted server knows no session
        // Any screen that calls the server with the stale session will do; the address screen is
        // opened here.
        click(settings, R.id.rl_address);
        next();
        waitUntil("the expiry dialog", () -> dialogTexts().contains("登录过期"));
        Dialog expired = ShadowDialog.getLatestDialog();
        // button1 is the dialog's positive button; accepting clears the login and lands on the
        // main screen.
        expired.findViewById(android.R.id.button1).performClick();
        assertLoggedOut((MainActivity) next());
    }

    // ---- agreements ----

    @Test
    public void agreementsOpenFromTheSettingsAndThePlusScreen() {
        MainActivity main = login();
        Activity settings = openSettings(main);
        click(settings, R.id.rl_terms_of_service);
        assertAgreement(next(), R.string.agreement_title_user, R.string.agreement_text_user);
        click(settings, R.id.rl_privacy_policy);
        assertAgreement(next(), R.string.agreement_title_privacy, R.string.agreement_text_privacy);

        // The Plus tab's open button leads to the screen that links to the Plus member agreement,
        // type 1.
        click(main, R.id.ll_plus);
        click(main, R.id.tv_open_plus);
        Activity openPlus = next();
        click(openPlus, R.id.tv_zc_plus_member_protocol);
        assertAgreement(next(), R.string.agreement_title_plus, R.string.agreement_text_plus);
    }

    // ---- helpers ----

    /** Starts the app, agrees to the first-use dialog, and taps the mine tab's login button. */
    private Activity openLogin() {
        MainActivity main = startApp();
        click(main, R.id.ll_mime);
        click(main, R.id.btn_goto_login);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    private Activity openSettings(MainActivity main) {
        click(main, R.id.ll_mime);
        click(main, R.id.iv_settings);
        Activity settings = next();
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** Taps the send-code button and waits for the server's answer to start the countdown on it. */
    private void sendCode(Activity screen) {
        click(screen, R.id.tv_send_verification_code);
        // The countdown text ends with 秒 only after the server has answered, and the button stays
        // unclickable while it runs.
        waitUntil("the countdown", () -> text(screen, R.id.tv_send_verification_code).endsWith("秒"));
        assertFalse(screen.findViewById(R.id.tv_send_verification_code).isClickable());
    }

    private void fillRegister(Activity register, String[] values) {
        // The order matches the columns of the steps table in
        // registerChecksItsFieldsInOrderAndShowsTheServersRefusal.
        int[] ids = {R.id.et_phone, R.id.et_verification_code, R.id.et_pwd, R.id.et_confirm_pwd};
        for (int i = 0; i < ids.length; i++) type(register, ids[i], values[i]);
    }

    private void assertLoggedInAs(MainActivity main, String phone, String name) {
        ChargingApplication app = ChargingApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals(phone, app.getLoginBean().geteMembers().getPhone());
        // The application's uid must mirror the one in the stored login bean.
        assertEquals(app.getLoginBean().geteMembers().getUid(), app.getUid());
        // A logged-in main screen hides the login prompt and shows the user's name.
        assertEquals(View.GONE, main.findViewById(R.id.fl_goto_login).getVisibility());
        assertEquals(name, text(main, R.id.tv_username));
    }

    private void assertLoggedOut(MainActivity main) {
        ChargingApplication app = ChargingApplication.getInstance();
        assertFalse(app.isLogin());
        // Logging out must reset the login state: uid back to its default, no login bean, an empty
        // cookie, an empty "user" preferences file and the login prompt shown again.
        assertEquals(SpConstants.UID_DEFAULT, app.getUid());
        assertNull(app.getLoginBean());
        assertEquals("", app.getCookie());
        assertTrue(main.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_goto_login).getVisibility());
    }

    private void assertAgreement(Activity agreement, int title, int body) {
        assertEquals(AgreementActivity.class, agreement.getClass());
        assertEquals(string(title), text(agreement, R.id.tv_title));
        assertEquals(string(body), text(agreement, R.id.tv_content));
    }

    /** A view of the shown popup window (they live outside the activity's view tree). */
    private static View popupView(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Popup windows are separate root views, so each root is searched; isShown skips roots
        // that hold the id but are hidden.
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no popup shows view " + id);
    }

    private static String string(int id) {
        // Reads resource text as the app shows it, so the assertions follow the string resources.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
