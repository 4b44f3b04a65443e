/*
 * Robolectric tests for the mine tab's profile header and entry points, and for the settings,
 * account, feedback, school application, wallet, log-out and cancellation screens. They are
 * checked against the backend's JSON tables and its sms map of sent codes. Each test signs in
 * through openMine, which starts the app from its launch screen and keeps the MainActivity
 * controller in mainScreen so a test can pause and resume it. Taps go through pause before
 * performClick so the app's fast-click guard accepts them, and waitUntil polls until requests have
 * changed the screen or the backend. openAccount keeps the settings screen it passes through in
 * the setting field for later checks.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.widget.DatePicker;
import android.widget.ListView;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.elvetra.barablah.activity.FlashActivity;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.login.LoginActivity;
import com.elvetra.barablah.activity.mine.AccountActivity;
import com.elvetra.barablah.activity.mine.ApplyOfSchoolActivity;
import com.elvetra.barablah.activity.mine.CancellationActivity;
import com.elvetra.barablah.activity.mine.FankuiActivity;
import com.elvetra.barablah.activity.mine.RechargeActivity;
import com.elvetra.barablah.activity.mine.UserAgreementActivity;
import com.elvetra.barablah.activity.mine.WebViewActivity;
import com.elvetra.barablah.activity.mine.XuefenDetailActivity;
import com.elvetra.barablah.activity.mine.YueDetailActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.elvetra.barablah.activity.mine.MineFragment;
import com.elvetra.barablah.activity.mine.PermissionActivity;
import com.umeng.socialize.UMShareAPI;
import com.elvetra.barablah.activity.mine.SettingActivity;
import com.elvetra.barablah.bean.responseBean.AddRegionalResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elvetra.barablah.activity.mine.YouHuiListActivity;
import com.elvetra.barablah.callback.RxJavaCallBack;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.ChangePwdDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;


/** The mine tab, its settings, account, feedback and wallet screens. */
public class MineTest extends AppTestBase {

