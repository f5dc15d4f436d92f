/*
 * Holds three BSON documents. When invoked with a Map, it forwards them together with that map to
 * a MongoCollectionImpl static method chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

public final class DocumentMapper implements Function1 {
    public final int kind;
    public final BsonDocument first;
    public final BsonDocument second;
    public final BsonDocument third;

    public DocumentMapper(BsonDocument first, BsonDocument second, BsonDocument third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 calls putFindOneArgs and every other value calls putFindOneAndDeleteArgs. Both
        // receive the documents in constructor order, followed by the map.
        switch (this.kind) {
            case 0:
                return MongoCollectionImpl.putFindOneArgs(this.first, this.second, this.third, (Map) input);
            default:
                return MongoCollectionImpl.putFindOneAndDeleteArgs(this.first, this.second, this.third, (Map) input);
        }
    }
}
