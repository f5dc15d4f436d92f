// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: a query over the objects of one
// class. Each call returns a new query; find runs it.
package io.realm.kotlin.query

interface RealmQuery<T> {
    /** Adds a predicate (ANDed with the ones before), e.g. `id == $0`, `time < $0`, `TRUEPREDICATE`. */
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T>
    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T>
    fun limit(limit: Int): RealmQuery<T>
    fun first(): RealmSingleQuery<T>
    fun find(): RealmResults<T>
}

interface RealmSingleQuery<T> {
    /** The first object in the query's order, or null when none matches. */
    fun find(): T?
}
