/*
 * Fills WebViewActivity's webView, rootLinearLayout and titlebar fields, the ones marked
 * @BindView, from a root view, and sets them to null on unbind. ButterKnife.bind(this) in onCreate
 * passes the window's decor view as the source, so it must follow setContentView.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // If any of the three ids is missing from the source view, this constructor throws
    // IllegalStateException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", LinearLayoutCompat.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rootLinearLayout = null;
    target.titlebar = null;
  }
}
