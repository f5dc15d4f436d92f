/*
 * A Runnable that calls one of twenty no-argument static methods, chosen by the integer given to
 * the constructor. The kind is fixed, so each instance always runs the same target, and instances
 * share no state. The targets span camera surface processing, app event logging, transport
 * scheduling, crash reporting and a Twitter SDK.
 */
package androidx.camera.core.processing;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.twitter.sdk.android.core.TwitterCore;

public final class h implements Runnable {
    /**
     * Values 0 through 18 each map to one method in run, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int a;

    public h(int kind) {
        this.a = kind;
    }

    @Override
    public final void run() {
        // Neighbouring numbers often reach the same class: 3 and 4 go to AppEventQueue, 7 and 8 to
        // the in-app purchase tracker, 9 and 10 to ActivityLifecycleTracker, and 15 to 17 to
        // ModelManager.
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.j();
                return;
            case 1:
                DualSurfaceProcessor.b();
                return;
            case 2:
                AnalyticsUserIDStore.a();
                return;
            case 3:
                AppEventQueue.f();
                return;
            case 4:
                AppEventQueue.c();
                return;
            case 5:
                AppEventsLoggerImpl.Companion.a();
                return;
            case 6:
                UserDataStore.c();
                return;
            case 7:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 9:
                ActivityLifecycleTracker.e();
                return;
            case 10:
                ActivityLifecycleTracker.a();
                return;
            case 11:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 12:
                CrashlyticsWorker.c();
                return;
            case 13:
                TwitterCore.a();
                return;
            case 14:
                MetadataIndexer.a();
                return;
            case 15:
                ModelManager.c();
                return;
            case 16:
                ModelManager.b();
                return;
            case 17:
                ModelManager.a();
                return;
            case 18:
                SuggestedEventsManager.a();
                return;
            // Catches 19 and any value outside 0 to 18.
            default:
                ANRDetector.a();
                return;
        }
    }
}
