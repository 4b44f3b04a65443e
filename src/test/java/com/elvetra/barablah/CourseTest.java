/*
 * Drives the signed-in app through the course tab, homework of every question kind,
 * already-answered homework, results pages and the placement test, asserting what each screen
 * shows and what the backend stored. Each test starts with startSignedIn, opens the course tab
 * through courseTab, pages its ViewPager and reaches list rows through list, row and rowNamed,
 * which force a layout at a fixed size so rows exist without a real screen. Question screens are
 * driven through shown, cells, pick, tap and nextQuestion. The tap helpers reset the double-tap
 * guard before each click, and waitUntil polls the main looper until the server's answers reach
 * the page. The one test that adds a homework row removes it again in a finally block.
 */
package com.elvetra.barablah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvetra.barablah.activity.MainActivity;
import com.elvetra.barablah.activity.course.CoureseFragment;
import com.elvetra.barablah.activity.course.Vp_Operation;
import com.elvetra.barablah.activity.course.Vp_Test;
import com.elvetra.barablah.activity.course.Vp_kouyu;
import com.elvetra.barablah.activity.homework.Fragment_Homework_Result;
import com.elvetra.barablah.activity.homework.Fragment_Single_Rect;
import com.elvetra.barablah.activity.homework.HomeWorkCenterTabActivity;
import com.elvetra.barablah.activity.homework.HomeWorkRightTabActivity;
import com.elvetra.barablah.activity.mine.LearningReportDetailsActivity;
import com.elvetra.barablah.activity.mine.MyCourseListActivity;
import com.elvetra.barablah.utils.dialog.HomeInTestChooseDialog;
import com.elvetra.barablah.utils.dialog.HomeTestDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.elvetra.barablah.bean.responseBean.FinishHomeworkResponse;
import com.elvetra.barablah.utils.fillBlank.ReplaceSpan;
import com.elvetra.barablah.utils.photoview.DragPhotoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course tab, doing homework, the placement test. */
public class CourseTest extends AppTestBase {

