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

/**
 * Butter Knife binder for DubbingActivity. It fills the activity's view fields and clears them
 * again in unbind.
 */
public class DubbingActivity_ViewBinding implements Unbinder {
    private DubbingActivity target;

    public DubbingActivity_ViewBinding(DubbingActivity target2) {
        // Binds against the window decor view, so every id must exist somewhere in the activity's
        // content.
        this(target2, target2.getWindow().getDecorView());
    }

    public DubbingActivity_ViewBinding(DubbingActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws if an id is missing or the view has a different type. That
        // makes a layout mismatch fail at bind time instead of at first use.
        target2.audioDubbingRecordRV = Utils.findRequiredViewAsType(source, R.id.audioDubbingRecordRV, "field 'audioDubbingRecordRV'", RecyclerView.class);
        target2.relativeDubbing = Utils.findRequiredViewAsType(source, R.id.relativeDubbing, "field 'relativeDubbing'", RelativeLayout.class);
        target2.textFinishWorks = Utils.findRequiredViewAsType(source, R.id.textFinishWorks, "field 'textFinishWorks'", SuperTextView.class);
        target2.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target2.constraintDubbing = Utils.findRequiredViewAsType(source, R.id.constraintDubbing, "field 'constraintDubbing'", ConstraintLayout.class);
        target2.vedioRecord = Utils.findRequiredViewAsType(source, R.id.vedio_record, "field 'vedioRecord'", VideoView.class);
        target2.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tvDownTime, "field 'tvDownTime'", TextView.class);
        target2.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target2.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.mBtnPlay, "field 'mBtnPlay'", ImageView.class);
        target2.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A second unbind throws. The target is cleared before the fields, so the binder cannot be
        // reused.
        DubbingActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.audioDubbingRecordRV = null;
        target2.relativeDubbing = null;
        target2.textFinishWorks = null;
        target2.checkbox = null;
        target2.constraintDubbing = null;
        target2.vedioRecord = null;
        target2.tvDownTime = null;
        target2.mToolBar = null;
        target2.mBtnPlay = null;
        target2.llPlay = null;
    }
}
