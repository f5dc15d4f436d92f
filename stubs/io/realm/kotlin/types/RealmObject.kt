// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), whose JVM natives exist for x86-64 only and whose
// compiler plugin does not run under Maven: the object types of a small in-memory object store.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/** Every object kept by a realm. */
interface BaseRealmObject : Deleteable

/** An object whose class is part of a realm's schema. */
interface TypedRealmObject : BaseRealmObject

/** The classes of the schema implement this; their fields are the stored properties. */
interface RealmObject : TypedRealmObject
