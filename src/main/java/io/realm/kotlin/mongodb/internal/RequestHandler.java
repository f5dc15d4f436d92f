/*
 * Holds an owner and two more captured values typed as Object. When invoked with one argument, it
 * casts each to the parameter type of one of two static methods chosen by kind and calls it.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.http.HeadersBuilder;
import io.realm.kotlin.internal.interop.NativePointer;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// The types of the captured values depend on kind.
public final class RequestHandler implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Here kind is the second constructor parameter, between the owner and the two values.
     */
    public RequestHandler(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 needs a KtorNetworkTransport, a Map, a String and a HeadersBuilder input. Any
        // other kind needs a SyncConfigurationImpl, a SyncErrorHandler, a
        // ClientResetStrategyHelper and a NativePointer input.
        switch (this.kind) {
            case 0:
                return KtorNetworkTransport$sendRequest$1.buildHeaders((KtorNetworkTransport) this.owner, (Map) this.first, (String) this.second, (HeadersBuilder) input);
            default:
                return SyncConfigurationImpl.applySyncConfig((SyncConfigurationImpl) this.owner, (SyncErrorHandler) this.first, (ClientResetStrategyHelper) this.second, (NativePointer) input);
        }
    }
}
