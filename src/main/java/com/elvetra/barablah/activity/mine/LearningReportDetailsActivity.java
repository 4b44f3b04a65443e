/*
 * Shows one learning report. onCreate binds the views, reads the "id" extra, sets up the title
 * bar, then requests the report for that id. A successful reply with non-null data fills the
 * header texts, the score and timing spans, three progress bars and a radar chart. Binding must
 * come first because initView and initData use the bound fields.
 */
package com.elvetra.barablah.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.base.BaseActivity;
import com.elvetra.barablah.base.mvp.BaseModel;
import com.elvetra.barablah.base.mvp.BaseObserver;
import com.elvetra.barablah.base.mvp.BasePresenter;
import com.elvetra.barablah.bean.RadarData;
import com.elvetra.barablah.bean.requestBean.LessonMyreportRequest;
import com.elvetra.barablah.bean.responseBean.LessonMyreportResponse;
import com.elvetra.barablah.utils.widget.CustomProgressbar;
import com.elvetra.barablah.utils.widget.RadarView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class LearningReportDetailsActivity extends BaseActivity {
    @BindView(R.id.learningReportDetailTitleBar)
    CommonTitleBar learningReportDetailTitleBar;
    @BindView(R.id.textStuHeadImg)
    SuperTextView textStuHeadImg;
    @BindView(R.id.textStuName)
    TextView textStuName;
    @BindView(R.id.textStuDesc)
    TextView textStuDesc;
    @BindView(R.id.textReportName)
    TextView textReportName;
    @BindView(R.id.textReportTime)
    TextView textReportTime;
    @BindView(R.id.textStuAge)
    TextView textStuAge;
    @BindView(R.id.textStuSex)
    TextView textStuSex;
    @BindView(R.id.textReportContent)
    TextView textReportContent;
    @BindView(R.id.textReportGrade)
    TextView textReportGrade;
    @BindView(R.id.textTestingCapabilitiesReport)
    TextView textTestingCapabilitiesReport;
    @BindView(R.id.learningReportRadarView)
    RadarView learningReportRadarView;
    @BindView(R.id.textTestingCapabilitiesReportResult)
    TextView textTestingCapabilitiesReportResult;
    @BindView(R.id.textLearningAttitudeReport)
    TextView textLearningAttitudeReport;
    @BindView(R.id.linearActiveLevel)
    LinearLayout linearActiveLevel;
    @BindView(R.id.linearAttention)
    LinearLayout linearAttention;
    @BindView(R.id.linearCompletionDegree)
    LinearLayout linearCompletionDegree;
    @BindView(R.id.textLearningReportExplain)
    TextView textLearningReportExplain;
    @BindView(R.id.textReportDetailExplain)
    TextView textReportDetailExplain;
    @BindView(R.id.activeLevelNumberProgressBar)
    CustomProgressbar activeLevelNumberProgressBar;
    @BindView(R.id.attentionNumberProgressBar)
    CustomProgressbar attentionNumberProgressBar;
    @BindView(R.id.completionDegreeNumberProgressBar)
    CustomProgressbar completionDegreeNumberProgressBar;
    /**
     * Report id taken from the "id" extra, or "" when that key is absent; it is sent as the
     * testingPaperId of the request.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_report_details);
        ButterKnife.bind(this);
        // getExtras() is null when the intent carries no extras at all, so the launching intent
        // must put at least one extra.
        mId = getIntent().getExtras().getString("id", "");
        // The title bar is set up before the request, so the back button works while the report is
        // loading.
        initView();
        getMyReport(mId);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void getMyReport(String testingPaperId) {
        LessonMyreportRequest request = new LessonMyreportRequest();
        request.setTestingPaperId(testingPaperId);
        // The reply comes back through this observer; only a non-null data payload reaches
        // initData.
        addDisposable(apiServer.myreport(request), new BaseObserver<BaseModel<LessonMyreportResponse>>(this) {
            @Override
            public void onSuccess(BaseModel<LessonMyreportResponse> baseModel) {
                if (baseModel.getData() != null) {
                    initData(baseModel.getData());
                }
            }

            // On failure nothing is shown here, and the views keep their layout defaults.
            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initView() {
        View leftCustomView = learningReportDetailTitleBar.getLeftCustomView();
        View centerCustomView = learningReportDetailTitleBar.getCenterCustomView();
        // Both ids are searched inside the title bar's custom left and center views, so those
        // custom layouts must contain image_back and textLabel.
        ImageView imageViewBack = leftCustomView.findViewById(R.id.image_back);
        TextView textViewCenter = centerCustomView.findViewById(R.id.textLabel);
        textViewCenter.setText("我的学习报告");
        // Closes this screen by class through ActivityUtils.
        imageViewBack.setOnClickListener(v -> ActivityUtils.finishActivity(LearningReportDetailsActivity.class));
    }

    private void initData(LessonMyreportResponse data) {
        textReportName.setText(data.getPaperName());
        textReportContent.setText("测试内容: " + data.getTestingCatname());
        textStuName.setText(data.getMember().getNickname());
        textStuAge.setText("学员年龄：" + data.getMember().getAge() + "岁 ");
        // Only the exact string "female" gives the female label; every other gender value shows
        // male.
        if (data.getMember().getGender().equals("female"))
            textStuSex.setText("学员性别：女 ");
        else
            textStuSex.setText("学员性别：男 ");
        textReportGrade.setText("测试级别:  " + data.getTestingLevel());
        // Campus name and head icon are set only when present, so a missing value keeps what the
        // layout shows.
        if (data.getCampusName() != null)
            textStuDesc.setText(data.getCampusName());
        if (data.getMember().getHeadicon() != null) {
            textStuHeadImg.setUrlImage(data.getMember().getHeadicon());
        }
        // A null suggestion becomes empty text, so the span always gets a string.
        String mSuggestion = "";
        if (data.getSuggestion() != null) {
            mSuggestion = data.getSuggestion();
        }
        //评语
        SpanUtils.with(textReportDetailExplain)
                .append(mSuggestion)
                .setForegroundColor(ColorUtils.string2Int("#333333"))
                .create();
        //测试得分
        SpanUtils.with(textTestingCapabilitiesReportResult)
                .append("总得分：")
                .append(data.getScore() + "分").setForegroundColor(ColorUtils.string2Int("#EA0000"))
                .append("")
                .create();
        //测试时长
        SpanUtils.with(textReportTime)
                .append(data.getTestTime() + "测验，用时" + data.getTestingTimeLength() + "分钟")
                .append("（标准时间：" + data.getPaperTimelength() + "分钟内）").setForegroundColor(ColorUtils.string2Int("#A9A9A9"))
                .create();
        //积极程度——专注度
        activeLevelNumberProgressBar.setProgress(data.getActivity().getAttention());
        //完成度
        completionDegreeNumberProgressBar.setProgress(data.getActivity().getCompletion());
        //参与度（积极度）
        attentionNumberProgressBar.setProgress(data.getActivity().getParticipation());
        //雷达图
        List<RadarData> mRdData = new ArrayList<>();
        // Each ability becomes one radar point, in server order.
        List<LessonMyreportResponse.Ability> ability = data.getAbility();
        for (int i = 0; i < ability.size(); i++) {
            // scoreScale is cut to an int for both the label and the value. For example, an
            // ability with a scale of 78.6 gives the label "Name-78%" and the value 78.
            mRdData.add(new RadarData(ability.get(i).getName() + "-" + (int) ability.get(i).getScoreScale() + "%", (int) ability.get(i).getScoreScale()));
        }
        // The radar gets the list in one call, after all points are built.
        learningReportRadarView.setDataList(mRdData);
    }
}
