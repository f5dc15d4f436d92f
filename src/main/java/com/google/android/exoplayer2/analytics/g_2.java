/*
 * Holds an event time, a label and start and end times for a deferred DefaultAnalyticsCollector
 * call. invoke calls m0 when the selector a is 0 and n0 for any other value. Both calls pass the
 * fields in the same order, with the listener cast to AnalyticsListener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class g_2 implements ListenerSet.Event {
    public final long e;
    public final int a;
    public final String c;
    public final long d;
    public final AnalyticsListener.EventTime b;

    public g_2(AnalyticsListener.EventTime eventTime, String label, long startMs, long endMs, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = label;
        this.d = startMs;
        this.e = endMs;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.a;
        if (type == 0) {
            long endMs = this.e;
            DefaultAnalyticsCollector.m0(this.b, this.c, this.d, endMs, (AnalyticsListener) obj);
        } else {
            long endMs = this.e;
            DefaultAnalyticsCollector.n0(this.b, this.c, this.d, endMs, (AnalyticsListener) obj);
        }
    }
}
