/*
 * A Runnable that holds one of two deferred calls, picked by the tag a that each constructor sets.
 * Tag 0 hands a completer, a value, a flag and a future to Futures.h. Tag 1 hands a
 * session-reporting coordinator, an event, its metadata and a flag to
 * SessionReportingCoordinator.a. The two uses share the same fields, so what d and e hold depends
 * on a.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class d_2 implements Runnable {

    /**
     * Selects the branch in run: 0 from the future constructor, 1 from the session-report
     * constructor.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final boolean b;
    public final Object e;

    public d_2(CallbackToFutureAdapter.Completer completer, Object value, boolean flag, ListenableFuture listenableFuture) {
        a = 0;
        c = completer;
        d = value;
        b = flag;
        e = listenableFuture;
    }

    public d_2(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata eventMetadata, boolean flag) {
        a = 1;
        c = sessionReportingCoordinator;
        d = event;
        e = eventMetadata;
        b = flag;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                Futures.h((CallbackToFutureAdapter.Completer) c, d, b, (ListenableFuture) e);
                return;
            // Every tag other than 0 lands here, and only the second constructor sets a to 1.
            default:
                SessionReportingCoordinator.a((SessionReportingCoordinator) c, (CrashlyticsReport.Session.Event) d, (EventMetadata) e, b);
                return;
        }
    }
}
