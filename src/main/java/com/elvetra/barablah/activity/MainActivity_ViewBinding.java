/*
 * Looks up MainActivity's tab layout and centre image in the given root view, stores them in its
 * fields, and sends taps on the centre image to its onViewClicked(). The constructor does all the
 * binding at once. unbind() reverses it and may run only once, because it clears the kept target
 * and throws if that is already gone.
 */
package com.elvetra.barablah.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that MainActivity declares with @BindView and @OnClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The centre image is kept here apart from target.ivCenter, so unbind() can still remove its
     * click listener after the target's fields are nulled.
     */
    private View ivCenterView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.tlMain1 = Utils.findRequiredViewAsType(source, R.id.tl_main1, "field 'tlMain1'", CommonTabLayout.class);
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        ivCenterView = Utils.findRequiredView(source, R.id.iv_center, "method 'onViewClicked'");
        ivCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMain1 = null;
        target.ivCenter = null;
        ivCenterView.setOnClickListener(null);
        ivCenterView = null;
    }
}
