// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: where a realm lives and which
// classes it holds. The path (directory + name) names the in-memory store.
package io.realm.kotlin

import io.realm.kotlin.types.TypedRealmObject
import java.io.File
import kotlin.reflect.KClass

class RealmConfiguration private constructor(
    val schema: Set<KClass<out TypedRealmObject>>,
    val directory: String,
    val name: String,
    val schemaVersion: Long,
    val deleteRealmIfMigrationNeeded: Boolean
) {
    val path: String get() = File(directory, name).path

    class Builder(private val schema: Set<KClass<out TypedRealmObject>>) {
        private var directory: String = File(System.getProperty("java.io.tmpdir")).path
        private var name: String = "default.realm"
        private var schemaVersion: Long = 0
        private var deleteRealmIfMigrationNeeded = false

        fun directory(directoryPath: String): Builder = apply { directory = directoryPath }
        fun name(name: String): Builder = apply {
            require(name.isNotEmpty()) { "A Realm name cannot be empty" }
            this.name = name
        }
        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }
        /** A store opened earlier with another schema or version is emptied instead of refused. */
        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteRealmIfMigrationNeeded = true }
        fun build(): RealmConfiguration =
            RealmConfiguration(schema.toSet(), directory, name, schemaVersion, deleteRealmIfMigrationNeeded)
    }
}
