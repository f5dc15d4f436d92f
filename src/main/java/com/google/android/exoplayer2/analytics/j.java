/*
 * Defers one of three DefaultAnalyticsCollector calls that take an event time, a LoadEventInfo and
 * a MediaLoadData, for ListenerSet to run on each AnalyticsListener. The constructor stores the
 * selector a with the three values. invoke maps 0 to s and 1 to y, and every other selector to e,
 * passing the stored fields in the same order each time.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class j implements ListenerSet.Event {
    public final int a;
    public final LoadEventInfo c;
    public final MediaLoadData d;
    public final AnalyticsListener.EventTime b;

    public j(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = loadEventInfo;
        this.d = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0: {
                MediaLoadData mediaLoadData = this.d;
                DefaultAnalyticsCollector.s(this.b, this.c, mediaLoadData, (AnalyticsListener) obj);
                return;
            }
            case 1: {
                MediaLoadData mediaLoadData = this.d;
                DefaultAnalyticsCollector.y(this.b, this.c, mediaLoadData, (AnalyticsListener) obj);
                return;
            }
            default: {
                MediaLoadData mediaLoadData = this.d;
                DefaultAnalyticsCollector.e(this.b, this.c, mediaLoadData, (AnalyticsListener) obj);
                return;
            }
        }
    }
}
