/*
 * Defers a DefaultAnalyticsCollector call that takes an event time, a Format and a
 * DecoderReuseEvaluation, for ListenerSet to run against each AnalyticsListener. The constructor
 * keeps the selector a alongside the three values. invoke calls d0 when a is 0 and e0 for every
 * other value, so only two selector values behave differently.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class e_2 implements ListenerSet.Event {
    public final DecoderReuseEvaluation d;
    public final int a;
    public final Format c;
    public final AnalyticsListener.EventTime b;

    public e_2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = format;
        this.d = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                DecoderReuseEvaluation decoderReuseEvaluation = this.d;
                DefaultAnalyticsCollector.d0(this.b, this.c, decoderReuseEvaluation, (AnalyticsListener) obj);
                return;
            }
            default: {
                DecoderReuseEvaluation decoderReuseEvaluation = this.d;
                DefaultAnalyticsCollector.e0(this.b, this.c, decoderReuseEvaluation, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
