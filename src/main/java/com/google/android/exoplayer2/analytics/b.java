/*
 * Defers one of four DefaultAnalyticsCollector calls that take an event time and a long value, so
 * that ListenerSet can run it against each listener. The constructor stores the selector a, the
 * event time b and the value c. invoke switches on a: 0, 1 and 2 choose S, C and H, and any other
 * value reaches U. It casts its argument, so the ListenerSet must hold AnalyticsListener
 * instances.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class b implements ListenerSet.Event {
    public final int a;
    public final AnalyticsListener.EventTime b;
    public final long c;

    public b(AnalyticsListener.EventTime eventTime, long value, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                long value = this.c;
                DefaultAnalyticsCollector.S(this.b, value, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                long value = this.c;
                DefaultAnalyticsCollector.C(this.b, value, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                long value = this.c;
                DefaultAnalyticsCollector.H(this.b, value, (AnalyticsListener) obj);
                return;
            }
            default: {
                long value = this.c;
                DefaultAnalyticsCollector.U(this.b, value, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
