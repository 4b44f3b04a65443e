// Stand-in for the XBanner library (not served here): a small working image banner with the members
// this app calls. It inflates one page per item from the given layout, lets the app's loader fill
// each page, shows one page at a time, turns pages while auto play runs and reports page clicks.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final List<View> pages = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private int current;
    private OnItemClickListener onItemClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(int layoutResId, List<?> models) {
        this.models = models == null ? new ArrayList<>() : models;
        removeAllViews();
        pages.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, XBanner.this.models.get(position), v, position);
                    }
                }
            });
            addView(page);
            pages.add(page);
        }
        showPage(0);
    }

    /**
     * Fills only the pages already built, so it takes effect only after setBannerData. The library
     * keeps the adapter and fills pages as it creates them.
     */
    public void loadImage(XBannerAdapter adapter) {
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void startAutoPlay() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(turnPage);
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