    /**
     * Checks the profile fields, collecting the offered coupon, the title bar's fade with
     * scrolling, and that each entry view starts its own screen.
     */
    @Test
    public void mineTabShowsProfileCollectsCouponFadesTitleAndOpensEntries() throws Exception {
        MainActivity main = openMine("13812000001", "secret1201");
        View mine = mineView(main);
        waitUntil("the profile", () -> text(mine, R.id.textNickName).equals("Mia"));
        // The number is masked to its first three and last four digits.
        assertEquals("138****0001", text(mine, R.id.textMobileNumber));
        assertEquals("学号： S1201", text(mine, R.id.textStudentNo));
        assertEquals("SVIP会员", text(mine, R.id.textVipGradeName));
        assertEquals("1", text(mine, R.id.tv_unused_num));
        assertEquals("120", text(mine, R.id.tv_score));
        // iv_getSvip is INVISIBLE for this student, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.iv_getSvip).getVisibility());

        // a coupon is on offer: collecting it shows the pop-up, and none is left to collect
        View logo = mine.findViewById(R.id.imageCollectCouponsLogo);
        waitUntil("the coupon on offer", () -> logo.getVisibility() == View.VISIBLE);
        pause();
        logo.performClick();
        waitUntil("the coupon pop-up", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail) != null);
        waitUntil("the logo to hide", () -> logo.getVisibility() == View.GONE);
        // The student now has two coupon rows in the backend, so the collected coupon has been
        // added.
        assertEquals(2, rows("coupons", 1201));
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_detail).performClick();
        assertEquals(YouHuiListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        popup.findViewById(R.id.iv_close).performClick();
        assertTrue(!popup.isShowing());

        // the title bar fades in over the first 200dp of scrolling; the small avatar shows from 100dp
        View scroll = mine.findViewById(R.id.myScrollView);
        TextView title = mine.findViewById(R.id.tv_title);
        // At 50dp the text alpha is 255 times 50dp over half of 400dp: 255 × 50 / 200 = 63.75,
        // which the cast cuts to 63. The background alpha sits strictly between 0 and 255.
        scroll.scrollTo(0, ConvertUtils.dp2px(50));
        assertEquals((int) (255 * (float) ConvertUtils.dp2px(50) / (ConvertUtils.dp2px(400) / 2)), Color.alpha(title.getCurrentTextColor()));
        int alpha = mine.findViewById(R.id.ll_titlebar).getBackground().getAlpha();
        assertTrue(alpha > 0 && alpha < 255);
        assertEquals(View.GONE, mine.findViewById(R.id.iv_head_img_hide).getVisibility());
        // 300dp is past 200dp, so the background is fully opaque and the small avatar shows.
        scroll.scrollTo(0, ConvertUtils.dp2px(300));
        assertEquals(255, mine.findViewById(R.id.ll_titlebar).getBackground().getAlpha());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_head_img_hide).getVisibility());

        // Each pair is an entry view's id name and the class, relative to the activity package,
        // that its tap must start. ll_py3 and ll_py4 both open MyPublishActivity, and ll_order1
        // and ll_order4 both open MyOrderListActivity.
        String[][] entries = {{"iv_set", "mine.SettingActivity"}, {"iv_head", "mine.SettingActivity"},
                {"ll_mingxi", "mine.MyExperienceClassActivity"}, {"ll_chongzhi", "mine.YueDetailActivity"},
                {"ll_youhui", "mine.YouHuiListActivity"}, {"ll_xuefen", "mine.XuefenDetailActivity"},
                {"rl_myClass", "mine.MyClassActivity"}, {"rl_exchangeList", "mine.ExchangeListActivity"},
                {"rl_myComment", "mine.TeacherCommentActivity"}, {"rl_report", "mine.MineSchoolLearnReportActivity"},
                {"rl_myCouseList", "mine.MyCourseListActivity"}, {"ll_py1", "mine.SignInfoActivity"},
                {"ll_py2", "mine.xuetangInfo.EnglishWordActivity"}, {"ll_py3", "mine.xuetangInfo.MyPublishActivity"},
                {"ll_py4", "mine.xuetangInfo.MyPublishActivity"}, {"ll_c1", "mine.xuetangInfo.RecentPracticeActivity"},
                {"ll_c2", "mine.xuetangInfo.PurchasedActivity"}, {"ll_c3", "mine.xuetangInfo.MyJiaocaiActivity"},
                {"ll_c4", "mine.xuetangInfo.MyCollectionActivity"}, {"rl_fankui", "mine.FankuiActivity"},
                {"relativeReceiveAddress", "order.ReceivingAddressActivity"},
                {"relativeUserAgreementContainer", "mine.UserAgreementActivity"},
                {"rl_teacher_apply", "login.TeacherSubmitActivity"}, {"rl_school_apply", "mine.ApplyOfSchoolActivity"},
                {"ll_order1", "mine.MyOrderListActivity"}, {"ll_order4", "mine.MyOrderListActivity"},
                {"ll_order5", "order.ReplacementOfGoodsListActivity"}};
        for (String[] entry : entries) {
            pause();
            // getIdentifier turns the id name into its R.id value at run time, so the table can
            // hold names.
            mine.findViewById(main.getResources().getIdentifier(entry[0], "id", main.getPackageName())).performClick();
            // Reading the next started intent also takes it off the list, so each entry's check
            // sees only its own start.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(entry[0], started);
            assertEquals(entry[0], "com.elvetra.barablah.activity." + entry[1], started.getComponent().getClassName());
        }
        pause();
        // A second tap on the comments entry checks that its intent carries an img_url extra.
        mine.findViewById(R.id.rl_myComment).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity().getStringExtra("img_url"));
    }

    /**
     * Changes every editable profile field on the settings screen and saves. Then checks that the
     * backend row and both screens show the new values, and that a sex never set stays unset.
     */
    @Test
    public void settingsSaveAvatarNamesSexBirthdayAndAreaThenShowThemAgain() throws Exception {
        MainActivity main = openMine("13812000002", "secret1202");
        View mine = mineView(main);
        waitUntil("the profile", () -> text(mine, R.id.textNickName).equals("Leo"));
        pause();
        mine.findViewById(R.id.iv_set).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        waitUntil("the settings", () -> text(setting, R.id.textNickName).equals("Leo"));
        assertEquals("138****0002", text(setting, R.id.textBindMobileNo));
        assertEquals("女", text(setting, R.id.textUserSex));
        assertEquals("南山区", text(setting, R.id.tv_area_name));

        // the avatar: the album, then the picture the user picks in the selector is uploaded
        click(setting, R.id.relativeHeadImgContainer);
        // The album choice in the head image dialog starts the picture selector for a result with
        // request code 188.
        clickText(latestDialog(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // An 8×8 PNG is written to the cache, so the selector's result points at a real file.
        File picture = new File(setting.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult builds the result intent from which the app reads the
        // chosen media.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // upLoadImgUrl is a private field of the settings screen, read by reflection; it becomes
        // non-null once the upload has answered.
        waitUntil("the upload", () -> field(setting, "upLoadImgUrl") != null);

        click(setting, R.id.relativeSexContainer);
        clickText(latestDialog(), "男");
        click(setting, R.id.relativeUserBirthdayContainer);
        // DatePicker months count from 0, so 4 is May, and the saved birthday reads 2016-05-20.
        find(latestDialog(), DatePicker.class).updateDate(2016, 4, 20);
        clickText(latestDialog(), "确定");
        click(setting, R.id.tv_area_name);
        // The area picker is a popup window whose list is filled again at each level: province,
        // then city, then district.
        ListView regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_listview);
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "福田区");
        assertEquals("福田区", text(setting, R.id.tv_area_name));
        type(setting, R.id.textNickName, "Leon");
        type(setting, R.id.textUserEnglishName, "Leonard");
        click(setting, R.id.btnSaveUserInfo);
        // The screen finishes once the save is accepted.
        waitUntil("the save", setting::isFinishing);
        JsonObject user = backend.find("users", "id", "1202");
        assertEquals("male", user.get("gender").getAsString());
        // areaId holds the picked district's region id.
        assertEquals(440304, user.get("areaId").getAsInt());
        assertTrue(user.get("headicon").getAsString().contains("/media/uploads/"));

        // shown again: on the mine tab when the user is back on it, and in the settings
        mainScreen.pause().resume();
        // After the main screen is paused and resumed as the user's return, the test waits for the
        // mine tab to show the new nickname.
        idle(1000);
        waitUntil("the mine tab's refresh", () -> text(mine, R.id.textNickName).equals("Leon"));
        pause();
        mine.findViewById(R.id.iv_head).performClick();
        SettingActivity again = next(main, SettingActivity.class);
        waitUntil("the settings", () -> text(again, R.id.textNickName).equals("Leon"));
        assertEquals("Leonard", text(again, R.id.textUserEnglishName));
        assertEquals("男", text(again, R.id.textUserSex));
        assertEquals("2016-05-20", text(again, R.id.textUserBirthdayTime));
        assertEquals("福田区", text(again, R.id.tv_area_name));

        // a sex the user never set stays unset when the rest is saved
        user.addProperty("gender", "");
        // Blanking gender directly in the backend row makes the next settings screen show no sex.
        pause();
        mine.findViewById(R.id.iv_head).performClick();
        SettingActivity unset = next(main, SettingActivity.class);
        waitUntil("the settings", () -> text(unset, R.id.textNickName).equals("Leon") && text(unset, R.id.textUserSex).isEmpty());
        click(unset, R.id.btnSaveUserInfo);
        waitUntil("the save", unset::isFinishing);
        assertEquals("", user.get("gender").getAsString());
    }

    /**
     * Changes the phone number with a code and binds a wxId through UMShareAPI. Then resets the
     * password with a code sent to the new number, and checks that the permission screen opens the
     * app's system settings.
     */
    @Test
    public void accountChangesPasswordAndPhoneWithCodesBindsWeChatAndOpensPermissions() throws Exception {
        AccountActivity account = openAccount(openMine("13812000003", "secret1203"), "13812000003");
        JsonObject user = backend.find("users", "id", "1203");

        click(account, R.id.ll_phone);
        // The phone dialog is the newest dialog after the tap.
        Dialog phone = ShadowDialog.getLatestDialog();
        ((TextView) phone.findViewById(R.id.et_phone)).setText("13812000033");
        phone.findViewById(R.id.tv_code).performClick();
        // backend.sms maps each number to the code sent to it, so the test reads back the code the
        // app asked for.
        waitUntil("the code", () -> backend.sms.containsKey("13812000033"));
        ((TextView) phone.findViewById(R.id.et_code)).setText(backend.sms.get("13812000033"));
        phone.findViewById(R.id.btn_save).performClick();
        // The wait ends only when the backend has the new number and the dialog has closed.
        waitUntil("the new number", () -> "13812000033".equals(user.get("mobileNo").getAsString()) && !phone.isShowing());

        // UMShareAPI.standInResult supplies the openid map that the binding passes on; clearing it
        // in finally keeps it from reaching other tests.
        UMShareAPI.standInResult = Collections.singletonMap("openid", "wx-1203");
        try {
            click(account, R.id.ll_wx);
            waitUntil("the binding", () -> user.has("wxId") && "wx-1203".equals(user.get("wxId").getAsString()));
        } finally {
            UMShareAPI.standInResult = null;
        }

        // the settings behind and the mine tab hear of the change and load the new number; the password reset
        // (last: the stand-in gives the student a new token with it) goes to the number the settings stored
        waitUntil("the new number in the settings and the mine tab", () -> text(setting, R.id.textBindMobileNo).endsWith("0033")
                && ((TextView) mineView(mainScreen.get()).findViewById(R.id.textMobileNumber)).getText().toString().equals("138****0033"));
        // The password dialog opens only after the number change has reached the settings, so the
        // number it shows is the new one.
        click(account, R.id.ll_pwd);
        // (the reloads may show their own loading dialogs meanwhile)
        Dialog pwd = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChangePwdDialog).reduce((a, b) -> b).get();
        // The dialog masks the new number the same way as the profile header.
        assertEquals("手机账号：138****0033", ((TextView) pwd.findViewById(R.id.tv_phone)).getText().toString());
        pause();
        // The code request goes to the new number, 13812000033.
        pwd.findViewById(R.id.tv_code).performClick();
        waitUntil("the code", () -> backend.sms.containsKey("13812000033"));
        ((TextView) pwd.findViewById(R.id.et_code)).setText(backend.sms.get("13812000033"));
        ((TextView) pwd.findViewById(R.id.et_pwd)).setText("newpass3");
        pause();
        pwd.findViewById(R.id.btn_save).performClick();
        // The wait needs both the backend password and the closed dialog.
        waitUntil("the new password", () -> "newpass3".equals(user.get("password").getAsString()) && !pwd.isShowing());

        // rl_setting3 on the permission screen starts the system's app details screen for this
        // package.
        click(account, R.id.ll_permission);
        PermissionActivity permissions = next(account, PermissionActivity.class);
        click(permissions, R.id.rl_setting3);
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + permissions.getPackageName(), settings.getDataString());
    }

    /**
     * Sends feedback with a chosen type, applies for a school with a region, contact and code, and
     * loads the user agreement and a page given to WebViewActivity.
     */
    @Test
    public void feedbackWithATypeSchoolApplicationWithItsCodeUserAgreementAndWebView() throws Exception {
        MainActivity main = openMine("13812000006", "secret1206");
        View mine = mineView(main);
        pause();
        mine.findViewById(R.id.rl_fankui).performClick();
        FankuiActivity feedback = next(main, FankuiActivity.class);
        click(feedback, R.id.linearFeedbackTypeContainer);
        // The type list is a QMUIBottomSheet, and the test waits for it before tapping a row.
        waitUntil("the feedback types", () -> ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet);
        clickText(latestDialog(), "内容错误");
        assertEquals("内容错误", text(feedback, R.id.textFeedbackTypeName));
        // The content has spaces around it, and the sent content is expected trimmed.
        type(feedback, R.id.editFeedbackContent, "  The word list repeats a word.  ");
        click(feedback, R.id.btnSubmitFeedback);
        waitUntil("the feedback to be sent", feedback::isFinishing);
        JsonObject sent = last("feedbacks");
        // feedbackTypeId 2 is the id of the type picked above.
        assertEquals(2, sent.get("feedbackTypeId").getAsInt());
        assertEquals("The word list repeats a word.", sent.get("content").getAsString());

        pause();
        mine.findViewById(R.id.rl_school_apply).performClick();
        ApplyOfSchoolActivity apply = next(main, ApplyOfSchoolActivity.class);
        click(apply, R.id.editSchoolLocation);
        ListView regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_listview);
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        type(apply, R.id.editLinkPeopleName, "Ms Wang");
        type(apply, R.id.editLinkPeoplePhoneNumber, "13912000006");
        // The code goes to the contact number typed above and is read back from backend.sms.
        click(apply, R.id.btnGetVerificationCode);
        waitUntil("the code", () -> backend.sms.containsKey("13912000006"));
        type(apply, R.id.editVerificationCode, backend.sms.get("13912000006"));
        type(apply, R.id.editRecommendationCode, "SZ01");
        click(apply, R.id.btnSubmitApplicationForResidence);
        waitUntil("the application to be sent", apply::isFinishing);
        // last returns the newest application row, whose region, contact and account must match
        // this student and the picked district.
        JsonObject application = last("settledIns");
        assertEquals("13912000006", application.get("linkerTelephone").getAsString());
        assertEquals(440305, application.get("regionId").getAsInt());
        assertEquals(1206, application.get("accountId").getAsInt());

        pause();
        mine.findViewById(R.id.relativeUserAgreementContainer).performClick();
        UserAgreementActivity agreement = next(main, UserAgreementActivity.class);
        // loaded reads the HTML given to the web view through loadDataWithBaseURL.
        waitUntil("the agreement", () -> loaded(agreement.findViewById(R.id.userAgreementWebView)).contains("用户协议"));

        // nothing in the app opens WebViewActivity; its starter loads the page it is given
        WebViewActivity.startWebViewActivity(agreement, System.getProperty("barablah.server") + "media/page.png");
        // barablah.server is a system property holding the server's base address, passed to the
        // starter above.
        WebViewActivity web = next(agreement, WebViewActivity.class);
        // getLastLoadedUrl shows that the starter passed the address to loadUrl unchanged.
        assertEquals(System.getProperty("barablah.server") + "media/page.png",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Lists the coupons, pages the balance bills up to their total of 12, shows credits by campus,
     * and checks the recharge screen's title.
     */
    @Test
    public void walletCouponsBalanceWithLoadMoreToTheTotalRechargeAndCredits() throws Exception {
        MainActivity main = openMine("13812000006", "secret1206");
        View mine = mineView(main);
        pause();
        mine.findViewById(R.id.ll_youhui).performClick();
        YouHuiListActivity coupons = next(main, YouHuiListActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.rcy_data);
        // One coupon row is expected, with its name and its minimum-spend text.
        waitUntil("the coupons", () -> couponList.getAdapter().getItemCount() == 1);
        idle(100);
        assertNotNull(findText(couponList, "新人礼券"));
        assertNotNull(findText(couponList, "满100元使用"));

        pause();
        mine.findViewById(R.id.ll_chongzhi).performClick();
        YueDetailActivity balance = next(main, YueDetailActivity.class);
        RecyclerView bills = balance.findViewById(R.id.rcy_data);
        SmartRefreshLayout layout = balance.findViewById(R.id.billDetailRefreshLayout);
        // Bills come ten to a page: 10 at first, then 12 after one load more.
        waitUntil("the first page", () -> bills.getAdapter().getItemCount() == 10);
        layout.autoLoadMore();
        idle(1000);
        waitUntil("the second page", () -> bills.getAdapter().getItemCount() == 12);
        // all 12 are shown: pulling again asks the stand-in for nothing (no loading shows)
        Dialog lastShown = ShadowDialog.getLatestDialog();
        // Pulling again with all 12 shown must open no dialog, so the latest dialog kept just
        // above must stay the same object.
        layout.autoLoadMore();
        idle(1000);
        assertEquals(12, bills.getAdapter().getItemCount());
        assertTrue(lastShown == ShadowDialog.getLatestDialog());

        pause();
        mine.findViewById(R.id.ll_xuefen).performClick();
        XuefenDetailActivity credits = next(main, XuefenDetailActivity.class);
        View sections = credits.findViewById(R.id.section_layout);
        // The credits list fills its sections over later frames, so each poll runs idle(50) before
        // searching.
        waitUntil("the credits", () -> {
            idle(50);
            return findText(sections, "现余：30") != null;
        });
        // A campus section shows with its remaining balance.
        assertNotNull(findText(sections, "天河校区"));
        assertNotNull(findText(sections, "现余：5"));

        // nothing in the app opens RechargeActivity: it is a titled page with no payment of its own
        RechargeActivity recharge = (RechargeActivity) show(new Intent(main, RechargeActivity.class));
        // RechargeActivity is started directly and cast so its title bar can be read.
        assertEquals("充值", ((CommonTitleBar) recharge.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
    }

    /**
     * Logs out from the settings and checks the stored values are cleared. Then cancels a second
     * account, going through its agreement, a checkbox step and a code.
     */
    @Test
    public void logOutFromSettingsClearsTheStoredValuesAndCancellationTakesTwoSteps() throws Exception {
        MainActivity main = openMine("13812000004", "secret1204");
        pause();
        mineView(main).findViewById(R.id.iv_set).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.btnLogOut);
        clickText(latestDialog(), "退出登录");
        next(setting, LoginActivity.class);
        // -1 and an empty token are MMKVUtils' cleared values, and the backend user no longer has
        // a token.
        assertEquals(-1, MMKVUtils.getRegisterId());
        assertEquals("", MMKVUtils.getUserToken());
        assertTrue(!backend.find("users", "id", "1204").has("token"));

        AccountActivity account = openAccount(openMine("13812000005", "secret1205"), "13812000005");
        click(account, R.id.ll_zx);
        CancellationActivity cancel = next(account, CancellationActivity.class);
        waitUntil("the agreement", () -> loaded(cancel.findViewById(R.id.cancell_wv)).contains("注销账号"));
        // Next without the checkbox ticked keeps step one visible.
        click(cancel, R.id.cancell_next);
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_one).getVisibility());
        click(cancel, R.id.cancell_cb);
        click(cancel, R.id.cancell_next);
        // With the box ticked, step one hides and step two shows the masked number.
        assertEquals(View.GONE, cancel.findViewById(R.id.ll_one).getVisibility());
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_two).getVisibility());
        assertEquals("手机号：138****0005", text(cancel, R.id.cancell_tv_phone));
        click(cancel, R.id.cancell_tv_code);
        waitUntil("the code", () -> backend.sms.containsKey("13812000005"));
        type(cancel, R.id.cancell_et_code, backend.sms.get("13812000005"));
        click(cancel, R.id.btn_ok);
        next(cancel, LoginActivity.class);
        assertEquals(-1, MMKVUtils.getRegisterId());
        // The account row is deleted from the backend.
        assertNull(backend.find("users", "id", "1205"));
    }

    /**
     * Checks three refusals: feedback without a type is not sent, an application with a wrong code
     * is not saved, and a cancellation with a wrong code keeps the account.
     */
    @Test
    public void rules_feedbackNeedsATypeAndApplicationAndCancellationAWrongCodeIsRefused() throws Exception {
        MainActivity main = openMine("13812000006", "secret1206");
        View mine = mineView(main);
        pause();
        mine.findViewById(R.id.rl_fankui).performClick();
        FankuiActivity feedback = next(main, FankuiActivity.class);
        type(feedback, R.id.editFeedbackContent, "No type chosen");
        // The row count and the latest dialog are taken before submitting, so they can be compared
        // afterwards.
        int sent = backend.table("feedbacks").size();
        Dialog shown = ShadowDialog.getLatestDialog();
        click(feedback, R.id.btnSubmitFeedback);
        // refused on the device: no sending shows
        assertTrue(!feedback.isFinishing() && ShadowDialog.getLatestDialog() == shown);
        assertEquals(sent, backend.table("feedbacks").size());

        pause();
        mine.findViewById(R.id.rl_school_apply).performClick();
        ApplyOfSchoolActivity apply = next(main, ApplyOfSchoolActivity.class);
        click(apply, R.id.editSchoolLocation);
        ListView regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_listview);
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "福田区");
        type(apply, R.id.editLinkPeopleName, "Mr Li");
        type(apply, R.id.editLinkPeoplePhoneNumber, "13912000016");
        // No code was requested for this contact number, so 000000 cannot match one.
        type(apply, R.id.editVerificationCode, "000000");
        int applications = backend.table("settledIns").size();
        click(apply, R.id.btnSubmitApplicationForResidence);
        // The request's loading dialog closing marks the refusal's answer.
        waitUntil("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!apply.isFinishing());
        assertEquals(applications, backend.table("settledIns").size());

        AccountActivity account = openAccount(main, "13812000006");
        click(account, R.id.ll_zx);
        CancellationActivity cancel = next(account, CancellationActivity.class);
        click(cancel, R.id.cancell_cb);
        click(cancel, R.id.cancell_next);
        type(cancel, R.id.cancell_et_code, "000000");
        RxJavaCallBack.strErrorMsg = "";   // the application's refusal above left the same message
        click(cancel, R.id.btn_ok);
        // The refusal is read from the static error message the callback keeps.
        waitUntil("the refusal", () -> "验证码错误".equals(RxJavaCallBack.strErrorMsg));
        assertTrue(!cancel.isFinishing());
        assertNotNull(backend.find("users", "id", "1206"));
    }

    // ------------------------------------------------------------------ helpers

    /** The newest row of a stand-in collection. */
    JsonObject last(String table) {
        // The table must not be empty, or size - 1 is -1 and get throws.
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    /** The HTML a web view was given last, or "". */
    static String loaded(WebView view) {
        // Only content loaded by loadDataWithBaseURL counts; when the view got nothing that way,
        // the result is an empty string.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(view).getLastLoadDataWithBaseURL();
        return data == null || data.data == null ? "" : data.data;
    }

    /** The settings screen that openAccount passed through. */
    SettingActivity setting;

    /** From the mine tab to the settings (which store the phone numbers the account screen uses), then the account screen. */
    AccountActivity openAccount(MainActivity main, String mobile) throws Exception {
        // The wait compares the settings' bound number with the last four digits: for 13812000003,
        // substring(7) is 0003, which matches the masked 138****0003.
        pause();
        mineView(main).findViewById(R.id.iv_set).performClick();
        setting = next(main, SettingActivity.class);
        waitUntil("the settings", () -> text(setting, R.id.textBindMobileNo).endsWith(mobile.substring(7)));
        // rl_safe opens the account screen.
        click(setting, R.id.rl_safe);
        return next(setting, AccountActivity.class);
    }

    /** Signs the student in at the stand-in and stores what LoginActivity stores; then the app starts, opening the mine tab. */
    /** The main screen, to take it through the user's coming back to it. */
    static ActivityController<MainActivity> mainScreen;

    /**
     * The launched screen must be FlashActivity. After idle(1300) the test waits for the intent
     * FlashActivity starts, and builds MainActivity from that same intent so its extras are kept.
     */
    static MainActivity openMine(String mobile, String password) throws Exception {
        signIn(mobile, password);
        Activity flash = launchApp();
        assertTrue(flash instanceof FlashActivity);
        idle(1300);
        Intent[] started = new Intent[1];
        waitUntil("MainActivity", () -> (started[0] = shadowOf(flash).getNextStartedActivity()) != null);
        // setup takes the activity through create, start and resume and makes it visible, and the
        // controller stays in mainScreen for a later pause and resume.
        mainScreen = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        MainActivity main = mainScreen.get();
        // The first child of tl_main1 holds the tab views, and index 4 is the fifth tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        idle(0);
        return main;
    }

    /** How many rows of a stand-in collection belong to the student. */
    int rows(String table, int userId) {
        // Every row in the table must have a userId, or get returns null and the loop throws.
        int n = 0;
        for (com.google.gson.JsonElement e : backend.table(table)) {
            n += e.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
        }
        return n;
    }

    static View mineView(MainActivity main) {
        // The view comes from the first MineFragment among the activity's fragments; when there is
        // none, the assertion error below is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the mine tab is not shown");
    }

    static String text(View root, int id) {
        // The id must name a TextView under root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user's next tap comes after more than half a second: BaseUtils.fastClick, which drops quicker taps, lets it through. */
    static void pause() throws Exception {
        // userPause comes from the base class.
        userPause();
        // ButterKnife's click listener takes taps again once the main thread has run
        idle(0);
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent) in a view tree. */
    static void clickText(View root, String text) {
        // the sheets and dialogs lay out their rows on the next frames
        idle(100);
        // The match comes from findText; the loop then climbs to the nearest clickable ancestor,
        // or stops at the top of the tree when nothing on the way is clickable.
        View found = findText(root, text);
        assertNotNull("a view showing " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle(0);
    }

    /** Taps the region in the area picker's list, once the list shows it. */
    static void pick(ListView list, String name) {
        waitUntil(name + " in the area picker", () -> {
            // The adapter may still be null or hold the previous level on early polls, so each
            // poll scans it again.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (name.equals(((AddRegionalResponse.RegionsBean) list.getAdapter().getItem(i)).getRegionName())) {
                    // performItemClick is given a freshly made row view and uses the position as
                    // both position and id.
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    return true;
                }
            }
            return false;
        });
        idle(0);
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not at its superclasses, and
            // any reflection failure becomes an AssertionError.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View latestDialog() {
        // Returns the decor view of the newest dialog, which is the root that clickText and find
        // search.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
