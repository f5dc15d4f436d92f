// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), whose JVM natives exist for x86-64 only and whose
// compiler plugin does not run under Maven: the in-memory object store behind Realm, MutableRealm and RealmQuery.
// Objects are plain classes; their stored properties are their instance fields, read and written by reflection.
package io.realm.kotlin.internal.standin

import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.KClass

internal class UnmanagedRealmList<E>(elements: Collection<E> = emptyList()) : ArrayList<E>(elements), RealmList<E>

internal class ResultsImpl<T>(private val items: List<T>) : AbstractList<T>(), RealmResults<T> {
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
}

/** The stored properties of one class: its instance fields, the primary key among them, its no-argument constructor. */
internal class ClassInfo(val type: Class<*>) {
    val fields: List<Field>
    val primaryKey: Field?
    private val constructor: Constructor<*>

    init {
        val all = ArrayList<Field>()
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) continue
                f.isAccessible = true
                all.add(f)
            }
            c = c.superclass
        }
        fields = all
        primaryKey = all.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        constructor = type.getDeclaredConstructor().also { it.isAccessible = true }
    }

    fun field(name: String): Field = fields.firstOrNull { it.name == name }
        ?: throw IllegalArgumentException("'${type.simpleName}' has no property '$name'")

    fun newInstance(): Any = constructor.newInstance()

    companion object {
        private val infos = HashMap<Class<*>, ClassInfo>()
        fun of(type: Class<*>): ClassInfo = synchronized(infos) { infos.getOrPut(type) { ClassInfo(type) } }
    }
}

/** The objects of one realm path. */
internal class Store(val path: String) {
    val lock = ReentrantLock()
    var schema: Set<Class<*>> = emptySet()
    var schemaVersion: Long = -1
    val objects = LinkedHashMap<Class<*>, MutableList<Any>>()
    private val managed: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    fun isManaged(obj: Any) = managed.contains(obj)

    fun checkInSchema(type: Class<*>) {
        require(type in schema) { "Schema does not contain class '${type.name}'" }
    }

    fun all(type: Class<*>): List<Any> = objects[type] ?: emptyList()

    fun clear() {
        objects.clear()
        managed.clear()
    }

    /** Brings obj and what it links to into the store; returns the stored object. */
    fun copyIn(obj: Any, policy: UpdatePolicy, done: IdentityHashMap<Any, Any>): Any {
        done[obj]?.let { return it }
        if (isManaged(obj)) {
            done[obj] = obj
            bringInLinks(obj, policy, done)
            return obj
        }
        val type = obj.javaClass
        checkInSchema(type)
        val info = ClassInfo.of(type)
        var existing: Any? = null
        info.primaryKey?.let { pk ->
            val key = pk.get(obj)
            existing = all(type).firstOrNull { it !== obj && pk.get(it) == key }
            if (existing != null && policy == UpdatePolicy.ERROR) {
                throw IllegalArgumentException(
                    "Attempting to create an object of type '${type.simpleName}' with an existing primary key value '$key'"
                )
            }
        }
        val target = existing ?: info.newInstance()
        done[obj] = target
        for (f in info.fields) {
            f.set(target, copyValue(f.get(obj), policy, done))
        }
        if (existing == null) {
            objects.getOrPut(type) { ArrayList() }.add(target)
            managed.add(target)
        }
        return target
    }

    private fun copyValue(value: Any?, policy: UpdatePolicy, done: IdentityHashMap<Any, Any>): Any? = when (value) {
        is BaseRealmObject -> copyIn(value, policy, done)
        is RealmList<*> -> UnmanagedRealmList(value.map { copyValue(it, policy, done) })
        else -> value
    }

    /** Replaces unmanaged objects that a stored object links to (lists, object fields) by stored ones. */
    fun bringInLinks(obj: Any, policy: UpdatePolicy, done: IdentityHashMap<Any, Any>) {
        for (f in ClassInfo.of(obj.javaClass).fields) {
            when (val value = f.get(obj)) {
                is BaseRealmObject -> if (!isManaged(value)) f.set(obj, copyIn(value, policy, done))
                is RealmList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = value as MutableList<Any?>
                    for (i in list.indices) {
                        val e = list[i]
                        if (e is BaseRealmObject && !isManaged(e)) list[i] = copyIn(e, policy, done)
                    }
                }
            }
        }
    }

    /** At the end of a write every link points at a stored object. */
    fun bringInAllLinks() {
        val done = IdentityHashMap<Any, Any>()
        for (list in objects.values.map { ArrayList(it) }) for (obj in list) bringInLinks(obj, UpdatePolicy.ALL, done)
    }

    fun delete(obj: Any) {
        require(isManaged(obj)) { "Cannot delete unmanaged object" }
        objects[obj.javaClass]?.removeIf { it === obj }
        managed.remove(obj)
        // Links to the deleted object go: lists drop it, object fields become null.
        for (list in objects.values) for (other in list) {
            for (f in ClassInfo.of(other.javaClass).fields) {
                when (val value = f.get(other)) {
                    is RealmList<*> -> (value as MutableList<*>).removeIf { it === obj }
                    is BaseRealmObject -> if (value === obj) f.set(other, null)
                }
            }
        }
    }

    /** What a write can be undone to: the objects of each class and every field value. */
    fun snapshot(): () -> Unit {
        val lists = objects.mapValues { ArrayList(it.value) }
        val managedNow = ArrayList(managed)
        val values = IdentityHashMap<Any, List<Any?>>()
        val listContents = IdentityHashMap<MutableList<*>, List<Any?>>()
        for (obj in managedNow) {
            val v = ClassInfo.of(obj.javaClass).fields.map { it.get(obj) }
            values[obj] = v
            v.forEach { if (it is RealmList<*>) listContents[it] = ArrayList(it) }
        }
        return {
            objects.clear()
            lists.forEach { (k, v) -> objects[k] = ArrayList(v) }
            managed.clear()
            managed.addAll(managedNow)
            for ((obj, v) in values) ClassInfo.of(obj.javaClass).fields.forEachIndexed { i, f -> f.set(obj, v[i]) }
            @Suppress("UNCHECKED_CAST")
            for ((list, content) in listContents) (list as MutableList<Any?>).apply { clear(); addAll(content) }
        }
    }

    companion object {
        private val stores = HashMap<String, Store>()
        fun forPath(path: String): Store = synchronized(stores) { stores.getOrPut(path) { Store(path) } }
    }
}

