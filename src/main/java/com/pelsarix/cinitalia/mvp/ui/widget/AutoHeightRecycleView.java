/*
 * Sizes the list to the tallest of its attached children and gives every child's title text view
 * the same height. Each child is measured at the list's width with no height limit. The largest
 * result becomes an exact height spec. The largest measured title height is then applied to every
 * title before the normal RecyclerView measure runs with that spec.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.cinitalia.R;

/**
 * AutoHeightRecycleView
 */

public class AutoHeightRecycleView extends RecyclerView {
    public AutoHeightRecycleView(Context context) {
        super(context);
    }

    public AutoHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxItemHeight = 0;
        int maxTitleTextViewHeight = 0;
        // Only children that are currently attached count, and with none the spec becomes exactly
        // 0. Every child must be a ViewGroup or the cast throws.
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup linearLayout = (ViewGroup) getChildAt(i);
            linearLayout.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            int height = linearLayout.getMeasuredHeight();
            if (height > maxItemHeight) {
                maxItemHeight = height;
            }
            TextView titleTextView = linearLayout.findViewById(R.id.article_ad_part_title);
            if (titleTextView != null) {
                int titleHeight = titleTextView.getMeasuredHeight();
                Log.e("onMesure", "AutoHeightRecycleView child-" + i + " onmesure height:" + titleHeight);
                if (titleHeight > maxTitleTextViewHeight) {
                    maxTitleTextViewHeight = titleHeight;
                }
            }
        }

        // Example: children measuring 120, 180 and 150 px give an exact height of 180 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxItemHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup linearLayout = (ViewGroup) getChildAt(i);
            TextView titleTextView = linearLayout.findViewById(R.id.article_ad_part_title);
            if (titleTextView != null) {
                titleTextView.setHeight(maxTitleTextViewHeight);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
