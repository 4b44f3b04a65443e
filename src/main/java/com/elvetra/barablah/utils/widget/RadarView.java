/*
 * Draws a radar chart from a list of RadarData. It places one axis per entry, spaced evenly around
 * the centre and starting straight up, and draws five concentric polygon rings. A filled and
 * outlined polygon has its vertex on each axis at getPercentage() out of 100 of the radius, and
 * each title sits just past its axis end. setDataList copies the entries and requests a redraw;
 * onDraw reuses one Path, resetting it before each ring and before the data polygon.
 */
package com.elvetra.barablah.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elvetra.barablah.bean.RadarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: one axis per entry, a web of five rings, each entry's title at the end of its axis
 * and a filled polygon through the values (0 to 100 of the axis length).
 */
public class RadarView extends View {

    /**
     * Ring k, counted from 1, lies at k/5 of the radius.
     */
    private static final int RING_COUNT = 5;
    /**
     * Percentages are clamped to 0 to MAX_VALUE and scaled against it.
     */
    private static final float MAX_VALUE = 100f;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the rings and the data polygon; each shape resets it before it is built.
     */
    private final Path mPath = new Path();
    /**
     * Holds its own copy, so later changes to the caller's list do not show until setDataList is
     * called again.
     */
    private final List<RadarData> mDataList = new ArrayList<>();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(dp2px(1));
        mWebPaint.setColor(0xFFCCCCCC);
        mAreaPaint.setStyle(Paint.Style.FILL);
        mAreaPaint.setColor(0x8072C7F2);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp2px(2));
        mLinePaint.setColor(0xFF72C7F2);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(dp2px(12));
    }

    /**
     * Replaces the entries and redraws; an empty list leaves the chart blank.
     */
    public void setDataList(List<RadarData> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square of 260 dp wherever the parent leaves the size open.
        int size = dp2px(260);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mDataList.size();
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Room is left around the web for the titles.
        float radius = Math.min(width, height) / 2f - mTextPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        // Angle between neighbouring axes: five entries give 72 degrees each. With one entry every
        // ring collapses to a point, and with two entries to a line.
        double step = 2 * Math.PI / count;

        // 网格：同心多边形与轴线
        for (int ring = 1; ring <= RING_COUNT; ring++) {
            float r = radius * ring / RING_COUNT;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = pointX(cx, r, step * i);
                float y = pointY(cy, r, step * i);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, step * i), pointY(cy, radius, step * i), mWebPaint);
        }

        // 数据区域
        mPath.reset();
        for (int i = 0; i < count; i++) {
            // Out-of-range values are clamped, so a negative value sits at the centre and 150 sits
            // on the outer ring.
            float value = (float) Math.max(0, Math.min(MAX_VALUE, mDataList.get(i).getPercentage()));
            float r = radius * value / MAX_VALUE;
            float x = pointX(cx, r, step * i);
            float y = pointY(cy, r, step * i);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        // The same path is drawn twice, first filled and then outlined.
        canvas.drawPath(mPath, mAreaPaint);
        canvas.drawPath(mPath, mLinePaint);

        // 标题：轴端外侧，左半边右对齐，右半边左对齐
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Titles sit half a text size beyond the outer ring.
        float labelRadius = radius + mTextPaint.getTextSize() / 2f;
        for (int i = 0; i < count; i++) {
            String title = mDataList.get(i).getTitle();
            if (title == null) {
                continue;
            }
            float x = pointX(cx, labelRadius, step * i);
            float y = pointY(cy, labelRadius, step * i);
            // Within one pixel of the vertical through the centre, the title is centred. On the
            // left it ends at the point and on the right it starts there, so the text runs away
            // from the web.
            if (Math.abs(x - cx) < 1f) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            } else if (x < cx) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
            // Ascent is negative, so this centres the glyphs vertically on the point; this
            // baseline is kept for axes level with the centre.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            // Above the centre the text's bottom rests on the point, and below it the text's top
            // hangs from it, which keeps titles off the web.
            if (y < cy - 1f) {
                baseline = y - metrics.descent;
            } else if (y > cy + 1f) {
                baseline = y - metrics.ascent;
            }
            canvas.drawText(title, x, baseline, mTextPaint);
        }
    }

    /**
     * The first axis points straight up; the others follow clockwise.
     */
    private static float pointX(float cx, float r, double angle) {
        // Angle 0 gives (cx, cy - r) and angle π/2 gives (cx + r, cy); y is subtracted because
        // screen y grows downward.
        return (float) (cx + r * Math.sin(angle));
    }

    private static float pointY(float cy, float r, double angle) {
        return (float) (cy - r * Math.cos(angle));
    }

    private int dp2px(int dpVal) {
        // The cast truncates, so the density-scaled size is rounded down to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
