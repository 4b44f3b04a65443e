/*
 * Binds the three views Vp_studentComment uses by looking each one up by id in the inflated layout
 * and casting it, then clears them again on unbind.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;
import com.elvetra.barablah.utils.widget.EmptyView;

public class Vp_studentComment_ViewBinding implements Unbinder {
    private Vp_studentComment target;

    public Vp_studentComment_ViewBinding(Vp_studentComment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view has another type.
        target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Vp_studentComment target = this.target;
        // A second unbind throws, because the first call nulls target; the fragment calls unbind
        // once in each onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyData = null;
        target.emptyView = null;
        target.srData = null;
    }
}
