/*
 * Wires seven of Fragment_Reading's views from its root view, including its texts, a loading bar
 * and a WebView. Taps on three of them (the upload text, the answer demo and the upload status)
 * all go to one viewClick(View), which gets the tapped view so it can tell them apart. unbind()
 * clears every field and removes the three listeners, and throws if it is called again.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that Fragment_Reading declares with @BindView and @OnClick.
 */
public class Fragment_Reading_ViewBinding implements Unbinder {
    private Fragment_Reading target;

    /**
     * Each tappable view is also held here, apart from the target, so unbind() can still reach it
     * to remove its listener after the target's field is nulled.
     */
    private View tvUploadAnswerView;
    private View tvAnswerDemoView;
    private View uploadStatusView;

    public Fragment_Reading_ViewBinding(final Fragment_Reading target, View source) {
        this.target = target;

        target.tv_win_score = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tv_win_score'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_answer_demo = Utils.findRequiredViewAsType(source, R.id.tv_answer_demo, "field 'tv_answer_demo'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload_answer, "field 'tvUpload'", TextView.class);
        target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", TextView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.uploadLoading, "field 'progressLoading'", ProgressBar.class);
        target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_data, "field 'wvView'", WebView.class);
        tvUploadAnswerView = Utils.findRequiredView(source, R.id.tv_upload_answer, "method 'viewClick'");
        // The debouncing listener drops rapid repeat taps, so viewClick runs once for a quick
        // double tap.
        tvUploadAnswerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        tvAnswerDemoView = Utils.findRequiredView(source, R.id.tv_answer_demo, "method 'viewClick'");
        tvAnswerDemoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        uploadStatusView = Utils.findRequiredView(source, R.id.uploadStatus, "method 'viewClick'");
        uploadStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Fragment_Reading target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind() stops at the check above instead of touching views
        // that are already nulled.
        this.target = null;

        target.tv_win_score = null;
        target.tv_name = null;
        target.tv_answer_demo = null;
        target.tvUpload = null;
        target.uploadStatus = null;
        target.progressLoading = null;
        target.wvView = null;
        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener holds through the captured target.
        tvUploadAnswerView.setOnClickListener(null);
        tvUploadAnswerView = null;
        tvAnswerDemoView.setOnClickListener(null);
        tvAnswerDemoView = null;
        uploadStatusView.setOnClickListener(null);
        uploadStatusView = null;
    }
}
