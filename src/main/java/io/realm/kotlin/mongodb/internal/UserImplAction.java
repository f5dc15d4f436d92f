/*
 * Wraps a UserImpl and a kind code as a no-argument function that forwards the stored user to one
 * of two static UserImpl methods.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.jvm.functions.Function0;

// Runs one of two UserImpl lambda bodies, chosen by kind.
public final class UserImplAction implements Function0 {
    public final int kind;
    public final UserImpl user;

    public UserImplAction(UserImpl userImpl, int kind) {
        this.kind = kind;
        this.user = userImpl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects initializeLazily and every other value selects initializeDeferred, so
        // unknown kinds are not rejected.
        switch (kind) {
            case 0:
                return UserImpl.initializeLazily(this.user);
            default:
                return UserImpl.initializeDeferred(this.user);
        }
    }
}
