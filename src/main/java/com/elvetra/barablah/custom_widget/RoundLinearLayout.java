/*
 * Gives a LinearLayout 5 dp rounded corners by clipping its children and background to a rounded
 * outline. When no background was set, it also adds a frame with a 1 dp stroke and a transparent
 * fill.
 */
package com.elvetra.barablah.custom_widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout with rounded corners: its content is clipped to a 5dp rounded rectangle, and
 * without a background of its own it gets a thin grey rounded frame.
 */
public class RoundLinearLayout extends LinearLayout {

    private final float mCornerRadius = dp2px(5);

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The super constructor has already applied any XML background, so the frame is only added
        // when none was given there.
        if (getBackground() == null) {
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(mCornerRadius);
            frame.setStroke((int) dp2px(1), 0xFFDDDDDD);
            frame.setColor(0x00000000);
            setBackground(frame);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the moment the outline is requested, so the rounded
                // rectangle follows the current bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        // Without this the outline only shapes the shadow; with it, all drawing is clipped to the
        // rounded rectangle.
        setClipToOutline(true);
    }

    private float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
