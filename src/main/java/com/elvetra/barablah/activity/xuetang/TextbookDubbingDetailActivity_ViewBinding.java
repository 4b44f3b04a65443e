/*
 * Binds the eight annotated view fields of TextbookDubbingDetailActivity to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument one searches any given root. Unbind may be called only once per
 * binding.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TextbookDubbingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TextbookDubbingDetailActivity target;

  public TextbookDubbingDetailActivity_ViewBinding(TextbookDubbingDetailActivity target) {
    // Uses the whole window hierarchy as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TextbookDubbingDetailActivity_ViewBinding(TextbookDubbingDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the ids and types here must match the layout.
    target.textbookDubbingDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.textbookDubbingDetailTitleBar, "field 'textbookDubbingDetailTitleBar'", CommonTitleBar.class);
    target.textbookDubbingRecyclerView = Utils.findRequiredViewAsType(source, R.id.textbookDubbingRecyclerView, "field 'textbookDubbingRecyclerView'", RecyclerView.class);
    target.textBeginToDubbing = Utils.findRequiredViewAsType(source, R.id.textBeginToDubbing, "field 'textBeginToDubbing'", SuperTextView.class);
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.textCollection, "field 'textCollection'", TextView.class);
    target.imageCollection = Utils.findRequiredViewAsType(source, R.id.imageCollection, "field 'imageCollection'", ImageView.class);
    target.imageFeedback = Utils.findRequiredViewAsType(source, R.id.imageFeedback, "field 'imageFeedback'", ImageView.class);
    target.textAddTextbookLabel = Utils.findRequiredViewAsType(source, R.id.textAddTextbookLabel, "field 'textAddTextbookLabel'", TextView.class);
    target.constraintTextbookDubbingDetail = Utils.findRequiredViewAsType(source, R.id.constraintTextbookDubbingDetail, "field 'constraintTextbookDubbingDetail'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TextbookDubbingDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are reset, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not touch them after this.
    target.textbookDubbingDetailTitleBar = null;
    target.textbookDubbingRecyclerView = null;
    target.textBeginToDubbing = null;
    target.textCollection = null;
    target.imageCollection = null;
    target.imageFeedback = null;
    target.textAddTextbookLabel = null;
    target.constraintTextbookDubbingDetail = null;
  }
}