    @Test
    public void courseTabListsPracticeHomeworkAndTests() throws Exception {
        // Every test signs in the same student, so the lists and counts below are that student's
        // data.
        MainActivity main = startSignedIn("13800000001", "secret1");
        CoureseFragment course = courseTab(main);
        ViewPager pager = course.getView().findViewById(R.id.vp);
        RecyclerView practice = list(course, Vp_kouyu.class);
        // The adapter fills only once the server answers, hence the wait for the exact count of 2
        // rows.
        waitUntil("the oral practice", () -> practice.getAdapter().getItemCount() == 2);
        assertEquals("已完成", ((TextView) row(practice, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("2026-11-30", ((TextView) row(practice, 0).findViewById(R.id.tv_time)).getText().toString());
        // the finished row, reused for the unfinished item, takes the unfinished icon
        RecyclerView.ViewHolder reused = practice.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) practice.getAdapter()).onBindViewHolder(reused, 1);
        // getCreatedFromResId tells which resource the drawable was loaded from, so the icon is
        // checked without comparing pixels.
        assertEquals(R.mipmap.lx_state_02, shadowOf(((ImageView) reused.itemView.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());

        // Switching the pager page makes it attach that page's child fragment; list looks the
        // fragment up only after this.
        pager.setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() >= 4);
        // only the student's own homework
        assertEquals(4, homework.getAdapter().getItemCount());
        // rowNamed lays the list out, then returns the first row holding a text view with exactly
        // this name.
        View done = rowNamed(homework, "Unit 0 homework");
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("已批改", ((TextView) done.findViewById(R.id.tv_pigai)).getText().toString());

        // load-more asks for page 2, which is empty: the rows stay and loading more stops
        SmartRefreshLayout refresh = (SmartRefreshLayout) homework.getParent();
        // autoLoadMore triggers the footer's load as a user scrolling to the end would, asking the
        // server for the next page.
        refresh.autoLoadMore();
        // the layout ends a load on a message delayed by up to 300 ms, so the waits let that time pass
        waitUntil("the empty second page", () -> settled(refresh) && noMoreData(refresh));
        assertEquals(4, homework.getAdapter().getItemCount());
        // a refresh starts again from page 1 and lets loading more work again
        refresh.autoRefresh();
        // After a refresh the no-more-data flag is cleared again, and the row count stays at the 4
        // rows of page 1.
        waitUntil("the refresh", () -> settled(refresh) && !noMoreData(refresh));
        assertEquals(4, homework.getAdapter().getItemCount());

        pager.setCurrentItem(2);
        RecyclerView tests = list(course, Vp_Test.class);
        waitUntil("the tests", () -> tests.getAdapter().getItemCount() >= 1);
        View test = rowNamed(tests, "Starter unit test");
        assertEquals("未开始", ((TextView) test.findViewById(R.id.tv_paper_state)).getText().toString());
        // The row's tap starts the paper from the fragment, and the intent is recorded on its
        // hosting activity, main.
        test.performClick();
        HomeWorkRightTabActivity paper = next(main, HomeWorkRightTabActivity.class);
        assertTrue(paper.getIntent().getBooleanExtra("isTest", false));
        // The index reads "current/total", so "1/2" means the paper's two questions have loaded
        // and the first is shown.
        waitUntil("the paper's questions", () -> text(paper, R.id.tv_index).equals("1/2"));

        // The online-class image on the course page opens the course list screen.
        course.getView().findViewById(R.id.imageInteractionOnlineClass).performClick();
        next(main, MyCourseListActivity.class);
    }

    @Test
    public void homeworkWithEveryQuestionKind() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        CoureseFragment course = courseTab(main);
        ((ViewPager) course.getView().findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() == 4);
        rowNamed(homework, "Unit 1 homework").performClick();
        HomeWorkCenterTabActivity work = next(main, HomeWorkCenterTabActivity.class);
        // "1/10": the homework has ten questions, one page each, answered in order below.
        waitUntil("the first question", () -> text(work, R.id.tv_index).equals("1/10"));

        pick(work, 0);                                  // OneChoice: apple, right
        nextQuestion(work, "2/10");
        // Each tap on a multiple-choice option adds it, so two picks select options 0 and 2.
        pick(work, 0);                                  // MulChoice: cat and dog, right
        pick(work, 2);
        nextQuestion(work, "3/10");
        // Tapping the question's reference image opens it full screen; a tap on the photo closes
        // it again.
        shown(work).getView().findViewById(R.id.iv_ref_image).performClick();
        DragPhotoActivity photo = next(work, DragPhotoActivity.class);
        assertTrue(photo.getIntent().getStringExtra("pictureUrl").endsWith("/media/hw-sky.png"));
        photo.findViewById(R.id.iv_photo).performClick();
        // The question screen is still the activity driven below, since the photo screen only
        // finishes.
        assertTrue(photo.isFinishing());
        pick(work, 1);                                  // OneChoiceWithPic: the sun, right
        nextQuestion(work, "4/10");
        pick(work, 0);                                  // MulChoiceWithPic: the rose missed, wrong
        nextQuestion(work, "5/10");

        // FillInBlank: each blank tapped and typed into
        TextView content = shown(work).getView().findViewById(R.id.tv_content);
        // One shared input feeds every blank: tapping a blank makes it the one that receives what
        // is typed, so each tap must come before its setText.
        EditText input = shown(work).getView().findViewById(R.id.et_input);
        // The blanks come back sorted by where they start in the text, so index 0 is the first
        // blank.
        List<ReplaceSpan> blanks = blanks(content);
        assertEquals(2, blanks.size());
        tapBlank(content, blanks.get(0));
        input.setText("am");
        tapBlank(content, blanks.get(1));
        input.setText("is");
        // Each blank holds its typed text in its mText field.
        assertEquals("am", blanks.get(0).mText);
        assertEquals("is", blanks.get(1).mText);
        nextQuestion(work, "6/10");

        GridView rows = cells(work);                    // Dictation: marked exactly, as the review compares: "Pen" is wrong
        ((EditText) rows.getChildAt(0).findViewById(R.id.etv_answer)).setText("book");
        ((EditText) rows.getChildAt(1).findViewById(R.id.etv_answer)).setText("Pen");
        nextQuestion(work, "7/10");

        // ReadWithPic: recorded, uploaded and evaluated; a teacher marks it
        cells(work).getChildAt(0).findViewById(R.id.cv_record).performClick();
        // The latest dialog is the recording sheet that the record tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View record = sheet.findViewById(R.id.btn_record);
        // A long click starts recording and the ACTION_UP event ends it, as releasing the button
        // would.
        record.performLongClick();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The recording's directory exists on the simulated external storage once recording has
        // started.
        assertTrue(new File("/storage/emulated/0/Android/data/com.elvetra.barablah/files/TXUGC").isDirectory());
        // The play icon appears only after the upload and evaluation have answered, hence the wait
        // on the first cell.
        waitUntil("the recording uploaded", () -> cells(work).getChildAt(0).findViewById(R.id.img_play).getVisibility() == View.VISIBLE);
        // the evaluation's score shows as stars; the recording sheet has closed
        assertEquals(View.VISIBLE, cells(work).getChildAt(0).findViewById(R.id.rb).getVisibility());
        // The sheet has closed by itself after recording.
        assertTrue(!sheet.isShowing());
        nextQuestion(work, "8/10");

        ((EditText) cells(work).getChildAt(0).findViewById(R.id.etv_answer)).setText("dog");   // WriteWithPic, right
        // Written answers are plain text in the cell's etv_answer field, saved when the page is
        // left.
        nextQuestion(work, "9/10");

        // Matching: each offered word dragged onto its picture's answer place, right
        drag(work, 0, 1);                               // "fish" onto the fish
        drag(work, 1, 0);                               // then "cat" onto the cat
        // After the two drags each picture's answer place reads the word dropped on it, checked in
        // cell order.
        assertEquals("cat", ((TextView) cells(work).getChildAt(0).findViewById(R.id.tv_answer_center)).getText().toString());
        assertEquals("fish", ((TextView) cells(work).getChildAt(1).findViewById(R.id.tv_answer_center)).getText().toString());
        nextQuestion(work, "10/10");

        // Reading: a photo of the written answer, taken and uploaded; a teacher marks it
        tap(shown(work).getView().findViewById(R.id.tv_upload_answer));
        // The upload tap opens a dialog listing photo sources; its ListView is found in the
        // dialog's window.
        ListView sources = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sources.performItemClick(null, 0, 0);           // 拍照
        // The camera intent is recorded as started for a result; its EXTRA_OUTPUT names the file
        // the app expects the photo in.
        ShadowActivity.IntentForResult camera = shadowOf(work).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photoFile = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // With no camera in the test, a short fixed byte sequence is written to that file before
        // the result comes back.
        Files.write(new File(photoFile.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // receiveResult finds the request code of the recorded intent and delivers RESULT_OK to
        // the activity's onActivityResult.
        shadowOf(work).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitUntil("the photo uploaded", () -> shown(work).getView().findViewById(R.id.uploadStatus).getVisibility() == View.VISIBLE);
        tap(shown(work).getView().findViewById(R.id.uploadStatus));   // the uploaded answer, in a dialog
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageAnswer));
        ShadowDialog.getLatestDialog().dismiss();

        // On the last question the next button reads differently, and tapping it finishes the
        // homework.
        assertEquals("确认完成", text(work, R.id.bt_next));
        tap(work, R.id.bt_next);                        // the homework is finished
        waitUntil("the result page", () -> shown(work) instanceof Fragment_Homework_Result);

        View result = shown(work).getView();
        // The finished homework scores 60 with the answers given above.
        assertEquals("60", ((TextView) result.findViewById(R.id.tv_mark)).getText().toString());
        // The two bracketed counts, 2 and 2, match the two answers noted above as wrong and the
        // two left to a teacher.
        assertEquals("本次作业错题(2)+(2)道由老师批改", ((TextView) result.findViewById(R.id.tv_failed_cnt)).getText().toString());
        GridView failed = result.findViewById(R.id.list_failed);
        // Id and problem name are joined into one string, so one assertion checks both fields of
        // the first failed item.
        assertEquals("4Find the red things.", ((FinishHomeworkResponse.FinishHomeworkItem) failed.getAdapter().getItem(0)).getId()
                + ((FinishHomeworkResponse.FinishHomeworkItem) failed.getAdapter().getItem(0)).getProblemName());
        assertEquals(2, failed.getAdapter().getCount());
        // The result page starts playing a sound, read from the page's mediaPlayer field.
        assertTrue(playing(shown(work)));
        // backend.find returns the first stored row whose field has that value; the homework is
        // now finished there.
        assertEquals("finish", backend.find("homeworks", "id", "1").get("finishStatus").getAsString());
        // The stored answer of problem 110 holds the upload's address, showing the photo went
        // through the server.
        assertTrue(backend.find("answers", "problemId", "110").getAsJsonArray("problems").get(0).getAsJsonObject()
                .get("answer").getAsString().contains("/media/uploads/"));
        assertEquals(View.VISIBLE, work.findViewById(R.id.btn_share).getVisibility());
        // The share button's click goes through BaseUtils' guard, hence click with its userPause,
        // and it closes the screen.
        click(work, R.id.btn_share);
        assertTrue(work.isFinishing());
    }


    @Test
    public void placementTestFromTheHomeTab() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        // Tapping the test entry on the home tab opens the campus choice dialog.
        tap(main, R.id.rl_testData);
        Dialog campuses = ShadowDialog.getLatestDialog();
        assertTrue(campuses instanceof HomeInTestChooseDialog);
        // the place is chosen by hand: province, then city
        tap(campuses.findViewById(R.id.sp_1));
        // The province list opens as a new dialog, so the wait ends once the latest dialog is no
        // longer the campus dialog.
        waitUntil("the provinces", () -> ShadowDialog.getLatestDialog() != campuses);
        sheetItem("广东省");
        // The cities load only after a province is chosen, so the wait looks for the expected city
        // in the laid-out sheet list.
        waitUntil("the cities", () -> findText(sheetList(), "深圳市") != null);
        sheetItem("深圳市");
        RecyclerView schools = campuses.findViewById(R.id.rcy_school);
        waitUntil("the campuses", () -> schools.getAdapter().getItemCount() == 1);
        // Choosing the campus opens the test dialog; idle(0) runs the posted work that shows it.
        row(schools, 0).performClick();
        idle(0);

        Dialog test = ShadowDialog.getLatestDialog();
        assertTrue(test instanceof HomeTestDialog);
        MaterialSpinner levels = test.findViewById(R.id.sp_2);
        MaterialSpinner papers = test.findViewById(R.id.sp_3);
        // The levels come from the server, so the wait is for both of them.
        waitUntil("the levels", () -> levels.getItems() != null && levels.getItems().size() == 2);
        // Tapping start before a paper is chosen only shows a toast; the assertion after it reads
        // that toast's text.
        test.findViewById(R.id.bt_test).performClick();
        assertEquals("请您先选择测试的试卷", latestToast());
        // The first level is preselected, so choosing "Level 1" is a real change that loads that
        // level's papers.
        assertEquals("Starter", levels.getText().toString());
        choose(levels, "Level 1");
        waitUntil("the papers", () -> papers.getItems() != null && papers.getItems().size() == 1);
        choose(papers, "Level 1 placement paper");
        test.findViewById(R.id.bt_test).performClick();

        // The dialog started the paper with main as its context, so the intent is recorded on
        // main.
        HomeWorkRightTabActivity paper = next(main, HomeWorkRightTabActivity.class);
        assertTrue(paper.getIntent().getBooleanExtra("isTest", false));
        waitUntil("the first question", () -> text(paper, R.id.tv_index).equals("1/2"));
        pick(paper, 0);                                  // "blue": right
        nextQuestion(paper, "2/2");
        assertEquals(View.VISIBLE, paper.findViewById(R.id.bt_pre).getVisibility());   // the last question can go back
        ((EditText) cells(paper).getChildAt(0).findViewById(R.id.etv_answer)).setText("bud");   // wrong
        // On the last question, next submits the paper and opens the report.
        tap(paper, R.id.bt_next);

        LearningReportDetailsActivity report = next(paper, LearningReportDetailsActivity.class);
        // The report fills in after the server answers; its name field is the signal.
        waitUntil("the report", () -> text(report, R.id.textReportName).equals("Level 1 placement paper"));
        assertEquals("总得分：10分", text(report, R.id.textTestingCapabilitiesReportResult));
        assertEquals("测试级别:  Level 1", text(report, R.id.textReportGrade));
        assertEquals("Lily", text(report, R.id.textStuName));
        // The paper closes itself once the report has opened.
        assertTrue(paper.isFinishing());
    }


