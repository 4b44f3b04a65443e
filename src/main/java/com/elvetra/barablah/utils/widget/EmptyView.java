/*
 * Placeholder panel with an icon and up to two lines of text, shown or hidden by toggling its
 * visibility. The setInfo overloads fill the icon and text lines, and one of them also sets the
 * first line's colour.
 */
package com.elvetra.barablah.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvetra.barablah.R;

public class EmptyView extends RelativeLayout {

    private ImageView iv_empty_view;
    private TextView tv_title1, tv_title2;

    /**
     * This constructor inflates nothing, so the child view fields stay unassigned.
     */
    public EmptyView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and looks up the children that setInfo writes to.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.empty_view_show, this, true);
        iv_empty_view = findViewById(R.id.iv_empty_view);
        tv_title1 = findViewById(R.id.tv_title1);
        tv_title2 = findViewById(R.id.tv_title2);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the panel also gives up its space in the layout.
        setVisibility(View.GONE);
    }

    public void setInfo(String leftTitle, int rightIcon) {
        tv_title1.setText(leftTitle);
        iv_empty_view.setImageResource(rightIcon);
    }

    public void setInfo(String leftTitle, int rightIcon, String color) {
        tv_title1.setText(leftTitle);
        // Color.parseColor expects a string such as "#RRGGBB" and throws IllegalArgumentException
        // for an unknown format. This overload also makes the first line visible.
        tv_title1.setTextColor(Color.parseColor(color));
        tv_title1.setVisibility(View.VISIBLE);
        iv_empty_view.setImageResource(rightIcon);
    }

    public void setInfo(String Title1, String Title2, int icon) {
        tv_title1.setText(Title1);
        tv_title2.setText(Title2);
        iv_empty_view.setImageResource(icon);
    }
}
