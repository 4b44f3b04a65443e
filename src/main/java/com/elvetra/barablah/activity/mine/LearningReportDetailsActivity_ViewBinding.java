/*
 * Binds the 22 annotated view fields of LearningReportDetailsActivity and clears them again on
 * unbind. Each field is looked up by id under a root view and cast to the field's type.
 * ButterKnife.bind(this) in the activity creates this binding through the one-argument
 * constructor. That constructor uses the window's decor view as the root, so setContentView must
 * already have run. Every id and type here must match the activity's @BindView fields and its
 * layout.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.CustomProgressbar;
import com.elvetra.barablah.utils.widget.RadarView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearningReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the binding as cleared.
   */
  private LearningReportDetailsActivity target;

  public LearningReportDetailsActivity_ViewBinding(LearningReportDetailsActivity target) {
    // Uses the decor view, so the search covers the whole content set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public LearningReportDetailsActivity_ViewBinding(LearningReportDetailsActivity target,
      View source) {
    // Stored so that unbind can later reach the same activity's fields.
    this.target = target;

    // findRequiredViewAsType fails when the id is not found under source or the view is not of the
    // given class. The quoted field name is there to identify the field in that error.
    target.learningReportDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.learningReportDetailTitleBar, "field 'learningReportDetailTitleBar'", CommonTitleBar.class);
    target.textStuHeadImg = Utils.findRequiredViewAsType(source, R.id.textStuHeadImg, "field 'textStuHeadImg'", SuperTextView.class);
    target.textStuName = Utils.findRequiredViewAsType(source, R.id.textStuName, "field 'textStuName'", TextView.class);
    target.textStuDesc = Utils.findRequiredViewAsType(source, R.id.textStuDesc, "field 'textStuDesc'", TextView.class);
    target.textReportName = Utils.findRequiredViewAsType(source, R.id.textReportName, "field 'textReportName'", TextView.class);
    target.textReportTime = Utils.findRequiredViewAsType(source, R.id.textReportTime, "field 'textReportTime'", TextView.class);
    target.textStuAge = Utils.findRequiredViewAsType(source, R.id.textStuAge, "field 'textStuAge'", TextView.class);
    target.textStuSex = Utils.findRequiredViewAsType(source, R.id.textStuSex, "field 'textStuSex'", TextView.class);
    target.textReportContent = Utils.findRequiredViewAsType(source, R.id.textReportContent, "field 'textReportContent'", TextView.class);
    target.textReportGrade = Utils.findRequiredViewAsType(source, R.id.textReportGrade, "field 'textReportGrade'", TextView.class);
    target.textTestingCapabilitiesReport = Utils.findRequiredViewAsType(source, R.id.textTestingCapabilitiesReport, "field 'textTestingCapabilitiesReport'", TextView.class);
    // The radar and the three progress bars below are cast to the app's own widget classes, so the
    // layout must declare those exact types.
    target.learningReportRadarView = Utils.findRequiredViewAsType(source, R.id.learningReportRadarView, "field 'learningReportRadarView'", RadarView.class);
    target.textTestingCapabilitiesReportResult = Utils.findRequiredViewAsType(source, R.id.textTestingCapabilitiesReportResult, "field 'textTestingCapabilitiesReportResult'", TextView.class);
    target.textLearningAttitudeReport = Utils.findRequiredViewAsType(source, R.id.textLearningAttitudeReport, "field 'textLearningAttitudeReport'", TextView.class);
    target.linearActiveLevel = Utils.findRequiredViewAsType(source, R.id.linearActiveLevel, "field 'linearActiveLevel'", LinearLayout.class);
    target.linearAttention = Utils.findRequiredViewAsType(source, R.id.linearAttention, "field 'linearAttention'", LinearLayout.class);
    target.linearCompletionDegree = Utils.findRequiredViewAsType(source, R.id.linearCompletionDegree, "field 'linearCompletionDegree'", LinearLayout.class);
    target.textLearningReportExplain = Utils.findRequiredViewAsType(source, R.id.textLearningReportExplain, "field 'textLearningReportExplain'", TextView.class);
    target.textReportDetailExplain = Utils.findRequiredViewAsType(source, R.id.textReportDetailExplain, "field 'textReportDetailExplain'", TextView.class);
    // The progress bars are bound by id alone, so which bar shows which value is set only in
    // initData.
    target.activeLevelNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.activeLevelNumberProgressBar, "field 'activeLevelNumberProgressBar'", CustomProgressbar.class);
    target.attentionNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.attentionNumberProgressBar, "field 'attentionNumberProgressBar'", CustomProgressbar.class);
    target.completionDegreeNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.completionDegreeNumberProgressBar, "field 'completionDegreeNumberProgressBar'", CustomProgressbar.class);
  }

  @Override
  public void unbind() {
    LearningReportDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views; the fields must not
    // be used after this point.
    target.learningReportDetailTitleBar = null;
    target.textStuHeadImg = null;
    target.textStuName = null;
    target.textStuDesc = null;
    target.textReportName = null;
    target.textReportTime = null;
    target.textStuAge = null;
    target.textStuSex = null;
    target.textReportContent = null;
    target.textReportGrade = null;
    target.textTestingCapabilitiesReport = null;
    target.learningReportRadarView = null;
    target.textTestingCapabilitiesReportResult = null;
    target.textLearningAttitudeReport = null;
    target.linearActiveLevel = null;
    target.linearAttention = null;
    target.linearCompletionDegree = null;
    target.textLearningReportExplain = null;
    target.textReportDetailExplain = null;
    target.activeLevelNumberProgressBar = null;
    target.attentionNumberProgressBar = null;
    target.completionDegreeNumberProgressBar = null;
  }
}