    /** A question answered already shows each answer marked against the correct one, as its kind does. */
    @Test
    public void rule_answeredQuestionsAreMarkedByKindAndScored() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        CoureseFragment course = courseTab(main);
        ((ViewPager) course.getView().findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() == 4);
        rowNamed(homework, "Unit 0 homework").performClick();
        HomeWorkCenterTabActivity work = next(main, HomeWorkCenterTabActivity.class);
        // "1/5": this homework is already answered, and its five pages show the stored answers
        // marked.
        waitUntil("the first question", () -> text(work, R.id.tv_index).equals("1/5"));

        // a choice: the wrong one chosen is red, the correct one carries the tick
        GridView options = cells(work);
        int red = work.getResources().getColor(R.color.price_red);
        // The chosen wrong option's background is a plain ColorDrawable whose colour is compared
        // with the resource colour.
        assertEquals(red, ((ColorDrawable) options.getChildAt(1).findViewById(R.id.rl_choose).getBackground()).getColor());
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.iv_corret_answer).getVisibility());
        assertEquals(View.INVISIBLE, options.getChildAt(1).findViewById(R.id.iv_corret_answer).getVisibility());
        nextQuestion(work, "2/5");

        // the blanks filled with the answers, each followed by the correct one
        TextView content = shown(work).getView().findViewById(R.id.tv_content);
        // Whitespace is collapsed because the spans may pad the text; each blank's answer is
        // followed by the correct one in brackets.
        assertEquals("I am(am) a student. She are(is) my friend.", content.getText().toString().replaceAll("\\s+", " "));
        // The two answers are drawn in different colours, read from the spans at "am(" and "are(".
        assertEquals(0xFF72C7F2, colourAt(content, "am("));
        assertEquals(0xFFE60012, colourAt(content, "are("));
        nextQuestion(work, "3/5");

        // dictation: right in blue, wrong in red, neither editable
        EditText pen = cells(work).getChildAt(1).findViewById(R.id.etv_answer);
        // The answer cell shows the typed word with the correct one in brackets.
        assertEquals("pan(pen)", pen.getText().toString());
        assertEquals(0xFFE60012, colourAt(pen, "pan"));
        assertEquals(0xFF72C7F2, colourAt(cells(work).getChildAt(0).findViewById(R.id.etv_answer), "book"));
        // Marked dictation answers can no longer be edited.
        assertTrue(!pen.isEnabled());
        nextQuestion(work, "4/5");

        // matching: the wrong word placed is flagged
        GridView pairs = cells(work);
        // The flag of each placed word is checked through the resource its drawable was created
        // from.
        assertEquals(R.drawable.bg_open_svip, shadowOf(((ImageView) pairs.getChildAt(0).findViewById(R.id.iv_image2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_checked_error, shadowOf(((ImageView) pairs.getChildAt(1).findViewById(R.id.iv_image2)).getDrawable()).getCreatedFromResId());
        nextQuestion(work, "5/5");
        // Next on the fifth page submits; no answer is changed first.
        tap(work, R.id.bt_next);

        // only the picture word was right: its points are the score
        waitUntil("the result page", () -> shown(work) instanceof Fragment_Homework_Result);
        View result = shown(work).getView();
        // One right answer gives the 10 points shown.
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_mark)).getText().toString());
        // Four wrong answers and none left to a teacher, matching the four pages checked above.
        assertEquals("本次作业错题(4)+(0)道由老师批改", ((TextView) result.findViewById(R.id.tv_failed_cnt)).getText().toString());
    }


    /** Built again by Android (turned, or its process ended), a question screen loads its questions anew and shows the first alone. */
    @Test
    public void rule_aQuestionScreenBuiltAgainShowsOnlyItsFirstQuestion() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        CoureseFragment course = courseTab(main);
        ViewPager pager = course.getView().findViewById(R.id.vp);
        pager.setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() == 4);
        rowNamed(homework, "Unit 1 homework").performClick();
        HomeWorkCenterTabActivity work = next(main, HomeWorkCenterTabActivity.class);
        waitUntil("the first question", () -> text(work, R.id.tv_index).equals("1/10"));
        // Nine taps move from page 1 to page 10; the screen adds a page of each kind as it goes.
        for (int page = 2; page <= 10; page++) {
            nextQuestion(work, page + "/10");           // left blank: a page of every kind is added
        }
        // recreate rebuilds through the controller kept when the screen was shown and returns the
        // new instance; the old work reference is no longer on screen.
        HomeWorkCenterTabActivity workAgain = recreate(work);
        waitUntil("the first question again", () -> text(workAgain, R.id.tv_index).equals("1/10"));
        // Exactly one fragment is not hidden and has a view, so none of the nine pages added
        // before comes back visible.
        assertEquals(1, pagesShown(workAgain));
        assertTrue(shown(workAgain) instanceof Fragment_Single_Rect);

        // The pager belongs to main, which was not rebuilt, so it can still be used.
        pager.setCurrentItem(2);
        RecyclerView tests = list(course, Vp_Test.class);
        waitUntil("the tests", () -> tests.getAdapter().getItemCount() >= 1);
        rowNamed(tests, "Starter unit test").performClick();
        HomeWorkRightTabActivity paper = next(main, HomeWorkRightTabActivity.class);
        waitUntil("the paper's questions", () -> text(paper, R.id.tv_index).equals("1/2"));
        nextQuestion(paper, "2/2");
        HomeWorkRightTabActivity paperAgain = recreate(paper);
        waitUntil("the paper's first question again", () -> text(paperAgain, R.id.tv_index).equals("1/2"));
        // The rebuilt paper likewise shows only its first question.
        assertEquals(1, pagesShown(paperAgain));
    }

    /** A dictation answer typed and wiped out again is not saved, and a quick tap on the record button records nothing. */
    @Test
    public void rule_aWipedOutAnswerOrAQuickTapSavesNothing() throws Exception {
        // deepCopy leaves the stored homework 1 untouched; the copy becomes homework 91,
        // unfinished, so that nothing earlier was saved for it.
        JsonObject fresh = backend.find("homeworks", "id", "1").deepCopy();
        fresh.addProperty("id", 91);
        fresh.addProperty("name", "Unit 9 homework");
        fresh.addProperty("finishStatus", "unfinish");
        // Added straight to the backend's table, so the list asked for below shows 5 rows; the
        // finally block takes it out again for later tests.
        backend.table("homeworks").add(fresh);
        try {
            MainActivity main = startSignedIn("13800000001", "secret1");
            CoureseFragment course = courseTab(main);
            ((ViewPager) course.getView().findViewById(R.id.vp)).setCurrentItem(1);
            RecyclerView homework = list(course, Vp_Operation.class);
            waitUntil("the homework", () -> homework.getAdapter().getItemCount() == 5);
            rowNamed(homework, "Unit 9 homework").performClick();
            HomeWorkCenterTabActivity work = next(main, HomeWorkCenterTabActivity.class);
            waitUntil("the first question", () -> text(work, R.id.tv_index).equals("1/10"));
            // Five taps reach page 6, the dictation page.
            for (int page = 2; page <= 6; page++) {
                nextQuestion(work, page + "/10");
            }
            EditText word = cells(work).getChildAt(0).findViewById(R.id.etv_answer);   // Dictation
            // Typing a word and clearing it leaves the answer empty, so leaving the page saves
            // nothing.
            word.setText("bo");
            word.setText("");
            nextQuestion(work, "7/10");
            // No stored answer may mention homework 91; the failure message prints the whole
            // table.
            assertTrue(backend.table("answers").toString(), !backend.table("answers").toString().contains("\"workId\":91"));

            cells(work).getChildAt(0).findViewById(R.id.cv_record).performClick();     // ReadWithPic
            View record = ShadowDialog.getLatestDialog().findViewById(R.id.btn_record);
            // Down and up with event times 0 and 50 ms: a quick tap, not the long press that
            // starts recording.
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            record.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 0, 0, 0));
            // A second of simulated time lets any delayed work of the button run before its state
            // is checked.
            idle(1000);
            // The button shows its idle background again, so no recording is going on.
            assertEquals(R.drawable.record_button_blue, shadowOf(record.getBackground()).getCreatedFromResId());
        } finally {
            // Runs even when an assertion fails, so the added homework never leaks into later
            // tests.
            backend.table("homeworks").remove(fresh);
        }
    }

    /** With nothing wrong the result page cheers with the score; with no points to show, the score is left out. */
    @Test
    public void rule_resultPageWithNothingWrong() throws Exception {
        MainActivity main = startSignedIn("13800000001", "secret1");
        CoureseFragment course = courseTab(main);
        ((ViewPager) course.getView().findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView homework = list(course, Vp_Operation.class);
        waitUntil("the homework", () -> homework.getAdapter().getItemCount() == 4);

        // The quiz has one question; its first option is the right answer.
        rowNamed(homework, "Unit 2 quiz").performClick();
        HomeWorkCenterTabActivity quiz = next(main, HomeWorkCenterTabActivity.class);
        waitUntil("the question", () -> text(quiz, R.id.tv_index).equals("1/1"));
        pick(quiz, 0);
        tap(quiz, R.id.bt_next);
        waitUntil("the result page", () -> shown(quiz) instanceof Fragment_Homework_Result);
        View result = shown(quiz).getView();
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_mark)).getText().toString());
        // With nothing wrong the list of failed questions is gone.
        assertEquals(View.GONE, result.findViewById(R.id.list_failed).getVisibility());
        // The result picture is the cheering one, identified by its resource.
        assertEquals(R.mipmap.ic_good_jod, shadowOf(((ImageView) result.findViewById(R.id.img_info)).getDrawable()).getCreatedFromResId());
        assertTrue(playing(shown(quiz)));
        // Rebuilding the finished quiz's screen loads the question again, showing page 1 of 1
        // alone.
        HomeWorkCenterTabActivity quizAgain = recreate(quiz);           // built again by Android: the question loads anew
        waitUntil("the question again", () -> text(quizAgain, R.id.tv_index).equals("1/1"));
        assertEquals(1, pagesShown(quizAgain));

        // a reading answer waits for the teacher: no points yet, nothing wrong
        rowNamed(homework, "Unit 3 reading").performClick();
        HomeWorkCenterTabActivity reading = next(main, HomeWorkCenterTabActivity.class);
        waitUntil("the question", () -> text(reading, R.id.tv_index).equals("1/1"));
        // The reading question is submitted without an answer, so it waits for a teacher.
        tap(reading, R.id.bt_next);
        waitUntil("the result page", () -> shown(reading) instanceof Fragment_Homework_Result);
        result = shown(reading).getView();
        // With no points yet the score field is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.tv_mark).getVisibility());
        assertEquals("本次作业错题(0)+(1)道由老师批改", ((TextView) result.findViewById(R.id.tv_failed_cnt)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The colour a text is drawn in at the first place a piece of it stands. */
    static int colourAt(TextView view, String piece) {
        // The text must carry spans, so only a Spanned text works here.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(piece);
        assertTrue(piece + " in " + text, at >= 0);
        // The spans covering the one character at the first place the piece is found; exactly one
        // colour span must cover it, else the test fails.
        ForegroundColorSpan[] spans = text.getSpans(at, at + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }

    /** Picks an entry of a spinner as its drop-down does. */
    static void choose(MaterialSpinner spinner, String entry) {
        // Opening the spinner shows its popup, whose content view is the drop-down list.
        spinner.performClick();
        ListView list = (ListView) spinner.getPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by their String.valueOf, so any item type whose toString equals
            // the entry matches.
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The position doubles as the item id.
                list.performItemClick(null, i, i);
                idle(0);
                return;
            }
        }
        // No entry matched: the test fails here instead of going on with the old choice.
        throw new AssertionError(entry + " in the drop-down");
    }

    /** The question page on screen. */
    static Fragment shown(FragmentActivity work) {
        // The first fragment, in the fragment manager's order, that is added, not hidden and has a
        // view.
        for (Fragment f : work.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("a page is shown");
    }

    static long pagesShown(FragmentActivity work) {
        // Counts every fragment that is not hidden and has a view, so 1 means only one page is on
        // screen.
        return work.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden() && f.getView() != null).count();
    }

    /** The page's grid of items, laid out. */
    static GridView cells(FragmentActivity work) {
        View page = shown(work).getView();
        // Measured 720 px wide and at most 6000 px high, then laid out, so the grid creates its
        // child views; without a layout getChildAt returns null.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 720, page.getMeasuredHeight());
        GridView grid = page.findViewById(R.id.gv_data);
        // Pages without the gv_data grid keep their items in list_img.
        return grid != null ? grid : page.findViewById(R.id.list_img);
    }

    /** Taps an option of a choice question. */
    static void pick(FragmentActivity work, int position) {
        GridView grid = cells(work);
        // The item click goes to the grid's listener with the child view, and the position doubles
        // as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(0);
    }

    /** Taps the next button (clicks are let through as a person's would be, apart in time). */
    static void nextQuestion(Activity work, String index) throws Exception {
        tap(work, R.id.bt_next);
        // Waits for the index to read the expected page, e.g. "3/10", showing the answer was sent
        // and the next page is shown.
        waitUntil("question " + index, () -> text(work, R.id.tv_index).equals(index));
    }

    /** A click let through the double-tap guard, as a person's is when apart in time. */
    static void tap(Activity activity, int id) throws Exception {
        // Looks up the view by id and taps it through the shared view tap below.
        tap(activity.findViewById(id));
    }

    static void tap(View view) throws Exception {
        // userPause clears BaseUtils' last click time, so the tap is not dropped as a double tap;
        // idle(0) runs the work the click posted.
        userPause();
        view.performClick();
        idle(0);
    }

    /** Drags the word offered beside one picture onto the answer place of another, and lets go. */
    static void drag(FragmentActivity work, int from, int to) throws Exception {
        // Both cells come from the freshly laid-out grid; the word is dragged from one row and
        // dropped on the other row's answer place.
        GridView rows = cells(work);
        View word = rows.getChildAt(from).findViewById(R.id.layout_img_frame3);
        View place = rows.getChildAt(to).findViewById(R.id.layout_sub_2);
        // DragEvent.obtain is hidden, so it is called by reflection with its twelve-parameter
        // platform signature; a different signature makes getMethod throw.
        java.lang.reflect.Method obtain = DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class,
                float.class, int.class, Object.class, ClipDescription.class, ClipData.class, SurfaceControl.class,
                Class.forName("com.android.internal.view.IDragAndDropPermissions"), boolean.class);
        // the system hands the drop, then the end of the drag, to the place's drag listener
        java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
        // A view keeps its drag listener in the hidden mListenerInfo object, read here by
        // reflection.
        info.setAccessible(true);
        Object listeners = info.get(place);
        java.lang.reflect.Field onDrag = listeners.getClass().getDeclaredField("mOnDragListener");
        onDrag.setAccessible(true);
        View.OnDragListener listener = (View.OnDragListener) onDrag.get(listeners);
        // The drop comes first and the end of the drag second, as the system sends them.
        for (int action : new int[]{DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // The dragged word view is passed as the event's local state, which is how the
            // listener learns what was dropped.
            listener.onDrag(place, (DragEvent) obtain.invoke(null, action, 0f, 0f, 0f, 0f, 0, word, null, null, null, null, true));
        }
        idle(0);
    }

    /** The blanks of a fill-in text, in order. */
    static List<ReplaceSpan> blanks(TextView content) {
        // getSpans gives no order by position, so the blanks are sorted by where each span starts.
        Spanned text = (Spanned) content.getText();
        List<ReplaceSpan> spans = new ArrayList<>(Arrays.asList(text.getSpans(0, text.length(), ReplaceSpan.class)));
        spans.sort((a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return spans;
    }

    static void tapBlank(TextView content, ReplaceSpan blank) {
        Spanned text = (Spanned) content.getText();
        int at = text.getSpanStart(blank);
        // The first clickable span starting at the blank's first character gets the click, as a
        // tap on it would.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        idle(0);
    }

    static boolean playing(Fragment result) throws Exception {
        // getDeclaredField searches only the fragment's own class, so the field must be declared
        // there.
        java.lang.reflect.Field f = result.getClass().getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(result);
        // Playing means the player exists and its shadow is in the STARTED state.
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    static boolean settled(SmartRefreshLayout refresh) {
        // Each call lets 20 ms of simulated time pass, so the delayed end of a load or refresh
        // runs while waitUntil polls.
        idle(20);
        return refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
    }

    static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            // The no-more-data flag is private, so it is read by reflection from the layout class
            // that declares it.
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("barablah.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps the bottom tab with that title. */
    static void clickText(View root, String text) {
        // The text view itself is often not clickable, so the walk goes up to the first clickable
        // ancestor; with none, the topmost view gets the click.
        View view = findText(root, text);
        assertNotNull("a view reading " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    /** The list of the bottom sheet on screen, laid out. */
    static View sheetList() {
        View list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Laid out at 720x1280 so the sheet's rows are bound and their texts can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    static void sheetItem(String text) {
        // The sheet list is laid out fresh each time, so rows loaded since the last look are found
        // too.
        View list = sheetList();
        clickText(list, text);
    }

    static CoureseFragment courseTab(MainActivity main) {
        // The course tab is chosen by its bottom tab's text, and its fragment is the first
        // CoureseFragment among main's fragments.
        clickText(main.getWindow().getDecorView(), "校园课堂");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoureseFragment) {
                return (CoureseFragment) f;
            }
        }
        throw new AssertionError("the course tab is shown");
    }

    static RecyclerView list(CoureseFragment course, Class<? extends Fragment> page) {
        // The pager's pages are child fragments of the course fragment, so they are looked up
        // through its child manager.
        for (Fragment f : course.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rcy_data);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is shown");
    }

    static View rowNamed(RecyclerView list, String name) {
        // Rows are laid out one position at a time; a row placed beyond the 4000 px layout has no
        // holder and fails in row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (findText(row, name) != null) {
                return row;
            }
        }
        throw new AssertionError(name + " in the list");
    }

    /** The row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // A fixed 720x4000 layout makes the list bind rows without a real screen; only positions
        // inside it have a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
