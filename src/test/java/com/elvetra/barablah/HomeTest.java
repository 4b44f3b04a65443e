/*
 * Robolectric tests that drive the signed-in app through its main screen: the update offer and its
 * download service, the bottom tabs and back-to-exit, the home tab's lists and grade choice,
 * trial-class sign-up and sign-in, and credit exchange with its order lists. Every test but the
 * version comparison starts the app as the same student, mostly waits on conditions rather than
 * fixed delays for the asynchronous loads, and checks both the screen and the records held by the
 * backend object. restoreData runs after each test and reloads the changed grade, credit, gift,
 * order and sign-up records from the data file, so the next test sees the starting numbers. The
 * private helpers lay out list rows at a fixed screen size, space taps apart and pick bottom-sheet
 * entries by their text.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.course.CoureseFragment;
import com.elvetra.barablah.activity.home.DongtaiDetailActivity;
import com.elvetra.barablah.activity.home.ExperenceDetailActivity;
import com.elvetra.barablah.activity.home.ExperienceCouserActivity;
import com.elvetra.barablah.activity.home.HomeFragment;
import com.elvetra.barablah.activity.home.MoreDobbingListActivity;
import com.elvetra.barablah.activity.home.MoreDongtaiListActivity;
import com.elvetra.barablah.activity.home.PurchaseWithoutCouponActivity;
import com.elvetra.barablah.activity.mine.ExchangeListActivity;
import com.elvetra.barablah.activity.mine.MineFragment;
import com.elvetra.barablah.activity.mine.MyExperienceClassActivity;
import com.elvetra.barablah.activity.shop.CreditExchangeShopMallActivity;
import com.elvetra.barablah.activity.shop.CreditGoodsDetailActivity;
import com.elvetra.barablah.activity.shop2.Shop2Activity;
import com.elvetra.barablah.activity.update.service.UpdateService;
import com.elvetra.barablah.activity.xuetang.XuetangFragment;
import com.elvetra.barablah.utils.BaseUtils;
import com.elvetra.barablah.utils.MMKVUtils;
import com.elvetra.barablah.utils.dialog.AtOnceExchangeDialogFragment;
import com.elvetra.barablah.utils.dialog.GradeDialog;
import com.elvetra.barablah.utils.dialog.HomeExchangeDialog;
import com.elvetra.barablah.utils.dialog.HomeTiyanDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The main screen, the home tab, trial classes and credit exchange. */
public class HomeTest extends AppTestBase {

