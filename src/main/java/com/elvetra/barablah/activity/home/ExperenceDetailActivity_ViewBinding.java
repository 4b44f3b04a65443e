/*
 * Connects the views of ExperenceDetailActivity for ButterKnife. The constructor looks up each
 * annotated field by id in the source view and assigns it, failing on a missing view or wrong
 * type. It routes clicks on textClickToDial to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once per binding.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

public class ExperenceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind is detected.
   */
  private ExperenceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View textClickToDialView;

  public ExperenceDetailActivity_ViewBinding(ExperenceDetailActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ExperenceDetailActivity_ViewBinding(final ExperenceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.imageExperienceClassLogo = Utils.findRequiredViewAsType(source, R.id.imageExperienceClassLogo, "field 'imageExperienceClassLogo'", SuperTextView.class);
    target.textExperienceClassName = Utils.findRequiredViewAsType(source, R.id.textExperienceClassName, "field 'textExperienceClassName'", AppCompatTextView.class);
    target.textExperienceClassDesc = Utils.findRequiredViewAsType(source, R.id.textExperienceClassDesc, "field 'textExperienceClassDesc'", AppCompatTextView.class);
    target.imageCurriculaTimeLogo = Utils.findRequiredViewAsType(source, R.id.imageCurriculaTimeLogo, "field 'imageCurriculaTimeLogo'", AppCompatImageView.class);
    target.imageInstructorLogo = Utils.findRequiredViewAsType(source, R.id.imageInstructorLogo, "field 'imageInstructorLogo'", AppCompatImageView.class);
    target.textInstructorName = Utils.findRequiredViewAsType(source, R.id.textInstructorName, "field 'textInstructorName'", AppCompatTextView.class);
    target.imageTeachingTypeLogo = Utils.findRequiredViewAsType(source, R.id.imageTeachingTypeLogo, "field 'imageTeachingTypeLogo'", AppCompatImageView.class);
    target.textTeachingTypeName = Utils.findRequiredViewAsType(source, R.id.textTeachingTypeName, "field 'textTeachingTypeName'", AppCompatTextView.class);
    target.imageTeachingMobileNumberLogo = Utils.findRequiredViewAsType(source, R.id.imageTeachingMobileNumberLogo, "field 'imageTeachingMobileNumberLogo'", AppCompatImageView.class);
    target.textTeacherMobileNumber = Utils.findRequiredViewAsType(source, R.id.textTeacherMobileNumber, "field 'textTeacherMobileNumber'", AppCompatTextView.class);
    target.imageTelephoneLogo = Utils.findRequiredViewAsType(source, R.id.imageTelephoneLogo, "field 'imageTelephoneLogo'", AppCompatImageView.class);
    // Fetched as a plain View first because it serves both the field and the click binding, which
    // the message names together.
    view = Utils.findRequiredView(source, R.id.textClickToDial, "field 'textClickToDial' and method 'onClick'");
    target.textClickToDial = Utils.castView(view, R.id.textClickToDial, "field 'textClickToDial'", AppCompatTextView.class);
    textClickToDialView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not start two dial intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageTeachingAddressLogo = Utils.findRequiredViewAsType(source, R.id.imageTeachingAddressLogo, "field 'imageTeachingAddressLogo'", AppCompatImageView.class);
    target.textTeachingAddress = Utils.findRequiredViewAsType(source, R.id.textTeachingAddress, "field 'textTeachingAddress'", AppCompatTextView.class);
    target.experienceClassDetailsWebView = Utils.findRequiredViewAsType(source, R.id.experienceClassDetailsWebView, "field 'experienceClassDetailsWebView'", WebView.class);
    target.textCurriculaTime = Utils.findRequiredViewAsType(source, R.id.textCurriculaTime, "field 'textCurriculaTime'", AppCompatTextView.class);
    target.textExperienceClassFee = Utils.findRequiredViewAsType(source, R.id.textExperienceClassFee, "field 'textExperienceClassFee'", AppCompatTextView.class);
    target.textExperienceClassRemainingPeople = Utils.findRequiredViewAsType(source, R.id.textExperienceClassRemainingPeople, "field 'textExperienceClassRemainingPeople'", AppCompatTextView.class);
    target.tvTlTitle = Utils.findRequiredViewAsType(source, R.id.tv_tl_title, "field 'tvTlTitle'", TextView.class);
    target.tvTlRight = Utils.findRequiredViewAsType(source, R.id.tv_tl_right, "field 'tvTlRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeTeachingAddressContainer = Utils.findRequiredViewAsType(source, R.id.relativeTeachingAddressContainer, "field 'relativeTeachingAddressContainer'", RelativeLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", QMUIButton.class);
  }

  @Override
  public void unbind() {
    ExperenceDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageExperienceClassLogo = null;
    target.textExperienceClassName = null;
    target.textExperienceClassDesc = null;
    target.imageCurriculaTimeLogo = null;
    target.imageInstructorLogo = null;
    target.textInstructorName = null;
    target.imageTeachingTypeLogo = null;
    target.textTeachingTypeName = null;
    target.imageTeachingMobileNumberLogo = null;
    target.textTeacherMobileNumber = null;
    target.imageTelephoneLogo = null;
    target.textClickToDial = null;
    target.imageTeachingAddressLogo = null;
    target.textTeachingAddress = null;
    target.experienceClassDetailsWebView = null;
    target.textCurriculaTime = null;
    target.textExperienceClassFee = null;
    target.textExperienceClassRemainingPeople = null;
    target.tvTlTitle = null;
    target.tvTlRight = null;
    target.toolbar = null;
    target.relativeTeachingAddressContainer = null;
    target.btnAction = null;

    // Removing the listener drops the reference from the view back to the activity through the
    // listener's captured target.
    textClickToDialView.setOnClickListener(null);
    textClickToDialView = null;
  }
}
