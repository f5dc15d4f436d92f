/*
 * Holds four BSON documents and two flags. When invoked with a Map, it forwards all seven values
 * to a MongoCollectionImpl static method chosen by kind.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.mongodb.kbson.BsonDocument;

public final class DocumentFilter implements Function1 {
    /**
     * Selects the target method: 0 calls putFindOneAndUpdateArgs and any other value calls
     * putFindOneAndReplaceArgs.
     */
    public final int kind;
    public final BsonDocument first;
    public final BsonDocument second;
    public final BsonDocument third;
    public final BsonDocument fourth;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DocumentFilter(BsonDocument first, BsonDocument second, BsonDocument third, BsonDocument fourth, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Arguments go in a fixed order: documents first to fourth, then firstFlag and
                // secondFlag, then the input map. This matches the constructor's order, so
                // swapping two documents there swaps them here.
                return MongoCollectionImpl.putFindOneAndUpdateArgs(this.first, this.second, this.third, this.fourth, this.firstFlag, this.secondFlag, (Map) input);
            default:
                return MongoCollectionImpl.putFindOneAndReplaceArgs(this.first, this.second, this.third, this.fourth, this.firstFlag, this.secondFlag, (Map) input);
        }
    }
}