    @Test
    public void mainTabsBackTwiceAndUpdateDownload() throws Exception {
        // The update offer appears only after the main screen is up, so the test waits for it
        // before reading its title and notes.
        MainActivity main = startSignedIn("13800000001", "secret1");
        // the stand-in offers 1.2.0, newer than the app's 1.0.0
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Kept in a local because later dialogs replace ShadowDialog's latest one, and the confirm
        // button is pressed only after the tab walk.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.2.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1. 新增学分兑换订单\n2. 修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());

        // the tabs: each shows its fragment, the shop tab opens its screen
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0);
        // Indexed by tab position; position 3 shows no fragment because that tab starts
        // Shop2Activity, so null marks it.
        Class<?>[] shown = {HomeFragment.class, CoureseFragment.class, XuetangFragment.class, null, MineFragment.class};
        // Home (0) is visited after the other tabs, so its check also proves that returning to it
        // hides the fragments shown before.
        for (int position : new int[]{1, 2, 4, 0, 3}) {
            tabs.getChildAt(position).performClick();
            // Gives the tab switch time to settle before fragment visibility is read.
            idle(100);
            if (shown[position] == null) {
                // The shop tab is checked by the activity it started; continue skips the fragment
                // visibility loop for this pass.
                next(main, Shop2Activity.class);
                continue;
            }
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only the chosen tab's fragment may be visible; the simple class name is the
                // assert message, so a failure names the fragment.
                assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown[position], fragment.isVisible());
            }
        }

        // confirming the update downloads the package the stand-in serves, then asks to install it
        update.findViewById(R.id.btn_confirm).performClick();
        // The toast appears at once on confirm, before the service has done anything.
        assertEquals("正在下载请稍后", latestToast());
        // Robolectric records started services instead of running them, so the test takes the
        // recorded intent and builds the service from it below.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Only the suffix is checked, so the host part of the download address is free to vary.
        assertTrue(start.getStringExtra("apk_url").endsWith("/media/barablah-1.2.0.apk"));
        // Runs the service's start path with start id 1; the download is asynchronous, hence the
        // wait for the install request.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        final Intent[] install = new Intent[1];
        // The lambda cannot assign a local, so the intent is passed out through the one-element
        // array.
        waitUntil("the install request", () -> (install[0] = shadowOf(service).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // the content address names the downloaded file among the app's files
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), install[0].getData().getPath().replaceFirst("^/files/", ""));
        // 64 * 1024 = 65536 bytes, the full size of the served package.
        assertEquals(64 * 1024, apk.length());
        // restarted by the system with no intent, the service stops itself instead of crashing
        UpdateService restarted = Robolectric.buildService(UpdateService.class, null).create().startCommand(0, 2).get();
        assertTrue(shadowOf(restarted).isStoppedBySelf());

        // back twice exits
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only warns; the activity must still be running.
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        // The second press, with no other input between, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabSectionsGradeAndMoreLists() throws Exception {
        // Declining the update first keeps its dialog from being taken for the dialogs this test
        // opens.
        MainActivity main = startPastUpdate();
        waitUntil("the welcome line", () -> text(main, R.id.textWelcomeLabel).equals("欢迎您，Lily"));
        XBanner banner = main.findViewById(R.id.banner);
        // Two child views means both banner pages have been bound.
        waitUntil("the banner", () -> banner.getChildCount() == 2);
        RecyclerView dubbing = main.findViewById(R.id.rcy_hot_peiyin);
        RecyclerView books = main.findViewById(R.id.rcy_hot_jiaocai);
        RecyclerView tags = main.findViewById(R.id.rcy_tuijian);
        // All three lists load separately, so the wait covers all counts together.
        waitUntil("the lists", () -> dubbing.getAdapter().getItemCount() == 3 && books.getAdapter().getItemCount() == 2
                && tags.getAdapter().getItemCount() == 2);
        // the most played dubbing first
        assertEquals("Frozen: Do You Want to Build a Snowman", ((TextView) row(dubbing, 0).findViewById(R.id.textMainTitle)).getText().toString());
        assertEquals("人教版一年级上册", ((TextView) row(books, 0).findViewById(R.id.textTextbookName)).getText().toString());
        assertEquals("自然拼读", ((TextView) row(tags, 0).findViewById(R.id.tv_lable_name)).getText().toString());
        // the newest news; the grade price of a course follows the student's grade (一年级: 90%, 二年级: 85%)
        waitUntil("the newest news", () -> text(main, R.id.tv_dongtai_desc).equals("天河校区新学期开班"));
        // The expected text is built with the same pattern and the default time zone, so the check
        // holds whatever zone the tests run in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1591000000000L)), text(main, R.id.textDongTaiTime));
        // The price text ends with a colon and the grade price, so only the suffix is compared.
        waitUntil("the grade price", () -> coursePrice(tags).endsWith(":90.0"));

        // choosing another grade stores it on the server and reloads the prices
        tap(main.findViewById(R.id.tv_grade));
        Dialog grades = ShadowDialog.getLatestDialog();
        // The type check proves the latest dialog is the grade picker and not one left over from
        // startup.
        assertTrue(grades instanceof GradeDialog);
        RecyclerView gradeList = grades.findViewById(R.id.rv);
        waitUntil("the grades", () -> gradeList.getAdapter().getItemCount() == 3);
        // Row 1 is the second grade in the list.
        tap(row(gradeList, 1));
        waitUntil("the new grade", () -> text(main, R.id.tv_grade).equals("二年级"));
        // The choice must reach the server record of user id 1, not only the screen.
        assertEquals("二年级", backend.find("users", "id", "1").get("gradeName").getAsString());
        // The grade's score id is also kept locally for later price requests.
        assertEquals(2, MMKVUtils.getGradeScoreId());
        // The price changes from 90.0 to 85.0 only once the reload finishes, hence a wait rather
        // than an assert.
        waitUntil("the new grade price", () -> coursePrice(tags).endsWith(":85.0"));

        // more dubbing
        tap(main.findViewById(R.id.tv_hot_pei));
        MoreDobbingListActivity more = next(main, MoreDobbingListActivity.class);
        waitUntil("all dubbing", () -> ((GridView) more.findViewById(R.id.gv_data)).getAdapter().getCount() == 3);
        // more news -> the news detail
        tap(main.findViewById(R.id.tv_dongtai_more));
        // Both "more" screens are started from the main activity, so next is given main each time.
        MoreDongtaiListActivity news = next(main, MoreDongtaiListActivity.class);
        RecyclerView newsList = news.findViewById(R.id.rcy_data);
        waitUntil("the news", () -> newsList.getAdapter().getItemCount() == 2);
        // Row 1 is the second news item, whose title is checked on the detail screen.
        tap(row(newsList, 1));
        DongtaiDetailActivity detail = next(news, DongtaiDetailActivity.class);
        assertEquals("英语演讲比赛结果公布", text(detail, R.id.tv_title));
        // a banner page opens its detail too
        tap(banner.getChildAt(1));
        assertEquals("配音大赛", text(next(main, DongtaiDetailActivity.class), R.id.tv_title));
    }

    @Test
    public void trialClassSignUpEndsUnpaidAndMyTrialClassSignIn() throws Exception {
        MainActivity main = startPastUpdate();
        tap(main.findViewById(R.id.rl_tiyan));
        Dialog tiyan = ShadowDialog.getLatestDialog();
        assertTrue(tiyan instanceof HomeTiyanDialog);
        // no location fix here: the city is chosen by hand, province then city
        tap(tiyan.findViewById(R.id.sp_1));
        // chooseInSheet waits for each sheet to show, so the city sheet is only searched after the
        // province pick opens it.
        chooseInSheet("广东省");
        chooseInSheet("广州市");
        assertEquals("广州市", ((TextView) tiyan.findViewById(R.id.sp_1)).getText().toString());
        // the campuses of that city that give trial classes
        RecyclerView campuses = tiyan.findViewById(R.id.rcy_school);
        waitUntil("the campuses", () -> campuses.getAdapter().getItemCount() == 2);
        assertEquals("天河校区", ((TextView) row(campuses, 0).findViewById(R.id.tv_schoolName)).getText().toString());
        // The dialog belongs to the main activity, so the next screen is looked for as started
        // from main.
        tap(row(campuses, 0));

        ExperienceCouserActivity classes = next(main, ExperienceCouserActivity.class);
        RecyclerView list = classes.findViewById(R.id.rcy_data);
        waitUntil("the campus's trial classes", () -> list.getAdapter().getItemCount() == 3);
        tap(classes.findViewById(R.id.tv_kind));
        // The kind filter cuts the campus's three classes to its two offline ones.
        chooseInSheet("线下课");
        waitUntil("the offline classes", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("剩余名额：10人", ((TextView) row(list, 0).findViewById(R.id.tv_count)).getText().toString());
        tap(row(list, 0));

        ExperenceDetailActivity detail = next(classes, ExperenceDetailActivity.class);
        // The detail loads asynchronously; the button text is set only once the class data has
        // arrived.
        waitUntil("the class detail", () -> text(detail, R.id.btn_action).equals("马上报名"));
        assertEquals("自然拼读体验课", text(detail, R.id.textExperienceClassName));
        assertEquals("￥9.9", text(detail, R.id.textExperienceClassFee));
        tap(detail.findViewById(R.id.btn_action));
        PurchaseWithoutCouponActivity purchase = next(detail, PurchaseWithoutCouponActivity.class);
        assertEquals("￥9.9", text(purchase, R.id.text_final_price));
        tap(purchase.findViewById(R.id.textAtOncePay));
        // the order is made, the payment does not go through: it stays unpaid and the student is not signed up
        waitUntil("the order", () -> backend.find("experienceOrders", "experienceId", "1") != null);
        // The wait accepts any message starting with the payment prefix, so a success message ends
        // the wait and fails the next assert instead of timing out.
        waitUntil("the payment result", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("支付"));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("支付失败"));
        JsonObject order = backend.find("experienceOrders", "experienceId", "1");
        assertEquals("unpaid", order.get("status").getAsString());
        // find returns null here: no sign-up record exists for the unpaid class.
        assertEquals(null, backend.find("experienceSignups", "experienceId", "1"));
        // A failed payment leaves the purchase screen open.
        assertFalse(purchase.isFinishing());

        // my trial classes (the mine tab's entry): online and offline; signing in to an offline class that has not ended
        MyExperienceClassActivity mine = (MyExperienceClassActivity) show(new Intent(main, MyExperienceClassActivity.class));
        ViewPager pager = mine.findViewById(R.id.myExperienceClassViewPager);
        // The pager adapter's instantiateItem hands back the page's fragment; page 0 lists online
        // classes and page 1 offline ones.
        RecyclerView online = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.myExperienceClassRV);
        RecyclerView offline = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.myExperienceClassRV);
        waitUntil("my trial classes", () -> online.getAdapter().getItemCount() == 1 && offline.getAdapter().getItemCount() == 2);
        // the online class has ended: its replay
        assertEquals("课程回看", ((TextView) row(online, 0).findViewById(R.id.textExperienceClassAction)).getText().toString());
        assertEquals("未签到", ((TextView) row(offline, 0).findViewById(R.id.textExperienceClassAction)).getText().toString());
        // Tapping an offline class that has not ended signs the student in.
        tap(row(offline, 0));
        waitUntil("the sign-in", () -> ((TextView) row(offline, 0).findViewById(R.id.textExperienceClassAction)).getText().toString().equals("已签到"));
        // The sign-in is stored on the sign-up record of class 3, which restoreData resets
        // afterwards.
        assertTrue(backend.find("experienceSignups", "experienceId", "3").get("signin").getAsBoolean());
    }

    @Test
    public void creditExchangeDeductsCreditsAndListsTheOrder() throws Exception {
        MainActivity main = startPastUpdate();
        tap(main.findViewById(R.id.ll_shop));
        Dialog campusDialog = ShadowDialog.getLatestDialog();
        assertTrue(campusDialog instanceof HomeExchangeDialog);
        RecyclerView campuses = campusDialog.findViewById(R.id.rcy_school);
        waitUntil("my campuses", () -> campuses.getAdapter().getItemCount() == 2);
        // The row shows the student's credits at that campus, 500 in the data file.
        assertEquals("我的学分：500分", ((TextView) row(campuses, 0).findViewById(R.id.tv_score)).getText().toString());
        tap(row(campuses, 0));

        CreditExchangeShopMallActivity mall = next(main, CreditExchangeShopMallActivity.class);
        RecyclerView gifts = mall.findViewById(R.id.creditGoodsRecyclerView);
        waitUntil("the campus's gifts", () -> gifts.getAdapter().getItemCount() == 2);
        assertEquals("150学分", ((TextView) row(gifts, 0).findViewById(R.id.textNeedCredit)).getText().toString());
        tap(row(gifts, 0));

        CreditGoodsDetailActivity detail = next(mall, CreditGoodsDetailActivity.class);
        waitUntil("the gift", () -> text(detail, R.id.textYourCredit).equals("你可用学分: 500"));
        assertEquals("英语绘本套装", text(detail, R.id.text_goodsDetailName));
        ViewGroup stepper = detail.findViewById(R.id.goodsDetailAmountView);
        // Child 2 of the stepper raises the amount from 1 to 2, so the total becomes 2 × 150 =
        // 300.
        tap(stepper.getChildAt(2));
        assertEquals("共需学分：300", text(detail, R.id.textTotalNeedCredit));
        tap(detail.findViewById(R.id.textAtOnceBuy));
        // The confirm dialog fragment is added under the empty tag, which is how it is looked up.
        AtOnceExchangeDialogFragment confirm = (AtOnceExchangeDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("数量：2", ((TextView) confirm.getView().findViewById(R.id.textGoodsNumber)).getText().toString());
        assertEquals("需学分：300分", ((TextView) confirm.getView().findViewById(R.id.textCreditsRequired)).getText().toString());
        tap(confirm.getView().findViewById(R.id.tv_ok));
        // the stand-in deducts 2 x 150 of the campus's credits and takes the gifts from the stock
        waitUntil("the exchange", () -> credits(2) == 200);
        // Stock drops by the two gifts taken, to 18.
        assertEquals(18, backend.find("gifts", "id", "1").get("storeNums").getAsInt());

        // the exchange orders by status: all, exchanging (the new one), exchanged
        ExchangeListActivity orders = (ExchangeListActivity) show(new Intent(main, ExchangeListActivity.class));
        ViewPager pager = orders.findViewById(R.id.vp);
        // Per tab: all (2), exchanging (1, the new order), exchanged (1); the first tab holds the
        // other two combined.
        int[] counts = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.rcy_data);
            // Copied to a local that never changes so the lambda can capture it.
            int count = counts[tab];
            waitUntil("the orders of tab " + tab, () -> list.getAdapter().getItemCount() == count);
        }
        RecyclerView exchanging = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.rcy_data);
        assertEquals("兑换中", ((TextView) row(exchanging, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("英语绘本套装", ((TextView) row(exchanging, 0).findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals("x2", ((TextView) row(exchanging, 0).findViewById(R.id.tv_count)).getText().toString());
        // built again by Android, each tab keeps its status
        ExchangeListActivity ordersAgain = recreate(orders);
        ViewPager pagerAgain = ordersAgain.findViewById(R.id.vp);
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = ((Fragment) pagerAgain.getAdapter().instantiateItem(pagerAgain, tab)).getView().findViewById(R.id.rcy_data);
            int count = counts[tab];
            waitUntil("the orders of tab " + tab + " again", () -> list.getAdapter().getItemCount() == count);
        }
        // a refused refresh says why
        MyApplication.commonHeaders.remove("x-auth-token");
        ((SmartRefreshLayout) ((Fragment) pagerAgain.getAdapter().instantiateItem(pagerAgain, 0)).getView().findViewById(R.id.sr_data)).autoRefresh();
        waitUntil("the refusal", () -> "请先登录".equals(latestToast()));
    }

    @Test
    public void creditTotalIsUnitScoreTimesQuantityAndTooFewCreditsRefuseTheExchange() throws Exception {
        // Only the sign-in is needed; the detail screen is opened directly with a gift id.
        startPastUpdate();
        // 300 credits a bag, 500 available at its campus
        CreditGoodsDetailActivity detail = (CreditGoodsDetailActivity) show(new Intent(RuntimeEnvironment.getApplication(), CreditGoodsDetailActivity.class).putExtra("id", "2"));
        waitUntil("the gift", () -> text(detail, R.id.textTotalNeedCredit).equals("共需学分：300"));
        ViewGroup stepper = detail.findViewById(R.id.goodsDetailAmountView);
        tap(stepper.getChildAt(2));
        tap(stepper.getChildAt(2));
        // Two increments take the amount from 1 to 3: 3 × 300 = 900.
        assertEquals("共需学分：900", text(detail, R.id.textTotalNeedCredit));
        tap(stepper.getChildAt(0));
        // Child 0 lowers it to 2: 2 × 300 = 600, more than the 500 available.
        assertEquals("共需学分：600", text(detail, R.id.textTotalNeedCredit));
        assertEquals("学分 600", text(detail, R.id.text_couponPrice));
        tap(detail.findViewById(R.id.textAtOnceBuy));
        AtOnceExchangeDialogFragment confirm = (AtOnceExchangeDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("");
        // The order count before the refused attempt, to prove the refusal adds none.
        int ordersBefore = backend.table("giftOrders").size();
        // 600 needed against 500 held is refused, and the dialog stays so its cancel button can be
        // tapped.
        tap(confirm.getView().findViewById(R.id.tv_ok));
        // refused: the student gives up (cancel closes the screen), opens the bag again and takes one (300)
        tap(confirm.getView().findViewById(R.id.tv_cancel));
        assertTrue(detail.isFinishing());
        CreditGoodsDetailActivity again = (CreditGoodsDetailActivity) show(new Intent(RuntimeEnvironment.getApplication(), CreditGoodsDetailActivity.class).putExtra("id", "2"));
        waitUntil("the gift", () -> text(again, R.id.textTotalNeedCredit).equals("共需学分：300"));
        tap(again.findViewById(R.id.textAtOnceBuy));
        AtOnceExchangeDialogFragment one = (AtOnceExchangeDialogFragment) again.getSupportFragmentManager().findFragmentByTag("");
        tap(one.getView().findViewById(R.id.tv_ok));
        // The dialog is removed once the exchange of one bag has gone through.
        waitUntil("the exchange of one", () -> !one.isAdded());
        // only the one bag was deducted and ordered
        assertEquals(200, credits(2));
        assertEquals(ordersBefore + 1, backend.table("giftOrders").size());
        // Stock falls by one, to 4.
        assertEquals(4, backend.find("gifts", "id", "2").get("storeNums").getAsInt());
    }

    @Test
    public void versionCompareIsByNumberPerPart() {
        // compareVersion(current, offered) is true only when the offered version is newer.
        assertTrue(BaseUtils.compareVersion("1.0.0", "1.2.0"));
        // Parts compare as numbers: 10 > 9, although "10" sorts before "9" as text.
        assertTrue(BaseUtils.compareVersion("1.9.0", "1.10.0"));
        // A missing part counts as lower, so 1.2.1 is newer than 1.2.
        assertTrue(BaseUtils.compareVersion("1.2", "1.2.1"));
        assertFalse(BaseUtils.compareVersion("1.2.0", "1.2.0"));
        // Likewise a trailing .0 does not make 1.2.0 newer than 1.2.
        assertFalse(BaseUtils.compareVersion("1.2.0", "1.2"));
        assertFalse(BaseUtils.compareVersion("1.10.0", "1.9.9"));
        // An empty offered version is never newer.
        assertFalse(BaseUtils.compareVersion("1.0.0", ""));
    }

    /** The student's grade, credits, gifts, orders and sign-ups return to the data file's, for the tests after. */
    @After
    public void restoreData() throws Exception {
        // The path is relative to the working directory the tests run in.
        JsonObject fresh = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"campusCredits", "gifts", "giftOrders", "experienceOrders", "experienceSignups"}) {
            // A table absent from the file becomes an empty array, so records a test added do not
            // survive.
            backend.data.add(table, fresh.has(table) ? fresh.get(table) : new JsonArray());
        }
        // The student is the first user in the file; only the two grade fields are put back, the
        // rest of the user record is left.
        JsonObject student = fresh.getAsJsonArray("users").get(0).getAsJsonObject();
        // JsonObject.add replaces an existing member of the same name.
        backend.find("users", "id", student.get("id").getAsString()).add("gradeName", student.get("gradeName"));
        backend.find("users", "id", student.get("id").getAsString()).add("gradeScoreId", student.get("gradeScoreId"));
    }

    // ------------------------------------------------------------------ helpers

    /** The student's credits at a campus, as the stand-in holds them. */
    private int credits(int campusId) {
        // Scans all credit records for user 1 at the given campus.
        for (JsonElement e : backend.table("campusCredits")) {
            JsonObject credit = e.getAsJsonObject();
            if (credit.get("userId").getAsInt() == 1 && credit.get("campusId").getAsInt() == campusId) {
                return credit.get("score").getAsInt();
            }
        }
        // -1 when no record matches, so waits comparing with a credit total simply fail rather
        // than throw.
        return -1;
    }

    /** Picks the item with the given text in the bottom sheet on screen. */
    private static void chooseInSheet(String item) throws Exception {
        // The sheet opens asynchronously after the tap, so the loop waits for a showing
        // QMUIBottomSheet.
        waitUntil("the sheet", () -> ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet && ShadowDialog.getLatestDialog().isShowing());
        // The first RecyclerView in the sheet's window holds the choices.
        RecyclerView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            // Each row is matched on its first TextView's text.
            if (item.equals(find(row(items, i), TextView.class).getText().toString())) {
                tap(row(items, i));
                return;
            }
        }
        // Fails with the missing item's text, since a missing entry would otherwise leave the
        // sheet open silently.
        throw new AssertionError("no " + item + " in the sheet");
    }

    private static String coursePrice(RecyclerView tags) {
        // The first course of the first recommendation section carries the grade price.
        RecyclerView courses = row(tags, 0).findViewById(R.id.rcy_courses);
        return ((TextView) row(courses, 0).findViewById(R.id.textVipPrice)).getText().toString();
    }

    /** The row of a list at a position, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets a row beyond the visible ones get a view holder.
        list.scrollToPosition(position);
        // Robolectric gives no real screen, so the list is measured and laid out at 720 × 1280 by
        // hand; without a layout there is no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap: the app drops taps that come within 500 ms of the last one, as a person's would not. */
    private static void tap(View view) throws Exception {
        // Spaces the tap from the previous one so the app does not drop it.
        userPause();
        view.performClick();
        // Lets the work posted by the click run before the caller checks the result.
        idle(10);
    }

    /** The app's start as the student, the offer of the new version declined. */
    private MainActivity startPastUpdate() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The update dialog's decline button, as named in the layout.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
        return main;
    }
}
