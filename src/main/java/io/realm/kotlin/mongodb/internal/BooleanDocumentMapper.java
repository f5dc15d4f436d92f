/*
 * Captures two BSON documents and a flag. When invoked with a Map, it hands all four values to a
 * MongoCollectionImpl static method chosen by kind and returns that method's result.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

public final class BooleanDocumentMapper implements Function1 {
    public final int kind;
    public final BsonDocument first;
    public final BsonDocument second;
    public final boolean flag;

    public BooleanDocumentMapper(BsonDocument first, BsonDocument second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 goes to putUpdateOneArgs and every other kind goes to putUpdateManyArgs. The
        // input is cast to Map without a check, so a non-Map argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MongoCollectionImpl.putUpdateOneArgs(this.first, this.second, this.flag, (Map) input);
            default:
                return MongoCollectionImpl.putUpdateManyArgs(this.first, this.second, this.flag, (Map) input);
        }
    }
}
