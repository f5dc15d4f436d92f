/*
 * Wraps one of three static calls in a Runnable so it can be handed to an executor. The
 * constructor stores a kind code and three untyped arguments, and run casts those arguments back
 * and passes them to the call that the kind selects.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按类型分派执行任务
 *
 * @see Recorder.SetupVideoTask
 * @see Recorder
 * @see VideoCapture
 */
public final class p implements Runnable {

    /**
     * Fixed at construction; any value other than 0 or 1 falls through to the default branch.
     */
    public final int a;
    public final Object d;
    public final Object b;
    public final Object c;

    /**
     * @param kind 类型：0 - 调用Recorder.SetupVideoTask.a；
     *             1 - 调用Recorder.e；
     *             其它 - 调用VideoCapture.e
     */
    public p(Object target, int kind, Object firstArg, Object secondArg) {
        this.a = kind;
        this.d = target;
        this.b = firstArg;
        this.c = secondArg;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                // The casts happen only when run executes, so an argument of the wrong type
                // surfaces then as a ClassCastException, not at construction.
                Recorder.SetupVideoTask.a((Recorder.SetupVideoTask) d, (SurfaceRequest) b, (Timebase) c);
                return;
            case 1:
                Recorder.e((Recorder) d, (SurfaceRequest) b, (Timebase) c);
                return;
            default:
                VideoCapture.e((AtomicBoolean) d, (SessionConfig.Builder) b, (CameraCaptureCallback) c);
        }
    }
}
