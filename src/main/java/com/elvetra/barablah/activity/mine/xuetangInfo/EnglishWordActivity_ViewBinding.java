/*
 * Looks up the title bar, the tab layout and the view pager in the source view and stores them in
 * the activity's fields, then sets those fields back to null on unbind. Each lookup fails at once
 * if the id is missing or the view has another type.
 */
package com.elvetra.barablah.activity.mine.xuetangInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.viewpager.widget.ViewPager;
import com.elvetra.barablah.utils.Tablayout.CommonTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.elvetra.barablah.R;

/**
 * Binds the views and clicks that EnglishWordActivity declares with @BindView and @OnClick.
 */
public class EnglishWordActivity_ViewBinding implements Unbinder {
    private EnglishWordActivity target;

    public EnglishWordActivity_ViewBinding(EnglishWordActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", CommonTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EnglishWordActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.slTab = null;
        target.vp = null;
    }
}
