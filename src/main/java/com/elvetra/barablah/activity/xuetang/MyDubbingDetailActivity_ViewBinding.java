/*
 * Binds MyDubbingDetailActivity's views and clicks. The constructor fills the activity's toolbar,
 * release-and-share text and works-list fields from source. It then sends clicks on three views
 * (the release-and-share text, the sign area and the share area) to the activity's one
 * onViewClicked handler, which tells them apart by the view it receives. unbind undoes all of this
 * and may run only once per binding.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that MyDubbingDetailActivity declares with @BindView and @OnClick.
 */
public class MyDubbingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means the bindings are already gone.
     */
    private MyDubbingDetailActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners later.
     */
    private View textReleaseAndShareView;
    private View rlSignView;
    private View llShareView;

    public MyDubbingDetailActivity_ViewBinding(final MyDubbingDetailActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.textReleaseAndShare = Utils.findRequiredViewAsType(source, R.id.textReleaseAndShare, "field 'textReleaseAndShare'", SuperTextView.class);
        target.myDubbingWorksRV = Utils.findRequiredViewAsType(source, R.id.myDubbingWorksRV, "field 'myDubbingWorksRV'", RecyclerView.class);
        // The same id as the typed field above is looked up again as a plain View for the click
        // binding. Each required lookup fails when the id is missing from source.
        textReleaseAndShareView = Utils.findRequiredView(source, R.id.textReleaseAndShare, "method 'onViewClicked'");
        // A debouncing listener drops a click that comes too soon after an earlier one.
        textReleaseAndShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlSignView = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
        rlSignView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llShareView = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        llShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyDubbingDetailActivity target = this.target;
        // Calling unbind a second time throws here instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.textReleaseAndShare = null;
        target.myDubbingWorksRV = null;
        // Detaching each listener drops the anonymous listener, which holds a reference to the
        // activity.
        textReleaseAndShareView.setOnClickListener(null);
        textReleaseAndShareView = null;
        rlSignView.setOnClickListener(null);
        rlSignView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
