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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetra.barablah.activity.FlashActivity;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.mine.MineFragment;
import com.elvetra.barablah.activity.mine.YouHuiListActivity;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.utils.MMKVUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J22-J26 and J6: the mine tab, its settings, account, feedback and wallet screens. */
public class MineTest extends AppTestBase {

    @Test
    public void j22_mineTabShowsProfileCollectsCouponFadesTitleAndOpensEntries() throws Exception {
        MainActivity main = openMine("13812000001", "secret1201");
        View mine = mineView(main);
        waitUntil("the profile", () -> text(mine, R.id.textNickName).equals("Mia"));
        assertEquals("138****0001", text(mine, R.id.textMobileNumber));
        assertEquals("学号： S1201", text(mine, R.id.textStudentNo));
        assertEquals("SVIP会员", text(mine, R.id.textVipGradeName));
        assertEquals("1", text(mine, R.id.tv_unused_num));
        assertEquals("120", text(mine, R.id.tv_score));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.iv_getSvip).getVisibility());

        // a coupon is on offer: collecting it shows the pop-up, and none is left to collect
        View logo = mine.findViewById(R.id.imageCollectCouponsLogo);
        waitUntil("the coupon on offer", () -> logo.getVisibility() == View.VISIBLE);
        logo.performClick();
        waitUntil("the coupon pop-up", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail) != null);
        waitUntil("the logo to hide", () -> logo.getVisibility() == View.GONE);
        assertEquals(2, rows("userCoupons", 1201));
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_detail).performClick();
        assertEquals(YouHuiListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        popup.findViewById(R.id.iv_close).performClick();
        assertTrue(!popup.isShowing());

        // the title bar fades in over the first 200dp of scrolling; the small avatar shows from 100dp
        View scroll = mine.findViewById(R.id.myScrollView);
        TextView title = mine.findViewById(R.id.tv_title);
        scroll.scrollTo(0, ConvertUtils.dp2px(50));
        assertEquals((int) (255 * (float) ConvertUtils.dp2px(50) / (ConvertUtils.dp2px(400) / 2)), Color.alpha(title.getCurrentTextColor()));
        int alpha = mine.findViewById(R.id.ll_titlebar).getBackground().getAlpha();
        assertTrue(alpha > 0 && alpha < 255);
        assertEquals(View.GONE, mine.findViewById(R.id.iv_head_img_hide).getVisibility());
        scroll.scrollTo(0, ConvertUtils.dp2px(300));
        assertEquals(255, mine.findViewById(R.id.ll_titlebar).getBackground().getAlpha());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_head_img_hide).getVisibility());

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
            mine.findViewById(main.getResources().getIdentifier(entry[0], "id", main.getPackageName())).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(entry[0], started);
            assertEquals(entry[0], "com.elvetra.barablah.activity." + entry[1], started.getComponent().getClassName());
        }
        pause();
        mine.findViewById(R.id.rl_myComment).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity().getStringExtra("img_url"));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs the student in at the stand-in and stores what LoginActivity stores; then the app starts, opening the mine tab. */
    static MainActivity openMine(String mobile, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("account", mobile);
        body.addProperty("password", password);
        Request request = new Request.Builder().url(System.getProperty("barablah.server") + "api/student/account/signin")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        JsonObject info;
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            info = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
        MMKVUtils.saveUserToken(info.get("xauthToken").getAsString());
        MMKVUtils.saveRegisterId(info.get("id").getAsInt());
        MyApplication.commonHeaders.put("x-auth-token", info.get("xauthToken").getAsString());
        SPUtils.getInstance().put("isFirstApp", false);
        grantAllPermissions();
        Activity flash = launchApp();
        assertTrue(flash instanceof FlashActivity);
        idle(1300);
        MainActivity main = next(flash, MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        idle(0);
        return main;
    }

    /** How many rows of a stand-in collection belong to the student. */
    int rows(String table, int userId) {
        int n = 0;
        for (com.google.gson.JsonElement e : backend.table(table)) {
            n += e.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
        }
        return n;
    }

    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the mine tab is not shown");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user's next tap comes after more than half a second: BaseUtils.fastClick, which drops quicker taps, lets it through. */
    static void pause() throws Exception {
        java.lang.reflect.Field last = com.elvetra.barablah.utils.BaseUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // ButterKnife's click listener takes taps again once the main thread has run
        idle(0);
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent) in a view tree. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("a view showing " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle(0);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
