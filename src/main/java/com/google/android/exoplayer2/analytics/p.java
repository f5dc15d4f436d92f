/*
 * Defers a DefaultAnalyticsCollector call that takes an event time and a PlaybackException, for
 * ListenerSet to run against each listener. Selector a equal to 0 calls o0, and any other value
 * calls h. Both calls receive the stored event time, the exception and the listener cast to
 * AnalyticsListener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class p implements ListenerSet.Event {
    public final int a;
    public final PlaybackException c;
    public final AnalyticsListener.EventTime b;

    public p(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                PlaybackException playbackException = this.c;
                DefaultAnalyticsCollector.o0(this.b, playbackException, (AnalyticsListener) obj);
                return;
            }
            default: {
                PlaybackException playbackException = this.c;
                DefaultAnalyticsCollector.h(this.b, playbackException, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
