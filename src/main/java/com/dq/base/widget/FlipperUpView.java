/*
 * Shows a list of items one at a time, sliding each new item up from the bottom while the old one
 * slides out at the top. Only two child views are ever created. ViewFlipper alternates between
 * them, and the in-animation listener rebinds the incoming view to the next data item, so
 * mCurrentPosition is the index of the item shown. The adapter must be set through setAdapter.
 * notifyDataSetChanged must be called again after Adapter.setData, because setData alone rebuilds
 * and restarts nothing.
 */
package com.dq.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.dq.base.R_2;

import java.util.List;

public class FlipperUpView<DATA> extends ViewFlipper {
    private Adapter<DATA> mAdapter;
    private int mFlipperTime;
    private int mCurrentPosition = 0;

    public FlipperUpView(Context context) {
        this(context, null);
    }

    public FlipperUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R_2.styleable.FlipperUpView);
            // Used as the duration in ms of both slide animations, not as the time between flips.
            // init reads it, so it must be set before init runs.
            mFlipperTime = a.getInt(R_2.styleable.FlipperUpView_flipperTime, 500);
            a.recycle();
        }
        init();
    }

    private void init() {
        Animation inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inAnim.setDuration(mFlipperTime);
        Animation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF,

                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);// 向上移出
        outAnim.setDuration(mFlipperTime);
        setInAnimation(inAnim);
        setOutAnimation(outAnim);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Wraps to the start: with 3 items the order is 0, 1, 2, 0, and with 1 item both
                // views always show item 0.
                mCurrentPosition++;
                if (mCurrentPosition>=mAdapter.getCount()){
                    mCurrentPosition = 0;
                }
                mAdapter.updateCurrentView(getCurrentView(), mAdapter.getData(mCurrentPosition), mCurrentPosition);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    public Adapter<DATA> getAdapter() {
        return mAdapter;
    }

    /**
     * 设置ItemView适配器
     */
    public void setAdapter(Adapter<DATA> adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mAdapter == null) {
            stopFlipping();
            return;
        }
        stopFlipping();
        removeAllViews();
        // With no items the flipper is left without children and flipping stays stopped.
        if (mAdapter.getCount()==0) {
            return;
        }
        addView(mAdapter.createItemView(getContext()));
        addView(mAdapter.createItemView(getContext()));
        mCurrentPosition=0;
        mAdapter.updateCurrentView(getCurrentView(), mAdapter.getData(0), 0);
        startFlipping();
    }

    public static abstract class Adapter<DATA> {

        private List<DATA> mListData;

        public abstract View createItemView(Context context);

        public abstract void updateCurrentView(View currentView, DATA data, int position);

        public int getCount() {
            return null != mListData ? mListData.size() : 0;
        }

        public DATA getData(int position) {
            // Returns null instead of throwing when no list is set or the position is past the
            // end.
            return null != mListData && position < mListData.size() ? mListData.get(position) : null;
        }

        public void setData(List<DATA> data) {
            mListData = data;
        }
    }
}
