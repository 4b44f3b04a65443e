/*
 * Connects UserAgreementActivity's WebView and root layout fields to the views with those ids,
 * searching the decor view by default, and nulls both fields on unbind.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // Throws when either id is missing or the view has another type, so the layout must contain
    // both.
    target.userAgreementWebView = Utils.findRequiredViewAsType(source, R.id.userAgreementWebView, "field 'userAgreementWebView'", WebView.class);
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementWebView = null;
    target.rootLinearLayout = null;
  }
}
