/*
 * Assigns five views of the given layout, found by id, to the matching fields of Fragment_Single,
 * and nulls them again in unbind. Any missing or mistyped view makes the constructor throw with
 * the field's name.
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

public class Fragment_Single_ViewBinding implements Unbinder {
    private Fragment_Single target;

    public Fragment_Single_ViewBinding(Fragment_Single target, View source) {
        this.target = target;

        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
        target.mp3PlayView = Utils.findRequiredViewAsType(source, R.id.mp3_play_view, "field 'mp3PlayView'", PlayMp3View.class);
        target.ivRefImage = Utils.findRequiredViewAsType(source, R.id.iv_ref_image, "field 'ivRefImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        Fragment_Single target = this.target;
        // unbind may run only once, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvData = null;
        target.tvName = null;
        target.tvWinScore = null;
        target.mp3PlayView = null;
        target.ivRefImage = null;
    }
}
