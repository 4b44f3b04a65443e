/*
 * Robolectric tests that drive the xuetang tab's textbooks, audio courses, dubbing and student
 * works through their screens and check both what is shown and what lands in the backend's JSON
 * tables. The @Before method resets the backend tables these tests write to and empties the device
 * folder of takes, so each test starts from the same data. The tests reach the screens through the
 * private steps at the end: openXuetang, then page to find a tab's fragment, then
 * openFirstHotDubbing and beginAudioDubbing, record for each sentence and tip for the back dialog.
 * Takes and score files share the TAKES folder with the app, so score must write its line before
 * the dubbing is finished or saved.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.course.VpListActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyJiaocaiActivity;
import com.elvetra.barablah.activity.mine.xuetangInfo.MyPublishActivity;
import com.elvetra.barablah.activity.xuetang.AudioCourseDetailActivity;
import com.elvetra.barablah.activity.xuetang.DubbingActivity;
import com.elvetra.barablah.activity.xuetang.DubbingDetailActivity;
import com.elvetra.barablah.activity.xuetang.DubbingResultActivity;
import com.elvetra.barablah.activity.xuetang.MyDubbingDetailActivity;
import com.elvetra.barablah.activity.xuetang.SelectedTextbooksActivity;
import com.elvetra.barablah.activity.xuetang.Vp_all_studentworks;
import com.elvetra.barablah.activity.xuetang.Vp_peiyin;
import com.elvetra.barablah.activity.xuetang.Vp_zuoping;
import com.elvetra.barablah.base.TabVpAdapter;
import com.elvetra.barablah.db.helper.DubbingRubblishHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;


/** Audio courses and textbooks, dubbing, student works, and the rules they rest on. */
public class DubbingTest extends AppTestBase {

    /**
     * The app's external files folder where takes and score files are kept; the last test reads
     * and writes files here by name.
     */
    private static final String TAKES = "/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC";

