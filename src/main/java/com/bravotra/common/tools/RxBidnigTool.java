/*
 * Wraps RxBinding view event streams with rate limiting, and callers share one helper obtained
 * through it(). Click streams use throttleFirst, which passes the first event and drops the rest
 * within the window. Text, checked and page streams use debounce, which emits only after 150 ms
 * with no new event, so a burst of typing yields just the last value. Each stream is observed and
 * subscribed on the Android main thread, because RxBinding listeners must be attached there and
 * subscribers usually touch views.
 */
package com.bravotra.common.tools;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * View绑定事件工具
 */

public class RxBidnigTool {

    /**
     * Throttle window in milliseconds, shared by clicks and itemClicks; 1*1000 gives one second,
     * so two taps 400 ms apart yield one event.
     */
    private static final int CLICK_THROTTLE = 1*1000;

    private static final Object lock = new Object();

    private static volatile RxBidnigTool instance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * concurrent first callers get the same instance.
     */
    public static RxBidnigTool it() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RxBidnigTool();
                }
            }

        }
        return instance;
    }

    private RxBidnigTool() {

    }

    public Observable<Object> clicks(View v) {
        return RxView.clicks(v)
                .throttleFirst(CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as clicks but with a 300 ms window, so taps 400 ms apart both pass.
     */
    public Observable<Object> clicks300(View v) {
        return RxView.clicks(v)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the clicked item position; a second click within CLICK_THROTTLE is dropped even when
     * it hits a different item.
     */
    public <T extends Adapter> Observable<Integer> itemClicks(AdapterView<T> view) {
        return RxAdapterView.itemClicks(view)
                .throttleFirst(CLICK_THROTTLE, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> checkedChanges(CompoundButton view) {
        return RxCompoundButton.checkedChanges(view)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No rate limit here, so every event of a gesture (down, moves, up) reaches the subscriber.
     */
    public Observable<MotionEvent> touches(View v) {
        return RxView.touches(v)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> pageSelections(ViewPager v) {
        return RxViewPager.pageSelections(v)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

}
