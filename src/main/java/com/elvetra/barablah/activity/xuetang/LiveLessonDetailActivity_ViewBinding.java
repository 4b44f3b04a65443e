/*
 * Binds LiveLessonDetailActivity's views by id and sends clicks on the buy_course view to its
 * onViewClicked method, implementing ButterKnife's Unbinder. The constructor looks up each view,
 * casting it to the expected type, and keeps the buy_course view in a field so unbind can detach
 * its click listener. unbind clears the target reference first, nulls every bound field and then
 * removes that listener; calling it twice throws.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

public class LiveLessonDetailActivity_ViewBinding implements Unbinder {
  private LiveLessonDetailActivity target;

  /**
   * Holds the buy_course view only so unbind can remove the click listener set in the constructor.
   */
  private View view7f090110;

  public LiveLessonDetailActivity_ViewBinding(LiveLessonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveLessonDetailActivity_ViewBinding(final LiveLessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lessonInfoRV = Utils.findRequiredViewAsType(source, R.id.lessonInfoRV, "field 'lessonInfoRV'", RecyclerView.class);
    target.textSVipPrice = Utils.findRequiredViewAsType(source, R.id.textSVipPrice, "field 'textSVipPrice'", TextView.class);
    target.textOriginPrice = Utils.findRequiredViewAsType(source, R.id.textOriginPrice, "field 'textOriginPrice'", TextView.class);
    target.constraintAtOnceBuy = Utils.findRequiredViewAsType(source, R.id.constraintAtOnceBuy, "field 'constraintAtOnceBuy'", ConstraintLayout.class);
    target.textClassBeginTip = Utils.findRequiredViewAsType(source, R.id.textClassBeginTip, "field 'textClassBeginTip'", TextView.class);
    target.linearClassBeginTime = Utils.findRequiredViewAsType(source, R.id.linearClassBeginTime, "field 'linearClassBeginTime'", LinearLayout.class);
    target.textGoToLiveRoom = Utils.findRequiredViewAsType(source, R.id.textGoToLiveRoom, "field 'textGoToLiveRoom'", SuperTextView.class);
    // Looked up untyped first because the same view serves both the buyCourse field and the click
    // handler; the error text names both.
    view = Utils.findRequiredView(source, R.id.buy_course, "field 'buyCourse' and method 'onViewClicked'");
    // castView checks that the view found above is a SuperTextView before it is stored.
    target.buyCourse = Utils.castView(view, R.id.buy_course, "field 'buyCourse'", SuperTextView.class);
    view7f090110 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables, so a
    // quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The constructor's target parameter is final so this listener can capture it.
        target.onViewClicked();
      }
    });
    // Four countdown cells, one each for day, hour, minute and second.
    target.timeDay = Utils.findRequiredViewAsType(source, R.id.tv_down_time_day, "field 'timeDay'", SuperTextView.class);
    target.timeHour = Utils.findRequiredViewAsType(source, R.id.tv_down_time_hour, "field 'timeHour'", SuperTextView.class);
    target.timeMinute = Utils.findRequiredViewAsType(source, R.id.tv_down_time_minute, "field 'timeMinute'", SuperTextView.class);
    target.timeSecond = Utils.findRequiredViewAsType(source, R.id.tv_down_time_second, "field 'timeSecond'", SuperTextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveLessonDetailActivity target = this.target;
    // Unbinding twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonInfoRV = null;
    target.textSVipPrice = null;
    target.textOriginPrice = null;
    target.constraintAtOnceBuy = null;
    target.textClassBeginTip = null;
    target.linearClassBeginTime = null;
    target.textGoToLiveRoom = null;
    target.buyCourse = null;
    target.timeDay = null;
    target.timeHour = null;
    target.timeMinute = null;
    target.timeSecond = null;
    target.ll_share = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds
    // the activity.
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