internal class RealmImpl(override val configuration: RealmConfiguration, val store: Store) : Realm {
    @Volatile
    private var closed = false

    override fun isClosed(): Boolean = closed

    private fun checkOpen() = check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.path}" }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return QueryImpl<T>(store, clazz.java, emptyList(), emptyList(), null) { checkOpen() }.query(query, *args)
    }

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        checkOpen()
        return store.lock.withLock {
            val undo = store.snapshot()
            val mutable = MutableRealmImpl(configuration, store)
            try {
                val result = mutable.block()
                store.bringInAllLinks()
                result
            } catch (e: Throwable) {
                undo()
                throw e
            } finally {
                mutable.active = false
            }
        }
    }

    override fun close() {
        closed = true
    }
}

internal class MutableRealmImpl(override val configuration: RealmConfiguration, val store: Store) : MutableRealm {
    @Volatile
    var active = true

    override fun isClosed(): Boolean = !active

    private fun checkActive() = check(active) { "Cannot use a MutableRealm outside its write transaction" }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkActive()
        return QueryImpl<T>(store, clazz.java, emptyList(), emptyList(), null) { checkActive() }.query(query, *args)
    }

    override fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        checkActive()
        @Suppress("UNCHECKED_CAST")
        return store.copyIn(instance, updatePolicy, IdentityHashMap()) as T
    }

    override fun delete(deleteable: Deleteable) {
        checkActive()
        when (deleteable) {
            is RealmResults<*> -> deleteable.toList().forEach { if (it != null) store.delete(it) }
            is BaseRealmObject -> store.delete(deleteable)
            else -> throw IllegalArgumentException("Cannot delete ${deleteable.javaClass.name}")
        }
    }
}

internal class QueryImpl<T>(
    private val store: Store,
    private val type: Class<*>,
    private val predicates: List<Predicate.Node>,
    private val sorts: List<Pair<java.lang.reflect.Field, Sort>>,
    private val limit: Int?,
    private val checkUsable: () -> Unit
) : RealmQuery<T> {

    init {
        store.checkInSchema(type)
    }

    override fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        QueryImpl(store, type, predicates + Predicate.parse(filter, arguments, ClassInfo.of(type)), sorts, limit, checkUsable)

    override fun sort(property: String, sortOrder: Sort): RealmQuery<T> =
        QueryImpl(store, type, predicates, sorts + (ClassInfo.of(type).field(property) to sortOrder), limit, checkUsable)

    override fun limit(limit: Int): RealmQuery<T> {
        require(limit > 0) { "Limit must be a positive number: $limit" }
        return QueryImpl(store, type, predicates, sorts, limit, checkUsable)
    }

    override fun first(): RealmSingleQuery<T> = object : RealmSingleQuery<T> {
        override fun find(): T? = this@QueryImpl.run(1).firstOrNull()
    }

    override fun find(): RealmResults<T> = ResultsImpl(run(limit))

    private fun run(max: Int?): List<T> {
        checkUsable()
        val candidates = store.lock.withLock { ArrayList(store.all(type)) }
        var found = candidates.filter { obj -> predicates.all { it.test(obj) } }
        if (sorts.isNotEmpty()) {
            found = found.sortedWith { a, b ->
                for ((field, order) in sorts) {
                    val c = Predicate.order(field.get(a), field.get(b))
                    if (c != 0) return@sortedWith if (order == Sort.ASCENDING) c else -c
                }
                0
            }
        }
        if (max != null && found.size > max) found = found.subList(0, max)
        @Suppress("UNCHECKED_CAST")
        return found as List<T>
    }
}

internal object RealmStandIn {
    fun open(configuration: RealmConfiguration): Realm {
        val store = Store.forPath(configuration.path)
        val schema: Set<Class<*>> = configuration.schema.map { it.java }.toSet()
        schema.forEach { ClassInfo.of(it) }
        store.lock.withLock {
            if (store.schemaVersion >= 0 && (store.schemaVersion != configuration.schemaVersion || store.schema != schema)) {
                // The store was opened before with another schema: a migration would be needed.
                if (configuration.deleteRealmIfMigrationNeeded) {
                    store.clear()
                } else if (configuration.schemaVersion <= store.schemaVersion) {
                    throw IllegalStateException(
                        "Migration is required due to schema changes, but the schema version was not increased: ${configuration.path}"
                    )
                } else {
                    store.objects.keys.retainAll(schema)
                }
            }
            store.schema = schema
            store.schemaVersion = configuration.schemaVersion
        }
        return RealmImpl(configuration, store)
    }
}
