// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: what MutableRealm.delete takes
// (a stored object or query results).
package io.realm.kotlin

interface Deleteable
