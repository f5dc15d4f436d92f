/*
 * Wraps an AppImpl and a kind code as a no-argument Kotlin function. Each call to invoke passes
 * the stored AppImpl to one of two static AppImpl methods.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.jvm.functions.Function0;

// Runs one of two AppImpl lambda bodies, chosen by kind.
public final class AppImplAction implements Function0 {
    public final int kind;
    public final AppImpl app;

    public AppImplAction(AppImpl appImpl, int kind) {
        this.kind = kind;
        this.app = appImpl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects initializeLazily. Every other value, not only 1, falls through to
        // initializeDeferred.
        switch (kind) {
            case 0:
                return AppImpl.initializeLazily(this.app);
            default:
                return AppImpl.initializeDeferred(this.app);
        }
    }
}
