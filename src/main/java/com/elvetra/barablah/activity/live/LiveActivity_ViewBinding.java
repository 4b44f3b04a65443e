/*
 * Binds LiveActivity's view fields to views found by id under a root view and hooks the
 * send-message button to the activity's onViewClicked. The constructor fills every field and
 * registers the listener; unbind reverses this by nulling each field and detaching the listener,
 * and may run only once per binding.
 */
package com.elvetra.barablah.activity.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.xuetang.TICVideoRootView;

public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    private View view7f090100;

    public LiveActivity_ViewBinding(LiveActivity target) {
        // With no root given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is absent from the layout or the view is
        // not of the named class; the quoted text names the field in that message.
        target.imageBaLaBaLaLogo = Utils.findRequiredViewAsType(source, R.id.imageBaLaBaLaLogo, "field 'imageBaLaBaLaLogo'", ImageView.class);
        target.linearBack = Utils.findRequiredViewAsType(source, R.id.linearBack, "field 'linearBack'", LinearLayout.class);
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
        target.mTrtcRootView = Utils.findRequiredViewAsType(source, R.id.trtc_root_view, "field 'mTrtcRootView'", TICVideoRootView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvLessonTime = Utils.findRequiredViewAsType(source, R.id.tv_lesson_time, "field 'tvLessonTime'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTopBar'", ConstraintLayout.class);
        target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottomBar'", ConstraintLayout.class);
        target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'tvLessonTitle'", TextView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
        target.llHandsUp = Utils.findRequiredViewAsType(source, R.id.llHandsUp, "field 'llHandsUp'", LinearLayout.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);


        view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
        // The button is kept so unbind can detach its listener later.
        view7f090100 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so
        // rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind hit the check above and throw
        // instead of clearing again.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.imageBaLaBaLaLogo = null;
        target.linearBack = null;
        target.tvLog = null;
        target.mTrtcRootView = null;
        target.tvTeacherName = null;
        target.tvLessonTime = null;
        target.tvMsg = null;
        target.layoutTopBar = null;
        target.layoutBottomBar = null;
        target.tvLessonTitle = null;
        target.layoutVideo = null;
        target.llHandsUp = null;
        target.rl_video = null;


        // Detaches the click listener so the button no longer calls into the activity.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
    }
}
