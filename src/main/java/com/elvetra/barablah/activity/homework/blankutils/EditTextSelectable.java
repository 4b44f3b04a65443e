/*
 * Shows a string built from three parts, greying the outer two and underlining the middle, and
 * lets the user edit only the middle. onSelectionChanged turns key input and the cursor off
 * whenever the selection leaves the underlined range. onKeyDown swallows Enter, every key while
 * the cursor sits outside the middle, and deletions that would cross the middle's edges.
 */
package com.elvetra.barablah.activity.homework.blankutils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.KeyListener;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextSelectable extends AppCompatEditText {
	private ForegroundColorSpan span1;
	/**
	 * Its live start and end bound the range the selection must stay within for editing to stay
	 * on.
	 */
	private CharacterStyle span2;
	private ForegroundColorSpan span3;

	private String part1;
	private String part2;
	private String part3;

	// The original key listener is kept in the tag so editing can be re-enabled later.
	public EditTextSelectable(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTag(getKeyListener());
	}

	public EditTextSelectable(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTag(getKeyListener());
	}

	public EditTextSelectable(Context context) {
		super(context);
		setTag(getKeyListener());
	}

	public void setText(String part1, String part2, String part3) {
		setText(buildMiddleEditSpannable(part1, part2, part3));
		// Example: parts "He ", "is", " here" give "He is here" with the middle at 3..5, so the
		// cursor lands at 4.
		setSelection(part1.length() + part2.length() - 1);
	}

	private Spannable buildMiddleEditSpannable(String part1, String part2, String part3) {
		this.part1 = part1;
		this.part2 = part2;
		this.part3 = part3;
		SpannableStringBuilder builder = new SpannableStringBuilder(part1 + part2 + part3);
		span1 = new ForegroundColorSpan(Color.GRAY);
		builder.setSpan(span1, 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span2 = new UnderlineSpan();
		// Inclusive ends let text typed at either edge join the underline, so span2 keeps tracking
		// the editable range; the grey spans are exclusive and do not grow.
		builder.setSpan(span2, part1.length(), part1.length() + part2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		span3 = new ForegroundColorSpan(Color.GRAY);
		builder.setSpan(span3, (part1 + part2).length(), (part1 + part2 + part3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		// Selection events can arrive before the three-part setText has created the spans.
		if (part1 == null)
			return;

		// Only the middle (underlined) part is editable.
		if (selStart < getText().getSpanStart(span2) || selEnd > getText().getSpanEnd(span2)) {
			setKeyListener(null);
			setCursorVisible(false);
		} else {
			setKeyListener((KeyListener) getTag());
			setCursorVisible(true);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER)
			return true;

		int selectionStart = getSelectionStart();
		int selectionEnd = getSelectionEnd();
		Log.d("partialedit", "OnKeyDown:" + selectionStart + ":" + selectionEnd + ":" + getText().getSpanStart(span2) + ":" + getText().getSpanEnd(span2));
		// part3 stays at the end, so the middle's end is taken from the current length.
		int middleEnd = getText().length() - part3.length();
		// In the example, backspace at 3 or forward delete at 5 with no selection is swallowed
		// because it would remove grey text; backspace at 4 passes through.
		if (selectionStart < part1.length() || selectionStart > middleEnd
				|| (keyCode == KeyEvent.KEYCODE_DEL && selectionStart == part1.length() && selectionEnd == selectionStart)
				|| (keyCode == KeyEvent.KEYCODE_FORWARD_DEL && selectionEnd == middleEnd && selectionEnd == selectionStart))
			return true;

		return super.onKeyDown(keyCode, event);
	}
}
