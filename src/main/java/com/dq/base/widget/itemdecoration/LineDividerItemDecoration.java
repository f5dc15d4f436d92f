/*
 * Draws a line divider from a Drawable between RecyclerView items. In VERTICAL orientation the
 * line goes below each item, and in HORIZONTAL orientation it goes to the right of each item.
 * getItemOffsets reserves the divider's intrinsic height or width as space after each item, and
 * onDraw paints the drawable into that space through drawVertical or drawHorizontal. The drawable
 * comes from the theme's android:listDivider unless setDrawable replaces it, and while it is null
 * no space is reserved and nothing is drawn. The constructor flag controls space and lines for the
 * last position, and subclasses can override skipDrawDividerLine to drop single lines.
 */
package com.dq.base.widget.itemdecoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DividerItem";

    /**
     * Current orientation. Either {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    private int mOrientation;

    /**
     * Null when the theme has no listDivider and setDrawable has not been called yet;
     * getItemOffsets and onDraw both check it before any use.
     */
    private Drawable mDivider;

    private final Context mContext;

    // 是否显示底部的分割线
    private final boolean mIsShowBottomDivider;

    /**
     * Scratch rectangle reused for every child on each draw pass and filled by
     * getDecoratedBoundsWithMargins, so drawing allocates no Rect per item.
     */
    private final Rect mBounds = new Rect();
    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager}.
     *
     * @param context Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     * @param showBottomDivider  是否显示最底部的分割线
     */

    @SuppressLint("LogNotTimber")
    public LineDividerItemDecoration(Context context, int orientation, boolean showBottomDivider) {
        mContext = context;
        mIsShowBottomDivider = showBottomDivider;
        // Reads android:listDivider from the context's theme; index 0 matches the single entry in
        // ATTRS, and the TypedArray is recycled once the drawable is taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        if (mDivider == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        a.recycle();
        // Orientation is validated and stored last, so an invalid value throws
        // IllegalArgumentException after the drawable has already been read.
        setOrientation(orientation);
    }

    /**
     * Static, so it is initialised at class load even though it is written below the constructor
     * that reads it.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;


    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
                               RecyclerView.State state) {
        // With no drawable, no inset is reserved and items sit flush.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // Example: with 5 items lastPosition is 4; with the flag off, position 4 gets a zero
            // inset and every earlier item gets the drawable's intrinsic height as its bottom
            // inset.
            int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if (!mIsShowBottomDivider && position >= lastPosition) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else {
            int lastPosition = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            if (!mIsShowBottomDivider && position >= lastPosition) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Horizontal orientation puts the inset on the right, sized by intrinsic width,
                // and the same flag decides the last item's right-hand space.
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }
    @Override
    public void onDraw(@NotNull Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager or a drawable there is nothing to position or paint.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setDrawable(@DrawableRes int id) {
        // Context.getDrawable resolves the resource id, and the result then goes through the null
        // check of the Drawable overload.
        setDrawable(mContext.getDrawable(id));
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // save and restore bracket the padding clip so it does not carry over to later drawing on
        // the same canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the line spans only the content width and anything drawn in the
        // padding band is clipped; otherwise it spans the full width of the RecyclerView.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        final int lastPosition = state.getItemCount() -1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // getChildAt past the last index returns null, so the final attached child is passed a
            // null nextChild.
            final View nextChild = parent.getChildAt(i + 1);
            if(skipDrawDividerLine(parent, child, nextChild)) {
                continue;
            }
            final int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // Grid case: lines are dropped for the whole last row whatever the flag says. Example:
            // span 3 and 8 items give lastPosition 7 in row 2; position 6 (row 2) is skipped, and
            // position 5 (row 1) is drawn.
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                // 表格布局的网格数
                int gridCount = gridLayoutManager.getSpanCount();
                // 如果 position 属于最后一行，则不需要画分割线
                if (position / gridCount >= lastPosition / gridCount) {
                    continue;
                }
            } else {
                if (!mIsShowBottomDivider) {
                    if (position >= lastPosition) {
                        continue;
                    }
                }
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the rounded translationY keeps the line attached to a child that is being
            // animated. The line fills the bottom inset reserved in getItemOffsets.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }

        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        final int top;
        final int bottom;
        // Same clipping rule as drawVertical, applied to the vertical extent of the line.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        final int lastPosition = state.getItemCount() -1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(i + 1);
            if(skipDrawDividerLine(parent, child, nextChild)) {
                continue;
            }
            final int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // Grid case: every item whose position ends a span-count group is skipped, whatever
            // the flag says. Example: span 3 skips positions 2, 5 and 8; the arithmetic counts one
            // span per item.
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                // 表格布局的网格数
                int gridCount = gridLayoutManager.getSpanCount();
                // 如果 position 属于最后一列，则不需要画分割线
                if ((position + 1) % gridCount == 0) {
                    continue;
                }
            } else {
                if (!mIsShowBottomDivider) {
                    if (position >= lastPosition) {
                        continue;
                    }
                }
            }
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // onDraw has already returned early on a null layout manager, so this check holds on
            // every call that reaches here.
            Objects.requireNonNull(layoutManager);
            layoutManager.getDecoratedBoundsWithMargins(child, mBounds);
            // Right edge plus rounded translationX; the line fills the right inset whose width is
            // the drawable's intrinsic width.
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 是否在这里时跳过绘制分隔线
     */
    public boolean skipDrawDividerLine(RecyclerView parent, View child, View nextChild) {
        // Default keeps every line. Both draw methods consult this before their position rules, so
        // a subclass returning true skips that child outright.
        return false;
    }
}
