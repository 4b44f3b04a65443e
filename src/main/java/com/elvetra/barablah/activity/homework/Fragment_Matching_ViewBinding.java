/*
 * Fills Fragment_Matching's three view fields from its root view and clears them in unbind(), with
 * no click wiring. The list field is bound from the list_img id and must be a GridView, so a
 * layout with a different widget there fails the typed lookup. unbind() clears the target first,
 * so a second call throws.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.GridView;
import android.widget.TextView;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that Fragment_Matching declares with @BindView and @OnClick.
 */
public class Fragment_Matching_ViewBinding implements Unbinder {
    private Fragment_Matching target;

    public Fragment_Matching_ViewBinding(Fragment_Matching target, View source) {
        this.target = target;

        target.listData = Utils.findRequiredViewAsType(source, R.id.list_img, "field 'listData'", GridView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
    }

    @Override
    public void unbind() {
        Fragment_Matching target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listData = null;
        target.tvName = null;
        target.tvWinScore = null;
    }
}
