/*
 * Spaces a grid evenly: the outer edges and the gaps between columns all get the same width, top
 * spacing goes only on the first row, and every item gets bottom spacing. spanCount must be
 * positive, or the modulo throws.
 */
package genres.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, so no offsets are added.
        if (childAdapterPosition >= 0) {
            int spanCount = this.spanCount;
            int column = childAdapterPosition % spanCount;
            int spacing = this.spacing;
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30, so every inner gap is 10+20=30 and each outer edge is 30.
            rect.left = spacing - ((column * spacing) / spanCount);
            rect.right = ((column + 1) * spacing) / spanCount;
            if (childAdapterPosition < spanCount) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        }
    }
}
