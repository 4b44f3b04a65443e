/*
 * Binds ten views from a layout into fields of DubbingActivity and clears them again. A
 * constructor finds each view by resource id under a source view, checks its type and stores it in
 * the matching field. unbind nulls those fields and the stored target, so it works only once per
 * binding.
 */
package com.elvetra.barablah.activity.xuetang;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.elvetra.barablah.R;

public class DubbingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields get filled; it is null after unbind, which is how a second
     * unbind is detected.
     */
    private DubbingActivity target;

    public DubbingActivity_ViewBinding(DubbingActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout, which must already be set as content.
        this(target, target.getWindow().getDecorView());
    }

    public DubbingActivity_ViewBinding(DubbingActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.audioDubbingRecordRV = Utils.findRequiredViewAsType(source, R.id.audioDubbingRecordRV, "field 'audioDubbingRecordRV'", RecyclerView.class);
        target.relativeDubbing = Utils.findRequiredViewAsType(source, R.id.relativeDubbing, "field 'relativeDubbing'", RelativeLayout.class);
        target.textFinishWorks = Utils.findRequiredViewAsType(source, R.id.textFinishWorks, "field 'textFinishWorks'", SuperTextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.constraintDubbing = Utils.findRequiredViewAsType(source, R.id.constraintDubbing, "field 'constraintDubbing'", ConstraintLayout.class);
        target.vedioRecord = Utils.findRequiredViewAsType(source, R.id.vedio_record, "field 'vedioRecord'", VideoView.class);
        target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tvDownTime, "field 'tvDownTime'", TextView.class);
        // The field mToolBar is filled from the id toolbar, so field and id names need not match.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.mBtnPlay, "field 'mBtnPlay'", ImageView.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DubbingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail with the exception
        // above.
        this.target = null;
        // Dropping these references lets the views be freed with the layout even while the
        // activity object is still referenced.
        target.audioDubbingRecordRV = null;
        target.relativeDubbing = null;
        target.textFinishWorks = null;
        target.checkbox = null;
        target.constraintDubbing = null;
        target.vedioRecord = null;
        target.tvDownTime = null;
        target.mToolBar = null;
        target.mBtnPlay = null;
        target.llPlay = null;
    }
}
