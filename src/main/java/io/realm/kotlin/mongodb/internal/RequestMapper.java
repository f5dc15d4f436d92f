/*
 * Holds an owner and three more values typed as Object. When invoked with one argument, it casts
 * each to the expected type and hands them to one of two static methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import io.ktor.client.request.HttpRequestBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

// The types of the captured values depend on kind.
public final class RequestMapper implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Here kind is the first constructor parameter, ahead of the owner.
     */
    public RequestMapper(int kind, Object owner, Object first, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 casts to a KtorNetworkTransport, two Strings, a Map and an HttpRequestBuilder
        // input. Every other kind casts to three BsonDocuments, a Long and a Map input.
        switch (this.kind) {
            case 0:
                return KtorNetworkTransport$sendRequest$1.buildRequest((KtorNetworkTransport) this.owner, (String) this.first, (String) this.second, (Map) this.third, (HttpRequestBuilder) input);
            default:
                return MongoCollectionImpl.putFindArgs((BsonDocument) this.owner, (BsonDocument) this.first, (BsonDocument) this.second, (Long) this.third, (Map) input);
        }
    }
}
