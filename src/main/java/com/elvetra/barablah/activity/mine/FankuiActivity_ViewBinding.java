/*
 * Binds FankuiActivity's type row, type label and content field, and routes clicks on the type row
 * and the submit button to the activity's onClick(View) through a DebouncingOnClickListener.
 * unbind clears the fields, removes both listeners and throws if it is called twice.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class FankuiActivity_ViewBinding implements Unbinder {
  private FankuiActivity target;

  private View linearFeedbackTypeContainerView;

  private View btnSubmitFeedbackView;

  public FankuiActivity_ViewBinding(FankuiActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FankuiActivity_ViewBinding(final FankuiActivity target, View source) {
    this.target = target;

    View view;
    // The type row is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.linearFeedbackTypeContainer, "field 'linearFeedbackTypeContainer' and method 'onClick'");
    target.linearFeedbackTypeContainer = Utils.castView(view, R.id.linearFeedbackTypeContainer, "field 'linearFeedbackTypeContainer'", LinearLayout.class);
    linearFeedbackTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onClick(View), not to the bottom-sheet overload.
        target.onClick(p0);
      }
    });
    target.textFeedbackTypeName = Utils.findRequiredViewAsType(source, R.id.textFeedbackTypeName, "field 'textFeedbackTypeName'", TextView.class);
    target.editFeedbackContent = Utils.findRequiredViewAsType(source, R.id.editFeedbackContent, "field 'editFeedbackContent'", EditText.class);
    // The submit button has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmitFeedback, "method 'onClick'");
    btnSubmitFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FankuiActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearFeedbackTypeContainer = null;
    target.textFeedbackTypeName = null;
    target.editFeedbackContent = null;

    linearFeedbackTypeContainerView.setOnClickListener(null);
    linearFeedbackTypeContainerView = null;
    btnSubmitFeedbackView.setOnClickListener(null);
    btnSubmitFeedbackView = null;
  }
}