    /** Each test starts from the data file's works, likes and favourites, and from no takes on the device. */
    @Before
    public void freshDubbingState() throws Exception {
        // The data file is read fresh for every test, so likes, favourites and works added by one
        // test are gone before the next.
        JsonObject fresh = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"videoWorks", "storeups", "myMaterials", "composeTasks", "punchClocks"}) {
            // A table the data file lacks becomes an empty array rather than keeping the rows an
            // earlier test left in it.
            backend.data.add(table, fresh.has(table) ? fresh.get(table) : new JsonArray());
        }
        // listFiles returns null when the folder does not exist yet, so the loop guards on null
        // instead of failing on a first run.
        File[] takes = new File(TAKES).listFiles();
        for (int i = 0; takes != null && i < takes.length; i++) {
            takes[i].delete();
        }
    }

    @Test
    public void textbooksByCategoryThenAudioCourseFavouriteAndLessons() throws Exception {
        Vp_peiyin peiyin = page(openXuetang(), Vp_peiyin.class);
        peiyin.getView().findViewById(R.id.linearTextBooksClass).performClick();
        SelectedTextbooksActivity books = next(peiyin.getActivity(), SelectedTextbooksActivity.class);
        RecyclerView list = books.findViewById(R.id.textBookRV);
        // Three textbooks unfiltered; picking the publisher narrows them to 2, and picking the
        // book to 1.
        waitUntil("all textbooks", () -> list.getAdapter().getItemCount() == 3);
        // the first sheet picks a publisher, the second one of its books (both come with the category tree)
        waitUntil("the categories", () -> !((java.util.List<?>) MineTest.field(books, "firstMenus")).isEmpty());
        click(books, R.id.textAllTextbooks);
        pick("人教版");
        waitUntil("the publisher's textbooks", () -> list.getAdapter().getItemCount() == 2);
        click(books, R.id.textAllStage);
        pick("一年级上册");
        waitUntil("the book's textbooks", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("一年级上册", text(books, R.id.textAllStage));
        userPause();
        idle(50);
        // The single remaining textbook is at position 0 after both filters.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AudioCourseDetailActivity course = next(books, AudioCourseDetailActivity.class);
        waitUntil("the course", () -> text(course, R.id.textLiveVideoName).equals("Unit 1 Hello"));
        // The count of two lessons shown here matches the two rows of the lessons list used below.
        assertEquals("教材单元视频(共计:2节)", text(course, R.id.tv_main_list_info));
        assertEquals("¥ 20.0", text(course, R.id.tv_price1));
        RecyclerView works = course.findViewById(R.id.list_sub);
        waitUntil("the lesson's student works", () -> works.getAdapter() != null && works.getAdapter().getItemCount() == 1);
        idle(50);
        assertEquals("Ben", text(works.findViewHolderForAdapterPosition(0).itemView, R.id.textName));
        // favourite: into "my textbooks" (with the two the student has already) and out again
        click(course, R.id.layout_favour);
        waitUntil("added", () -> text(course, R.id.tv_info).equals("移出"));
        // Favouriting adds one row to myMaterials, 3 becoming 4; removing it below brings the
        // table back to 3.
        assertEquals(4, backend.table("myMaterials").size());
        MyJiaocaiActivity myTextbooks = (MyJiaocaiActivity) show(new Intent(course, MyJiaocaiActivity.class));
        waitUntil("the textbook in 我的教材", () -> shows(myTextbooks, "人教版一年级上册") && shows(myTextbooks, "外研版三年级上册"));
        click(course, R.id.layout_favour);
        waitUntil("removed", () -> text(course, R.id.tv_info).equals("加入"));
        assertEquals(3, backend.table("myMaterials").size());
        // the second lesson is paid: playing it offers the purchase
        RecyclerView lessons = course.findViewById(R.id.list_main);
        // findViewHolderForAdapterPosition returns null for a row not yet bound, so the list is
        // scrolled and laid out before the second row is touched.
        lessons.scrollToPosition(1);
        idle(50);
        lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        waitUntil("the second lesson", () -> text(course, R.id.textLiveVideoName).equals("Unit 2 Colours"));
        // Switching to the paid lesson turns the dubbing button into a purchase button instead of
        // starting a dubbing.
        assertEquals("购买配音", text(course, R.id.textBeginToDubbing));
    }

    @Test
    public void dubEachSentenceComposeAndOpenTheWork() throws Exception {
        DubbingDetailActivity detail = openFirstHotDubbing();
        waitUntil("the lesson", () -> text(detail, R.id.textLiveVideoName).equals("Peppa Pig: Muddy Puddles"));
        waitUntil("its student works", () -> shows(detail, "Tom"));
        click(detail, R.id.layout_favour);
        // storeups starts from the data file's rows, and this favourite is expected to leave it
        // with exactly one.
        waitUntil("the favourite", () -> backend.table("storeups").size() == 1);
        DubbingActivity dubbing = beginAudioDubbing(detail);
        RecyclerView rows = dubbing.findViewById(R.id.audioDubbingRecordRV);
        // a translatable word shows its meaning
        TextView hello = (TextView) find(rows.findViewHolderForAdapterPosition(0).itemView, v -> v instanceof TextView && "Hello".contentEquals(((TextView) v).getText()));
        ((View) hello.getParent()).performClick();
        // toast() may return null; String.valueOf turns that into "null", so contains fails the
        // wait instead of throwing.
        waitUntil("the meaning", () -> String.valueOf(toast()).contains("int. 你好"));
        record(dubbing, 0);
        record(dubbing, 1);
        // This toast appears only after the last sentence is recorded, so it shows that both rows
        // were taken.
        assertEquals("配音完成，请预览后上传作品", toast());
        // Row 1 is the row last recorded, and its score line reads 0 here because no score file
        // was written for it.
        assertEquals("0分", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.textScore));
        rows.scrollToPosition(0);
        // going back asks first; "continue" stays
        dubbing.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tip(dubbing, R.id.textContinueToDubbing);
        assertFalse(dubbing.isFinishing());
        click(dubbing, R.id.textFinishWorks);
        DubbingResultActivity result = next(dubbing, DubbingResultActivity.class);
        // The composed work is appended to videoWorks, so the last row is this one; one section
        // per recorded sentence.
        JsonObject work = last(backend.table("videoWorks"));
        assertEquals("Peppa Pig: Muddy Puddles", work.get("title").getAsString());
        assertEquals(2, work.getAsJsonArray("sections").size());
        // Finishing the work leaves no draft behind, unlike saving from the back dialog.
        assertTrue(DubbingRubblishHelper.getsInstance().findAllBooks().isEmpty());
        click(result, R.id.textReleaseAndShare);
        MyDubbingDetailActivity mine = next(result, MyDubbingDetailActivity.class);
        waitUntil("my work", () -> shows(mine, "Peppa Pig: Muddy Puddles"));
        assertEquals("Lily", text(mine, R.id.textNickName));
        MyPublishActivity published = (MyPublishActivity) show(new Intent(mine, MyPublishActivity.class));
        waitUntil("the work in 我的作品", () -> shows(published, "Peppa Pig: Muddy Puddles"));
        click(mine, R.id.praise_img);
        waitUntil("the like", () -> text(mine, R.id.textPraiseNumber).equals("1"));
        click(mine, R.id.ll_share);
        assertEquals("分享失败", toast());
    }

    @Test
    public void studentWorksByNewestLikesAndCategory() throws Exception {
        MainActivity main = openXuetang();
        ((ViewPager) main.findViewById(R.id.vp_xuetang)).setCurrentItem(2);
        Vp_zuoping zuoping = page(main, Vp_zuoping.class);
        waitUntil("the category tabs", () -> ((ViewPager) zuoping.getView().findViewById(R.id.vp_zuoping)).getAdapter() != null);
        idle(50);
        // The "all" list is a child fragment of Vp_zuoping; get() throws if none is attached.
        Vp_all_studentworks all = (Vp_all_studentworks) zuoping.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Vp_all_studentworks).findFirst().get();
        AbsListView newest = all.getView().findViewById(R.id.gv_new_works);
        AbsListView liked = all.getView().findViewById(R.id.gv_hot);
        waitUntil("both grids", () -> newest.getAdapter().getCount() == 3 && liked.getAdapter().getCount() == 3);
        idle(50);
        // Ben leads the newest grid while Tom, with 2 likes, leads the most-liked grid, so the two
        // grids are ordered differently.
        assertEquals("Ben", text(newest.getChildAt(0), R.id.tv_student_name));
        assertEquals("Tom", text(liked.getChildAt(0), R.id.tv_student_name));
        assertEquals("2", text(liked.getChildAt(0), R.id.tv_zan_count));
        // the category tabs: 全部 and one per category, each its own list
        com.google.android.material.tabs.TabLayout tabs = zuoping.getView().findViewById(R.id.tl_zuoping);
        // Three tabs: 全部 at 0 and one tab for each of the two categories; tab 2 is the song
        // category.
        assertEquals(3, tabs.getTabCount());
        assertEquals("儿歌", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        idle(50);
        ViewPager pages = zuoping.getView().findViewById(R.id.vp_zuoping);
        // The pager's own adapter gives the page fragment at position 2, whose list shows only
        // that category's single work.
        View songs = ((TabVpAdapter) pages.getAdapter()).getItem(2).getView();
        RecyclerView songWorks = songs.findViewById(R.id.rcy_info);
        waitUntil("the category's works", () -> songWorks.getAdapter().getItemCount() == 1);
        all.getView().findViewById(R.id.tv_more_new).performClick();
        VpListActivity more = next(main, VpListActivity.class);
        AbsListView grid = more.findViewById(R.id.gv_data);
        waitUntil("newest works", () -> grid.getAdapter().getCount() == 3);
        idle(50);
        // Child 1 of the newest grid is Amy's work, the second newest; its detail shows her score
        // of 90.
        grid.getChildAt(1).performClick();
        MyDubbingDetailActivity work = next(more, MyDubbingDetailActivity.class);
        waitUntil("Amy's work", () -> shows(work, "Twinkle Twinkle Little Star"));
        assertEquals("90", text(work, R.id.textScore));
        // built again by Android, the category's page still lists that category's works
        MainActivity again = recreate(main);
        ViewPager pagesAgain = page(again, Vp_zuoping.class).getView().findViewById(R.id.vp_zuoping);
        waitUntil("the category tabs again", () -> pagesAgain.getAdapter() != null);
        // instantiateItem is what the pager itself calls for position 2, so it returns the page
        // fragment the pager holds after being rebuilt.
        RecyclerView songWorksAgain = ((Fragment) pagesAgain.getAdapter().instantiateItem(pagesAgain, 2)).getView().findViewById(R.id.rcy_info);
        waitUntil("the category's works again", () -> songWorksAgain.getAdapter().getItemCount() == 1);
    }

    @Test
    public void likesAreCountedOncePerStudent() throws Exception {
        signIn("13800000001", "secret1");
        // Work 1 starts with 2 likes in the data file.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyDubbingDetailActivity.class).putExtra("id", 1L);
        Activity work = show(open);
        waitUntil("the work", () -> work.findViewById(R.id.textPraiseNumber) != null && text(work, R.id.textPraiseNumber).equals("2"));
        click(work, R.id.praise_img);
        waitUntil("the like", () -> text(work, R.id.textPraiseNumber).equals("3"));
        ((TextView) work.findViewById(R.id.textPraiseNumber)).setText("");   // the second like's answer shows the count again
        click(work, R.id.praise_img);
        waitUntil("the second like answered", () -> text(work, R.id.textPraiseNumber).equals("3"));
        // The stored likes stay at 3 after two taps, so the same student's second like is not
        // counted.
        assertEquals(3, backend.table("videoWorks").get(0).getAsJsonObject().getAsJsonArray("likes").size());
    }

    @Test
    public void draftKeptWithItsTakesAndScoresAveraged() throws Exception {
        signIn("13800000001", "secret1");
        // dubbing lesson 3; the evaluation's scores of its two sentences (the stand-in scores 0, these stand for a speaker's)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DubbingActivity.class)
                .putExtra("id", "3").putExtra("type", 2).putExtra("title", "Twinkle Twinkle Little Star");
        DubbingActivity dubbing = (DubbingActivity) show(open);
        RecyclerView rows = dubbing.findViewById(R.id.audioDubbingRecordRV);
        waitUntil("the sentences", () -> rows.getAdapter().getItemCount() == 2);
        record(dubbing, 0);
        record(dubbing, 1);
        // Each key matches the name the app gives that row's score file, the name checked at the
        // end of this test, so the app finds these lines when it evaluates.
        score("3_0_0.0_1.5", "80,70,60,90");
        score("3_1_1.5_3.0", "61,50,40,70");
        dubbing.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving from the back dialog finishes the screen and stores a draft under lesson "3".
        tip(dubbing, R.id.textSaveAndDubbingNext);
        assertTrue(dubbing.isFinishing());
        assertEquals("3", DubbingRubblishHelper.getsInstance().findAllBooks().get(0).getLessonId());
        // opened again, the takes and scores are found: 61 is shown raised halfway to 100
        DubbingActivity again = (DubbingActivity) show(open);
        RecyclerView rows2 = again.findViewById(R.id.audioDubbingRecordRV);
        waitUntil("the draft's sentences", () -> rows2.getAdapter().getItemCount() == 2);
        rows2.scrollToPosition(1);
        idle(50);
        // Row 1 scored 61: raised halfway to 100 that is 61 + 39 / 2 = 80.5, shown as 80.
        assertEquals("80分", text(rows2.findViewHolderForAdapterPosition(1).itemView, R.id.textScore));
        click(again, R.id.textFinishWorks);
        next(again, DubbingResultActivity.class);
        JsonObject work = last(backend.table("videoWorks"));
        // Each value is the mean of the two sentences' fields in file order: score (80 + 61) / 2 =
        // 70.5, accuracy (70 + 50) / 2 = 60, integrity (60 + 40) / 2 = 50, fluency (90 + 70) / 2 =
        // 80.
        assertEquals("70.5", work.get("score").getAsString());
        assertEquals("60.0", work.get("accuracy").getAsString());
        assertEquals("50.0", work.get("integrity").getAsString());
        assertEquals("80.0", work.get("fluency").getAsString());
        // the takes stay on the device: kept as a draft again, then deleted with the draft
        DubbingActivity third = reopen(open, R.id.textSaveAndDubbingNext);
        assertTrue(third.isFinishing());
        // Exactly one draft row after saving again, so keeping a draft does not add a second row
        // for the same lesson.
        assertEquals(1, DubbingRubblishHelper.getsInstance().findAllBooks().size());
        reopen(open, R.id.textDeleteDraftAndBack);
        assertTrue(DubbingRubblishHelper.getsInstance().findAllBooks().isEmpty());
        // Deleting the draft also removes row 0's take and its score file from the device folder.
        assertFalse(new File(TAKES, "iblahRecAudio_3_0_0.0_1.5_.wav").exists());
        assertFalse(new File(TAKES, "iblahScore_3_0_0.0_1.5.txt").exists());
    }

    // ------------------------------------------------------------------ steps

    /** From the app's start to the xuetang tab (the centre button), on its dubbing page. */
    private MainActivity openXuetang() throws Exception {
        // Signing in comes before the launch so the app starts with a signed-in student.
        signIn("13800000001", "secret1");
        Activity flash = launchApp();
        // Lets 1.3 s of the first screen's clock pass before next expects MainActivity to have
        // been started.
        idle(1300);
        MainActivity main = next(flash, MainActivity.class);
        // The centre button switches the main screen to the xuetang tab.
        click(main, R.id.iv_center);
        idle(50);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return (T) f;
                }
            }
        }
        // No match fails the test with the missing type's name rather than returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** While a textbook course has no detail (its request refused), its dubbing and favourite buttons do nothing. */
    @Test
    public void rule_aTextbookCourseWithoutItsDetailIgnoresItsButtons() throws Exception {
        signIn("13800000001", "secret1");
        // Id "99" has no course in the data, so the detail request is refused and the course stays
        // without detail.
        Activity course = show(new Intent(RuntimeEnvironment.getApplication(), AudioCourseDetailActivity.class).putExtra("id", "99"));
        // Answers are delivered before the clicks so the refusal has been handled when the buttons
        // are tried.
        deliverAnswersOnTheirWay();
        click(course, R.id.textBeginToDubbing);
        click(course, R.id.layout_favour);
        // Neither button started another screen nor closed this one.
        assertNull(shadowOf(course).getNextStartedActivity());
        assertFalse(course.isFinishing());
    }

    /** A lesson tapped in the same-category row is dubbed under its own title. */
    @Test
    public void rule_aLessonOfTheSameCategoryIsDubbedUnderItsOwnTitle() throws Exception {
        DubbingDetailActivity detail = openFirstHotDubbing();
        RecyclerView lists = detail.findViewById(R.id.youLikedRecyclerView);
        waitUntil("the same category", () -> lists.getAdapter() != null);
        RecyclerView.Adapter<?> first = lists.getAdapter();
        idle(50);
        userPause();
        // Each row of the outer list holds its own RecyclerView; child 1 of the first row's inner
        // list is the second lesson of that category.
        find(lists.getChildAt(0), RecyclerView.class).getChildAt(1).performClick();
        // The category list gets a new adapter once the tapped lesson's detail loads, so comparing
        // to the first adapter shows the reload happened.
        waitUntil("the tapped lesson's category", () -> lists.getAdapter() != first);
        assertEquals("Frozen: Do You Want to Build a Snowman", text(detail, R.id.textLiveVideoName));
        click(detail, R.id.textBeginToDubbing);
        ShadowDialog.getLatestDialog().findViewById(R.id.textAudioDubbing).performClick();
        DubbingActivity dubbing = next(detail, DubbingActivity.class);
        // The title passed to the dubbing screen is the tapped lesson's, not that of the lesson
        // the detail was first opened for.
        assertEquals("Frozen: Do You Want to Build a Snowman", dubbing.getIntent().getStringExtra("title"));
    }

    /** Opens the first hot dubbing from the xuetang tab's dubbing page. */
    private DubbingDetailActivity openFirstHotDubbing() throws Exception {
        Vp_peiyin peiyin = page(openXuetang(), Vp_peiyin.class);
        AbsListView hot = peiyin.getView().findViewById(R.id.gv_online);
        // Three hot dubbings are expected; item 0 is the first one.
        waitUntil("hot dubbing", () -> hot.getAdapter().getCount() == 3);
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        return next(peiyin.getActivity(), DubbingDetailActivity.class);
    }

    private DubbingActivity beginAudioDubbing(DubbingDetailActivity detail) throws Exception {
        // Waiting for the same-category list means the lesson's detail has loaded before the
        // dubbing button is pressed.
        waitUntil("the same category", () -> ((RecyclerView) detail.findViewById(R.id.youLikedRecyclerView)).getAdapter() != null);
        click(detail, R.id.textBeginToDubbing);
        // The button offers a dialog of dubbing kinds; audio dubbing is the one taken here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textAudioDubbing).performClick();
        DubbingActivity dubbing = next(detail, DubbingActivity.class);
        // Both of the lesson's two sentences must be listed before any row is recorded.
        waitUntil("the sentences", () -> ((RecyclerView) dubbing.findViewById(R.id.audioDubbingRecordRV)).getAdapter().getItemCount() == 2);
        idle(50);
        return dubbing;
    }

    /** Opens the dubbing screen again, goes back and takes one of the tip dialog's choices. */
    private static DubbingActivity reopen(Intent open, int choice) throws Exception {
        // Returns the screen so callers can check whether the chosen tip finished it.
        DubbingActivity dubbing = (DubbingActivity) show(open);
        waitUntil("the sentences", () -> ((RecyclerView) dubbing.findViewById(R.id.audioDubbingRecordRV)).getAdapter().getItemCount() == 2);
        idle(50);
        dubbing.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tip(dubbing, choice);
        return dubbing;
    }

    /** Records one sentence: the count-down, then the take for the sentence's length, then the evaluation. */
    private static void record(DubbingActivity dubbing, int row) {
        RecyclerView rows = dubbing.findViewById(R.id.audioDubbingRecordRV);
        // The row must be bound before its play button can be found, hence the scroll and layout
        // first.
        rows.scrollToPosition(row);
        idle(50);
        userPause();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imagePlayRecording).performClick();
        // Two 2.1 s steps: the first covers the count-down, the second the take itself.
        idle(2100);
        idle(2100);
        // Each poll advances the clock by 20 ms and ends once the row shows its start-or-pause
        // button again, which marks the take as done; the holder is looked up afresh since rows
        // can be rebound.
        waitUntil("the take of row " + row, () -> {
            idle(20);
            RecyclerView.ViewHolder shown = rows.findViewHolderForAdapterPosition(row);
            return shown != null && shown.itemView.findViewById(R.id.imageStartOrPauseRecord).getVisibility() == View.VISIBLE;
        });
    }

    /** One of the three choices of the dialog shown on going back. */
    private static void tip(DubbingActivity dubbing, int choice) {
        // The dialog is added with an empty tag, which is the tag it is looked up by.
        Fragment dialog = dubbing.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("the tip dialog", dialog);
        dialog.getView().findViewById(choice).performClick();
        // The choice's effect, finishing or staying, runs on the main looper before callers check
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void score(String key, String line) throws Exception {
        // The writer is closed before the app reads the file, so the whole line is on disk.
        try (FileWriter writer = new FileWriter(new File(TAKES, "iblahScore_" + key + ".txt"))) {
            writer.write(line);
        }
    }

    /** Clicks the entry of the bottom sheet shown last. */
    private static void pick(String entry) {
        idle(50);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the sheet's rows, laid out as on the screen (the sheet takes its sizes from a theme not used here)
        View sheet = find(root, v -> v instanceof RecyclerView);
        sheet.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 720, 1280);
        View label = find(root, v -> v instanceof TextView && entry.contentEquals(((TextView) v).getText()));
        // The label itself has no listener; the walk climbs to the first ancestor with one, the
        // row, and clicks that.
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts carry their text in their own view). */
    private static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast built with its own view keeps the text in a TextView inside it; other toasts
        // fall through to latestToast.
        if (toast.getView() != null) {
            View label = find(toast.getView(), v -> v instanceof TextView);
            if (label != null) {
                return ((TextView) label).getText().toString();
            }
        }
        return latestToast();
    }

    /** Whether the screen shows the text (in its lists too, once laid out). */
    private static boolean shows(Activity screen, String text) {
        // Idling first lets lists bind their rows, so their texts can be found too.
        idle(50);
        return find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    private static String text(View row, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JsonObject last(JsonArray table) {
        // Expects a table with at least one row; the caller's work was appended last.
        return table.get(table.size() - 1).getAsJsonObject();
    }
}
