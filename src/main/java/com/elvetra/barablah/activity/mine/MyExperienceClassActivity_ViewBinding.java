/*
 * Binds MyExperienceClassActivity's tab layout and pager fields to views looked up by id, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.elvetra.barablah.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvetra.barablah.R;

public class MyExperienceClassActivity_ViewBinding implements Unbinder {
    private MyExperienceClassActivity target;

    @UiThread
    public MyExperienceClassActivity_ViewBinding(MyExperienceClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyExperienceClassActivity_ViewBinding(MyExperienceClassActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // binding fails at once instead of leaving a null field.
        target.myExperienceClassTabLayout = Utils.findRequiredViewAsType(source, R.id.myExperienceClassTabLayout, "field 'myExperienceClassTabLayout'", TabLayout.class);
        target.myExperienceClassViewPager = Utils.findRequiredViewAsType(source, R.id.myExperienceClassViewPager, "field 'myExperienceClassViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExperienceClassActivity target = this.target;
        // A second unbind throws, because target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myExperienceClassTabLayout = null;
        target.myExperienceClassViewPager = null;
    }
}
