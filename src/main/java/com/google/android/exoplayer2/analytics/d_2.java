/*
 * Defers one of four DefaultAnalyticsCollector calls that take an event time and an Exception, for
 * ListenerSet to apply to each listener. The constructor stores the selector a, the event time b
 * and the error c. invoke maps selector 0 to Y, 1 to v and 2 to d, and any other value falls to
 * f0. The listener argument is cast to AnalyticsListener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class d_2 implements ListenerSet.Event {
    public final int a;
    public final Exception c;
    public final AnalyticsListener.EventTime b;

    public d_2(AnalyticsListener.EventTime eventTime, Exception error, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                Exception error = this.c;
                DefaultAnalyticsCollector.Y(this.b, error, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                Exception error = this.c;
                DefaultAnalyticsCollector.v(this.b, error, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                Exception error = this.c;
                DefaultAnalyticsCollector.d(this.b, error, (AnalyticsListener) obj);
                return;
            }
            default: {
                Exception error = this.c;
                DefaultAnalyticsCollector.f0(this.b, error, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
