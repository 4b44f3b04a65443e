/*
 * Wires CancellationActivity's layout to its fields and its click handler. The constructor looks
 * up each view by id, stores it in the activity field, and gives the four clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are also kept here so
 * that unbind can detach their listeners; unbind then nulls every field and may run only once.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CancellationActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other three view fields below serve
   * the same purpose.
   */
  private View cancellTvCodeView;

  private View cancellNextView;

  private View btnCancelView;

  private View btnOkView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing or the view has another type,
    // and the quoted text names the field in the error message.
    target.cancellWv = Utils.findRequiredViewAsType(source, R.id.cancell_wv, "field 'cancellWv'", WebView.class);
    target.cancellCb = Utils.findRequiredViewAsType(source, R.id.cancell_cb, "field 'cancellCb'", CheckBox.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.cancellTvPhone = Utils.findRequiredViewAsType(source, R.id.cancell_tv_phone, "field 'cancellTvPhone'", TextView.class);
    target.cancellEtCode = Utils.findRequiredViewAsType(source, R.id.cancell_et_code, "field 'cancellEtCode'", EditText.class);
    // cancell_tv_code is both a field and a click target, so it is found once, cast to TextView
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cancell_tv_code, "field 'cancellTvCode' and method 'onViewClicked'");
    target.cancellTvCode = Utils.castView(view, R.id.cancell_tv_code, "field 'cancellTvCode'", TextView.class);
    cancellTvCodeView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    // cancell_next, btn_cancel and btn_ok have no field in the activity, only a listener, so just
    // the view is stored here.
    view = Utils.findRequiredView(source, R.id.cancell_next, "method 'onViewClicked'");
    cancellNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancellWv = null;
    target.cancellCb = null;
    target.llOne = null;
    target.cancellTvPhone = null;
    target.cancellEtCode = null;
    target.cancellTvCode = null;
    target.llTwo = null;

    // Removing the listeners drops the references to target held by the anonymous listener
    // classes.
    cancellTvCodeView.setOnClickListener(null);
    cancellTvCodeView = null;
    cancellNextView.setOnClickListener(null);
    cancellNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
