/*
 * Shows a homework or test as a series of question pages, one fragment per recognised problem,
 * with previous and next buttons and an index such as 3/10. onCreate reads the id and isTest
 * extras and requests the content. The success callback turns every item's problems into the
 * fragments list, grouped by type, and shows page 0. Next maps the current page back to its
 * problem and sends it to the server when it holds an unsaved answer, then advances. On the last
 * page it requests a test report and opens the report screen in place of this one.
 */
package com.elvetra.barablah.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.mine.LearningReportDetailsActivity;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.bean.requestBean.GenerateTestReportRequest;
import com.elvetra.barablah.bean.requestBean.GetHomeWorkDetailRequest;
import com.elvetra.barablah.bean.requestBean.SaveHomeWorkRequest;
import com.elvetra.barablah.bean.responseBean.GenerateTestReportResponse;
import com.elvetra.barablah.bean.responseBean.GetHomeWorkDetailResponse;
import com.elvetra.barablah.bean.responseBean.SaveHomeWorkResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业界面
 */
public class HomeWorkRightTabActivity extends BaseActivity {

    @BindView(R.id.bt_pre)
    Button btPre;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.btn_share)
    Button btnShare;
    /**
     * Sent with the content request through setTest; false when the caller passes no isTest extra.
     */
    private boolean mIsTest = false;
    /**
     * Homework id from the intent, or 0 when the extra is missing; the content, save and report
     * requests all reuse it.
     */
    private long mId;
    /**
     * Question pages in display order; a page's index here is the value currentPosition takes
     * while it is shown.
     */
    private List<Fragment> fragments;
    /**
     * Items exactly as the server returned them, kept so savedHomeworkData can walk them again to
     * find the problem behind a page.
     */
    private List<GetHomeWorkDetailResponse.commonWorkMdule> mHomeWorkData;
    /**
     * Zero-based page index; the index label shows it plus one.
     */
    private int currentPosition = 0;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls go through the inherited apiServer and
        // addDisposable.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        ButterKnife.bind(this);
        topfinish("试题");
        // The shared layout's share button stays hidden on this screen.
        btnShare.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        mId = getIntent().getLongExtra("id", 0);
        Log.i("rrrrr", mId + "gggg");
        mIsTest = getIntent().getBooleanExtra("isTest", false);
        // Pages exist only after this request succeeds; until then both buttons find no page to
        // move to.
        getHomework(mId);
    }

    private void getHomework(long id) {
        // Clearing first stops a repeated load from appending a second copy of every page.
        fragments.clear();
        GetHomeWorkDetailRequest getHomeWorkDetailRequest = new GetHomeWorkDetailRequest();
        getHomeWorkDetailRequest.setId(id);
        getHomeWorkDetailRequest.setTest(mIsTest);

        addDisposable(apiServer.getTestContent(getHomeWorkDetailRequest), new BaseObserver<BaseModel<GetHomeWorkDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetHomeWorkDetailResponse> getHomeWorkDetailResponseBaseModel) {
                mHomeWorkData = getHomeWorkDetailResponseBaseModel.getData().getItems();
                // Items are walked in order, and each item's problems in order, so page order
                // follows the server's order. A problem whose type matches none of the strings
                // below gets no page: three problems with one unknown type give two pages,
                // labelled 1/2 and 2/2.
                for (int i = 0; i < mHomeWorkData.size(); i++) {
                    List<CommonProblem> problems = mHomeWorkData.get(i).getProblems();
                    for (int j = 0; j < problems.size(); j++) {
                        if (problems.get(j).getType().equals("OneChoice")) { //单项选择题
                            // Each fragment gets fragments.size() before it is added, which is its
                            // position in the flat list of all problems across all items.
                            // savedHomeworkData counts only problems of the types below when it
                            // maps a position back to a problem, so the two line up.
                            Fragment_Single_Rect fragment = new Fragment_Single_Rect(problems.get(j), fragments.size());
                            fragments.add(fragment);
                        }
                        if (problems.get(j).getType().equals("MulChoice")) { //多项选择题
                            Fragment_Multiple_Rect fragment = new Fragment_Multiple_Rect(problems.get(j), fragments.size());
                            fragments.add(fragment);
                        }
                        if (problems.get(j).getType().equals("OneChoiceWithPic")) { //看图单项题
                            Fragment_Single fragment = new Fragment_Single(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("MulChoiceWithPic")) { //看图多项题
                            Fragment_Multiple fragment = new Fragment_Multiple(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("FillInBlank")) { //填空题
                            Fragment_fill_multiple_blank fragment = new Fragment_fill_multiple_blank(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("Dictation")) { //听读题

                            Fragment_Dictation fragment = new Fragment_Dictation(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("ReadWithPic")) { //看图朗读

                            Fragment_recordword fragment = new Fragment_recordword(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("WriteWithPic")) { //看图写单词

                            Fragment_fillword fragment = new Fragment_fillword(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("Matching")) { //连连看

                            Fragment_Matching fragment = new Fragment_Matching(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                        if (problems.get(j).getType().equals("Reading")) { //阅读题

                            Fragment_Reading fragment = new Fragment_Reading(problems.get(j), fragments.size());
                            fragments.add(fragment);

                        }
                    }
                }
                // With no recognised problem, no page is shown and the index label is left
                // unchanged.
                if (!fragments.isEmpty()) {
                    switchfragment(0);
                }
            }

            @Override
            public void onError(String s) {

            }

        });
    }

    /**
     * 切换Fragment
     *
     * @param currentPosition
     */
    private void switchfragment(int currentPosition) {
        // Stored so the button handlers and the save callback know which page is showing.
        this.currentPosition = currentPosition;
        //顶部按钮是否显示
        if (currentPosition == 0) {
            btPre.setVisibility(View.GONE);
            btNext.setVisibility(View.VISIBLE);
        } else {
            if (currentPosition == fragments.size() - 1) {
                btPre.setVisibility(View.VISIBLE);
                btNext.setVisibility(View.VISIBLE);
            } else {
                btPre.setVisibility(View.VISIBLE);
                btNext.setVisibility(View.VISIBLE);
            }
        }
        // For example, position 2 of 5 pages shows "3/5".
        tvIndex.setText((currentPosition + 1 + "/" + fragments.size()));

        Fragment to = fragments.get(currentPosition);
        if (to == null) {
            fragments.remove(currentPosition);
            switchfragment(currentPosition);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every other added fragment so only one question is visible in fm_homework, pages
        // that Android restored into a recreated screen included.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != to && fragment != null) {
                if (!fragment.isHidden() && fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        // A page shown before is hidden, not removed, so it keeps its state and only needs to be
        // shown again; a new page is added to fm_homework; a page already added and visible needs
        // neither.
        if (to.isAdded() && to.isHidden()) {
            transaction.show(to);
        } else if (!to.isAdded()) {
            transaction.add(R.id.fm_homework, to);
        }
        // commit() schedules the transaction, so the page change lands after this method returns.
        transaction.commit();
    }

    @OnClick({R.id.bt_next, R.id.bt_pre})
    public void onViewClicked(View view) {
        // A tap is dropped when BaseUtils.fastClick() returns false.
        if (!BaseUtils.fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_next:
                // Next does not change the page itself; savedHomeworkData decides whether to save
                // first and then advances or finishes.
                if (currentPosition + 1 <= fragments.size()) {
                    savedHomeworkData(currentPosition);
                }
                break;
            case R.id.bt_pre:
                if (currentPosition - 1 >= 0) {
                    // Previous steps back one page without sending anything to the server.
                    currentPosition -= 1;
                    switchfragment(currentPosition);
                }
                break;
        }

    }

    /**
     * 保存数据
     */
    private void savedHomeworkData(int position) {
        CommonProblem problem = null;
        int index = 0;
        // Counts only problems that HomeWorkCenterTabActivity.hasPage accepts, and keeps the one
        // whose count equals position. For items [A, B] and [C], all accepted, position 1 gives B.
        for (int j = 0; j < mHomeWorkData.size(); j++) {
            List<CommonProblem> itemProblems = mHomeWorkData.get(j).getProblems();
            for (int i = 0; i < itemProblems.size(); i++) {
                if (!HomeWorkCenterTabActivity.hasPage(itemProblems.get(i))) {
                    continue;
                }
                if (index == position) {
                    problem = itemProblems.get(i);
                }
                index++;

            }
        }
        // When no problem maps to the position, nothing happens and the page stays.
        if (problem == null) {
            return;
        }
        // A non-zero answerId marks the problem as already answered, so it is not sent again and
        // the screen just moves on or finishes.
        if (problem.getAnswerId() != 0) {
            if (currentPosition + 1 == fragments.size()) {
                //最后一题
                finishHomeWork();
            } else {
                switchfragment(++currentPosition);
            }
            return;
        }

        // The problem counts as answered when any sub-problem has a non-null, non-empty answer;
        // when all are blank, nothing is sent.
        boolean haveAnswer = false;
        for (int i = 0; i < problem.getProblems().size(); i++) {
            if (problem.getProblems().get(i).getAnswer() != null && !problem.getProblems().get(i).getAnswer().equals("")) {
                haveAnswer = true;
                break;
            }
        }
        if (!haveAnswer) {
            if (currentPosition + 1 == fragments.size()) {
                //最后一题
                finishHomeWork();
            } else {
                switchfragment(++currentPosition);
            }
            return;
        }


        // The request carries the homework id and the whole problem with the answers the page
        // filled in.
        SaveHomeWorkRequest saveHomeWorkRequest = new SaveHomeWorkRequest();
        saveHomeWorkRequest.setId(mId);
        saveHomeWorkRequest.setProblem(problem);
        // The page advances only inside this callback, so it changes after the server replies; an
        // error leaves it where it is.
        addDisposable(apiServer.saveTest(saveHomeWorkRequest), new BaseObserver<BaseModel<SaveHomeWorkResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SaveHomeWorkResponse> saveHomeWorkResponseBaseModel) {
                // A reply without data leaves the page unchanged.
                if (saveHomeWorkResponseBaseModel.getData() != null) {
                    // Whatever isWrong returns, the screen takes the same step: the next page, or
                    // finishing after the last one.
                    boolean flag = saveHomeWorkResponseBaseModel.getData().isWrong();
                    if (flag) {
                        if (currentPosition + 1 == fragments.size()) {
                            //最后一题
                            finishHomeWork();
                        } else {
                            if (currentPosition < fragments.size()) {
                                currentPosition += 1;
                                switchfragment(currentPosition);
                            }

                        }
                    } else {
                        if (currentPosition + 1 == fragments.size()) {
                            //最后一题
                            finishHomeWork();
                        } else {
                            if (currentPosition < fragments.size()) {
                                currentPosition += 1;
                                switchfragment(currentPosition);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * 完成作业
     */
    private void finishHomeWork() {
        // Asks the server to build a report for this homework id; the report screen opens only
        // once that succeeds.
        GenerateTestReportRequest generateTestReportRequest = new GenerateTestReportRequest();
        generateTestReportRequest.setId(mId);
        addDisposable(apiServer.generateTestReport(generateTestReportRequest), new BaseObserver<BaseModel<GenerateTestReportResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GenerateTestReportResponse> generateTestReportResponseBaseModel) {
                if (generateTestReportResponseBaseModel.getData() != null) {
                    long id = generateTestReportResponseBaseModel.getData().getId();
                    Intent intent = new Intent(HomeWorkRightTabActivity.this, LearningReportDetailsActivity.class);
                    // The report id is passed as a string extra named "id".
                    intent.putExtra("id", id + "");
                    startActivity(intent);
                    // Finishing this screen means Back from the report does not return to the
                    // questions.
                    finish();
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

}
