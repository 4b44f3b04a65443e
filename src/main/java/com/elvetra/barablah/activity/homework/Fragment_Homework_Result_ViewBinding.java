/*
 * Fills the @BindView fields of Fragment_Homework_Result from the inflated view and clears them
 * again on unbind. ButterKnife.bind in the fragment looks up this class and returns it as the
 * Unbinder stored there.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;

public class Fragment_Homework_Result_ViewBinding implements Unbinder {
  private Fragment_Homework_Result target;

  public Fragment_Homework_Result_ViewBinding(Fragment_Homework_Result target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.ivImageInfo = Utils.findRequiredViewAsType(source, R.id.img_info, "field 'ivImageInfo'", ImageView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvFailedCnt = Utils.findRequiredViewAsType(source, R.id.tv_failed_cnt, "field 'tvFailedCnt'", TextView.class);
    target.tvSucess = Utils.findRequiredViewAsType(source, R.id.tv_sucess, "field 'tvSucess'", TextView.class);
    target.listFailed = Utils.findRequiredViewAsType(source, R.id.list_failed, "field 'listFailed'", GridView.class);
    target.ivWorkBottom = Utils.findRequiredViewAsType(source, R.id.ivWorkBottom, "field 'ivWorkBottom'", ImageView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'grade'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_Homework_Result target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageInfo = null;
    target.tvMark = null;
    target.tvFailedCnt = null;
    target.tvSucess = null;
    target.listFailed = null;
    target.ivWorkBottom = null;
    target.grade = null;
  }
}
