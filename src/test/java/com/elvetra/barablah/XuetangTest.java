/*
 * Robolectric tests drive the online learning tab end to end against the backend object, reading
 * and changing its JSON tables. Before each test the course tables are reloaded from the data file
 * and the course detail route is wrapped to answer after 150 ms. After each test the original
 * handler kept in detailRoute is restored. Tests open screens by clicking, wait with await, which
 * idles the main looper 20 ms between checks, and then assert on views and on tables such as
 * courseOrders or liveRecords. Helpers find pages inside XuetangFragment, force RecyclerView
 * layout so rows exist, and catch screens started from the application.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.elvetra.barablah.activity.course.CommentActivity;
import com.elvetra.barablah.activity.home.DongtaiDetailActivity;
import com.elvetra.barablah.activity.course.IntroWebViewActivity;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.activity.course.StudentCommentActivity;
import com.elvetra.barablah.activity.live.LiveActivity;
import com.elvetra.barablah.activity.live.PlayBackActivity;
import com.elvetra.barablah.activity.live.demo.activities.TICClassMainActivity;
import com.elvetra.barablah.activity.mine.SvipActivity;
import com.elvetra.barablah.activity.shop.PaySuccessActivity;
import com.elvetra.barablah.activity.shop.PurchaseInfoActivity;
import com.elvetra.barablah.activity.xuetang.AllKindActivity;
import com.elvetra.barablah.activity.xuetang.KindList2Activity;
import com.elvetra.barablah.activity.xuetang.KindListActivity;
import com.elvetra.barablah.activity.xuetang.LiveCourseListActivity;
import com.elvetra.barablah.activity.xuetang.LiveLessonDetailActivity;
import com.elvetra.barablah.activity.xuetang.PlayCourseCatActivity;
import com.elvetra.barablah.activity.xuetang.Vp_online;
import com.elvetra.barablah.activity.xuetang.Vp_peiyin;
import com.elvetra.barablah.activity.xuetang.XueTangSearchActivity;
import com.elvetra.barablah.activity.xuetang.XuetangFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

/** Online learning, an on-demand course and buying it, live lessons and the classroom. */
public class XuetangTest extends AppTestBase {

