/*
 * Gives each grid cell left and right insets worked out from its column position, plus the spacing
 * below every cell. The insets are chosen so that every gap between neighbouring columns adds up
 * to the spacing and the outer edges get none. Layout managers other than the two grid kinds fall
 * back to one column at index 0, which gives 0 on both sides, since spacing - spacing * 1 / 1 is
 * 0.
 */
package com.elvetra.barablah.activity.course;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps between the cells of a grid list (GridLayoutManager or StaggeredGridLayoutManager):
 * spacing px between columns and below every row, none on the outer left and right edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels. Integer division below splits odd values unevenly: spacing 5 over two columns
     * gives the left column a right inset of 5 - 5*1/2 = 3 and the right column a left inset of
     * 5*1/2 = 2, which still add up to 5.
     */
    private final int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (manager instanceof GridLayoutManager && params instanceof GridLayoutManager.LayoutParams) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (manager instanceof StaggeredGridLayoutManager && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // 例：两列、间距 10：左列 (0, 5)，右列 (5, 0)，两列之间共 10。
        outRect.left = spacing * spanIndex / spanCount;
        // Three columns with spacing 9 give (0, 6), (3, 3) and (6, 0), so each inner gap is 6+3 or
        // 3+6, that is 9.
        outRect.right = spacing - spacing * (spanIndex + 1) / spanCount;
        outRect.bottom = spacing;
    }
}
