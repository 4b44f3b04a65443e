/*
 * Connects IntroWebViewActivity's annotated fields to views found under a source view and sends
 * clicks on imageAttention and lookComment to clickView. unbind undoes both steps and can run only
 * once.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IntroWebViewActivity_ViewBinding implements Unbinder {
  private IntroWebViewActivity target;

  /**
   * Held so that unbind can remove the listener after the activity's field has been cleared.
   */
  private View viewImageAttention;

  /**
   * lookComment has no field in the activity, so this is its only reference and is needed to
   * detach its listener.
   */
  private View viewLookComment;

  public IntroWebViewActivity_ViewBinding(IntroWebViewActivity target) {
    // Searches the whole window from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IntroWebViewActivity_ViewBinding(final IntroWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another class; the quoted text names the field
    // in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.textHeadImg = Utils.findRequiredViewAsType(source, R.id.textHeadImg, "field 'textHeadImg'", SuperTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.renqi = Utils.findRequiredViewAsType(source, R.id.renqi, "field 'renqi'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.teacherNo = Utils.findRequiredViewAsType(source, R.id.textTeacherNo, "field 'teacherNo'", TextView.class);
    target.ratingTeacher = Utils.findRequiredViewAsType(source, R.id.ratingTeacher, "field 'ratingTeacher'", RatingBar.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the ImageView
    // type.
    view = Utils.findRequiredView(source, R.id.imageAttention, "field 'imageAttention' and method 'clickView'");
    target.imageAttention = Utils.castView(view, R.id.imageAttention, "field 'imageAttention'", ImageView.class);
    viewImageAttention = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, which
    // stops duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.lookComment, "method 'clickView'");
    viewLookComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntroWebViewActivity target = this.target;
    // A second unbind fails here, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textHeadImg = null;
    target.money = null;
    target.renqi = null;
    target.teacherName = null;
    target.teacherNo = null;
    target.ratingTeacher = null;
    target.textScore = null;
    target.imageAttention = null;
    target.titlebar = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, which hold the
    // target.
    viewImageAttention.setOnClickListener(null);
    viewImageAttention = null;
    viewLookComment.setOnClickListener(null);
    viewLookComment = null;
  }
}
