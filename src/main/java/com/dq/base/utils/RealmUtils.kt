/*
 * Helpers for the Realm Kotlin SDK: they create current timestamps and empty object lists, expose
 * class-based queries on both Realm and write-transaction MutableRealm receivers, and convert
 * between RealmInstant and java.util.Date at millisecond precision.
 */
package com.dq.base.utils

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.util.Date
import kotlin.reflect.KClass

fun createRealmInstant(): RealmInstant {
    return RealmInstant.now()
}

fun <T : RealmObject> createRealmList(): RealmList<T> {
    return realmListOf()
}

fun <T : RealmObject> Realm.query(kclazz: KClass<T>): RealmQuery<T> {
    return this.query(kclazz)
}

// RealmInstant 的扩展，转换为 java.util.Date
fun RealmInstant.toJavaDate(): Date {
    // Sub-millisecond nanoseconds are dropped, e.g. 2 s plus 1,500,000 ns gives 2001 ms.
    val milliseconds = this.epochSeconds * 1000 + this.nanosecondsOfSecond / 1000000
    return Date(milliseconds)
}

// java.util.Date 的扩展，转换为 RealmInstant
fun Date.toRealmInstant(): RealmInstant {
    val time = this.time
    val epochSeconds = time / 1000
    // Splits milliseconds into whole seconds and leftover nanoseconds, e.g. 2001 ms becomes 2 s
    // and 1,000,000 ns.
    val nanosecondsOfSecond = (time % 1000).toInt() * 1000000
    return RealmInstant.from(epochSeconds, nanosecondsOfSecond)
}

fun <T : RealmObject> MutableRealm.query(kclazz: KClass<T>): RealmQuery<T> {
    return this.query(kclazz)
}
