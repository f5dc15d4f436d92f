/*
 * Arranges child views left to right and wraps to a new row whenever the next child, margins
 * included, would pass the available width. onMeasure sizes the group from that wrapping, using
 * the widest row and the sum of row heights unless the parent fixes a size. onLayout repeats the
 * same row split against the final width, stores the rows in lines and their heights in
 * lineHeights, and then places each child row by row from the top-left corner.
 */
package com.pelsarix.cinitalia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every child must carry MarginLayoutParams; children inflated from XML get them from
 * generateLayoutParams, and any other params type fails the casts in onMeasure and onLayout.
 */
public class XCFlowLayout extends ViewGroup {
    /**
     * 每一行存储的子View
     */
    private List<List<View>> lines = new ArrayList<List<View>>();
    /**
     * 每一行的高度。<br>
     * 由于每个子View大小不一样，所以每一行的高度由该行高度最高的子View高度决定。
     */
    private List<Integer> lineHeights = new ArrayList<Integer>();

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int height = 0;

        int childCount = getChildCount();
        int lineUseWidth = 0, lineHeight = 0, maxWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Children are measured with the group's own specs, so each child may be as wide as
            // the whole group.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mlp = (MarginLayoutParams) childAt.getLayoutParams();
            int widthChild = childAt.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int heightChild = childAt.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // Wrap rule, margins included. For widthSize 100 and child widths 40, 50 and 30: 40
            // fits, 40+50=90 fits, and 90+30=120 wraps. The first row's 90 then goes into
            // maxWidth, its height is added to height, and the new row starts at 30.
            if (lineUseWidth + widthChild > widthSize) {
                maxWidth = Math.max(maxWidth, Math.max(lineUseWidth, widthChild));
                height += lineHeight;
                lineUseWidth = widthChild;
                lineHeight = heightChild;
            } else {
                lineUseWidth = lineUseWidth + widthChild;
                lineHeight = Math.max(lineHeight, heightChild);
            }

            // The last row is never closed by a wrap, so it is added here; in the example maxWidth
            // stays 90 and height becomes the sum of both row heights. With no children the loop
            // never runs and the computed size is 0 by 0.
            if (i == childCount - 1) {
                maxWidth = Math.max(maxWidth, lineUseWidth);
                height += lineHeight;
            }
        }
        // EXACTLY takes the parent's size; any other mode uses the size computed from the rows.
        int lWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth;
        int lHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(lWidth, lHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch on every layout pass, so the two lists never hold children
        // from an earlier pass.
        lines.clear();
        lineHeights.clear();

        int layoutBoundWidth = getWidth();
        List<View> lineViews = new ArrayList<View>();
        int lineUseWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) childAt.getLayoutParams();
            int childWidth = childAt.getMeasuredWidth();
            int childHeight = childAt.getMeasuredHeight();

            // Same wrap test as onMeasure, but against the final width from getWidth. A first
            // child wider than the whole group first closes an empty row of height 0, then starts
            // its own row.
            if (lineUseWidth + mlp.leftMargin + childWidth + mlp.rightMargin > layoutBoundWidth) {
                // 记录上一行的高度
                lineHeights.add(lineHeight);
                lines.add(lineViews);

                lineViews = new ArrayList<View>();
                lineHeight = 0;
                lineUseWidth = 0;
            }

            lineUseWidth = lineUseWidth + mlp.leftMargin + childWidth + mlp.rightMargin;
            lineHeight = Math.max(lineHeight, mlp.topMargin + childHeight + mlp.bottomMargin);

            lineViews.add(childAt);
        }
        // 记录最后一行
        lineHeights.add(lineHeight);
        lines.add(lineViews);

        int lineCount = lines.size();
        int top = 0;
        for (int i = 0; i < lineCount; i++) {
            List<View> lineView = lines.get(i);
            int height = lineHeights.get(i);
            int left = 0;
            for (int j = 0; j < lineView.size(); j++) {
                View childAt = lineView.get(j);
                // GONE children still count in the row split above, but they are not placed and do
                // not advance left.
                if (childAt.getVisibility() != GONE) {
                    MarginLayoutParams mlp = (MarginLayoutParams) childAt.getLayoutParams();
                    int lc = left + mlp.leftMargin;
                    int tc = top + mlp.topMargin;
                    int rc = lc + childAt.getMeasuredWidth();
                    int bc = tc + childAt.getMeasuredHeight();

                    childAt.layout(lc, tc, rc, bc);

                    left += childAt.getMeasuredWidth() + mlp.rightMargin + mlp.leftMargin;
                }
            }
            // Each row starts below the previous one by that row's tallest child height including
            // margins, so shorter children sit at the top of their row.
            top += height;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
