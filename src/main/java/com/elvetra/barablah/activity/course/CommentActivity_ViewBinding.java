/*
 * ButterKnife binding for CommentActivity. It assigns the three fields from views found by id, and
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind nulls the
 * fields and can run only once.
 */
package com.elvetra.barablah.activity.course;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;
import com.willy.ratingbar.ScaleRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // Searches the window's decor view, so setContentView has to run before binding, as
        // CommentActivity does.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        target.editFeedbackContent = Utils.findRequiredViewAsType(source, R.id.editFeedbackContent, "field 'editFeedbackContent'", EditText.class);
        target.btnSubmitFeedback = Utils.findRequiredViewAsType(source, R.id.btnSubmitFeedback, "field 'btnSubmitFeedback'", QMUIButton.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'ratingBar'", ScaleRatingBar.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editFeedbackContent = null;
        target.btnSubmitFeedback = null;
        target.ratingBar = null;
    }
}
