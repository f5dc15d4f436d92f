package com.dq.base.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space decoration for {@link LinearLayoutManager}
 */
public class VerticalSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public VerticalSpacesItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // GridLayoutManager extends LinearLayoutManager, so grids get the spacing too; other
        // managers get none.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Add top space to every item except the first one to avoid double spaces
        // between items
        if (parent.getChildAdapterPosition(view) != 0) {
            // Only the top is set; the other sides of outRect are left as they were.
            outRect.top = mSpace;
        }
    }
}
