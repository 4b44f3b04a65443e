/*
 * Builds, in code, a horizontal row of three TextView cells (minus, value and plus) inside a
 * rounded, stroked frame. Both taps go through changeValue, which keeps the value within MIN_VALUE
 * and MAX_VALUE. It updates the middle cell and notifies the listener only when the value actually
 * changes.
 */
package com.elvetra.barablah.custom_widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.barablah.listener.SnappingStepperValueChangeListener;

/**
 * Quantity stepper: "-", the value, "+". The value starts at 1 and stays within 1 and 999; each
 * tap that changes it tells the listener.
 */
public class SnappingStepper extends LinearLayout {

    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 999;

    private final TextView mMinusView;
    private final TextView mValueView;
    private final TextView mPlusView;
    /**
     * Starts at the minimum, and only changeValue writes it after that.
     */
    private int mValue = MIN_VALUE;
    private SnappingStepperValueChangeListener mListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp2px(3));
        frame.setStroke(dp2px(1), 0xFFDDDDDD);
        setBackground(frame);

        mMinusView = newCell("-");
        // Created after mValue is initialised, so the middle cell first shows 1.
        mValueView = newCell(String.valueOf(mValue));
        mPlusView = newCell("+");
        // Cell sizes are fixed in dp: 32 wide for the signs and 44 for the value, all 28 high.
        addView(mMinusView, new LayoutParams(dp2px(32), dp2px(28)));
        addView(mValueView, new LayoutParams(dp2px(44), dp2px(28)));
        addView(mPlusView, new LayoutParams(dp2px(32), dp2px(28)));
        mMinusView.setOnClickListener(v -> changeValue(mValue - 1));
        mPlusView.setOnClickListener(v -> changeValue(mValue + 1));
    }

    public void setOnValueChangeListener(SnappingStepperValueChangeListener listener) {
        mListener = listener;
    }

    private void changeValue(int value) {
        // Out-of-range or unchanged values return early, so tapping minus at 1 or plus at 999
        // neither updates the text nor calls the listener.
        if (value < MIN_VALUE || value > MAX_VALUE || value == mValue) {
            return;
        }
        mValue = value;
        mValueView.setText(String.valueOf(mValue));
        if (mListener != null) {
            // The listener receives this stepper as well as the new value, so one listener can
            // tell several steppers apart.
            mListener.onValueChange(this, mValue);
        }
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFF333333);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setText(text);
        return cell;
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
