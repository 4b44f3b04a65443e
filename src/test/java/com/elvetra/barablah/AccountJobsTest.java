/*
 * Robolectric tests that drive the account screens from the app's start. Each test reaches
 * LoginActivity, types into the real views and clicks, then checks the toasts, the next activity,
 * what MMKVUtils stores and the user records in backend. Private helpers cover the recurring
 * steps: reaching the login screen, getting an SMS code, waiting for a server answer and setting
 * what the WeChat sign-in returns.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.login.ForgetPasswordActivity;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.activity.login.SubmitActivity;
import com.elvetra.barablah.activity.login.TeacherSubmitActivity;
import com.elvetra.barablah.activity.login.WXBindActivity;
import com.elvetra.barablah.activity.login.WXRegisterActivity;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.LoginDialog;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Log in, register, reset a password and the WeChat login, from the login screen the start opens. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs after every test so a WeChat result set by one test cannot reach the next.
     */
    @After
    public void noWeChatAnswer() {
        UMShareAPI.standInResult = null;
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        LoginActivity login = openLogin();
        waitUntil("the agreement dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_content)).getText().toString().startsWith("用户协议"));
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        assertFalse(SPUtils.getInstance().getBoolean("showLoginDialog", true));

        EditText password = login.findViewById(R.id.et_psd);
        // The password starts masked; the eye icon switches it to plain text.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.imageShowOrHidePasswordLogo);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // Without the agreement box checked, login stops at that message before it looks at the
        // fields; once the box is checked, the empty fields are reported.
        click(login, R.id.bt_login);
        assertEquals("注册之前请先同意服务与条款", latestToast());
        agree(login);
        click(login, R.id.bt_login);
        assertEquals("账号或密码不能为空", latestToast());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_psd, "secret2");
        click(login, R.id.bt_login);
        // The refusal comes from the server, so the test waits for the toast; the screen must stay
        // open.
        waitUntil("the wrong password to be refused", () -> "密码或账号错误".equals(latestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_psd, "secret1");
        click(login, R.id.bt_login);
        next(login, MainActivity.class);
        // The token the backend issued must be stored locally and also set as the x-auth-token
        // header.
        String token = backend.find("users", "mobileNo", "13800000001").get("token").getAsString();
        assertEquals(token, MMKVUtils.getUserToken());
        assertEquals(token, MyApplication.commonHeaders.get("x-auth-token"));
        assertEquals(1, MMKVUtils.getRegisterId());
        assertEquals("一年级", MMKVUtils.getGradeName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerAStudentWithTheSmsCode() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_toLogin);
        SubmitActivity submit = next(login, SubmitActivity.class);
        type(submit, R.id.editRegisterPhoneNumber, "13900000003");
        // The code is fetched through the screen's own button and then read from what the backend
        // sent to that number.
        type(submit, R.id.editVerificationCodeContent, smsCode(submit, "13900000003"));
        type(submit, R.id.editRegisterPassword, "pass3");
        type(submit, R.id.editNickName, "Mia");
        agree(submit);
        click(submit, R.id.bt_submit);
        // Success finishes the submit screen; the login screen underneath is still open, and the
        // second half reuses it.
        waitUntil("the registration", submit::isFinishing);
        JsonObject mia = backend.find("users", "mobileNo", "13900000003");
        assertEquals("Mia", mia.get("nickname").getAsString());
        assertEquals(mia.get("id").getAsInt(), MMKVUtils.getRegisterId());

        // the new student logs in; the profile tab leads to the teacher sign-up screen
        agree(login);
        type(login, R.id.et_account, "13900000003");
        type(login, R.id.et_psd, "pass3");
        click(login, R.id.bt_login);
        MainActivity main = next(login, MainActivity.class);
        // Child 0 of the tab layout holds the tab views, and index 4 is the fifth tab; idle(0)
        // lets the tab switch run before the click on its content.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        idle(0);
        click(main, R.id.rl_teacher_apply);
        TeacherSubmitActivity teacher = next(main, TeacherSubmitActivity.class);
        // The first child of the page layout holds the screen title.
        ViewGroup page = (ViewGroup) ((ViewGroup) teacher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("老师注册", ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forgetPsd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.editRegisterPhoneNumber, "13800000002");
        type(forget, R.id.editVerificationCodeContent, smsCode(forget, "13800000002"));
        type(forget, R.id.editRegisterPassword, "fresh2");
        click(forget, R.id.bt_submit);
        waitUntil("the reset", forget::isFinishing);
        assertEquals("密码重置成功", latestToast());

        agree(login);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_psd, "fresh2");
        click(login, R.id.bt_login);
        next(login, MainActivity.class);
        assertEquals(2, MMKVUtils.getRegisterId());
        assertEquals(backend.find("users", "id", "2").get("token").getAsString(), MMKVUtils.getUserToken());
    }

    @Test
    public void weChatLoginBindsAPhoneRegistersThenLogsStraightIn() throws Exception {
        // Must be set before the WeChat icon is clicked, so that the sign-in returns this openid
        // and name.
        weChatAnswers("wx-ned", "Ned");
        LoginActivity login = openLogin();
        agree(login);
        click(login, R.id.iv_wechat);
        WXBindActivity bind = next(login, WXBindActivity.class);
        type(bind, R.id.editRegisterPhoneNumber, "13900000005");
        type(bind, R.id.editVerificationCodeContent, smsCode(bind, "13900000005"));
        click(bind, R.id.bt_submit);
        WXRegisterActivity register = next(bind, WXRegisterActivity.class);
        // On this screen the password field has the id editRegisterPhoneNumber.
        type(register, R.id.editRegisterPhoneNumber, "pass5");
        click(register, R.id.bt_submit);
        next(register, MainActivity.class);
        JsonObject ned = backend.find("users", "wxId", "wx-ned");
        assertEquals("13900000005", ned.get("mobileNo").getAsString());
        assertEquals("Ned", ned.get("nickname").getAsString());
        assertEquals(ned.get("token").getAsString(), MMKVUtils.getUserToken());

        // the account is bound now: the next WeChat login goes straight to the main screen
        MMKVUtils.saveUserToken("");
        LoginActivity again = (LoginActivity) show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        agree(again);
        click(again, R.id.iv_wechat);
        next(again, MainActivity.class);
        assertEquals(ned.get("token").getAsString(), MMKVUtils.getUserToken());
        assertEquals(ned.get("id").getAsInt(), MMKVUtils.getRegisterId());
    }

    @Test
    public void accountErrors_wrongSmsCodeTakenPhoneNumbers() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_toLogin);
        SubmitActivity submit = next(login, SubmitActivity.class);
        type(submit, R.id.editRegisterPhoneNumber, "13900000007");
        String code = smsCode(submit, "13900000007");
        // Picks whichever of the two fixed codes differs from the real one, so the code sent is
        // always wrong.
        type(submit, R.id.editVerificationCodeContent, code.equals("111111") ? "222222" : "111111");
        type(submit, R.id.editRegisterPassword, "pass7");
        type(submit, R.id.editNickName, "Zed");
        agree(submit);
        clickForAnswer(submit, R.id.bt_submit);
        // No account may be created, and the screen stays open for another try.
        assertNull(backend.find("users", "mobileNo", "13900000007"));
        assertFalse(submit.isFinishing());

        // a number already registered, with its right code
        type(submit, R.id.editRegisterPhoneNumber, "13800000001");
        type(submit, R.id.editVerificationCodeContent, smsCode(submit, "13800000001"));
        clickForAnswer(submit, R.id.bt_submit);
        assertFalse(submit.isFinishing());
        // The refused registration must leave the existing account's password unchanged.
        assertEquals("secret1", backend.find("users", "mobileNo", "13800000001").get("password").getAsString());

        // WeChat: a number bound to another WeChat account
        weChatAnswers("wx-other", "Other");
        agree(login);
        click(login, R.id.iv_wechat);
        WXBindActivity bind = next(login, WXBindActivity.class);
        type(bind, R.id.editRegisterPhoneNumber, "13800000002");
        type(bind, R.id.editVerificationCodeContent, smsCode(bind, "13800000002"));
        clickForAnswer(bind, R.id.bt_submit);
        assertEquals("手机号已绑定", latestToast());
        // The number stays bound to its first WeChat id.
        assertEquals("wx-tom", backend.find("users", "mobileNo", "13800000002").get("wxId").getAsString());
    }

    /** From the start to the login screen (the permissions were granted on an earlier launch). */
    private static LoginActivity openLogin() throws Exception {
        // Marks the app as already launched and grants every permission before the launch; idle
        // then lets the start screen move on to login.
        SPUtils.getInstance().put("isFirstApp", false);
        grantAllPermissions();
        Activity flash = launchApp();
        idle(1300);
        return next(flash, LoginActivity.class);
    }

    /** Asks for an SMS code on the screen and reads it as the phone receives it. */
    private String smsCode(Activity screen, String phone) {
        clickForAnswer(screen, R.id.btnGetVerificationCode);
        assertEquals("验证码已发送", latestToast());
        // backend.sms holds the code sent to each phone number.
        return backend.sms.get(phone);
    }

    /** Clicks and waits for the screen to show the server's answer as a toast. */
    private static void clickForAnswer(Activity screen, int id) {
        // The count is taken before the click so an earlier toast is not mistaken for the answer.
        int toasts = ShadowToast.shownToastCount();
        click(screen, id);
        waitUntil("the screen's answer", () -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Sets the box directly instead of clicking it, so the box ends up checked whatever its state
     * was before.
     */
    private static void agree(Activity screen) {
        ((CheckBox) screen.findViewById(R.id.checkAgreeServiceAndClause)).setChecked(true);
    }

    /** What the WeChat sign-in hands the app. */
    private static void weChatAnswers(String openid, String name) {
        // Set before the WeChat icon is clicked and cleared after every test; the icon URL is left
        // empty.
        Map<String, String> result = new HashMap<>();
        result.put("openid", openid);
        result.put("name", name);
        result.put("iconurl", "");
        UMShareAPI.standInResult = result;
    }

    /** The text of the last toast (the app's toasts carry their text in their own view). */

}
