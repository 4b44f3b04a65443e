/*
 * Binds rcyData and srData of Vp_xueyuan_comment by id from the inflated layout and clears them on
 * unbind.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class Vp_xueyuan_comment_ViewBinding implements Unbinder {
    private Vp_xueyuan_comment target;

    public Vp_xueyuan_comment_ViewBinding(Vp_xueyuan_comment target, View source) {
        this.target = target;

        target.rcyData = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'rcyData'", RecyclerView.class);
        target.srData = Utils.findRequiredViewAsType(source, R.id.sr_data, "field 'srData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Vp_xueyuan_comment target = this.target;
        // Unbinding twice throws, because the first call nulls target; after unbind, the
        // fragment's two view fields are null and must not be used until the view is bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyData = null;
        target.srData = null;
    }
}
