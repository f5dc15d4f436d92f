/*
 * Holds one Object. When invoked with no arguments, it casts the object and passes it to one of
 * three static release methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.jvm.functions.Function0;

// The type of the captured value depends on kind.
public final class ResourceReleaser implements Function0 {
    public final int kind;
    public final Object value;

    public ResourceReleaser(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an OkHttpWebsocketClient, kind 1 a RealmWebSocketTransport, and any other
        // kind a SyncedRealmContext.
        switch (this.kind) {
            case 0:
                return OkHttpWebsocketClient.releaseClient((OkHttpWebsocketClient) this.value);
            case 1:
                return RealmWebSocketTransport.releaseTransport((RealmWebSocketTransport) this.value);
            default:
                return SyncedRealmContext.releaseContext((SyncedRealmContext) this.value);
        }
    }
}
