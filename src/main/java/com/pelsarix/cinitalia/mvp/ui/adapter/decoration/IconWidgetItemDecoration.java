package com.pelsarix.cinitalia.mvp.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between icon items: half the space on each side.
 */
public class IconWidgetItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public IconWidgetItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpace / 2;
        outRect.set(half, half, half, half);
    }
}
