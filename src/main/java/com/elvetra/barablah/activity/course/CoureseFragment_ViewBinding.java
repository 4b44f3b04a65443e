/*
 * Fills CoureseFragment's tab layout, view pager and online-class image fields from the fragment's
 * root view. Each lookup is required, so a missing id or a wrong type fails at bind time with an
 * exception naming the field. unbind() nulls the same fields and clears the target first, so a
 * second call throws instead of running twice.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that CoureseFragment declares with @BindView and @OnClick.
 */
public class CoureseFragment_ViewBinding implements Unbinder {
    private CoureseFragment target;

    public CoureseFragment_ViewBinding(CoureseFragment target, View source) {
        this.target = target;

        target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.imageInteractionOnlineClass = Utils.findRequiredViewAsType(source, R.id.imageInteractionOnlineClass, "field 'imageInteractionOnlineClass'", ImageView.class);
    }

    @Override
    public void unbind() {
        CoureseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind() stops at the null check above.
        this.target = null;

        target.slTab = null;
        target.vp = null;
        target.imageInteractionOnlineClass = null;
    }
}
