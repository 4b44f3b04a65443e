/*
 * Robolectric tests that drive the signed-in student's mine tab through its study screens. They
 * check what those screens show, what they start, and what reaches the backend's JSON tables. Each
 * test begins with openMineTab and then moves on by tap, which waits out the app's tap guard, and
 * by await, which polls until a condition holds. waitForAnswers also waits until the OkHttp client
 * has had no running call for half a second. Screen contents are read by walking the shown view
 * tree for an exact text and climbing from it to its list row. Rows added to backend tables for
 * one check are removed again in finally blocks, and changed system properties are put back.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.appConfig.MyApplication;
import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.course.OnLineCourseDetailActivity;
import com.elvetra.barablah.activity.live.LiveActivity;
import com.elvetra.barablah.activity.live.demo.activities.TICClassMainActivity;
import com.elvetra.barablah.activity.mine.HistoryCourseActivity;
import com.elvetra.barablah.activity.mine.LearnReportActivity;
import com.elvetra.barablah.activity.mine.LearningReportDetailsActivity;
import com.elvetra.barablah.activity.mine.MineSchoolLearnReportActivity;
import com.elvetra.barablah.activity.mine.MyCampusActivity;
import com.elvetra.barablah.activity.mine.MyClassActivity;
import com.elvetra.barablah.activity.mine.MyCourseListActivity;
import com.elvetra.barablah.activity.mine.SignInfoActivity;
import com.elvetra.barablah.activity.mine.TeacherCommentActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.EnglishWordActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyCollectionActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyJiaocaiActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyPublishActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.PurchasedActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.RecentPracticeActivity;
import com.elvetra.barablah.activity.xuetang.AudioCourseDetailActivity;
import com.elvetra.barablah.activity.xuetang.DubbingActivity;
import com.elvetra.barablah.activity.xuetang.LiveLessonDetailActivity;
import com.elvetra.barablah.db.entity.DubbingRubbishBean;
import com.elvetra.barablah.db.helper.DubbingRubblishHelper;
import com.elvetra.barablah.utils.net.RetrofitUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's classes and courses, check-ins, comments and reports, and study records. */
public class MineStudyTest extends AppTestBase {

