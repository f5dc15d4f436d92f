// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), whose JVM natives exist for x86-64 only and whose
// compiler plugin does not run under Maven: realms of a small in-memory object store, one store per configuration
// path, shared by every Realm opened on it while the process runs.
package io.realm.kotlin

import io.realm.kotlin.internal.standin.RealmStandIn
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

interface BaseRealm {
    val configuration: RealmConfiguration
    fun isClosed(): Boolean
}

interface TypedRealm : BaseRealm {
    fun <T : TypedRealmObject> query(
        clazz: KClass<T>,
        query: String = "TRUEPREDICATE",
        vararg args: Any?
    ): RealmQuery<T>
}

interface Realm : TypedRealm {
    /** Runs block in a write transaction on the calling thread; an exception in block undoes its changes. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R
    fun close()

    companion object {
        fun open(configuration: RealmConfiguration): Realm = RealmStandIn.open(configuration)
    }
}

interface MutableRealm : TypedRealm {
    /** Brings instance (and the objects it links to) into the realm and returns the stored object. */
    fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T
    /** Deletes a stored object or every object of query results. */
    fun delete(deleteable: Deleteable)
}
