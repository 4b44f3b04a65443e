/*
 * Connects five views of the inflated layout to the matching fields of Fragment_Single_Rect and
 * later clears them. The constructor looks up each id and throws, naming the field, if a view is
 * missing or has the wrong type.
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

public class Fragment_Single_Rect_ViewBinding implements Unbinder {
    private Fragment_Single_Rect target;

    public Fragment_Single_Rect_ViewBinding(Fragment_Single_Rect target, View source) {
        this.target = target;

        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
        target.mp3PlayView = Utils.findRequiredViewAsType(source, R.id.mp3_play_view, "field 'mp3PlayView'", PlayMp3View.class);
        target.ivRefImage = Utils.findRequiredViewAsType(source, R.id.iv_ref_image, "field 'ivRefImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        Fragment_Single_Rect target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvData = null;
        target.tvName = null;
        target.tvWinScore = null;
        target.mp3PlayView = null;
        target.ivRefImage = null;
    }
}
