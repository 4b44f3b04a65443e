/*
 * Binds HomeWorkCenterTabActivity's index text and its previous, share and next buttons. Clicks on
 * previous and next go to one onViewClicked(View), which tells them apart by the view passed in.
 * The share button is bound as a field only, and no listener is set on it here. unbind() nulls the
 * fields, removes both listeners, and throws if it runs twice.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.TextView;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that HomeWorkCenterTabActivity declares with @BindView and @OnClick.
 */
public class HomeWorkCenterTabActivity_ViewBinding implements Unbinder {
    private HomeWorkCenterTabActivity target;

    /**
     * Next and previous are kept here as plain views, so their listeners can still be removed
     * after unbind() has nulled btNext and btPre.
     */
    private View btNextView;
    private View btPreView;

    public HomeWorkCenterTabActivity_ViewBinding(final HomeWorkCenterTabActivity target, View source) {
        this.target = target;

        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.btPre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'btPre'", Button.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
        // The debouncing listener lets a quick double tap reach onViewClicked only once.
        btNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btPreView = Utils.findRequiredView(source, R.id.bt_pre, "method 'onViewClicked'");
        btPreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeWorkCenterTabActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndex = null;
        target.btPre = null;
        target.btnShare = null;
        target.btNext = null;
        btNextView.setOnClickListener(null);
        btNextView = null;
        btPreView.setOnClickListener(null);
        btPreView = null;
    }
}
