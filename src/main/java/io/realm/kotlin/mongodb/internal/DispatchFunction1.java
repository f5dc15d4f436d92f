/*
 * Wraps one captured target. When called with a single argument, it casts the target and the
 * argument to the pair expected by one of four static methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.logging.Logger;
import io.ktor.client.plugins.logging.Logging;
import io.realm.kotlin.internal.interop.NativePointer;

import kotlin.jvm.functions.Function1;

// The type of the captured target depends on kind.
public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 pairs an AppImpl target with a NativePointer, kind 1 a Function1 with an
        // HttpClientConfig, and kind 2 a Logger with a Logging.Config. Any other kind pairs a
        // UserImpl with a NativePointer.
        switch (this.kind) {
            case 0:
                return AppImpl.handleNativePointer((AppImpl) this.target, (NativePointer) input);
            case 1:
                return HttpClientCacheJVM.applyConfig((Function1) this.target, (HttpClientConfig) input);
            case 2:
                return HttpClientCacheKt.configureLogging((Logger) this.target, (Logging.Config) input);
            default:
                return UserImpl.handleNativePointer((UserImpl) this.target, (NativePointer) input);
        }
    }
}
