/*
 * Captures a List. When invoked with a Map, it passes both to putInsertManyArgs for kind 0, or to
 * putAggregateArgs for any other kind.
 */
package io.realm.kotlin.mongodb.internal;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CollectionMapper implements Function1 {
    public final int kind;
    public final List value;

    public CollectionMapper(List list, int kind) {
        this.kind = kind;
        this.value = list;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // The input must be a Map; the cast fails for any other type.
                return MongoCollectionImpl.putInsertManyArgs(this.value, (Map) input);
            default:
                return MongoCollectionImpl.putAggregateArgs(this.value, (Map) input);
        }
    }
}