    /** The stand-in's course data as the data file has it: purchases, orders, coupons and follows change in a test. */
    @Before
    public void freshCourseData() throws Exception {
        // The path comes from the barablah.data system property, falling back to the repository
        // path, and the bytes are decoded as UTF-8 before parsing.
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("barablah.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only these tables are reset. A key missing from the file becomes an empty array, so each
        // test starts from the same rows whatever an earlier test added.
        for (String key : new String[]{"lecturers", "coursePurchases", "courseComments", "coupons", "courseOrders",
                "svipOrders", "liveRecords", "classJoinRecords", "liveAnswers"}) {
            backend.data.add(key, file.has(key) ? file.get(key) : new com.google.gson.JsonArray());
        }
        // Sticky events left by an earlier test would otherwise be delivered to screens that
        // register in this one.
        EventBus.getDefault().removeAllStickyEvents();
        // a course's detail comes as from a network, after the screen's first frame (its pages are made in that
        // frame and then take the detail's events)
        detailRoute = routes().get(DETAIL);
        // A local copy is captured by the lambda, so the wrapper keeps calling this handler even
        // if the field changes later.
        Backend.Handler answer = detailRoute;
        backend.route(DETAIL, r -> {
            Thread.sleep(150);
            return answer.handle(r);
        });
    }

    @After
    public void directAnswers() throws Exception {
        // Restoring the unwrapped handler means the next @Before wraps the original again rather
        // than stacking another 150 ms delay on top of a wrapper.
        backend.route(DETAIL, detailRoute);
    }

    /**
     * The request path is also the key under which Backend keeps the handler in its routes map.
     */
    private static final String DETAIL = "/api/study/personcenter/onlineClass/getPlaycourseDetail";
    private Backend.Handler detailRoute;

    /**
     * routes is a private field of Backend, so it is read by reflection. Field.get returns Object,
     * hence the unchecked cast to the live map.
     */
    @SuppressWarnings("unchecked")
    private java.util.Map<String, Backend.Handler> routes() throws Exception {
        java.lang.reflect.Field f = Backend.class.getDeclaredField("routes");
        f.setAccessible(true);
        return (java.util.Map<String, Backend.Handler>) f.get(backend);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void onlineLearningListsCategoriesTagsAndSearch() throws Exception {
        // Signs in with a test account and returns the main screen.
        Activity main = startSignedIn("13800000001", "secret1");
        View online = openOnline(main);
        // the banner: the xuetang advertisements; a page opens its detail
        android.view.ViewGroup banner = online.findViewById(R.id.banner);
        // The banner fills only after the server answers, so the test polls until its one page is
        // present.
        await("the banner", () -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        assertEquals("自然拼读直播课开课", text(next(main, DongtaiDetailActivity.class), R.id.tv_title));
        AbsListView live = online.findViewById(R.id.gv_online);
        // gv_online on the online page lists the live courses, of which the data holds two.
        await("live courses", () -> live.getCount() == 2);
        RecyclerView tags = online.findViewById(R.id.rcy_xuetang);
        await("course tags", () -> tags.getAdapter().getItemCount() == 2);

        // live courses by category: 启蒙直播 holds one course
        click(main, online, R.id.ll_liveCourse);
        Activity kinds = next(main, AllKindActivity.class);
        AbsListView kindGrid = kinds.findViewById(R.id.gv_kind);
        await("live categories", () -> kindGrid.getCount() == 2);
        // The category grid's first item opens KindListActivity for that category.
        itemView(kindGrid, 0).performClick();
        Activity kindList = next(kinds, KindListActivity.class);
        AbsListView courses = kindList.findViewById(R.id.gv_data);
        await("the category's live courses", () -> courses.getCount() == 1);
        assertEquals("暑期口语直播班", text(itemView(courses, 0), R.id.tv_title));

        // on-demand courses by category: 绘本阅读 holds two
        click(main, online, R.id.ll_playCourse);
        Activity playKinds = next(main, PlayCourseCatActivity.class);
        AbsListView playGrid = playKinds.findViewById(R.id.gv_kind);
        await("on-demand categories", () -> playGrid.getCount() == 2);
        itemView(playGrid, 1).performClick();
        Activity playList = next(playKinds, KindListActivity.class);
        AbsListView playCourses = playList.findViewById(R.id.gv_data);
        await("the category's courses", () -> playCourses.getCount() == 2);
        // The price field shows the course's 59 with one decimal and a ¥ prefix.
        assertEquals("¥59.0", text(itemView(playCourses, 0), R.id.tv_price));

        // all live courses, and a tag's courses
        click(main, online, R.id.tv_online_course_list);
        Activity allLive = next(main, LiveCourseListActivity.class);
        await("all live courses", () -> ((AbsListView) allLive.findViewById(R.id.gv_data)).getCount() == 2);
        // The second tag row carries its own tv_online_course_list link, which opens that tag's
        // courses in the same LiveCourseListActivity used for all live courses.
        View newTag = tagRow(tags, 1);
        assertEquals("新课上线", text(newTag, R.id.tv_first_lable_name));
        newTag.findViewById(R.id.tv_online_course_list).performClick();
        Activity tagList = next(main, LiveCourseListActivity.class);
        AbsListView tagCourses = tagList.findViewById(R.id.gv_data);
        await("the tag's courses", () -> tagCourses.getCount() == 2);
        assertEquals("英文儿歌合集", text(itemView(tagCourses, 1), R.id.tv_title));

        // search live courses by name
        userPause();
        click(main, online, R.id.rl_search);
        Activity search = next(main, XueTangSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("拼读");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which is how
        // this screen starts a search.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AbsListView found = search.findViewById(R.id.gv_search);
        await("search results", () -> found.getCount() == 1);
        assertEquals("自然拼读直播大课", text(itemView(found, 0), R.id.tv_title));

        // the dubbing tab: popular dubbings, most played first, and a tag's audio courses
        View peiyin = tab(main, Vp_peiyin.class);
        userPause();
        click(main, peiyin, R.id.tv_online_course_list);
        Activity popular = next(main, KindList2Activity.class);
        AbsListView hot = popular.findViewById(R.id.gv_data);
        await("popular dubbings", () -> hot.getCount() == 3);
        assertEquals("热门配音", text(popular, R.id.tv_tl_title));
        assertEquals("Frozen: Do You Want to Build a Snowman", text(itemView(hot, 0), R.id.tv_title));
        // Row 0 of rcy_py is a tag row, and its link opens KindList2Activity titled with that
        // tag's name.
        row(peiyin.findViewById(R.id.rcy_py), 0).findViewById(R.id.tv_online_course_list).performClick();
        Activity tagged = next(main, KindList2Activity.class);
        AbsListView tagLessons = tagged.findViewById(R.id.gv_data);
        await("the tag's audio courses", () -> tagLessons.getCount() == 3);
        assertEquals("精选推荐", text(tagged, R.id.tv_tl_title));
        assertEquals("Peppa Pig: Muddy Puddles", text(itemView(tagLessons, 0), R.id.tv_title));

        // search audio courses by title (kind "2"; no screen opens kind "3")
        userPause();
        click(main, peiyin, R.id.rl_search);
        Activity audioSearch = next(main, XueTangSearchActivity.class);
        EditText title = audioSearch.findViewById(R.id.et_search);
        // The lowercase query still matches the title starting with "Frozen", so the audio search
        // is expected to ignore case.
        title.setText("frozen");
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AbsListView audios = audioSearch.findViewById(R.id.gv_search);
        await("audio course results", () -> audios.getCount() == 1);
        assertEquals("Frozen: Do You Want to Build a Snowman", text(itemView(audios, 0), R.id.tv_title));
    }

    @Test
    public void onDemandCourseTeacherAndUnpaidPurchase() throws Exception {
        Activity main = startSignedIn("13800000001", "secret1");
        Activity detail = openPlayCourse(main, 0);
        // The title appears only once the delayed detail answer has arrived and been passed to the
        // pages.
        await("the course", () -> "第一课 A到E".equals(text(detail, R.id.tv_title)));
        assertEquals("立即购买", text(detail, R.id.bt_buy));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.svip_tip).getVisibility());
        RecyclerView index = detail.findViewById(R.id.rcy_data);
        await("the index", () -> index.getAdapter().getItemCount() == 2);
        await("the introduction", () -> "26个字母的发音".equals(text(detail, R.id.tv_introduce)));
        // the index switches what plays: the second lesson is audio
        userPause();
        // Clicking rlItem in the index switches the playing lesson, so the title and the audio tag
        // change on the same screen.
        row(index, 1).findViewById(R.id.rlItem).performClick();
        await("the second lesson", () -> "第二课 F到J".equals(text(detail, R.id.tv_title)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_audio_tag).getVisibility());

        // the teacher: follow, unfollow, the students' comments
        detail.findViewById(R.id.rl_02).performClick();
        Activity teacher = next(detail, IntroWebViewActivity.class);
        await("the teacher", () -> "Anna老师".equals(text(teacher, R.id.teacherName)));
        // anna is the row object held in the lecturers table, so its followers array shows the
        // backend's changes without another lookup.
        JsonObject anna = backend.find("lecturers", "id", "7");
        userPause();
        click(teacher, R.id.imageAttention);
        // The followed state is read from the icon's source resource, attention_y, through
        // Robolectric's drawable shadow.
        await("followed", () -> shadowOf(((android.widget.ImageView) teacher.findViewById(R.id.imageAttention)).getDrawable())
                .getCreatedFromResId() == R.mipmap.attention_y);
        assertEquals(1, anna.getAsJsonArray("followers").size());
        userPause();
        click(teacher, R.id.imageAttention);
        // Unfollowing is checked in the table, since that is where the second click must land.
        await("unfollowed", () -> anna.getAsJsonArray("followers").size() == 0);
        userPause();
        click(teacher, R.id.lookComment);
        Activity comments = next(teacher, StudentCommentActivity.class);
        // the empty view shows from the start: the answer is in when it has ended the list
        await("no comments yet", () -> comments.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE
                && CourseTest.noMoreData(comments.findViewById(R.id.sr_data)));

        // buying with a coupon: both payment services leave the order unpaid
        click(detail, R.id.bt_buy);
        PurchaseInfoActivity buy = next(detail, PurchaseInfoActivity.class);
        Spinner coupons = buy.findViewById(R.id.spinner_coupon);
        // 99 admits the two unused coupons whose minimum it reaches
        await("usable coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 3);
        assertEquals("满50减20", coupons.getAdapter().getItem(1));
        coupons.setSelection(1);
        // 99 minus the coupon's 20 gives 79, shown with a fullwidth yuan sign and one decimal.
        await("the coupon", () -> "￥79.0".equals(text(buy, R.id.text_final_price)));
        buy.findViewById(R.id.textAtOncePay).performClick();
        // Pressing pay with the default channel stores an order with channel alipay. The order
        // stays unpaid because no payment completes.
        await("an Alipay order", () -> order(o -> "alipay".equals(o.get("channel").getAsString())) != null);
        // The WeChat checkbox switches the channel, so the second press stores a separate order
        // with channel weixinpay.
        buy.findViewById(R.id.weChatPayCheckBox).performClick();
        buy.findViewById(R.id.textAtOncePay).performClick();
        await("a WeChat order", () -> order(o -> "weixinpay".equals(o.get("channel").getAsString())) != null);
        // Both orders must carry the discounted 79 and coupon id 1. The purchase screen not
        // finishing shows that no success path ran.
        for (JsonObject o : new JsonObject[]{order(o -> "alipay".equals(o.get("channel").getAsString())),
                order(o -> "weixinpay".equals(o.get("channel").getAsString()))}) {
            assertEquals("unpaid", o.get("status").getAsString());
            assertEquals(79.0, o.get("pay").getAsDouble(), 0.001);
            assertEquals(1, o.get("couponId").getAsInt());
        }
        assertFalse(buy.isFinishing());

        // SVIP: the grade's products, ordered unpaid
        buy.findViewById(R.id.textVipCouponTip).performClick();
        Activity svip = next(buy, SvipActivity.class);
        await("the grade's SVIP products", () -> "￥88.0".equals(text(svip, R.id.text_final_price)));
        svip.findViewById(R.id.textAtOncePay).performClick();
        // svipOrders was reset to the data file's rows, so a size of 1 counts only this test's
        // order.
        await("an SVIP order", () -> backend.table("svipOrders").size() == 1);
        assertEquals("unpaid", backend.table("svipOrders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void liveLessonClassroomAndReplay() throws Exception {
        Activity main = startSignedIn("13800000001", "secret1");
        View online = openOnline(main);
        AbsListView live = online.findViewById(R.id.gv_online);
        await("live courses", () -> live.getCount() == 2);
        userPause();
        // performItemClick calls the grid's item listener for position 0 with a row view built
        // from the adapter.
        live.performItemClick(itemView(live, 0), 0, 0);
        Activity detail = next(main, LiveLessonDetailActivity.class);
        // The countdown tip shows that the course's next lesson has not begun, which is when the
        // way into the room is shown.
        await("the next lesson", () -> "开课倒计时：".equals(text(detail, R.id.textClassBeginTip)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textGoToLiveRoom).getVisibility());

        // the replay of the lesson that has ended
        RecyclerView lessons = detail.findViewById(R.id.lessonInfoRV);
        // Row 1 of the lesson list is the ended lesson, and its textLessonState2 opens
        // PlayBackActivity.
        row(lessons, 1).findViewById(R.id.textLessonState2).performClick();
        Activity replay = next(detail, PlayBackActivity.class);
        assertFalse(replay.isFinishing());

        // the lecture room: signed in with the stand-in's classroom sign, the visit is recorded
        click(detail, R.id.textGoToLiveRoom);
        // nextAnywhere returns a controller, so the test can later take the room down through its
        // lifecycle.
        ActivityController<LiveActivity> roomScreen = nextAnywhere(detail, LiveActivity.class);
        Activity room = roomScreen.get();
        assertEquals("暑期口语直播班", text(room, R.id.tv_lesson_title));
        await("the visit recorded", () -> backend.table("liveRecords").size() == 1);
        // The record carries lesson id 1102, the same lessonId that is passed to the classroom
        // below.
        assertEquals(1102, backend.table("liveRecords").get(0).getAsJsonObject().get("liveLessonId").getAsInt());
        // hands up: the room has found the lesson's teacher (among the live courses'), who hasn't allowed it yet
        await("the teacher", () -> {
            click(room, R.id.llHandsUp);
            return "您暂时不能举手".equals(latestToast());
        });

        // The room is paused, stopped and destroyed before the classroom opens, so only one of the
        // two screens is live.
        roomScreen.pause().stop().destroy();

        // the interactive classroom joins through the app's TICManager and records joining
        Intent intent = new Intent(room, TICClassMainActivity.class)
                .putExtra("userId", "student_1").putExtra("token", "sign").putExtra("roomId", 880012)
                .putExtra("lessonTitle", "暑期口语直播班").putExtra("teacherName", "Tom老师")
                .putExtra("time", String.valueOf(System.currentTimeMillis())).putExtra("duration", 45)
                .putExtra("lessonId", 1102);
        // The classroom is launched straight from an intent, with extras giving the user, sign,
        // room, lesson and a start time of now.
        Activity classroom = show(intent);
        await("joining recorded", () -> backend.table("classJoinRecords").size() == 1);
        JsonObject joined = backend.table("classJoinRecords").get(0).getAsJsonObject();
        // roomId goes in as an int extra but is stored as the string "880012", and isJoin is
        // stored as the string "true".
        assertEquals("880012", joined.get("roomId").getAsString());
        assertEquals("true", joined.get("isJoin").getAsString());
        // The colour button shows the colour panel.
        click(classroom, R.id.btn_color_pan);
        assertEquals(View.VISIBLE, classroom.findViewById(R.id.layout_color_pan).getVisibility());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void couponChoiceSetsThePriceAndAFreeOrderIsSettled() throws Exception {
        Activity main = startSignedIn("13800000001", "secret1");
        // Position 1 is the course priced 29.9, below the minimum of the coupons that have one.
        Activity detail = openPlayCourse(main, 1);
        await("the course", () -> "立即购买".equals(text(detail, R.id.bt_buy)));
        click(detail, R.id.bt_buy);
        PurchaseInfoActivity buy = next(detail, PurchaseInfoActivity.class);
        Spinner coupons = buy.findViewById(R.id.spinner_coupon);
        // 29.9 only admits the unused coupon without a minimum
        await("usable coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2);
        assertEquals("无门槛30元", coupons.getAdapter().getItem(1));
        coupons.setSelection(0);
        await("no coupon", () -> "￥29.9".equals(text(buy, R.id.text_final_price)));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_pay).getVisibility());
        coupons.setSelection(1);
        // 29.9 minus 30 would be negative, and the screen shows "￥0" with no decimal and hides the
        // payment choices in ll_pay.
        await("the coupon", () -> "￥0".equals(text(buy, R.id.text_final_price)));
        assertEquals(View.GONE, buy.findViewById(R.id.ll_pay).getVisibility());
        // With nothing to pay, pressing pay settles the order at once. PaySuccessActivity opens,
        // coupon 4 is marked used and the course 2 order is paid.
        buy.findViewById(R.id.textAtOncePay).performClick();
        next(buy, PaySuccessActivity.class);
        assertTrue(backend.find("coupons", "id", "4").get("used").getAsBoolean());
        assertEquals("paid", order(o -> o.get("courseId").getAsString().equals("2")).get("status").getAsString());
    }

    @Test
    public void courseStateDecidesTheButtons() throws Exception {
        Activity main = startSignedIn("13800000001", "secret1");
        Activity detail = openPlayCourse(main, 0);
        await("not bought", () -> "立即购买".equals(text(detail, R.id.bt_buy)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_purchase).getVisibility());

        // bought: the button says so and, on the comments tab, the comment bar leads to CommentActivity
        JsonObject purchase = JsonParser.parseString("{\"userId\":1,\"courseId\":\"1\",\"courseType\":\"playcourse\"}").getAsJsonObject();
        backend.table("coursePurchases").add(purchase);
        Activity bought = openPlayCourse(main, 0);
        await("bought", () -> "已购买".equals(text(bought, R.id.bt_buy)));
        assertEquals(View.GONE, bought.findViewById(R.id.rl_purchase).getVisibility());
        // Tab 2 of the detail's ViewPager is the comments page.
        selectTab(bought, 2);
        await("the comment bar", () -> bought.findViewById(R.id.rl_comment).getVisibility() == View.VISIBLE);
        userPause();
        click(bought, R.id.bt_comment);
        Activity comment = next(bought, CommentActivity.class);
        type(comment, R.id.editFeedbackContent, "讲得很清楚");
        // the stars the student gives are sent, not the course's own score of 4
        ((com.willy.ratingbar.BaseRatingBar) comment.findViewById(R.id.simpleRatingBar)).setRating(2);
        click(comment, R.id.btnSubmitFeedback);
        // The data file holds one comment, so a size of 2 means the new comment was appended at
        // index 1.
        await("the comment stored", () -> backend.table("courseComments").size() == 2);
        assertEquals(2, backend.table("courseComments").get(1).getAsJsonObject().get("score").getAsInt());
        RecyclerView comments = null;
        // The comments list lives in the Vp_studentComment fragment among the detail's fragments;
        // the last match found is used.
        for (Fragment f : ((FragmentActivity) bought).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvetra.barablah.activity.course.Vp_studentComment) {
                comments = f.getView().findViewById(R.id.rcy_data);
            }
        }
        // The loop variable is not effectively final, so it is copied before the lambda uses it.
        RecyclerView shown = comments;
        await("the comment listed", () -> shown.getAdapter().getItemCount() == 1);
        assertEquals("讲得很清楚", text(row(shown, 0), R.id.tv_content));
        // commented: the course reloads and the comments tab no longer offers the bar
        await("the comment bar gone", () -> {
            selectTab(bought, 0);
            selectTab(bought, 2);
            return bought.findViewById(R.id.rl_comment).getVisibility() == View.GONE;
        });

        // a live course: bought shows the way into the room, not bought the buy button
        Intent notBought = new Intent(main, LiveLessonDetailActivity.class).putExtra("id", "12");
        Activity live = show(notBought);
        await("the live course", () -> live.findViewById(R.id.textGoToLiveRoom).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.buy_course).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** The xuetang tab's online learning page. */
    private static View openOnline(Activity main) {
        // Clicking iv_center brings up the xuetang tab before its page is looked up.
        click(main, R.id.iv_center);
        return tab(main, Vp_online.class);
    }

    /** A page of the xuetang tab. */
    private static View tab(Activity main, Class<? extends Fragment> type) {
        // The activity's top fragments are searched for XuetangFragment, then its child fragments
        // for a page of the given type. The first match wins. An AssertionError is thrown if none
        // exists, for example before the page is created.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof XuetangFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A course of the first tag on the online learning page, opened from its grid. */
    private Activity openPlayCourse(Activity main, int position) throws Exception {
        // Each call goes back to the online page and uses the grid inside the first tag row.
        View online = openOnline(main);
        RecyclerView tags = online.findViewById(R.id.rcy_xuetang);
        await("course tags", () -> tags.getAdapter().getItemCount() == 2);
        AbsListView grid = tagRow(tags, 0).findViewById(R.id.gv_online);
        userPause();
        // The row's id argument is 0 because the listener here is only expected to use the
        // position.
        grid.performItemClick(itemView(grid, position), position, 0);
        return next(main, OnLineCourseDetailActivity.class);
    }

    /** Waits for the server's answer with the screen's frames running (lists lay out their rows on a frame). */
    private static void await(String what, java.util.function.BooleanSupplier condition) {
        // Every poll first idles 20 ms, so posted work and the 150 ms detail answer can progress
        // before the condition is checked.
        waitUntil(what, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    private static View tagRow(RecyclerView tags, int position) {
        return row(tags, position);
    }

    /** A list row, the list laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // The row must exist in the adapter before layout, or findViewHolderForAdapterPosition
        // below returns null.
        await("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is measured exactly at 720 by 20000 px and laid out so that every row is bound.
        // A row left outside the laid-out area would have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View itemView(AbsListView list, int position) {
        // With a null convertView the adapter builds a new row view on each call, not the one
        // shown on screen, so assertions read what the adapter binds.
        return list.getAdapter().getView(position, null, list);
    }

    private static void click(Activity activity, View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper after the click runs the work it posted, such as starting the
        // next screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void selectTab(Activity detail, int position) {
        // Passing false to setCurrentItem switches pages without scrolling, and idling then lets
        // the new page settle.
        androidx.viewpager.widget.ViewPager vp = detail.findViewById(R.id.vp);
        vp.setCurrentItem(position, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private JsonObject order(Predicate<JsonObject> which) {
        // Returns the first order matching the predicate, or null when none does; await relies on
        // null until the order is written.
        for (JsonElement e : backend.table("courseOrders")) {
            if (which.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The screen opened through ActivityUtils, which starts it from the top activity or the application. */
    private static <T extends Activity> ActivityController<T> nextAnywhere(Activity from, Class<T> expected) throws Exception {
        // The lambda cannot assign a local, so the found intent is kept in a one-element array.
        final Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to be started", () -> {
            // Each poll takes one intent from the activity's queue or, when that is empty, from
            // the application's. Intents for other screens are taken and passed over.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i == null) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                started[0] = i;
            }
            return started[0] != null;
        });
        // setup takes the new activity through creation to resumed and visible, and the controller
        // is returned so the caller can end it later.
        return Robolectric.buildActivity(expected, started[0]).setup();
    }
}
