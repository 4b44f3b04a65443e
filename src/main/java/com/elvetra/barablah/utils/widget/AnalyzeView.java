/*
 * Draws three vertical bars side by side, each on a track that spans the drawable height, with its
 * percentage centred above the bar. setData clamps the values and requests a redraw. onDraw
 * recomputes every position from the current size and padding, so no layout state is kept between
 * frames.
 */
package com.elvetra.barablah.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Three columns side by side, each filled to its share (0 to 1) of the view's height, with the
 * share written above it as a percentage.
 */
public class AnalyzeView extends View {

    /**
     * One colour per column, in the order of setData's arguments; onDraw indexes it by column, so
     * it needs at least as many entries as mValues.
     */
    private static final int[] COLORS = {0xFF72C7F2, 0xFFFFCC00, 0xFFFB4846};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mValues = new float[3];

    public AnalyzeView(Context context) {
        this(context, null);
    }

    public AnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xFFE6E6E6);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(dp2px(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Each value is a share from 0 to 1 (0.5 shows as 50%); values outside are kept within it.
     */
    public void setData(float first, float second, float third) {
        mValues[0] = clamp(first);
        mValues[1] = clamp(second);
        mValues[2] = clamp(third);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses 240 by 160 dp when the parent leaves the size open, and the parent's size
        // otherwise.
        setMeasuredDimension(resolveSize(dp2px(240), widthMeasureSpec), resolveSize(dp2px(160), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textHeight = mTextPaint.getFontSpacing();
        // One line of text height is reserved above the tracks so that a full bar's label still
        // fits inside the view.
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom();
        if (width <= 0 || bottom <= top) {
            return;
        }
        // Each column takes a third of the width, of which the bar fills the middle half.
        float slot = width / mValues.length;
        float barWidth = slot / 2f;
        for (int i = 0; i < mValues.length; i++) {
            // Example: a width of 300 gives slots of 100 and bars 50 wide, so the first bar spans
            // 25 to 75 from the left padding.
            float barLeft = left + slot * i + (slot - barWidth) / 2f;
            // Example: with top 20, bottom 220 and a value of 0.25, the bar starts at 220 - 200 *
            // 0.25 = 170.
            float barTop = bottom - (bottom - top) * mValues[i];
            canvas.drawRect(barLeft, top, barLeft + barWidth, bottom, mTrackPaint);
            mBarPaint.setColor(COLORS[i]);
            canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, mBarPaint);
            // Rounded to a whole percent, so 0.125 shows as 13%.
            String text = Math.round(mValues[i] * 100) + "%";
            // The baseline sits one descent above the bar top, so the lowest part of the text does
            // not overlap the bar.
            canvas.drawText(text, barLeft + barWidth / 2f, barTop - mTextPaint.descent(), mTextPaint);
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
