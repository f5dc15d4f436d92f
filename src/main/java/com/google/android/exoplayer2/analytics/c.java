/*
 * Defers one of four DefaultAnalyticsCollector calls that take an event time and a boolean flag,
 * for ListenerSet to run on each listener. The constructor stores the selector a, the event time b
 * and the flag c. invoke maps 0, 1 and 2 to q0, G and x, and sends every other selector to L. Its
 * argument is cast to AnalyticsListener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class c implements ListenerSet.Event {
    public final int a;
    public final boolean c;
    public final AnalyticsListener.EventTime b;

    public c(AnalyticsListener.EventTime eventTime, int type, boolean flag) {
        this.a = type;
        this.b = eventTime;
        this.c = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                boolean flag = this.c;
                DefaultAnalyticsCollector.q0(this.b, flag, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                boolean flag = this.c;
                DefaultAnalyticsCollector.G(this.b, flag, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                boolean flag = this.c;
                DefaultAnalyticsCollector.x(this.b, flag, (AnalyticsListener) obj);
                return;
            }
            default: {
                boolean flag = this.c;
                DefaultAnalyticsCollector.L(this.b, flag, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
