/*
 * Draws a horizontal progress bar: a grey track across the full width, a coloured fill
 * proportional to progress/max, and a label giving the percentage and a rating word. The label
 * ends just before the fill's right edge. Colours can come from XML attributes, and onMeasure
 * falls back to a 100dp by 10dp default when the size is not fixed.
 */
package com.elvetra.barablah.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elvetra.barablah.R;

public class CustomProgressbar extends View {
    protected Paint mPaint = new Paint();

    protected int mTextColor = 0xFF253688;
    /**
     * Field initializers run after the View constructor, so getResources() inside dp2px is
     * available here.
     */
    protected int mTextSize = dp2px(10);
    protected int mProgressBarHeight = dp2px(10);

    protected int mBarColor = 0xFFFFCC00;
    protected int mUnBarColor = 0xFFE6E6E6;

    private int mDefaultWidth = dp2px(100);
    private int mDefaultHeight = dp2px(10);
    private int mMeasureWidth, mMeasureHeight;
    private boolean isBackgroundDraw = false;
    private float max = 100, progress = 0;

    public CustomProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);

        // The text colour defaults to opaque black when the attribute is absent, replacing the
        // initial value above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressbar);
        // 索引 1：文字颜色，索引 0：进度条颜色
        mTextColor = typedArray.getColor(1, Color.argb(255, 0, 0, 0));
        mBarColor = typedArray.getColor(0, mBarColor);
        typedArray.recycle();
    }

    public CustomProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the parent's size; otherwise the default is used, capped by an AT_MOST
        // limit. For example, wrap_content inside an 80dp parent measures 80dp wide.
        if (wMode == MeasureSpec.EXACTLY) {
            mMeasureWidth = wSize;
        } else {
            mMeasureWidth = mDefaultWidth;
            if (wMode == MeasureSpec.AT_MOST) {
                mMeasureWidth = Math.min(mMeasureWidth, wSize);
            }
        }
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);
        final int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (hMode == MeasureSpec.EXACTLY) {
            mMeasureHeight = hSize;
        } else {
            mMeasureHeight = mDefaultHeight;
            if (hMode == MeasureSpec.AT_MOST) {
                mMeasureHeight = Math.min(mMeasureHeight, hSize);
            }
        }
        setMeasuredDimension(mMeasureWidth, mMeasureHeight);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();

        mPaint.setColor(mUnBarColor);
        // The stroke is 20 times the view height, centred on y=0, so after clipping to the view it
        // fills the whole height. The track is drawn before the padding translation, so it starts
        // at the left edge.
        mPaint.setStrokeWidth(getHeight() * 20);
        canvas.drawLine(0, 0, mMeasureWidth, 0, mPaint);

        // Moves the origin to the left padding and the vertical centre, so the fill and the label
        // below are drawn around the middle row.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // For example, progress 45 with max 100 on a 200px width gives a rate of 0.45 and a fill
        // of 90px.
        float rate = (float) this.getProgress() * 1f / this.getMax();
        int progressLength = (int) (rate * mMeasureWidth);

        String text;
        // Above 90 the label says excellent, from 80 to 90 inclusive it says good, and below 80 it
        // says needs improvement. Progress is a float, so 85 renders as "85.0%" followed by the
        // rating word.
        if (getProgress() > 90) {
            text = getProgress() + "%优秀";//大于90百分比表示优秀
        } else if (80 <= getProgress() && getProgress() <= 90) {
            text = getProgress() + "%良好";//80到90百分比之间表示表示良好
        } else {
            text = getProgress() + "%需改进";
        }
        float textWidth = mPaint.measureText(text);
        // Ascent is negative, so this is half the text's signed height; drawing the baseline at
        // its negation centres the text on y=0.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;

        if ((float) progressLength + textWidth > (float) mMeasureWidth) {
            // 文字超出控件宽度时不做特殊处理
        }

        mPaint.setColor(mBarColor);
        mPaint.setStrokeWidth(getHeight() * 20);
        canvas.drawLine(0, 0, progressLength, 0, mPaint);

        mPaint.setColor(mTextColor);
        int tempProgressWidth = progressLength;
        int txtOffset = 20;
        // The label's right edge sits 20px before the end of the fill. For a 90px fill and
        // 50px-wide text it starts at 20, and when the fill is too short it is pinned to 0.
        float offset = tempProgressWidth - textWidth - txtOffset;
        if (offset < 0) {
            offset = 0;
        }
        canvas.drawText(text, offset, -textHeight, mPaint);
        canvas.restore();
    }

    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    public void setMax(float max) {
        // Unlike setProgress, this does not invalidate, so a new max shows only on the next
        // redraw.
        this.max = max;

    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

}
