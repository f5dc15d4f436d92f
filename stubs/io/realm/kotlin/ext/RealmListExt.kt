// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: list factory.
package io.realm.kotlin.ext

import io.realm.kotlin.internal.standin.UnmanagedRealmList
import io.realm.kotlin.types.RealmList

fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.asList())
