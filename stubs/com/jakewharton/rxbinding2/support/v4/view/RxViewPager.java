// Stand-in for RxBinding's RxViewPager (com.jakewharton.rxbinding2:rxbinding-support-v4 2.2.0), a form for
// androidx's ViewPager not served by the registry (the served class takes the support library's
// ViewPager): emits the current page on subscription, then every page selected, until disposed.
package com.jakewharton.rxbinding2.support.v4.view;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

public final class RxViewPager {
    private RxViewPager() {
    }

    public static Observable<Integer> pageSelections(ViewPager view) {
        return Observable.create(emitter -> {
            ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(position);
                    }
                }
            };
            view.addOnPageChangeListener(listener);
            emitter.setCancellable(() -> view.removeOnPageChangeListener(listener));
            emitter.onNext(view.getCurrentItem());
        });
    }
}
