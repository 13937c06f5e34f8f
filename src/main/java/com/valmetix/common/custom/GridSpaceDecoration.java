/*
 * Dp gaps become pixels once, in the constructor. For each child, getItemOffsets finds its column,
 * span count and row, then splits the horizontal gap between the cell's left and right offsets.
 * Every column loses the same total width, and each pair of neighbouring offsets adds up to
 * horizontalSpace. onDraw only paints the areas those offsets leave around each child, and only
 * when a colour was given.
 */
package com.valmetix.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid (a LinearLayoutManager counts as one column): horizontal
 * between columns, vertical between rows, both in dp. With includeEdge the outer edges get the same
 * gaps. A non-zero colour fills the gaps; 0 leaves them transparent.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final Paint paint;
    private boolean includeEdge;

    public GridSpaceDecoration(Context context, @ColorInt int color, float horizontalSpaceDp, float verticalSpaceDp) {
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = Math.round(horizontalSpaceDp * density);
        verticalSpace = Math.round(verticalSpaceDp * density);
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed or is not yet bound has no adapter position, so it gets no
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // These defaults hold for any non-grid layout manager: one column, and the row is the
        // position itself.
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        int row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // The span index is the first column the item covers. With spanSize, lastColumn is the
            // column just past its last one, so a cell spanning several columns is spread over
            // them.
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int lastColumn = column + spanSize;
        if (includeEdge) {
            // With spanCount 3 and a 30px gap, columns 0, 1 and 2 get left/right of 30/10, 20/20
            // and 10/30. Each cell then loses 40px, and every inner and outer gap is 30px.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = lastColumn * horizontalSpace / spanCount;
            // Only the first row gets a top gap, but every row gets a bottom one, so rows sit
            // verticalSpace apart with the same gap above and below the grid.
            if (row == 0) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // With spanCount 3 and a 30px gap, columns 0, 1 and 2 get left/right of 0/20, 10/10
            // and 20/0. Each cell then loses 20px, inner gaps are 30px and the outer edges get
            // none.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - lastColumn * horizontalSpace / spanCount;
            if (row > 0) {
                outRect.top = verticalSpace;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds are the child's rectangle grown by its offsets and margins. The
            // four rectangles fill the strips above, below, left and right of the child inside
            // them.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
