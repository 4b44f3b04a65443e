/*
 * Connects Vp_peiyin's annotated fields and click methods to the views of its inflated layout. The
 * constructor looks up each id in the source view, assigns it to the target's field, and attaches
 * DebouncingOnClickListener wrappers. Those wrappers forward ll_all_kind, tv_online_course_list
 * and py_tv_more to onViewClicked, and rl_search to search. unbind nulls the fields, detaches the
 * listeners and drops the target, so it works only once.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.NoScrollGridView;

public class Vp_peiyin_ViewBinding implements Unbinder {
  private Vp_peiyin target;

  /**
   * The listener-bearing views are kept here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewLlAllKind;

  private View viewRlSearch;

  private View viewTvOnlineCourseList;

  private View viewPyTvMore;

  public Vp_peiyin_ViewBinding(Vp_peiyin target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is absent or the
    // view has the wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rcyPy = Utils.findRequiredViewAsType(source, R.id.rcy_py, "field 'rcyPy'", RecyclerView.class);
    target.linearTextBooksClass = Utils.findRequiredViewAsType(source, R.id.linearTextBooksClass, "field 'linearTextBooksClass'", LinearLayout.class);
    // The single lookup serves both the field and the click listener, and its description names
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_all_kind, "field 'llAllKind' and method 'onViewClicked'");
    target.llAllKind = Utils.castView(view, R.id.ll_all_kind, "field 'llAllKind'", LinearLayout.class);
    viewLlAllKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvOnline = Utils.findRequiredViewAsType(source, R.id.gv_online, "field 'gvOnline'", NoScrollGridView.class);
    target.rcyJiaocai = Utils.findRequiredViewAsType(source, R.id.rcy_jiaocai, "field 'rcyJiaocai'", RecyclerView.class);
    target.tvFirstLableName = Utils.findRequiredViewAsType(source, R.id.tv_first_lable_name, "field 'tvFirstLableName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'search'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rcyType = Utils.findRequiredViewAsType(source, R.id.rcy_type, "field 'rcyType'", RecyclerView.class);
    // This id has a method binding only, so no target field is set and the view is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_online_course_list, "method 'onViewClicked'");
    viewTvOnlineCourseList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.py_tv_more, "method 'onViewClicked'");
    viewPyTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Vp_peiyin target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rcyPy = null;
    target.linearTextBooksClass = null;
    target.llAllKind = null;
    target.gvOnline = null;
    target.rcyJiaocai = null;
    target.tvFirstLableName = null;
    target.rlSearch = null;
    target.rcyType = null;

    // Each listener is detached so the views no longer call back into the fragment once unbinding
    // is done.
    viewLlAllKind.setOnClickListener(null);
    viewLlAllKind = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvOnlineCourseList.setOnClickListener(null);
    viewTvOnlineCourseList = null;
    viewPyTvMore.setOnClickListener(null);
    viewPyTvMore = null;
  }
}
