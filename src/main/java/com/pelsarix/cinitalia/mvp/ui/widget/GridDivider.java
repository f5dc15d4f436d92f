package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of the given width and colour on the right and bottom of each grid cell.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int mDividerWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridDivider(Context context, int dividerWidth, int color) {
        this.mDividerWidth = dividerWidth;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mDividerWidth, mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin + mDividerWidth;
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + mDividerWidth, mPaint);
            int vLeft = child.getRight() + lp.rightMargin;
            c.drawRect(vLeft, child.getTop() - lp.topMargin, vLeft + mDividerWidth, child.getBottom() + lp.bottomMargin, mPaint);
        }
    }
}
