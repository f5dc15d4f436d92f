/*
 * Stacks a `WebView`, wrapped in a content-height `FrameLayout`, above a `RecyclerView` and
 * scrolls both as one column by shifting their Y positions. Touch events seen in
 * `onInterceptTouchEvent` feed a `GestureDetector`. Its `onScroll` moves the children or scrolls
 * the list, and its `onFling` starts a decaying `ValueAnimator`. Each animator frame reaches
 * `onFlingAnimationUpdate` through `DispatchingAnimatorUpdateListener`, which moves the children
 * and then hands leftover speed to the list's or web view's own fling. The shared flag
 * `mIsTouchScroll` decides whether the list takes touches and whether the web view's own scrolling
 * can start a fling.
 */
package com.dq.base.module.web.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.IWebLayout;

import timber.log.Timber;

public class NewsDetailView extends FrameLayout implements IWebLayout<WebView, NewsDetailView> {
    /**
     * Long press, double tap and context click are turned off, so only the scroll and fling
     * callbacks act.
     */
    private final GestureDetector mGestureDetector;
    /**
     * Its Y is 0 when the web content is at the top and goes negative as the column moves up.
     */
    private FrameLayout mDetailWebView;
    /**
     * Its Y is kept at the web container's bottom edge by the layout listener and by each move
     * below.
     */
    private RecyclerView mRecyclerView;
    private ValueAnimator mFlingAnimator;
    /**
     * Set by the first `onScroll` of a gesture and cleared on `ACTION_UP` or `ACTION_CANCEL`.
     */
    private boolean mIsTouchScroll;
    private DetailWebView mWebView;

    public NewsDetailView(@NonNull Context context) {
        this(context, null);
    }

