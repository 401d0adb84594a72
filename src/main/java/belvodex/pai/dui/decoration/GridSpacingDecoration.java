/*
 * Sets each grid cell's offsets so that columns sit horizontalSpacing apart and rows
 * verticalSpacing apart, with no extra space at the outer edges.
 */
package belvodex.pai.dui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid: horizontalSpacing between columns, verticalSpacing between rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width in all: the outer edges stay flush.
        outRect.left = column * horizontalSpacing / spanCount;
        // With spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets left
        // 10 and right 10, and column 2 gets left 20 and right 0, so every gap is 20+10 or 10+20,
        // which is 30.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // The first row has no top space; every later row gets verticalSpacing above it.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
