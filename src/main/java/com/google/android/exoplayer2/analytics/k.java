/*
 * Defers one of three DefaultAnalyticsCollector calls that take an event time, an int index and a
 * boolean flag, for ListenerSet to run on each listener. The selector a picks l for 0, Q for 1 and
 * R for any other value. The two constructors differ only in argument order and in whether the
 * caller supplies a.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class k implements ListenerSet.Event {
    public final boolean c;
    public final int d;
    public final int a;
    public final AnalyticsListener.EventTime b;

    public k(AnalyticsListener.EventTime eventTime, boolean flag, int index, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = flag;
        this.d = index;
    }

    /**
     * Fixes the selector at 2, so invoke always reaches R. The four-argument constructor reaches
     * the same call for any type of 2 or above.
     */
    public k(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.a = 2;
        this.b = eventTime;
        this.d = index;
        this.c = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                int index = this.d;
                DefaultAnalyticsCollector.l(this.b, index, this.c, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                int index = this.d;
                DefaultAnalyticsCollector.Q(this.b, index, this.c, (AnalyticsListener) obj);
                return;
            }
            default: {
                boolean flag = this.c;
                DefaultAnalyticsCollector.R(this.b, this.d, flag, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
