// Stand-in for the CalendarView library (not served here): a small working month view with the
// members this app calls. It draws the week header and the days of the shown month, marks the days
// given by setSchemeDate with their colour and text, rings the selected day, and reports day taps,
// month paging and year picks to the listeners.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it sets no date range; the library
         * calls it when a day outside its range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        selectListener = l;
    }

    public void setOnYearChangeListener(OnYearChangeListener l) {
        yearChangeListener = l;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        invalidate();
    }

    /** Only single-day selection exists here, so there is no range to clear. */
    public void clearSelectRange() {
    }

    public void scrollToNext() {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    public void scrollToPre() {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
    }

    /** Lets the user pick a year; the view then shows the same month of that year. */
    public void showYearSelectLayout(int year) {
        final String[] years = new String[21];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - 10 + i);
        }
        // A plain list dialog of the 21 years around the given one replaces the year grid that the
        // library shows inside the calendar itself.
        new AlertDialog.Builder(getContext()).setItems(years, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMonth(Integer.parseInt(years[which]), showMonth);
            }
        }).show();
    }

    /** Shows a month and selects today in the current month, else its first day. */
    private void showMonth(int year, int month) {
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        boolean current = year == curYear && month == curMonth;
        selected = day(year, month, current ? curDay : 1);
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return (getHeight() - headerHeight()) / 6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (360 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (headerHeight() + 6 * 52 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, rowH = rowHeight();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(13 * density);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, headerHeight() * 0.65f, paint);
        }
        int first = firstColumn();
        float radius = Math.min(cellW, rowH) / 2f - 3 * density;
        // Only the shown month's days are drawn, so the cells before the first day and after the
        // last stay empty, where the library can show the neighbouring months' days.
        for (int d = 1; d <= daysInMonth(); d++) {
            int cell = first + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float cy = headerHeight() + rowH * (cell / 7) + rowH / 2;
            Calendar scheme = schemes.get(day(showYear, showMonth, d).toString());
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (d == selected.getDay() && showMonth == selected.getMonth() && showYear == selected.getYear()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(0xFF2CB6F7);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            boolean today = showYear == curYear && showMonth == curMonth && d == curDay;
            paint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            paint.setColor(scheme != null ? 0xFFFFFFFF : 0xFF333333);
            paint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            if (scheme != null && scheme.getScheme() != null) {
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(9 * density);
                canvas.drawText(scheme.getScheme(), cx, cy + 12 * density, paint);
            }
        }
    }

    /**
     * Only taps are read here. Swiping does not page months as it does in the library's view, so
     * paging goes only through scrollToNext, scrollToPre and scrollToCurrent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() > headerHeight()) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - headerHeight()) / rowHeight());
            int d = row * 7 + Math.min(column, 6) - firstColumn() + 1;
            if (d >= 1 && d <= daysInMonth()) {
                selected = day(showYear, showMonth, d);
                invalidate();
                performClick();
                if (selectListener != null) {
                    selectListener.onCalendarSelect(selected, true);
                }
            }
        }
        return true;
    }
}
