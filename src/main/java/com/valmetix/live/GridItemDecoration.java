/*
 * Computes the gap around each cell of a RecyclerView from the cell's adapter position and the
 * span count. Column share arithmetic splits hSpace so that every cell gets the same total width
 * taken away, and vSpace goes below every row when includeEdge is set, or only above rows after
 * the first when it is not.
 */
package com.valmetix.live;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid (or the rows of a list): hSpace between columns, vSpace between rows,
 * and around the outside too when includeEdge.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int hSpace;
    private final int vSpace;
    private final boolean includeEdge;

    public GridItemDecoration(int hSpace, int vSpace, boolean includeEdge) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a GridLayoutManager counts as one column, so column is
        // always 0 and only the row spacing differs.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and hSpace 30 the columns get left/right 30/10, 20/20 and 10/30, so
            // each inner gap sums to 30 and each cell loses 40.
            outRect.left = hSpace - column * hSpace / spanCount;
            outRect.right = (column + 1) * hSpace / spanCount;
            outRect.top = position < spanCount ? vSpace : 0;
            outRect.bottom = vSpace;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0, so inner gaps are 30, the
            // outer sides are 0 and each cell loses 20.
            outRect.left = column * hSpace / spanCount;
            outRect.right = hSpace - (column + 1) * hSpace / spanCount;
            // Only rows after the first get a top gap and no bottom is set, so vSpace appears
            // between rows but not above or below the grid.
            outRect.top = position >= spanCount ? vSpace : 0;
        }
    }
}
