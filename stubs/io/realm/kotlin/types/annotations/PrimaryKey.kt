// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: marks the field whose value
// keys the objects of a class (one object per value; UpdatePolicy.ALL replaces, ERROR refuses a repeat).
package io.realm.kotlin.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
