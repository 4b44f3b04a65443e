/*
 * ButterKnife-style binder for the fragment's two views. The constructor finds each required view
 * by id and type and fails if it is missing or of the wrong type. unbind clears them again.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class MyExperienceClassFragment_ViewBinding implements Unbinder {
  private MyExperienceClassFragment target;

  public MyExperienceClassFragment_ViewBinding(MyExperienceClassFragment target, View source) {
    this.target = target;

    target.myExperienceClassRV = Utils.findRequiredViewAsType(source, R.id.myExperienceClassRV, "field 'myExperienceClassRV'", RecyclerView.class);
    target.myExperienceClassRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myExperienceClassRefreshLayout, "field 'myExperienceClassRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExperienceClassFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myExperienceClassRV = null;
    target.myExperienceClassRefreshLayout = null;
  }
}
