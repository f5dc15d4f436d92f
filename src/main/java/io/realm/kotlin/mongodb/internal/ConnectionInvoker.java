/*
 * Captures an owner and a value typed as Object. When invoked with no arguments, it casts them to
 * the types expected by one of three static connect methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.BaseRealm;

import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.AtomicRef;

// The types of the captured values depend on kind.
public final class ConnectionInvoker implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ConnectionInvoker(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an OkHttpWebsocketClient and a String, kind 1 a RealmWebSocketTransport
        // and an AtomicRef, and any other kind a BaseRealm and a SyncedRealmContext. A type
        // mismatch throws ClassCastException only when invoked, not when constructed.
        switch (this.kind) {
            case 0:
                return OkHttpWebsocketClient.connectClient((OkHttpWebsocketClient) this.owner, (String) this.value);
            case 1:
                return RealmWebSocketTransport.connectTransport((RealmWebSocketTransport) this.owner, (AtomicRef) this.value);
            default:
                return SyncedRealmContext.connectContext((BaseRealm) this.owner, (SyncedRealmContext) this.value);
        }
    }
}
