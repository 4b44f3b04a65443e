/*
 * Finds nine views of ExperienceCouserActivity in the root view and assigns them to its fields. It
 * then sends taps on the kind and teacher texts to onViewClicked(View), passing the tapped view so
 * the activity can tell them apart. Every lookup is required, so a layout without one of these ids
 * fails during binding. unbind() undoes the assignments and listeners, and throws if it is called
 * a second time.
 */
package com.elvetra.barablah.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elvetra.barablah.utils.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that ExperienceCouserActivity declares with @BindView and @OnClick.
 */
public class ExperienceCouserActivity_ViewBinding implements Unbinder {
    private ExperienceCouserActivity target;

    /**
     * The kind and teacher texts are looked up a second time and kept here, apart from the
     * target's fields, so unbind() can remove their listeners after those fields are nulled.
     */
    private View tvKindView;
    private View tvTeacherView;

    public ExperienceCouserActivity_ViewBinding(final ExperienceCouserActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
        target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
        target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        tvKindView = Utils.findRequiredView(source, R.id.tv_kind, "method 'onViewClicked'");
        // The debouncing listener ignores a rapid second tap, so a double tap calls onViewClicked
        // once.
        tvKindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvTeacherView = Utils.findRequiredView(source, R.id.tv_teacher, "method 'onViewClicked'");
        tvTeacherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExperienceCouserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a repeated unbind() fails at the check above rather than
        // touching cleared views.
        this.target = null;

        target.titlebar = null;
        target.ivIcon = null;
        target.tvName = null;
        target.rcyData = null;
        target.srData = null;
        target.tvKind = null;
        target.tvTeacher = null;
        target.etInput = null;
        target.emptyView = null;
        tvKindView.setOnClickListener(null);
        tvKindView = null;
        tvTeacherView.setOnClickListener(null);
        tvTeacherView = null;
    }
}
