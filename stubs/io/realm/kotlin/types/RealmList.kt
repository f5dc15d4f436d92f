// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: a list property of a
// stored object. Objects in it are brought into the realm when their owner is copied in or the write ends.
package io.realm.kotlin.types

interface RealmList<E> : MutableList<E>
