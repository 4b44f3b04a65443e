/*
 * Draws a horizontal progress bar as three pieces along the vertical centre: a reached line, the
 * whole-number percentage text, and an unreached line. setMax and setProgress keep progress within
 * 0 and a positive max, then request a redraw. onDraw derives every position from those two values
 * and the current width. onMeasure asks for the taller of the bar and the text, and only
 * setProgress notifies the listener.
 */
package com.elvetra.barablah.custom_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elvetra.barablah.listener.OnProgressBarListener;

/**
 * Horizontal progress bar with the percentage written where the filled part ends: the filled
 * line, then "NN%", then the unfilled line. Progress and max are floats; progress is kept within
 * 0 and max.
 */
public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initialisers run after the View constructor, so getResources() inside dp2px is already
     * usable here. dp2px truncates, so 2 dp at density 2.625 gives 5 px (from 5.25).
     */
    private final float mBarHeight = dp2px(2);
    private final float mTextOffset = dp2px(3);
    private float mMax = 100;
    private float mProgress = 0;
    private OnProgressBarListener mListener;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReachedPaint.setColor(0xFF72C7F2);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        mTextPaint.setColor(0xFF72C7F2);
        mTextPaint.setTextSize(dp2px(10));
    }

    public float getMax() {
        return mMax;
    }

    /**
     * A max of 0 or less is ignored. Progress above the new max is cut down to it.
     */
    public void setMax(float max) {
        if (max > 0) {
            mMax = max;
            // Progress is only ever lowered here, never raised, and the listener is not told even
            // when it is cut.
            if (mProgress > mMax) {
                mProgress = mMax;
            }
            invalidate();
        }
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Sets the progress (kept within 0 and max), redraws and tells the listener.
     */
    public void setProgress(float progress) {
        // The value is clamped before it is stored, so setProgress(150) with max 100 stores and
        // reports 100, and a negative value reports 0. The listener is called on every call, even
        // when the value did not change.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgressChange(mProgress, mMax);
        }
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the taller of the bar and the text box (descent minus the negative ascent),
        // plus vertical padding. resolveSize lets the parent's spec override both this height and
        // the 100 dp width.
        int height = getPaddingTop() + getPaddingBottom()
                + (int) Math.max(mBarHeight, mTextPaint.descent() - mTextPaint.ascent());
        setMeasuredDimension(resolveSize(dp2px(100), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        // When the padding is wider than the view, nothing is left to draw.
        if (width <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // 例：max 10、progress 4 -> "40%"
        String text = (int) (mProgress * 100 / mMax) + "%";
        float textWidth = mTextPaint.measureText(text);
        // The text begins where the filled fraction ends, e.g. a width of 300 at 40% puts it 120
        // px from the left padding. Near 100% it is pulled back so its right edge stays on the
        // right padding.
        float textStart = left + width * (mProgress / mMax);
        if (textStart + textWidth > right) {
            textStart = right - textWidth;
        }
        // The reached line stops mTextOffset before the text, and it is skipped when that leaves
        // no length, as at 0%.
        if (textStart - mTextOffset > left) {
            canvas.drawRect(left, centerY - mBarHeight / 2f, textStart - mTextOffset, centerY + mBarHeight / 2f, mReachedPaint);
        }
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyph box on
        // centerY.
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, textBaseline, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At full progress the text is pinned to the right, so this start lies past right and no
        // unreached line is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2f, right, centerY + mBarHeight / 2f, mUnreachedPaint);
        }
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
