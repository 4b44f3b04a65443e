package com.elvetra.barablah.utils.fillBlank;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * One blank of a fill-in-the-blank text: drawn as an underline at least as wide as the
 * placeholder it replaces, with the answer typed so far (mText) centred on it. The blank being
 * edited is drawn in the checked colour.
 */
public class ReplaceSpan extends ReplacementSpan {

    /**
     * Told when a blank is tapped, with the blank's id (its index in the text) and the blank.
     */
    public interface OnClickListener {
        void OnClick(TextView tv, int spanId, ReplaceSpan span);
    }

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFF72C7F2;

    /** 空的答案文字 */
    public String mText = "";
    /** 空在文本中的序号，从 0 开始 */
    public int id;

    private final OnClickListener mOnClick;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public ReplaceSpan(int id, String text, OnClickListener onClick) {
        this.id = id;
        this.mText = text == null ? "" : text;
        this.mOnClick = onClick;
    }

    void setChecked(boolean checked) {
        mChecked = checked;
    }

    void onClick(TextView tv) {
        if (mOnClick != null) {
            mOnClick.OnClick(tv, id, this);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        int width = Math.round(paint.measureText(text, start, end));
        if (!TextUtils.isEmpty(mText)) {
            width = Math.max(width, Math.round(paint.measureText(mText)));
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = getSize(paint, text, start, end, null);
        mPaint.set(paint);
        mPaint.setUnderlineText(false);
        mPaint.setColor(mChecked ? COLOR_CHECKED : COLOR_NORMAL);
        mPaint.setStrokeWidth(Math.max(2f, paint.getTextSize() / 12f));
        float lineY = y + paint.descent() / 2f;
        canvas.drawLine(x, lineY, x + width, lineY, mPaint);
        if (!TextUtils.isEmpty(mText)) {
            float textWidth = mPaint.measureText(mText);
            canvas.drawText(mText, x + (width - textWidth) / 2f, y, mPaint);
        }
    }
}
