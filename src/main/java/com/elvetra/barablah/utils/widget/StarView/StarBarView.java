package com.elvetra.barablah.utils.widget.StarView;

import android.content.Context;
import android.util.AttributeSet;

import com.elvetra.barablah.utils.RatingBar;

/**
 * A row of five smaller stars showing a rating from 0 to 5, not set by a tap; a fraction fills part of a star, so
 * 3.5 shows three full stars and half of the fourth.
 */
public class StarBarView extends RatingBar {

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 16, 4, 0xFFE6E6E6, 0xFFFFCC00);
    }

    /**
     * Sets the rating, kept within 0 to 5, and redraws.
     */
    public void setStarRating(float rating) {
        setStar(rating);
    }
}
