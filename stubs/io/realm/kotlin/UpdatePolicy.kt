// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: what copyToRealm does with an
// object whose primary key is already stored.
package io.realm.kotlin

enum class UpdatePolicy {
    /** A repeated primary key fails with IllegalArgumentException. */
    ERROR,
    /** The stored object with that key takes every property of the copied one. */
    ALL
}
