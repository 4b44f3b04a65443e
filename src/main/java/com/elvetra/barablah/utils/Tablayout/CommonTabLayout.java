/*
 * Shows a horizontal row of tabs built from a list of tab entities and tracks which one is
 * selected. setTabData copies the entities, builds one vertical tab view per entity into an inner
 * horizontal LinearLayout, and calls updateTabSelection. updateTabSelection recolours the titles,
 * swaps the icons and invalidates. A tap goes through the listener set in newTab, which calls
 * setCurrentTab and then the tab listener. dispatchDraw paints the indicator line over the
 * children from the shared mCurrentTab, relying on the entity list and the container's children
 * staying index-aligned.
 */
package com.elvetra.barablah.utils.Tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.barablah.utils.Tablayout.listener.CustomTabEntity;
import com.elvetra.barablah.utils.Tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, one per entity: its title, above it the entity's icon when it has
 * one (the selected or the unselected icon), and under the selected tab's title an indicator line
 * when the tabs have no icons. Tapping another tab selects it and reports onTabSelect; tapping the
 * selected tab reports onTabReselect. setCurrentTab selects without reporting.
 */
public class CommonTabLayout extends FrameLayout {

    private static final int TEXT_SELECT_COLOR = 0xFF2196F3;
    private static final int TEXT_UNSELECT_COLOR = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab, starting at 0; setCurrentTab does not range-check it, so an
     * out-of-range value leaves no tab highlighted and no indicator drawn.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clears the will-not-draw flag a ViewGroup carries by default, so this layout is treated
        // as one that draws content of its own.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(TEXT_SELECT_COLOR);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // All tabs live inside this one child, so their positions are relative to it and
        // dispatchDraw must add its left and top offsets.
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one tab per entity (the list is copied) and selects the current tab again, or the
     * first one when the current index no longer exists.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the row, e.g. three tabs on
            // a 1080px row get 360px each.
            mTabsContainer.addView(newTab(i, mTabEntities.get(i)),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the old selection when it is still a valid index; e.g. selection 3 with a new list
        // of two entities falls back to 0.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    private View newTab(final int position, CustomTabEntity entity) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // Icon tabs get 4dp vertical padding and 12sp titles, text-only tabs 12dp and 15sp; the
        // indicator of a text-only tab is drawn inside that 12dp bottom padding.
        int vertical = hasIcon(entity) ? dp2px(4) : dp2px(12);
        tab.setPadding(0, vertical, 0, vertical);
        if (hasIcon(entity)) {
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LinearLayout.LayoutParams(dp2px(24), dp2px(24)));
        }
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon(entity) ? 12 : 15);
        title.setText(entity.getTabTitle());
        tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> {
            // A tap on another tab selects it before onTabSelect, so the listener already sees the
            // new mCurrentTab; a tap on the current tab only reports a reselect.
            if (mCurrentTab != position) {
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // The cast and the index into mTabEntities hold because setTabData adds exactly one
            // newTab view per entity, in the same order.
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            // The title is the last child because newTab adds the optional icon first; the icon,
            // when present, is child 0.
            TextView title = (TextView) tab.getChildAt(tab.getChildCount() - 1);
            title.setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            if (hasIcon(entity)) {
                ImageView icon = (ImageView) tab.getChildAt(0);
                icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
            tab.setSelected(selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= mTabsContainer.getChildCount()
                || hasIcon(mTabEntities.get(mCurrentTab))) {
            return;
        }
        // 指示器：选中标题下方、与标题同宽的 2dp 线
        LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(mCurrentTab);
        TextView title = (TextView) tab.getChildAt(tab.getChildCount() - 1);
        float textWidth = title.getPaint().measureText(title.getText().toString());
        // Tab coordinates are relative to the container, so its offset is added; e.g. a tab at
        // left 360 with width 360 has its centre at 540, and a 120px title spans 480 to 600. The
        // line is 2dp tall and ends 2dp above the tab's bottom edge.
        float center = mTabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        float bottom = mTabsContainer.getTop() + tab.getBottom() - dp2px(2);
        canvas.drawRect(center - textWidth / 2f, bottom - dp2px(2), center + textWidth / 2f, bottom, mIndicatorPaint);
    }

    private static boolean hasIcon(CustomTabEntity entity) {
        // A resource id of 0 means no icon; either id being non-zero makes the tab an icon tab.
        return entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0;
    }

    private int dp2px(int dpVal) {
        // The cast truncates; e.g. at density 2.75, 4dp gives 11px and 2dp gives 5.5, cut to 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
