// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: query by type argument.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject

inline fun <reified T : TypedRealmObject> TypedRealm.query(
    query: String = "TRUEPREDICATE",
    vararg args: Any?
): RealmQuery<T> = this.query(T::class, query, *args)
