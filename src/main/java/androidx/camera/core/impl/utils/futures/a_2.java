/*
 * Bundles two objects and a long so that one instance can act as a future resolver, a synchronized
 * critical section or a listener-set event. Each interface method casts the fields to the types
 * its target static method needs and forwards the call. Only the method that matches the types
 * given to the constructor can run, because any other one fails its cast with ClassCastException.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class a_2 implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, ListenerSet.Event {

    public final Object b;
    public final Object c;
    public final long a;

    public a_2(Object target, Object context, long timestamp) {
        this.b = target;
        this.c = context;
        this.a = timestamp;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // b must be the future and c the scheduler; the completer is passed through as well, and
        // what Futures.d returns becomes the resolver's result.
        return Futures.d((ListenableFuture) b, (ScheduledExecutorService) c, a, completer);
    }

    @Override
    public Object execute() {
        return Uploader.g((Uploader) b, (TransportContext) c, a);
    }

    @Override
    public void invoke(Object obj) {
        // obj is the listener receiving the event, and b must hold its event time.
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) b, c, a, (AnalyticsListener) obj);
    }
}
