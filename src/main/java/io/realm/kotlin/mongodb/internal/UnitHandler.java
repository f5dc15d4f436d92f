/*
 * Captures a refreshCustomData flag. When invoked with a Unit, it passes the flag and the input to
 * one of two UserImpl static methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitHandler implements Function1 {
    public final int kind;
    public final boolean refreshCustomData;

    public UnitHandler(boolean refreshCustomData, int kind) {
        this.kind = kind;
        this.refreshCustomData = refreshCustomData;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 calls handleRefreshResult and any other kind calls handleRefreshCompletion.
        switch (this.kind) {
            case 0:
                return UserImpl.handleRefreshResult(this.refreshCustomData, (Unit) input);
            default:
                return UserImpl.handleRefreshCompletion(this.refreshCustomData, (Unit) input);
        }
    }
}
