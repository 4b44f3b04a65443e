/*
 * A round check box drawn by hand around one boolean. Unchecked, it draws a stroked ring; checked,
 * it draws a filled circle with a three-point tick scaled to the radius. A click calls toggle,
 * which goes through setChecked, so taps and calls from code share one path: store the state,
 * request a redraw, then notify the listener.
 */
package com.elvetra.barablah.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked. A
 * tap toggles it; every change, by tap or by setChecked, is reported to the listener.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTickPath = new Path();
    /**
     * Computed in the field initializer, after the View constructor has run; it is the size used
     * when the parent leaves the size open.
     */
    private final int mDefaultSize = dp2px(20);
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dp2px(1));
        mRingPaint.setColor(0xFFDFDFDF);
        mFillPaint.setColor(0xFFFB4846);
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeCap(Paint.Cap.ROUND);
        mTickPaint.setStrokeWidth(dp2px(2));
        mTickPaint.setColor(0xFFFFFFFF);
        // The view's own click listener drives the toggling, and setting another click listener
        // from outside replaces it, so taps no longer toggle.
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void toggle() {
        setChecked(!mChecked);
    }

    /**
     * The listener fires even when the state does not change, and by then isChecked() already
     * returns the new value.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the smaller side and is centred, so a view that is not square still
        // shows a circle.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One stroke width comes off the radius so the ring stays inside the bounds; a 20-pixel
        // view with a 1-pixel stroke gives a radius of 9.
        float radius = size / 2f - mRingPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        if (mChecked) {
            canvas.drawCircle(cx, cy, radius, mFillPaint);
            mTickPath.reset();
            // Tick points are fractions of the radius: with radius 10, the tick runs from (cx-5,
            // cy) to (cx-1, cy+4) and up to (cx+5, cy-3.5).
            mTickPath.moveTo(cx - radius * 0.5f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            mTickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(mTickPath, mTickPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, mRingPaint);
        }
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
