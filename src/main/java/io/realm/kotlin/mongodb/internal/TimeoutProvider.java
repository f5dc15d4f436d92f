/*
 * Captures a millisecond value. When invoked, it passes that value to one of seven static methods
 * chosen by kind: two named for timeout messages and five named for invalid sync timeout options.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.mongodb.sync.SyncTimeoutOptionsBuilder;

import kotlin.jvm.functions.Function0;

public final class TimeoutProvider implements Function0 {
    public final int kind;
    public final long timeoutMillis;

    public TimeoutProvider(long timeoutMillis, int kind) {
        this.kind = kind;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 use the SubscriptionSetImpl and SyncSessionImpl timeoutMessage methods.
        // Kinds 2 to 5 go to the builder methods for connect timeout, connection linger time, ping
        // keep-alive period and pong keep-alive timeout, and any other kind goes to the one for
        // fast reconnect limit.
        switch (this.kind) {
            case 0:
                return SubscriptionSetImpl.timeoutMessage(this.timeoutMillis);
            case 1:
                return SyncSessionImpl.timeoutMessage(this.timeoutMillis);
            case 2:
                return SyncTimeoutOptionsBuilder.invalidConnectTimeout(this.timeoutMillis);
            case 3:
                return SyncTimeoutOptionsBuilder.invalidConnectionLingerTime(this.timeoutMillis);
            case 4:
                return SyncTimeoutOptionsBuilder.invalidPingKeepAlivePeriod(this.timeoutMillis);
            case 5:
                return SyncTimeoutOptionsBuilder.invalidPongKeepAliveTimeout(this.timeoutMillis);
            default:
                return SyncTimeoutOptionsBuilder.invalidFastReconnectLimit(this.timeoutMillis);
        }
    }
}
