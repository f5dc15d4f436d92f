// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: sort order of a query.
package io.realm.kotlin.query

enum class Sort { ASCENDING, DESCENDING }
