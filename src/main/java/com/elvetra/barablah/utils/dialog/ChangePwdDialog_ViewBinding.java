/*
 * Connects ChangePwdDialog's fields and onViewClicked to the views of its content, and disconnects
 * them again on unbind. The lookups run in the order of the dialog's fields. The code, cancel and
 * save views each get a debouncing listener that forwards the clicked view.
 */
package com.elvetra.barablah.utils.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class ChangePwdDialog_ViewBinding implements Unbinder {
  private ChangePwdDialog target;

  private View tvCodeView;

  private View btnCancelView;

  private View btnSaveView;

  @UiThread
  public ChangePwdDialog_ViewBinding(ChangePwdDialog target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdDialog_ViewBinding(final ChangePwdDialog target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // One lookup serves both the tvCode field and its click listener. A missing id throws with the
    // given description.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Repeated taps that arrive before the main thread runs again are dropped here, in addition to
    // the fastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdDialog target = this.target;
    // A cleared target marks an earlier unbind, so a repeat call throws rather than touching the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPwd = null;

    // Detaching the listeners stops them from calling into the dialog after unbind.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