    /**
     * Walks the class list, the timetable and the history screen in one sign-in, then recreates
     * the timetable and history activities to check that their tabs load again, and ends by
     * checking the offline tab's refusal once the auth header is gone.
     */
    @Test
    public void classesTimetableClassroomAndHistory() throws Exception {
        MainActivity main = openMineTab();
        // The class list shows only the student's own classes, and a class's students appear only
        // after its expand area is tapped.
        tap(main.findViewById(R.id.rl_myClass));
        MyClassActivity classes = next(main, MyClassActivity.class);
        await("the student's classes", () -> shows(classes, "Sunflower Class") && shows(classes, "Starlight Class"));
        assertFalse(shows(classes, "Rainbow Class"));
        // Tapping the header's rl_expend opens that class; before this tap, student rows such as
        // Tom's are not in the list.
        tap(row(classes, "Sunflower Class").findViewById(R.id.rl_expend));
        await("the class's students", () -> shows(classes, "Tom") && shows(classes, "8岁") && shows(classes, "13800000003"));
        assertFalse(shows(classes, "Jack"));
        // the class below an open one opens itself, and the open one stays open: both headers,
        // Sunflower's three students and Starlight's two
        RecyclerView list = find(classes.getWindow().getDecorView(), RecyclerView.class);
        tap(row(classes, "Starlight Class").findViewById(R.id.rl_expend));
        // The count is read from the adapter rather than from the screen, because the last student
        // row sits below the visible area until the list is scrolled.
        await("the second class's students", () -> list.getAdapter().getItemCount() == 7);
        // Position 6 is the last of the seven items, so scrolling there lays out Jack's row, which
        // shows cannot find before, since it only looks at shown views.
        list.scrollToPosition(6);
        await("Jack in the list", () -> shows(classes, "Jack"));

        // The timetable lists only current lessons; Goldilocks turns up later on the history
        // screen instead.
        tap(main.findViewById(R.id.rl_myCouseList));
        MyCourseListActivity courses = next(main, MyCourseListActivity.class);
        await("the timetable", () -> shows(courses, "Unit 3: Short vowels") && shows(courses, "Reading club"));
        assertFalse(shows(courses, "Nouns") || shows(courses, "Goldilocks"));
        // An interactive lesson starts TICClassMainActivity with the lesson title, teacher, room
        // id and a token, while the next lesson starts LiveActivity with its room and class id.
        tap(row(courses, "Unit 3: Short vowels"));
        Intent interactive = started(TICClassMainActivity.class);
        assertEquals("Phonics Level 1", interactive.getStringExtra("lessonTitle"));
        assertEquals("Ms. Chen", interactive.getStringExtra("teacherName"));
        assertEquals(30101, interactive.getIntExtra("roomId", 0));
        assertNotNull(interactive.getStringExtra("token"));
        tap(row(courses, "Unit 4: Long vowels"));
        Intent live = started(LiveActivity.class);
        assertEquals(30102, live.getIntExtra("roomId", 0));
        assertEquals(1L, live.getLongExtra("classId", 0));

        // The backend row is fetched before the tap, so the same JsonObject can be checked and
        // cleaned up after the app signs in.
        JsonObject reading = backend.find("classLessons", "id", "5");
        tap(row(courses, "Reading club").findViewById(R.id.textExperienceClassAction));
        // The constant sits on the left because rowText returns null until the row is shown.
        await("the sign-in", () -> "已签到".equals(rowText(courses, "Reading club", R.id.textExperienceClassAction)));
        // remove returns true only when the student's id 1 is in signedIn. So this line both
        // proves the sign-in reached the backend and puts the row back as it was for later tests.
        assertTrue(reading.getAsJsonArray("signedIn").remove(new JsonPrimitive(1)));

        // The title bar's right text view opens the history screen.
        tap(((CommonTitleBar) courses.findViewById(R.id.titlebar)).getRightTextView());
        HistoryCourseActivity history = next(courses, HistoryCourseActivity.class);
        await("the finished class's lessons", () -> shows(history, "The three bears") && shows(history, "Goldilocks"));
        // An expired past lesson shows its own status text, and a lesson still on the timetable is
        // not listed here.
        assertEquals("已过期", rowText(history, "The little red hen", R.id.tv_course_status));
        assertFalse(shows(history, "Reading club"));
        tap(row(history, "Goldilocks"));
        // The replay opens as a plain ACTION_VIEW intent that carries the video's address as its
        // data and has no component, so started is asked for any class.
        Intent replay = started(null);
        assertEquals(Intent.ACTION_VIEW, replay.getAction());
        assertTrue(replay.getDataString().endsWith("/media/replay-goldilocks.mp4"));

        // built again by Android, the offline and online tabs keep their lessons
        HistoryCourseActivity historyAgain = recreate(history);
        // recreate takes each activity through a rebuild, so the new instances must fetch their
        // lessons again before these texts show.
        await("the finished class's lessons again", () -> shows(historyAgain, "The three bears") && shows(historyAgain, "Goldilocks"));
        MyCourseListActivity coursesAgain = recreate(courses);
        await("the timetable again", () -> shows(coursesAgain, "Unit 3: Short vowels") && shows(coursesAgain, "Reading club"));
        // a refused refresh of the offline lessons says why
        MyApplication.commonHeaders.remove("x-auth-token");
        // With x-auth-token gone from the common headers, the next request goes out without the
        // token. The offline tab is position 1 in the pager, and autoRefresh starts its
        // pull-to-refresh request.
        ViewPager tabs = coursesAgain.findViewById(R.id.vp);
        ((SmartRefreshLayout) ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.sr_data)).autoRefresh();
        // The refusal is read from the latest toast, not from the list.
        await("the refusal", () -> "请先登录".equals(latestToast()));
    }

    /** Scrolled back to the end of the works before the next page came, the list asks for that page once, and no page is skipped. */
    @Test
    public void rule_theWorksLoadOnePageAtATime() throws Exception {
        // Twenty-five deep copies of the first work, with ids 1000 to 1024, give more than one
        // page of works; changing a copy's id leaves the original row untouched.
        JsonArray works = backend.table("dubbingWorks");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            JsonObject copy = works.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 1000 + i);
            added.add(copy);
            works.add(copy);
        }
        try {
            MainActivity main = openMineTab();
            tap(main.findViewById(R.id.ll_py3));
            MyPublishActivity publish = next(main, MyPublishActivity.class);
            ViewPager pager = publish.findViewById(R.id.vp_zuoping);
            // Tab 0 of the works pager holds the published works list.
            RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rcy_info);
            await("the first page", () -> list.getAdapter().getItemCount() == 10);
            // The first scroll reaches the end and asks for page two. Backing up 50 pixels and
            // going down 100 reaches the end a second time before that page has arrived.
            list.scrollBy(0, 100000);
            list.scrollBy(0, -50);
            list.scrollBy(0, 100);
            waitForAnswers();
            // Twenty is the first page of ten plus one more page of ten, so a second load started
            // by the return to the end would change this count.
            assertEquals(20, list.getAdapter().getItemCount());
        } finally {
            // Removal goes by element equality; the copies' distinct ids keep any of them from
            // matching the original first row.
            added.forEach(works::remove);
        }
    }

    /** A word marked after the whole list was read reloads the list from its first page, and loading more works again. */
    @Test
    public void rule_aMarkedWordReloadsTheWordsFromTheFirstPage() throws Exception {
        // Twelve copies of the first word, with new ids and the names word0 to word11, push the
        // unknown-words tab past one page.
        JsonArray words = backend.table("newWords");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            JsonObject copy = words.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 1000 + i);
            copy.addProperty("word", "word" + i);
            added.add(copy);
            words.add(copy);
        }
        try {
            MainActivity main = openMineTab();
            tap(main.findViewById(R.id.ll_py2));
            EnglishWordActivity screen = next(main, EnglishWordActivity.class);
            ViewPager pager = screen.findViewById(R.id.vp);
            // Tab 0 of the word pager is the unknown-words list, with its own refresh layout.
            View unknown = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
            RecyclerView list = unknown.findViewById(R.id.rcy_data);
            SmartRefreshLayout refresh = unknown.findViewById(R.id.sr_data);
            await("the first page", () -> list.getAdapter().getItemCount() == 10);
            refresh.autoLoadMore();
            // The second page brings the count from 10 to 14, so the tab holds 14 unknown words in
            // all; the test also waits on CourseTest.settled before asking for more.
            await("the second page", () -> list.getAdapter().getItemCount() == 14 && CourseTest.settled(refresh));
            refresh.autoLoadMore();
            // The third request brings no rows, and the layout is waited on until it reports no
            // more data.
            await("the empty third page", () -> CourseTest.noMoreData(refresh) && CourseTest.settled(refresh));
            list.scrollToPosition(0);
            await("apple", () -> shows(screen, "apple"));
            // Marking apple as known through ll_translate_data is the step that reloads the list
            // from its first page.
            tap(row(screen, "apple").findViewById(R.id.ll_translate_data));
            waitForAnswers();
            // After the reload only the first page of 10 is shown again, not the 14 read before.
            assertEquals(10, list.getAdapter().getItemCount());
            await("the list at rest", () -> CourseTest.settled(refresh));
            refresh.autoLoadMore();
            // Loading more now brings in the remaining three: 14 unknown words less apple, which
            // has moved out of this tab, leaves 13.
            await("the rest", () -> list.getAdapter().getItemCount() == 13);
        } finally {
            // Word 1 is set back to unknown here, because marking it changed the backend row that
            // other tests read.
            added.forEach(words::remove);
            backend.find("newWords", "id", "1").addProperty("known", false);
        }
    }

    /**
     * Checks that a lesson without a live room starts nothing when tapped, and that a tap on an
     * expired lesson's action signs nothing in, while a finished lesson keeps its signed-in label.
     */
    @Test
    public void rules_onlyLessonsWithARoomOpenAndOnlyOpenLessonsSignIn() throws Exception {
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.rl_myCouseList));
        MyCourseListActivity courses = next(main, MyCourseListActivity.class);
        await("the timetable", () -> shows(courses, "Unit 5: Blends") && shows(courses, "Picture talk"));
        // a lesson without a live room opens nothing
        tap(row(courses, "Unit 5: Blends"));
        // an expired lesson is not signed in; a finished one shows its sign-in
        tap(row(courses, "Picture talk").findViewById(R.id.textExperienceClassAction));
        assertEquals("已签到", rowText(courses, "Sounds game", R.id.textExperienceClassAction));
        assertEquals("过期", rowText(courses, "Picture talk", R.id.tv_course_status));
        // The two taps above have no checks of their own; waiting for the answers first means a
        // late start or sign-in request would already show in the checks below.
        waitForAnswers();
        // getNextStartedActivity on the timetable returns null, so neither tap above started a
        // screen.
        assertEquals(null, shadowOf(courses).getNextStartedActivity());
        // The backend's lesson 7 still has an empty signedIn list.
        assertEquals(0, backend.find("classLessons", "id", "7").getAsJsonArray("signedIn").size());
    }

    /**
     * Covers the check-in calendar, teacher comments, the campus report list and one report's
     * details, plus two activities started directly from an intent.
     */
    @Test
    public void checkInsCommentsAndReports() throws Exception {
        // A work dated now is added so that today is a check-in day whenever the test runs.
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) + 1;
        JsonObject work = JsonParser.parseString("{\"id\":99,\"studentId\":1,\"sourceId\":13,\"title\":\"Sunset reading\","
                + "\"videoUrl\":\"{server}/media/work-sunset.mp4\",\"createdAt\":" + now.getTimeInMillis() + "}").getAsJsonObject();
        backend.table("dubbingWorks").add(work);   // a work published today: today's check-in
        try {
            MainActivity main = openMineTab();
            tap(main.findViewById(R.id.ll_py1));
            SignInfoActivity sign = next(main, SignInfoActivity.class);
            waitForAnswers();
            RecyclerView videos = sign.findViewById(R.id.video_list);
            // The other day is day 1, or day 2 when today is the first, so it always differs from
            // the work's date.
            int otherDay = today == 1 ? 2 : 1;
            // The adapter object is kept so the wait below can tell when the tapped day's answer
            // has replaced it with a new one.
            RecyclerView.Adapter<?> before = videos.getAdapter();
            tapDay(sign.findViewById(R.id.calendarView), otherDay);
            await("the other day's answer", () -> videos.getAdapter() != before);
            // Calendar.MONTH counts from 0, so one is added before the month is compared with the
            // header text.
            assertEquals(month + "月" + otherDay + "日", text(sign, R.id.tv_month_day));
            // The other day has no works, so its list is empty.
            assertEquals(0, videos.getAdapter().getItemCount());
            RecyclerView.Adapter<?> otherDays = videos.getAdapter();
            tapDay(sign.findViewById(R.id.calendarView), today);
            await("today's works", () -> videos.getAdapter() != otherDays && shows(sign, "Sunset reading"));
            // The count is one day this month: the work added above.
            assertEquals("本月我在【叭啦叭啦】上已打卡： 1天", text(sign, R.id.tv_info));
            // Month and day are padded to two digits in the work heading, so March reads 03.
            assertTrue(shows(sign, String.format("%d-%02d-%02d 我的打卡作品", now.get(Calendar.YEAR), month, today)));
        } finally {
            // The added work is removed even when a check above fails.
            backend.table("dubbingWorks").remove(work);
        }

        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.rl_myComment));
        TeacherCommentActivity comments = next(main, TeacherCommentActivity.class);
        await("the comments", () -> shows(comments, "Lily read the short vowels clearly today."));
        assertEquals("Great answers in the reading club!", firstRowText(comments, R.id.tv_comment));
        assertFalse(shows(comments, "Tom should practise at home."));
        // nothing in the app opens MyCampusActivity; started as Android would, it lists the same comments
        Activity campus = show(new Intent(main, MyCampusActivity.class));
        // The campus screen is started directly from an intent rather than by a tap, and it lists
        // the same comment together with the campus name.
        await("the campus comments", () -> shows(campus, "Great answers in the reading club!") && shows(campus, "Riverside Campus"));

        tap(main.findViewById(R.id.rl_report));
        MineSchoolLearnReportActivity reports = next(main, MineSchoolLearnReportActivity.class);
        // Campus rows start closed, so their tests are not shown until the row's rl_op is tapped.
        await("the campuses", () -> shows(reports, "Riverside Campus") && shows(reports, "Hillside Campus"));
        assertFalse(shows(reports, "Unit 3 quiz"));
        tap(row(reports, "Riverside Campus").findViewById(R.id.rl_op));
        await("the campus's tests", () -> shows(reports, "Unit 3 quiz") && shows(reports, "Autumn term test"));
        tap(row(reports, "Hillside Campus").findViewById(R.id.rl_op));
        // The test row under the second campus shows a single space as its test time.
        await("the other campus's test", () -> " ".equals(rowText(reports, "Placement check", R.id.tv_testTime)));
        // A second tap on the same rl_op closes that campus again, hiding its test.
        tap(row(reports, "Hillside Campus").findViewById(R.id.rl_op));
        assertFalse(shows(reports, "Placement check"));
        // The first campus stays open, so its quiz row can still be tapped to open the report.
        tap(row(reports, "Unit 3 quiz"));
        LearningReportDetailsActivity report = next(reports, LearningReportDetailsActivity.class);
        await("the report", () -> text(report, R.id.textReportName).equals("Unit 3 quiz"));
        assertEquals("总得分：93分", text(report, R.id.textTestingCapabilitiesReportResult));
        assertEquals("学员性别：女 ", text(report, R.id.textStuSex));
        assertEquals("Lily", text(report, R.id.textStuName));

        // nothing in the app opens LearnReportActivity either; it draws its chart
        Activity learn = show(new Intent(main, LearnReportActivity.class));
        // The chart view aview is only checked for being shown.
        assertTrue(learn.findViewById(R.id.aview).isShown());
    }

    /**
     * Tests the word list with its dictionary lookups, the published works and drafts, recent
     * study, purchases, textbooks and favourites, each reached from the mine tab.
     */
    @Test
    public void wordsWorksPurchasesTextbooksAndFavourites() throws Exception {
        // The JVM proxy properties are saved first, so the finally block can put back exactly what
        // was there, including their absence.
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // the dictionary's fixed address reaches the stand-in through the JVM's proxy setting
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Integer.getInteger reads the barablah.port system property and falls back to 8090 when
        // it is unset or not a number.
        System.setProperty("http.proxyPort", String.valueOf(Integer.getInteger("barablah.port", 8090)));
        // A copy of word 2 under id 2000 with the two-word text look after gives the list a phrase
        // to look up.
        JsonObject phrase = backend.find("newWords", "id", "2").deepCopy();
        phrase.addProperty("id", 2000);
        phrase.addProperty("word", "look after");
        backend.table("newWords").add(phrase);
        try {
            MainActivity main = openMineTab();
            tap(main.findViewById(R.id.ll_py2));
            EnglishWordActivity words = next(main, EnglishWordActivity.class);
            await("the words", () -> shows(words, "apple") && shows(words, "banana") && shows(words, "cat"));
            // cat starts out known, so its button already offers the cancel text.
            assertEquals("取消已掌握", rowText(words, "cat", R.id.sure_know_word));
            tap(row(words, "banana").findViewById(R.id.ll_translate));
            // Tapping ll_translate fetches the phonetic spelling and the meanings, and each
            // meaning comes back as a line ending in a newline.
            await("the dictionary's answer", () -> "bəˈnɑːnə".equals(rowText(words, "banana", R.id.tv_spell)));
            assertEquals("n. 香蕉\nn. 芭蕉属植物\n", rowText(words, "banana", R.id.tv_mean));
            // a phrase the dictionary has no entry for says so
            tap(row(words, "look after").findViewById(R.id.ll_translate));
            await("the dictionary's empty answer", () -> "暂无释义".equals(rowText(words, "look after", R.id.tv_mean)));
            // Each tap on ll_translate_data toggles known, first on and then back off, and each
            // change is written to the backend row for word 1.
            tap(row(words, "apple").findViewById(R.id.ll_translate_data));
            await("apple known", () -> "取消已掌握".equals(rowText(words, "apple", R.id.sure_know_word)));
            assertTrue(backend.find("newWords", "id", "1").get("known").getAsBoolean());
            tap(row(words, "apple").findViewById(R.id.ll_translate_data));
            await("apple unknown again", () -> "确认已掌握".equals(rowText(words, "apple", R.id.sure_know_word)));
            assertFalse(backend.find("newWords", "id", "1").get("known").getAsBoolean());
            // built again by Android, each tab keeps its words
            EnglishWordActivity wordsAgain = recreate(words);
            // The recreated activity must load both tabs again; cat's button text shows the known
            // state was reloaded.
            await("the words again", () -> shows(wordsAgain, "banana") && "取消已掌握".equals(rowText(wordsAgain, "cat", R.id.sure_know_word)));
            // a refused refresh says why
            MyApplication.commonHeaders.remove("x-auth-token");
            // The unknown-words tab's refresh is sent without the auth header removed just above.
            ViewPager tabs = wordsAgain.findViewById(R.id.vp);
            ((SmartRefreshLayout) ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView().findViewById(R.id.sr_data)).autoRefresh();
            await("the refusal", () -> "请先登录".equals(latestToast()));
        } finally {
            // The phrase is removed and both proxy properties are restored, whatever happened in
            // the try block.
            backend.table("newWords").remove(phrase);
            restore("http.proxyHost", proxyHost);
            restore("http.proxyPort", proxyPort);
        }

        // A local draft with id 11 is inserted through DubbingRubblishHelper, so the works screen
        // has a draft to list beside the published works.
        DubbingRubblishHelper.getsInstance().insertBook(new DubbingRubbishBean("11", "Peppa draft", "{server}/media/draft.png", "1", false));
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.ll_py3));
        MyPublishActivity publish = next(main, MyPublishActivity.class);
        await("the works and the draft", () -> shows(publish, "The hungry caterpillar") && shows(publish, "Peppa draft"));
        // No score text shows on the works list.
        assertFalse(shows(publish, "75 points"));
        tap(row(publish, "Peppa draft"));
        assertEquals("11", started(DubbingActivity.class).getStringExtra("id"));
        JsonObject work = backend.find("dubbingWorks", "id", "1");
        // A long press opens a confirm dialog, and button1 is its positive button, which deletes
        // the work.
        row(publish, "Peppa at the beach").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await("the deleted work", () -> !shows(publish, "Peppa at the beach"));
        // Work 1 is gone from the backend, and the next line puts the same object back for the
        // rest of the test.
        assertEquals(null, backend.find("dubbingWorks", "id", "1"));
        backend.table("dubbingWorks").add(work);
        // built again by Android, the works and the drafts keep their tabs
        MyPublishActivity publishAgain = recreate(publish);
        await("the works and the draft again", () -> shows(publishAgain, "The hungry caterpillar") && shows(publishAgain, "Peppa draft"));

        tap(main.findViewById(R.id.ll_c1));
        RecentPracticeActivity recent = next(main, RecentPracticeActivity.class);
        await("recent study", () -> shows(recent, "Animal songs") && shows(recent, "Phonics videos"));
        // Phonics videos is expected as the top row of the recent list, ahead of Animal songs.
        assertEquals("Phonics videos", firstRowText(recent, R.id.textCourseMainTitle));
        // A free course and a paid course show different price texts.
        assertEquals("vip: 免费", rowText(recent, "Animal songs", R.id.textVipPrice));
        assertEquals("vip学员: ¥29", rowText(recent, "Phonics videos", R.id.textVipPrice));

        tap(main.findViewById(R.id.ll_c2));
        PurchasedActivity purchased = next(main, PurchasedActivity.class);
        await("the purchases", () -> shows(purchased, "Live phonics camp") && shows(purchased, "Animal songs")
                && shows(purchased, "Oxford English 1A dubbing"));
        // The live course that has not started shows its status text, and a course the student has
        // not bought is absent.
        assertEquals("未开始", rowText(purchased, "Live phonics camp", R.id.iv_status));
        assertFalse(shows(purchased, "Counting fun"));
        // Each purchase opens the detail screen for its kind, live or online, and passes the
        // course id as a string extra.
        tap(row(purchased, "Live phonics camp"));
        assertEquals("21", started(LiveLessonDetailActivity.class).getStringExtra("id"));
        tap(row(purchased, "Animal songs"));
        assertEquals("31", started(OnLineCourseDetailActivity.class).getStringExtra("id"));

        tap(main.findViewById(R.id.ll_c3));
        MyJiaocaiActivity textbooks = next(main, MyJiaocaiActivity.class);
        await("the textbooks", () -> shows(textbooks, "人教版一年级下册") && shows(textbooks, "外研版三年级上册"));
        // Only the textbooks the student has are listed.
        assertFalse(shows(textbooks, "人教版一年级上册"));
        tap(row(textbooks, "外研版三年级上册"));
        assertEquals("3", started(AudioCourseDetailActivity.class).getStringExtra("id"));

        tap(main.findViewById(R.id.ll_c4));
        MyCollectionActivity favourites = next(main, MyCollectionActivity.class);
        await("the favourites", () -> shows(favourites, "Peppa Pig dubbing") && shows(favourites, "Live storytelling"));
        // Favourites open the same way as purchases: an online course and a live lesson each start
        // their own detail screen with the id.
        tap(row(favourites, "Phonics videos"));
        assertEquals("62", started(OnLineCourseDetailActivity.class).getStringExtra("id"));
        tap(row(favourites, "Live storytelling"));
        assertEquals("63", started(LiveLessonDetailActivity.class).getStringExtra("id"));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as the data file's student (the token is the stand-in's) the way LoginActivity does, starts the app, opens the mine tab. */
    private MainActivity openMineTab() throws Exception {
        // User 1 is the student whose data these tests expect; the mobile number and password are
        // read from the backend row.
        JsonObject user = backend.find("users", "id", "1");
        MainActivity main = startSignedIn(user.get("mobileNo").getAsString(), user.get("password").getAsString());
        // The first child of tl_main1 holds the tab views, and index 4 is the fifth tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main1)).getChildAt(0);
        tap(tabs.getChildAt(4));
        return main;
    }

    /** A tap, after the half second that the app's double-tap guard asks for. */
    private static void tap(View view) throws Exception {
        userPause();
        // Asserting non-null first gives a clear failure when an id is missing from the screen,
        // instead of a NullPointerException from performClick.
        assertNotNull(view);
        view.performClick();
        idle(20);
    }

    /** Taps a day of the shown month on the calendar. */
    private static void tapDay(View calendar, int day) {
        // The weekday of the first of the current month sets the column offset. DAY_OF_WEEK is 1
        // for Sunday, so a month starting on a Wednesday gives an offset of 3, and day 10 lands in
        // cell 12, which is column 5 of row 1.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // A header 32dp high sits above six week rows, which share the rest of the view's height.
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        // Adding 0.5 before scaling puts the point midway across the cell's column, and the same
        // is done for its row on the next line.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = header + (cell / 7 + 0.5f) * (calendar.getHeight() - header) / 6f;
        // Only an ACTION_UP is dispatched, at the cell's centre.
        calendar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(20);
    }

    /** Waits for a condition, letting the screens lay out (frames run) meanwhile. */
    private static void await(String what, BooleanSupplier condition) {
        // In each poll the condition is checked only after idle(20) has run.
        waitUntil(what, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the app's requests are all answered and handled: no request running for half a second. */
    private static void waitForAnswers() {
        // quietSince holds the time the client was first seen idle, with 0 meaning not yet; it is
        // kept in an array so the lambda can change it.
        long[] quietSince = {0};
        await("the server's answers", () -> {
            long now = System.currentTimeMillis();
            // Any running call resets the timer, so a request that starts after a quiet spell
            // restarts the half second.
            if (RetrofitUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quietSince[0] = 0;
            } else if (quietSince[0] == 0) {
                quietSince[0] = now;
            }
            // For example, if the client is first seen idle at t=1000, a poll at t=1300 gives
            // false, and one at t=1500 reaches the 500 ms and ends the wait.
            return quietSince[0] != 0 && now - quietSince[0] >= 500;
        });
    }

    /** The next screen the app starts, of the given class (any class when null). */
    private static Intent started(Class<? extends Activity> type) {
        // found is an array so the polling lambda can store the match.
        Intent[] found = new Intent[1];
        waitUntil("a started " + (type == null ? "screen" : type.getSimpleName()), () -> {
            // Each poll takes the next intent off the application's started list, so an intent of
            // another class is dropped and is no longer there for a later call.
            Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component, such as an implicit view intent, matches only when type
            // is null.
            if (intent != null && (type == null || intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName()))) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Restoring null clears the property, so a property that was never set is not left behind.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static boolean shows(Activity activity, String text) {
        // Matching is by exact text, on shown views only.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view with exactly this text, or null. */
    private static TextView find(View view, String text) {
        // A view that is not shown takes its whole subtree out of the search.
        if (!view.isShown()) {
            return null;
        }
        // The whole text is compared, so a view whose text only contains the string does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, and the first match found depth first is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        // The text must sit inside a RecyclerView or AbsListView row; the loop climbs until the
        // parent is the list itself and returns the row view.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("a row showing " + text, view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A text view's text in the list row that shows the given text (null while no row shows it). */
    private static String rowText(Activity activity, String rowText, int id) {
        // Returning null first keeps a caller's wait from failing on the assertion in row while
        // the list is still loading.
        if (!shows(activity, rowText)) {
            return null;
        }
        // The id must name a TextView inside that row.
        return ((TextView) row(activity, rowText).findViewById(id)).getText().toString();
    }

    /** A text view's text in the first row of the screen's list. */
    private static String firstRowText(Activity activity, int id) {
        // Lists are gathered depth first, and only the first one found is used.
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        // getChildAt(0) is the first laid-out row, which is the top row while the list has not
        // been scrolled.
        return ((TextView) lists.get(0).getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView is added without searching inside it, so a list nested in another list is not
     * collected.
     */
    private static void collect(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
