/*
 * Stores an owner and a value typed as Object. When invoked with one argument, it casts them to
 * the types that one of two static methods expects, chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import io.realm.kotlin.internal.interop.NativePointer;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

// The types of the captured values depend on kind.
public final class PostHandler implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PostHandler(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 treats the owner as a RealmWebSocketTransport, the value as a NativePointer and
        // the input as a Throwable. Any other kind expects a BsonDocument, a Long and a Map.
        switch (this.kind) {
            case 0:
                return RealmWebSocketTransport$post$1.handleCompletion((RealmWebSocketTransport) this.owner, (NativePointer) this.value, (Throwable) input);
            default:
                return MongoCollectionImpl.putCountArgs((BsonDocument) this.owner, (Long) this.value, (Map) input);
        }
    }
}
