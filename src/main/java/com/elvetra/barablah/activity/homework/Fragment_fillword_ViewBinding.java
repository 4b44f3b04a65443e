/*
 * Binds Fragment_fillword's name text, score text and grid from the fragment's root view, with no
 * click handlers. Lookups are required and typed, so a missing or mismatched view throws when
 * binding. unbind() nulls the same three fields after clearing the target, which makes a repeated
 * call throw.
 */
package com.elvetra.barablah.activity.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.GridView;
import android.widget.TextView;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that Fragment_fillword declares with @BindView and @OnClick.
 */
public class Fragment_fillword_ViewBinding implements Unbinder {
    private Fragment_fillword target;

    public Fragment_fillword_ViewBinding(Fragment_fillword target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWinScore = Utils.findRequiredViewAsType(source, R.id.tv_win_score, "field 'tvWinScore'", TextView.class);
        target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", GridView.class);
    }

    @Override
    public void unbind() {
        Fragment_fillword target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvWinScore = null;
        target.gvData = null;
    }
}
