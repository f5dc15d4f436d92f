/*
 * Lets the pager follow the height of its tallest attached page and gives the title text views on
 * all pages the same height. Pages are measured at the pager's width with an unspecified height,
 * and the greatest height is passed to ViewPager as an exact spec. Every page's title with the
 * shared id is set to the greatest title height found in that pass.
 */
package com.pelsarix.cinitalia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsarix.cinitalia.R;

/**
 * 测量子view方法，重写该方法是为了viewpager能自己适应页面高度
 */
public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxItemHeight = 0;
        int maxTitleTextViewHeight = 0;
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
            // The title height is read right after the page's measure call, so it reflects this
            // pass. Pages without the title view are skipped.
            TextView titleTextView = linearLayout.findViewById(R.id.article_ad_part_title);
            if (titleTextView != null) {
                int titleHeight = titleTextView.getMeasuredHeight();
                Log.e("onMesure", "AutoHeightViewPager child-" + i + " onmesure height:" + titleHeight);
                if (titleHeight > maxTitleTextViewHeight) {
                    maxTitleTextViewHeight = titleHeight;
                }
            }
        }

        // For pages of 300 and 240 px the pager is measured exactly 300 px high; with no pages it
        // becomes 0.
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
