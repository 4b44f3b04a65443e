/*
 * Looks up each view Vp_online needs in the given root, stores them in the target's fields, and
 * wires five of them to the target's click handler; unbind later undoes all of it.
 * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing from the layout, so
 * the layout and the target's fields must match. The five click views are also kept in this
 * class's own fields, only so unbind can remove their listeners. unbind may run only once: a
 * second call throws.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvetra.barablah.utils.widget.NoScrollGridView;
import com.stx.xhb.xbanner.XBanner;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that Vp_online declares with @BindView and @OnClick.
 */
public class Vp_online_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private Vp_online target;

    /**
     * Kept so unbind can detach the listener. ll_liveCourse is looked up twice: once as a typed
     * field of the target and once here as a plain View.
     */
    private View llLiveCourseView;
    private View llMineCourseView;
    private View llPlayCourseView;
    private View llMyBookView;
    private View rlSearchView;

    public Vp_online_ViewBinding(final Vp_online target, View source) {
        this.target = target;

        target.llLiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_liveCourse, "field 'llLiveCourse'", LinearLayout.class);
        target.llPlayCourse = Utils.findRequiredViewAsType(source, R.id.ll_playCourse, "field 'llPlayCourse'", LinearLayout.class);
        target.gvOnline = Utils.findRequiredViewAsType(source, R.id.gv_online, "field 'gvOnline'", NoScrollGridView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.llMineCourse = Utils.findRequiredViewAsType(source, R.id.ll_mineCourse, "field 'llMineCourse'", LinearLayout.class);
        target.llMyBook = Utils.findRequiredViewAsType(source, R.id.ll_myBook, "field 'llMyBook'", LinearLayout.class);
        target.rcyXuetang = Utils.findRequiredViewAsType(source, R.id.rcy_xuetang, "field 'rcyXuetang'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tv_online_course_list = Utils.findRequiredViewAsType(source, R.id.tv_online_course_list, "field 'tv_online_course_list'", TextView.class);
        // The click views are looked up again as plain Views. The description string names the
        // handler, and it appears in the error thrown if the id is absent.
        llLiveCourseView = Utils.findRequiredView(source, R.id.ll_liveCourse, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap runs onViewClicked once.
        llLiveCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked View is passed on, so one handler serves all four ll_* layouts.
                target.onViewClicked(p0);
            }
        });
        llMineCourseView = Utils.findRequiredView(source, R.id.ll_mineCourse, "method 'onViewClicked'");
        llMineCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llPlayCourseView = Utils.findRequiredView(source, R.id.ll_playCourse, "method 'onViewClicked'");
        llPlayCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llMyBookView = Utils.findRequiredView(source, R.id.ll_myBook, "method 'onViewClicked'");
        llMyBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlSearchView = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other four, the search row calls the no-argument overload of
                // onViewClicked, so it receives no View.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        Vp_online target = this.target;
        // The target is cleared before any field, so the check fails on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references into the view tree.
        target.llLiveCourse = null;
        target.llPlayCourse = null;
        target.gvOnline = null;
        target.banner = null;
        target.llMineCourse = null;
        target.llMyBook = null;
        target.rcyXuetang = null;
        target.rlSearch = null;
        target.tv_online_course_list = null;
        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture target.
        llLiveCourseView.setOnClickListener(null);
        llLiveCourseView = null;
        llMineCourseView.setOnClickListener(null);
        llMineCourseView = null;
        llPlayCourseView.setOnClickListener(null);
        llPlayCourseView = null;
        llMyBookView.setOnClickListener(null);
        llMyBookView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
