/*
 * Returns an already completed future holding null and ignores the processor and both dimensions.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class p {


    public static ListenableFuture a(SurfaceProcessorInternal surfaceProcessorInternal, int width, int height) {
        return Futures.immediateFuture(null);
    }
}
