/*
 * Draws five star paths, each filled in proportion to the rating through a clip, so fractional
 * ratings show partly lit stars. setStar clamps and redraws, and onTouchEvent turns the x of a
 * lifting finger into a whole rating. onMeasure asks for five stars with four gaps. The public
 * constructors use 20 dp stars with 6 dp gaps and are clickable; the protected one lets a subclass
 * choose sizes and colours.
 */
package com.elvetra.barablah.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, of which the first {@code star} are lit; a tap sets the rating to the tapped star
 * unless the bar is made unclickable.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarSize;
    private final int mStarSpacing;
    /**
     * Kept within 0 and STAR_COUNT by setStar.
     */
    private float mStar = 0;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 20, 6, 0xFFDDDDDD, 0xFFFFB400);
        // Set after construction, so it overrides any clickable value the View constructor read
        // from XML.
        setClickable(true);
    }

    /**
     * A bar of stars of the given size and spacing (dp) and colours, not clickable until made so.
     */
    protected RatingBar(Context context, AttributeSet attrs, int defStyleAttr, int starSizeDp, int starSpacingDp, int emptyColor, int fillColor) {
        super(context, attrs, defStyleAttr);
        // dp2px truncates: 20 dp at density 2.625 gives 52 px (from 52.5).
        mStarSize = dp2px(starSizeDp);
        mStarSpacing = dp2px(starSpacingDp);
        mEmptyPaint.setColor(emptyColor);
        mFillPaint.setColor(fillColor);
    }

    /**
     * Lights the first star stars (0 to 5; 2.5 lights half of the third) and redraws.
     */
    public void setStar(float star) {
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here also refuses ACTION_DOWN, so the view gets no later events of that
        // gesture.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star plus its gap is one step. With 40 px stars and 12 px gaps, a tap at x 60
            // gives 60 / 52 = 1, so 2 stars. Taps in a gap count for the star before it, and taps
            // past the end are clamped to 5 by setStar.
            setStar((int) (x / (mStarSize + mStarSpacing)) + 1);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 40 px stars and 12 px gaps need 5 × 40 + 4 × 12 = 248 px, plus padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars shrink to the inner height when the view is shorter than mStarSize, and nothing is
        // drawn when that height is zero or less.
        float size = Math.min(mStarSize, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarSpacing);
            buildStar(mStarPath, left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // The share of the rating that falls on this star: a rating of 2.5 gives 1 for stars 0
            // and 1, 0.5 for star 2 and nothing after.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left fill fraction of the star's box draws only that part of the
                // filled star over the empty one.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private static void buildStar(Path path, float cx, float cy, float radius) {
        // Reset so each star replaces the previous one in the shared path rather than adding to
        // it.
        path.reset();
        // Ten points alternate between the outer radius and 0.382 of it, 36 degrees apart,
        // starting straight above the centre at -90 degrees.
        float inner = radius * 0.382f;
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
