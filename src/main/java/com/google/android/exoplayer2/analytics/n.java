/*
 * Defers a DefaultAnalyticsCollector call that takes an event time and a MediaLoadData, for
 * ListenerSet to apply to each AnalyticsListener. The selector a chooses q when it is 0 and E for
 * any other value, and the listener argument is cast before the call.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class n implements ListenerSet.Event {
    public final int a;
    public final MediaLoadData c;
    public final AnalyticsListener.EventTime b;

    public n(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                MediaLoadData mediaLoadData = this.c;
                DefaultAnalyticsCollector.q(this.b, mediaLoadData, (AnalyticsListener) obj);
                return;
            }
            default: {
                MediaLoadData mediaLoadData = this.c;
                DefaultAnalyticsCollector.E(this.b, mediaLoadData, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
