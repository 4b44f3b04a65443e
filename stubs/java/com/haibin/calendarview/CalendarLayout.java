// Stand-in for the CalendarView library (not served here): the vertical container holding the
// CalendarView and the content under it. The month view always stays expanded here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        expanded = true;
        requestLayout();
        return true;
    }
}
