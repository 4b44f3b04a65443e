/*
 * Binds the fragment's list and refresh-layout fields to views found by id in the given root, and
 * findRequiredViewAsType fails when a view is missing or has another type. unbind nulls both
 * fields and the stored target, so a second call throws.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetra.barablah.R;

public class MyOfflineExperienceClassFragment_ViewBinding implements Unbinder {
    private MyOfflineExperienceClassFragment target;

    public MyOfflineExperienceClassFragment_ViewBinding(MyOfflineExperienceClassFragment target, View source) {
        // Kept so unbind can clear the fields later.
        this.target = target;

        target.myExperienceClassRV = Utils.findRequiredViewAsType(source, R.id.myExperienceClassRV, "field 'myExperienceClassRV'", RecyclerView.class);
        target.myExperienceClassRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myExperienceClassRefreshLayout, "field 'myExperienceClassRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOfflineExperienceClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myExperienceClassRV = null;
        target.myExperienceClassRefreshLayout = null;
    }
}
