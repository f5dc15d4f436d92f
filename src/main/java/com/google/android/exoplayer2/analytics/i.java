/*
 * Wraps one object and a selector as a Runnable that performs a fixed call on that object when
 * run. Selector 0 targets DefaultAnalyticsCollector, 1 SsMediaSource, 2 FirebaseInstallations and
 * 3 SessionMonitor via verifyAll, and any other value targets ViewObserver. b is cast to the class
 * its selector names, so a mismatched pair throws ClassCastException in run rather than at
 * construction.
 */
package com.google.android.exoplayer2.analytics;

import com.facebook.appevents.suggestedevents.ViewObserver;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.firebase.installations.FirebaseInstallations;
import com.twitter.sdk.android.core.internal.SessionMonitor;

public final class i implements Runnable {
    public final int a;
    public final Object b;

    public i(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.b);
                return;
            case 1:
                SsMediaSource.a((SsMediaSource) this.b);
                return;
            case 2:
                FirebaseInstallations.d((FirebaseInstallations) this.b);
                return;
            case 3:
                ((SessionMonitor) this.b).verifyAll();
                return;
            default:
                ViewObserver.a((ViewObserver) this.b);
                return;
        }
    }
}
