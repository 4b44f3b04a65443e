/*
 * Shows one homework assignment as a series of question pages, one problem per page. It fetches
 * the assignment by the id passed in the intent, builds a page for each problem whose type it
 * recognises, and moves between pages with previous and next buttons. Pressing next saves the
 * current answer if it is new and filled in, then advances; on the last page it finishes the
 * assignment on the server and appends a result page whose button closes the screen. The page
 * list, currentPosition and mHomeWorkData are shared state: a page's position in the list must
 * line up with the problems as counted by hasPage.
 */
package com.elvetra.barablah.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.CommonProblem;
import com.elvetra.barablah.bean.requestBean.FinishHomeworkRequest;
import com.elvetra.barablah.bean.requestBean.GetHomeWorkDetailRequest;
import com.elvetra.barablah.bean.requestBean.SaveHomeWorkRequest;
import com.elvetra.barablah.bean.responseBean.FinishHomeworkResponse;
import com.elvetra.barablah.bean.responseBean.GetHomeWorkDetailResponse;
import com.elvetra.barablah.bean.responseBean.SaveHomeWorkResponse;
import com.elvetra.barablah.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业
 */
public class HomeWorkCenterTabActivity extends BaseActivity {
    @BindView(R.id.tv_index)
    TextView tvIndex;     //答题一共有多少
    @BindView(R.id.bt_pre)
    Button btPre;
    @BindView(R.id.btn_share)
    Button btnShare;     //分享按钮
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Pages in display order; each page's position here equals the index it was built with, and
     * after finishing, one extra result page is appended at the end.
     */
    private List<Fragment> fragments; // 题目集合
    /**
     * Index into fragments of the page on screen; switchfragment sets it, and the next-button flow
     * advances it.
     */
    private int currentPosition = 0; //目前是第几题
    /**
     * Items from the detail response, each holding problems; kept so savedHomeworkData can map a
     * page position back to its problem.
     */
    private List<GetHomeWorkDetailResponse.commonWorkMdule> mHomeWorkData;
    /**
     * Assignment id from the intent extra "id", 0 when absent; it is sent with the detail, save
     * and finish requests.
     */
    private long mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        ButterKnife.bind(this);
        topfinish("作业");
        // The share button is only shown once the result page appears.
        btnShare.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        mId = getIntent().getLongExtra("id", 0);
        // Loading is asynchronous, so no page is shown until the response arrives.
        getHomework(mId);
    }

    private void getHomework(long mId) {
        // Clearing first keeps a reload from appending a second set of pages.
        fragments.clear();
        GetHomeWorkDetailRequest getHomeWorkDetailRequest = new GetHomeWorkDetailRequest();
        getHomeWorkDetailRequest.setId(mId);
        // On error nothing is shown and the page list stays empty.
        addDisposable(apiServer.getHomeWorkDetail(getHomeWorkDetailRequest), new BaseObserver<BaseModel<GetHomeWorkDetailResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<GetHomeWorkDetailResponse> getHomeWorkDetailResponseBaseModel) {
                mHomeWorkData = getHomeWorkDetailResponseBaseModel.getData().getItems();
                // Problems are walked item by item, then in order within each item; a problem
                // whose type matches none of the checks below gets no page. For example, an item
                // with three problems whose second type is unlisted yields two pages, at positions
                // 0 and 1.
                for (int i = 0; i < mHomeWorkData.size(); i++) {
                    List<CommonProblem> commonProblems = mHomeWorkData.get(i).getProblems();
                    for (int j = 0; j < commonProblems.size(); j++) {
                        if (commonProblems.get(j).getType().equals("OneChoice")) {
                            // Each page receives its problem and its own position, which is
                            // fragments.size() just before it is added.
                            Fragment_Single_Rect fragment_Single_Rect = new Fragment_Single_Rect(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_Single_Rect);
                        }
                        if (commonProblems.get(j).getType().equals("MulChoice")) {
                            Fragment_Multiple_Rect fragment_Multiple_Rect = new Fragment_Multiple_Rect(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_Multiple_Rect);
                        }
                        if (commonProblems.get(j).getType().equals("OneChoiceWithPic")) {
                            Fragment_Single fragment_Single = new Fragment_Single(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_Single);
                        }
                        if (commonProblems.get(j).getType().equals("MulChoiceWithPic")) {
                            Fragment_Multiple fragment_Multiple = new Fragment_Multiple(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_Multiple);
                        }
                        if (commonProblems.get(j).getType().equals("FillInBlank")) {
                            Fragment_fill_multiple_blank fragment_fill_multiple_blank = new Fragment_fill_multiple_blank(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_fill_multiple_blank);
                        }
                        if (commonProblems.get(j).getType().equals("Dictation")) {
                            Fragment_Dictation fragment_dictation = new Fragment_Dictation(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_dictation);
                        }
                        if (commonProblems.get(j).getType().equals("ReadWithPic")) {
                            Fragment_recordword fragment_recordword = new Fragment_recordword(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_recordword);
                        }
                        if (commonProblems.get(j).getType().equals("WriteWithPic")) {
                            Fragment_fillword fragment_fillword = new Fragment_fillword(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_fillword);
                        }
                        if (commonProblems.get(j).getType().equals("Matching")) {
                            Fragment_Matching fragment_matching = new Fragment_Matching(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_matching);
                        }
                        if (commonProblems.get(j).getType().equals("Reading")) {
                            Fragment_Reading fragment_reading = new Fragment_Reading(commonProblems.get(j), fragments.size());
                            fragments.add(fragment_reading);
                        }
                    }
                }
                // With no recognised problems nothing is shown.
                if (!fragments.isEmpty()) {
                    switchfragment(0);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /* 初始化要显示的Fragment */
    private void switchfragment(int postion) {
        // The position is recorded first so the click handler and the save flow act on the page
        // now on screen.
        currentPosition = postion;
        // The first page hides previous and the last page labels next "确认完成". With a single page
        // the first branch wins, so the label stays "下一题".
        if (postion == 0) {
            btNext.setText("下一题");
            btPre.setVisibility(View.GONE);
            btNext.setVisibility(View.VISIBLE);
        } else if (postion == fragments.size() - 1) {
            btPre.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.VISIBLE);
            btNext.setText("确认完成");
        } else {
            btNext.setText("下一题");
            btPre.setVisibility(View.VISIBLE);
            btNext.setVisibility(View.VISIBLE);
        }
        // For example, position 2 of 5 pages shows "3/5".
        tvIndex.setText((postion + 1) + "/" + fragments.size());
        Fragment fragment = fragments.get(postion);
        if (fragment == null) {
            fragments.remove(postion);
            switchfragment(postion);
        }
        // Pages are hidden rather than replaced, so each one stays in the fragment manager and
        // keeps its entered answers when the user goes back and forth. Pages that Android restored
        // into a recreated screen are hidden too, as that screen loads its own.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment1 : getSupportFragmentManager().getFragments()) {
            if (fragment1 != fragment && fragment1 != null && fragment1.isHidden() == false) {
                if (fragment1.isAdded()) {
                    transaction.hide(fragment1);
                }
            }
        }
        // A page that was already added and hidden is shown again with its state; a page not yet
        // added goes into the fm_homework container.
        if (fragment.isAdded() && fragment.isHidden()) {
            transaction.show(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(R.id.fm_homework, fragment);
        }
        transaction.commit();
    }

    @OnClick({R.id.bt_next, R.id.bt_pre})
    public void onViewClicked(View view) {
        // Clicks only act when BaseUtils.fastClick() returns true.
        if (BaseUtils.fastClick()) {
            switch (view.getId()) {
                case R.id.bt_pre:
                    // Previous only steps back and never saves.
                    if (currentPosition - 1 >= 0) {
                        currentPosition--;
                        switchfragment(currentPosition);
                    }
                    break;
                case R.id.bt_next:
                    // Next does not advance here; savedHomeworkData decides whether to save,
                    // advance or finish.
                    if ((currentPosition + 1) <= fragments.size()) {
                        savedHomeworkData(currentPosition);
                    }
                    break;
            }
        }
    }

    /**
     * The parameter shadows the field; inside this method, this.currentPosition is the field that
     * gets advanced.
     */
    private void savedHomeworkData(int currentPosition) {
        int index = 0;
        CommonProblem problem = null; // 用于存储需要保存的单个作业
        // Walks problems in the same order as the page list, counting only problems that have a
        // page, so a position maps to its problem. Counting continues after the match, but
        // only one index can match.
        for (int j = 0; j < mHomeWorkData.size(); j++) {
            List<CommonProblem> commonProblems = mHomeWorkData.get(j).getProblems();
            for (int i = 0; i < commonProblems.size(); i++) {
                if (!hasPage(commonProblems.get(i))) {
                    continue;
                }
                if (index == currentPosition) {
                    problem = commonProblems.get(i);
                }
                index++;
            }
        }

        // No problem matches when the position is past the last problem page, and then nothing
        // happens.
        if (problem == null)
            return;

        // A nonzero answer id is taken as already answered, so the problem is not sent again.
        if (problem.getAnswerId() != 0) { // 当前提已作答
            if (this.currentPosition + 1 == fragments.size()) {
                finishHomeWork();
            } else {
                switchfragment(++this.currentPosition);
            }
            return;
        } else {
            // The problem counts as answered when at least one sub-problem has a non-null,
            // non-empty answer. For example, answers [null, "", "B"] make it complete, so it is
            // saved.
            boolean isComplete = false;
            for (int i = 0; i < problem.getProblems().size(); i++) {
                if (null != problem.getProblems().get(i).getAnswer() && !problem.getProblems().get(i).getAnswer().equals("")) {
                    isComplete = true;
                }
            }
            // Unanswered problems are skipped without a request, moving to the next page or
            // finishing on the last one.
            if (!isComplete) { // 未作答，跳过
                if (this.currentPosition + 1 == fragments.size()) {
                    finishHomeWork();
                } else {
                    switchfragment(++this.currentPosition);
                }
                return;
            }
        }
        //封装请求对象
        SaveHomeWorkRequest request = new SaveHomeWorkRequest();
        request.setId(mId);
        request.setProblem(problem);
        addDisposable(apiServer.saveHomeWork(request), new BaseObserver<BaseModel<SaveHomeWorkResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<SaveHomeWorkResponse> saveHomeWorkResponseBaseModel) {
                // Both outcomes of isWrong advance the same way. When the data is null or the
                // request fails, the screen stays on the current page and next can be pressed
                // again.
                if (saveHomeWorkResponseBaseModel.getData() != null) {
                    if (saveHomeWorkResponseBaseModel.getData().isWrong()) {
                        if (HomeWorkCenterTabActivity.this.currentPosition + 1 == fragments.size()) {
                            finishHomeWork();
                        } else {
                            if (HomeWorkCenterTabActivity.this.currentPosition < fragments.size()) {
                                HomeWorkCenterTabActivity.this.currentPosition++;
                                switchfragment(HomeWorkCenterTabActivity.this.currentPosition);
                            }
                        }
                    } else {
                        if (HomeWorkCenterTabActivity.this.currentPosition + 1 == fragments.size()) {
                            finishHomeWork();
                        } else {
                            if (HomeWorkCenterTabActivity.this.currentPosition < fragments.size()) {
                                HomeWorkCenterTabActivity.this.currentPosition++;
                                switchfragment(HomeWorkCenterTabActivity.this.currentPosition);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Asks the server to close the assignment; on success the result becomes one more page past
     * the last question.
     */
    private void finishHomeWork() {
        FinishHomeworkRequest finishHomeworkRequest = new FinishHomeworkRequest();
        finishHomeworkRequest.setId(mId);
        addDisposable(apiServer.finishHomework(finishHomeworkRequest), new BaseObserver<BaseModel<FinishHomeworkResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<FinishHomeworkResponse> finishHomeworkResponseBaseModel) {
                if (finishHomeworkResponseBaseModel.getData() != null) {
                    Fragment_Homework_Result fragment_Homework_Result = new Fragment_Homework_Result(finishHomeworkResponseBaseModel.getData());
                    fragments.add(fragment_Homework_Result);
                    // The result page sits at fragments.size() - 1, so advancing by one and
                    // switching shows it. switchfragment sets the buttons and index again, so they
                    // are hidden only after that call.
                    HomeWorkCenterTabActivity.this.currentPosition++;
                    switchfragment(HomeWorkCenterTabActivity.this.currentPosition);
                    btPre.setVisibility(View.GONE);
                    btNext.setVisibility(View.GONE);
                    tvIndex.setVisibility(View.GONE);
                    btnShare.setVisibility(View.VISIBLE);
                    // On the result page the share button closes this screen.
                    btnShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Whether a problem of this type gets a page; both homework and test papers build pages for
     * these types only.
     */
    static boolean hasPage(CommonProblem p) {
        // This type list must match the checks in getHomework; a type added to one and not the
        // other shifts the mapping from page position to problem, so next would save the wrong
        // problem. Calling equals on the literal also keeps a null type from throwing here.
        String type = p.getType();
        return "OneChoice".equals(type) || "MulChoice".equals(type) || "OneChoiceWithPic".equals(type)
                || "MulChoiceWithPic".equals(type) || "FillInBlank".equals(type) || "Dictation".equals(type)
                || "ReadWithPic".equals(type) || "WriteWithPic".equals(type) || "Matching".equals(type)
                || "Reading".equals(type);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go directly through apiServer with addDisposable.
        return null;
    }

}
