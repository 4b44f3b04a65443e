package com.elvetra.barablah.utils.fillBlank;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a fill-in-the-blank text: each "#<>" of the problem becomes a tappable blank (a
 * ReplaceSpan), and the one input box is moved over the blank being answered.
 */
public class SpansManager {

    /** 题目中空的标记 */
    private static final String BLANK_MARK = "#<>";
    /** 空的占位文字，决定空的最小宽度 */
    private static final String BLANK_PLACEHOLDER = "\u3000\u3000\u3000\u3000";

    /**
     * Id of the blank answered last, -1 before any blank is tapped.
     */
    public int mOldSpan = -1;

    private final ReplaceSpan.OnClickListener mListener;
    private final TextView mTv;
    private final EditText mEt;
    private final List<ReplaceSpan> mSpans = new ArrayList<>();

    public SpansManager(ReplaceSpan.OnClickListener listener, TextView tv, EditText et) {
        this.mListener = listener;
        this.mTv = tv;
        this.mEt = et;
    }

    /**
     * Shows text with its "#<>" marks as blanks; blank i starts with answers[i] when there is
     * one (a saved answer), else empty.
     */
    public void doFillBlank(String text, String[] answers) {
        mSpans.clear();
        mOldSpan = -1;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String rest = text == null ? "" : text;
        int index;
        while ((index = rest.indexOf(BLANK_MARK)) >= 0) {
            builder.append(rest, 0, index);
            int id = mSpans.size();
            String answer = answers != null && id < answers.length ? answers[id] : "";
            final ReplaceSpan span = new ReplaceSpan(id, answer, mListener);
            mSpans.add(span);
            int start = builder.length();
            builder.append(BLANK_PLACEHOLDER);
            int end = builder.length();
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    span.onClick(mTv);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rest = rest.substring(index + BLANK_MARK.length());
        }
        builder.append(rest);
        // 输入框在点到某个空之前不显示
        mEt.setVisibility(View.INVISIBLE);
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTv.setHighlightColor(0x00000000);
        mTv.setText(builder);
    }

    /**
     * Stores str as the answer of blank id (obj is not kept); an id that is no blank is ignored.
     */
    public void setData(String str, Object obj, int id) {
        if (id < 0 || id >= mSpans.size()) {
            return;
        }
        mSpans.get(id).mText = str == null ? "" : str;
        if (mTv.getText() instanceof Spannable) {
            // 重新设置span，让布局按新答案的宽度重新排版
            Spannable text = (Spannable) mTv.getText();
            ReplaceSpan span = mSpans.get(id);
            int start = text.getSpanStart(span);
            if (start >= 0) {
                text.setSpan(span, start, text.getSpanEnd(span), text.getSpanFlags(span));
            }
        }
        mTv.invalidate();
    }

    /**
     * Draws blank id in the checked colour and every other blank in the normal one.
     */
    public void setSpanChecked(int id) {
        for (ReplaceSpan span : mSpans) {
            span.setChecked(span.id == id);
        }
        mTv.invalidate();
    }

    /**
     * The answers of all blanks, in their order in the text.
     */
    public List<String> getMyAnswer() {
        List<String> answers = new ArrayList<>();
        for (ReplaceSpan span : mSpans) {
            answers.add(span.mText);
        }
        return answers;
    }

    /**
     * Where the blank lies in the TextView, in the TextView's own coordinates (padding included).
     */
    public RectF drawSpanRect(ReplaceSpan span) {
        RectF rect = new RectF();
        Layout layout = mTv.getLayout();
        if (!(mTv.getText() instanceof Spanned) || layout == null) {
            return rect;
        }
        Spanned text = (Spanned) mTv.getText();
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        if (start < 0) {
            return rect;
        }
        int line = layout.getLineForOffset(start);
        float left = layout.getPrimaryHorizontal(start);
        float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
        rect.left = mTv.getTotalPaddingLeft() + left;
        rect.right = mTv.getTotalPaddingLeft() + Math.max(right, left + mTv.getPaint().measureText(BLANK_PLACEHOLDER));
        rect.top = mTv.getTotalPaddingTop() + layout.getLineTop(line);
        rect.bottom = mTv.getTotalPaddingTop() + layout.getLineBottom(line);
        return rect;
    }

    /**
     * Puts the input box over the rectangle (from drawSpanRect), shows it and gives it focus. The
     * box and the TextView are expected in the same parent.
     */
    public void setEtXY(RectF rect) {
        ViewGroup.LayoutParams params = mEt.getLayoutParams();
        if (params != null) {
            params.width = Math.round(rect.width());
            mEt.setLayoutParams(params);
        }
        mEt.setX(mTv.getLeft() + rect.left);
        mEt.setY(mTv.getTop() + rect.top);
        mEt.setVisibility(View.VISIBLE);
        mEt.requestFocus();
    }
}
