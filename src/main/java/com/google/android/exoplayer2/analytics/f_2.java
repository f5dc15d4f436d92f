/*
 * Defers a DefaultAnalyticsCollector call that takes an event time, a window index and media start
 * and end times, for ListenerSet to apply to each listener. The selector a picks p0 when it is 0
 * and t for any other value. Both calls receive the stored fields in the same order.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class f_2 implements ListenerSet.Event {
    public final int a;
    public final long e;
    public final long d;
    public final AnalyticsListener.EventTime b;
    public final int c;

    public f_2(AnalyticsListener.EventTime eventTime, int windowIndex, long mediaStartMs, long mediaEndMs, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = windowIndex;
        this.d = mediaStartMs;
        this.e = mediaEndMs;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                long mediaEndMs = this.e;
                DefaultAnalyticsCollector.p0(this.b, this.c, this.d, mediaEndMs, (AnalyticsListener) obj);
                return;
            }
            default: {
                long mediaEndMs = this.e;
                DefaultAnalyticsCollector.t(this.b, this.c, this.d, mediaEndMs, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
