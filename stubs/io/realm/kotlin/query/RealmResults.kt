// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: the objects a query found.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable

interface RealmResults<T> : List<T>, Deleteable
