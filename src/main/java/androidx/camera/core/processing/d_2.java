/*
 * Holds an object and two ints. Used as a future resolver, it forwards them with the completer to
 * DefaultSurfaceProcessor.e. Used as a listener-set event, it forwards them with the listener to
 * DefaultAnalyticsCollector.K.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class d_2 implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {

    public final Object c;
    public final int a;
    public final int b;

    public d_2(Object processor, int width, int height) {
        this.c = processor;
        this.a = width;
        this.b = height;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) c, this.a, this.b, completer);
    }

    @Override
    public void invoke(Object obj) {
        // Here c must hold an event time, not a processor, or the cast throws.
        DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) c, this.a, this.b, (AnalyticsListener) obj);
    }
}
