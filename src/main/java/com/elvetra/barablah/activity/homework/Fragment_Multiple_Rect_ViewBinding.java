/*
 * Binds Fragment_Multiple_Rect's five view fields to views found by id in the given root view, and
 * unbind clears them. Each lookup is required and typed, so a missing id or a wrong view type
 * fails at once, and unbind may run only once.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.elvetra.barablah.activity.homework.customView.PlayMp3View;

public class Fragment_Multiple_Rect_ViewBinding implements Unbinder {
    private Fragment_Multiple_Rect target;

    public Fragment_Multiple_Rect_ViewBinding(Fragment_Multiple_Rect target, View source) {
        this.target = target;

        // Each call throws if the id is absent from source or the view is not of the given class;
        // the quoted string names the field in that error.
        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
        target.ivRefImage = Utils.findRequiredViewAsType(source, R.id.iv_ref_image, "field 'ivRefImage'", ImageView.class);
        target.mp3PlayView = Utils.findRequiredViewAsType(source, R.id.mp3_play_view, "field 'mp3PlayView'", PlayMp3View.class);
    }

    @Override
    public void unbind() {
        Fragment_Multiple_Rect target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.gvData = null;
        target.tvName = null;
        target.tvWinScore = null;
        target.ivRefImage = null;
        target.mp3PlayView = null;
    }
}
