/*
 * Holds a single BSON document. When invoked with a Map, it forwards the document and the map to
 * one of three MongoCollectionImpl static methods chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

public final class DocumentTransform implements Function1 {
    public final int kind;
    public final BsonDocument document;

    @Override
    public final Object invoke(Object input) {
        // Kind 0 goes to putInsertOneArgs, kind 1 to putDeleteOneArgs, and any other kind to
        // putDeleteManyArgs.
        switch (this.kind) {
            case 0:
                return MongoCollectionImpl.putInsertOneArgs(this.document, (Map) input);
            case 1:
                return MongoCollectionImpl.putDeleteOneArgs(this.document, (Map) input);
            default:
                return MongoCollectionImpl.putDeleteManyArgs(this.document, (Map) input);
        }
    }

    public DocumentTransform(BsonDocument bsonDocument, int kind) {
        this.kind = kind;
        this.document = bsonDocument;
    }
}
