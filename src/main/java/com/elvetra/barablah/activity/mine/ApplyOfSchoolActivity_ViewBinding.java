/*
 * Connects ApplyOfSchoolActivity's annotated view fields to views found by id, and later releases
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches the given root and assigns all ten fields. unbind clears its own link
 * to the activity first and then sets each field to null.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.elvetra.barablah.R;

public class ApplyOfSchoolActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ApplyOfSchoolActivity target;

    public ApplyOfSchoolActivity_ViewBinding(ApplyOfSchoolActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyOfSchoolActivity_ViewBinding(ApplyOfSchoolActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the expected class. A layout mismatch therefore shows up at bind time instead of later.
        target.editLinkPeopleName = Utils.findRequiredViewAsType(source, R.id.editLinkPeopleName, "field 'editLinkPeopleName'", EditText.class);
        target.editLinkPeoplePhoneNumber = Utils.findRequiredViewAsType(source, R.id.editLinkPeoplePhoneNumber, "field 'editLinkPeoplePhoneNumber'", EditText.class);
        target.btnGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.btnGetVerificationCode, "field 'btnGetVerificationCode'", TextView.class);
        target.editSchoolLocation = Utils.findRequiredViewAsType(source, R.id.editSchoolLocation, "field 'editSchoolLocation'", TextView.class);
        target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.editVerificationCode, "field 'editVerificationCode'", EditText.class);
        target.editRecommendationCode = Utils.findRequiredViewAsType(source, R.id.editRecommendationCode, "field 'editRecommendationCode'", EditText.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
        target.btnSubmitApplicationForResidence = Utils.findRequiredViewAsType(source, R.id.btnSubmitApplicationForResidence, "field 'btnSubmitApplicationForResidence'", QMUIButton.class);
        target.wvApply = Utils.findRequiredViewAsType(source, R.id.wvApply, "field 'wvApply'", WebView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ApplyOfSchoolActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLinkPeopleName = null;
        target.editLinkPeoplePhoneNumber = null;
        target.btnGetVerificationCode = null;
        target.editSchoolLocation = null;
        target.editVerificationCode = null;
        target.editRecommendationCode = null;
        target.editRemark = null;
        target.btnSubmitApplicationForResidence = null;
        target.wvApply = null;
        target.image = null;
    }
}