    public NewsDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addChild(context);
        mGestureDetector = new GestureDetector(context, new OnGestureListener());
        mGestureDetector.setIsLongpressEnabled(false);
        mGestureDetector.setOnDoubleTapListener(null);
        mGestureDetector.setContextClickListener(null);
    }

    private void addChild(Context context) {
        mDetailWebView = new FrameLayout(context);
        mWebView = new DetailWebView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDetailWebView.addView(mWebView, lp);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setOverScrollMode(OVER_SCROLL_NEVER);
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mDetailWebView, lp);
        mRecyclerView = new DetailRecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mRecyclerView, lp);
        // Keeps the list directly under the web container after each layout. For example, a
        // container at Y -300 with height 2000 puts the list at 1700.
        mDetailWebView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> mRecyclerView.setY(v.getY() + bottom - top));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastDy;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When a list fling reaches the list's top while still moving up, the previous
                // frame's `dy` becomes a fling that moves the web content back into view. `lastDy`
                // is then reset so a stale value is not reused.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && !recyclerView.canScrollVertically(-1)) {
                    if (dy < 0) {
                        startFling(lastDy);
                        lastDy = 0;
                        return;
                    }
                }
                lastDy = dy;
            }
        });
    }

    /**
     * Static entry point for `DispatchingAnimatorUpdateListener`, since `onFlingAnimationUpdate`
     * is private.
     */
    public static void forwardFlingUpdate(NewsDetailView view, ValueAnimator animator) {
        view.onFlingAnimationUpdate(animator);
    }

    public class DetailWebView extends WebView {
        private float mLastSpeed;

        public DetailWebView(Context context) {
            super(context);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // During a touch-driven scroll, only the base handling runs and no fling starts.
            if (mIsTouchScroll) {
                super.onScrollChanged(l, t, oldl, oldt);
                return;
            }
            Timber.e("onScrollChanged %s %s %s %s", l, t, oldl, oldt);
            float contentHeight = mWebView.getContentHeight();
            // Scaled content height less 10 px. For example, content 1000 at scale 2 gives 1990;
            // with a container of height 800, reaching scrollY 1190 means the web content is at
            // its end, and the last frame's delta carries on as a column fling.
            int webHeight = (int) (contentHeight * mWebView.getScale()) - 10;
            if (mWebView.getScrollY() >= webHeight - mDetailWebView.getHeight()) {
                startFling(mLastSpeed);
            }
            // Recorded after the check, so the fling uses the delta of the frame before.
            mLastSpeed = t - oldt;
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public class OnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float detailViewY = mDetailWebView.getY();
            float recyclerViewY = mRecyclerView.getY();
            // With the web partly off the top and the list's top still below this view's top, the
            // column itself moves. For example, `velocityY` -3000 starts a fling at 30 px per
            // frame.
            if (detailViewY < 0 && recyclerViewY > 0) {
                startFling(-velocityY / 100);
            } else if (mRecyclerView.canScrollVertically(velocityY < 0 && detailViewY < 0 ? 1 : -1)) {
                mRecyclerView.fling(0, (int) -velocityY);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mIsTouchScroll = true;
            float contentHeight = mWebView.getContentHeight();
            int webContentHeight = (int) (contentHeight * mWebView.getScale()) - 10;
            int detailViewHeight = mDetailWebView.getHeight();
            Timber.e("onScroll distanceY %s webView scrollY %s webContentHeight %s webHeight %s", distanceY, mWebView.getScrollY(), webContentHeight, mDetailWebView.getHeight());
            // Returns early while the web content still has more to scroll in the finger's
            // direction, so the web view scrolls itself. Returns likewise when the finger moves
            // down and the container is already at the top.
            if (distanceY > 0) {
                if (mWebView.getScrollY() >= webContentHeight - detailViewHeight) {
                    // web content is at its end: let the outer layout move
                } else {
                    return true;
                }
            } else if (distanceY < 0) {
                if (mDetailWebView.getY() == 0) {
                    return true;
                }
            }
            float detailViewY = mDetailWebView.getY();
            // The new container Y stays negative here, so it must be clamped between
            // `minViewHeight` and 0.
            if (detailViewY - distanceY < 0) {
                int minViewHeight = 0;
                // The lowest container Y, where the list's bottom meets this view's bottom, or 0
                // when both children fit. For example, a view of 1000 with a container of 2000 and
                // a list of 500 gives -1500.
                minViewHeight = Math.min(getHeight() - mDetailWebView.getHeight() - mRecyclerView.getHeight(), minViewHeight);
                float topViewDetailY = detailViewY - distanceY;

                if (topViewDetailY > minViewHeight) {
                    // While the list is not at its top, the list scrolls instead of the children
                    // moving.
                    if (mRecyclerView.canScrollVertically(-1)) {
                        int scrolled = (int) (distanceY - mRecyclerView.getY());
                        mRecyclerView.scrollBy(0, scrolled);
                    } else {
                        mDetailWebView.setY(mDetailWebView.getY() - distanceY);
                        mRecyclerView.setY(mRecyclerView.getY() - distanceY);
                    }
                } else {
                    // Past the lowest point, both children are pinned at the limit and the list
                    // scrolls.
                    int scrolled = (int) (distanceY - mRecyclerView.getY());
                    mDetailWebView.setY(minViewHeight);
                    mRecyclerView.setY(minViewHeight + mDetailWebView.getHeight());
                    mRecyclerView.scrollBy(0, scrolled);
                }
            } else {
                // A move that would push the container below 0 snaps it to the top, with the list
                // right beneath it.
                mDetailWebView.setY(0);
                mRecyclerView.setY(mDetailWebView.getHeight());
            }
            return false;
        }

    }

    private void onFlingAnimationUpdate(ValueAnimator animation) {
        // The value falls from the start speed to 0 and is used as this frame's pixel shift; a
        // positive value moves content up.
        float speed = (float) animation.getAnimatedValue();
        float detailViewY = mDetailWebView.getY();
        if (detailViewY - speed < 0) {
            int minViewHeight = 0;
            minViewHeight = Math.min(getHeight() - mDetailWebView.getHeight() - mRecyclerView.getHeight(), minViewHeight);
            float topViewDetailY = mDetailWebView.getY() - speed;

            if (topViewDetailY > minViewHeight) {
                if (mRecyclerView.canScrollVertically(-1)) {
                    // The list takes over with a fling at 60 times the speed, so 30 becomes 1800,
                    // and the animator stops.
                    stopFling();
                    mRecyclerView.fling(0, ((int) speed) * 60);
                } else {
                    mDetailWebView.setY(mDetailWebView.getY() - speed);
                    mRecyclerView.setY(mRecyclerView.getY() - speed);
                }
            } else {
                // At the lowest point, the children are pinned and the rest of the speed becomes a
                // list fling.
                stopFling();
                mDetailWebView.setY(minViewHeight);
                mRecyclerView.setY(minViewHeight + mDetailWebView.getHeight());
                mRecyclerView.fling(0, ((int) speed) * 60);
            }
        } else {
            // At the top, the children are pinned at 0 and the web view flings at 20 times the
            // speed; a negative speed scrolls the web content back up.
            stopFling();
            mDetailWebView.setY(0);
            mRecyclerView.setY(mDetailWebView.getHeight());
            mWebView.flingScroll(0, (int) (speed * 20));
        }
    }

    private void startFling(float value) {
        // Only one animator may write positions, so any earlier one is cancelled first.
        stopFling();
        mFlingAnimator = ValueAnimator.ofFloat(value, 0);
        // Duration is 30 ms per unit of start speed, so 30 gives 900 ms and a start of 0 gives 0
        // ms.
        mFlingAnimator.setDuration((long) (Math.abs(value) * 30));
        mFlingAnimator.addUpdateListener(new DispatchingAnimatorUpdateListener(NewsDetailView.this, DispatchingAnimatorUpdateListener.RECYCLE_WEB_FLING));
        mFlingAnimator.start();
    }

    private void stopFling() {
        if (mFlingAnimator != null) {
            mFlingAnimator.cancel();
            mFlingAnimator = null;
        }
    }

    @NonNull
    @Override
    public NewsDetailView getLayout() {
        return this;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Timber.e("recycle web onInterceptTouchEvent action %s", ev.getAction());
        // A down or move stops both this view's fling and the list's scroll, so a new touch halts
        // all motion.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopFling();
                mRecyclerView.stopScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                stopFling();
                mRecyclerView.stopScroll();
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchScroll = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsTouchScroll = false;
                break;
        }
        // Feeds every event to the detector while returning false, so the children still receive
        // the stream.
        mGestureDetector.onTouchEvent(ev);
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.e("recycle web onTouchEvent");
        mGestureDetector.onTouchEvent(event);
        // Returns true so this view keeps getting the gesture's later events.
        return true;
    }

    public class DetailRecyclerView extends RecyclerView {
        public DetailRecyclerView(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            // Neither override calls super, so the list never scrolls from touch itself. While
            // `mIsTouchScroll` is false, events pass up to `NewsDetailView.onTouchEvent`.
            return mIsTouchScroll;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return mIsTouchScroll;
        }
    }

}
