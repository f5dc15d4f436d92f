// Stand-in for androidx.window:window-java (androidx.window.java.layout.WindowInfoTrackerCallbackAdapter),
// not served by the registry beside the served androidx.window 1.0.0: turns the tracker's
// WindowLayoutInfo flow into callbacks to a Consumer on the given Executor, until removed.
package androidx.window.java.layout;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class WindowInfoTrackerCallbackAdapter implements WindowInfoTracker {
    private final WindowInfoTracker tracker;
    private final Map<Consumer<?>, Job> jobs = new HashMap<>();

    public WindowInfoTrackerCallbackAdapter(WindowInfoTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Flow<WindowLayoutInfo> windowLayoutInfo(Activity activity) {
        return tracker.windowLayoutInfo(activity);
    }

    public void addWindowLayoutInfoListener(Activity activity, Executor executor, Consumer<WindowLayoutInfo> consumer) {
        synchronized (jobs) {
            if (jobs.containsKey(consumer)) {
                return;
            }
            Flow<WindowLayoutInfo> each = FlowKt.onEach(windowLayoutInfo(activity), (info, continuation) -> {
                consumer.accept(info);
                return Unit.INSTANCE;
            });
            jobs.put(consumer, FlowKt.launchIn(each, CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executor))));
        }
    }

    public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
        synchronized (jobs) {
            Job job = jobs.remove(consumer);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
