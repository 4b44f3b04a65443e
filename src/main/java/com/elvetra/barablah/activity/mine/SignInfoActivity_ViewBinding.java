/*
 * Connects the sign-in activity's view fields and arrow clicks to the views of its layout. The
 * constructor looks up each view by id and stores it in the matching field, and a missing view or
 * a wrong type fails the lookup. The previous and next arrows get debounced click listeners that
 * pass the view to onViewClicked. unbind clears the fields and detaches those listeners, and a
 * second call throws.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.elvetra.barablah.R;

public class SignInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SignInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the previous arrow.
   */
  private View view7f0902a4;

  /**
   * Kept so unbind can remove the listener from the next arrow.
   */
  private View view7f0902a1;

  @UiThread
  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
    target.tvNicName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNicName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.imgAvattar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvattar'", ImageView.class);
    // Both arrows call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onViewClicked'");
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reset.
    SignInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMonthDay = null;
    target.ibCalendar = null;
    target.mTextCurrentDay = null;
    target.mRelativeTool = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.videoList = null;
    target.tvNicName = null;
    target.tvInfo = null;
    target.imgAvattar = null;

    // The listeners are detached so the views stop holding callbacks into the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
  }
}
