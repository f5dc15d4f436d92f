/*
 * Defers one of four DefaultAnalyticsCollector calls that take an event time and DecoderCounters,
 * for ListenerSet to apply to each AnalyticsListener. Unlike most sibling events, the constructor
 * takes the type before the payload. invoke maps selector 0 to i, 1 to b and 2 to p, and sends any
 * other value to a0; each call passes the event time, the counters and the cast listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class q implements ListenerSet.Event {
    public final int a;
    public final DecoderCounters c;
    public final AnalyticsListener.EventTime b;

    public q(AnalyticsListener.EventTime eventTime, int type, DecoderCounters decoderCounters) {
        this.a = type;
        this.b = eventTime;
        this.c = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                DecoderCounters decoderCounters = this.c;
                DefaultAnalyticsCollector.i(this.b, decoderCounters, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                DecoderCounters decoderCounters = this.c;
                DefaultAnalyticsCollector.b(this.b, decoderCounters, (AnalyticsListener) obj);
                return;
            }
            case 2: {
                DecoderCounters decoderCounters = this.c;
                DefaultAnalyticsCollector.p(this.b, decoderCounters, (AnalyticsListener) obj);
                return;
            }
            default: {
                DecoderCounters decoderCounters = this.c;
                DefaultAnalyticsCollector.a0(this.b, decoderCounters, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
