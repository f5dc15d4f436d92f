/*
 * Holds one shared Realm that init opens from app.realm inside realm_files under the app's files
 * directory; getRealm hands it out and close releases it. The insert, query and delete helpers do
 * not use that field and work on whatever Realm the caller passes. init must run before getRealm.
 */
package com.dq.base.manager

import android.content.Context

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

import java.io.File

import kotlin.reflect.KClass

/**
 * Realm 单例管理器
 * 用于统一管理 Realm 数据库的初始化、实例获取和基础操作
 */
object RealmManager {

    private const val DEFAULT_REALM_FILE_NAME = "app" // 默认库名
    private const val REALM_FILES_STORAGE_FOLDER_NAME = "realm_files"  // realm存放的文件夹
    private const val REALM_SUFFIX_NAME = ".realm"  //文件后缀

    /**
     * Null until init runs and again after close; getRealm throws while it is null.
     */
    private var realm: Realm? = null

    /**
     * 创建realm的文件名称
     */
    private fun createRealmFileName(name: String): String {
        // For example, "app" becomes "app.realm".
        return "$name$REALM_SUFFIX_NAME"
    }

    /**
     * 插入数据
     * @param obj Realm 的数据对象
     */
    fun <T : RealmObject> insert(realm: Realm, obj: T) {
        // UpdatePolicy.ALL overwrites a stored object with the same primary key instead of
        // failing, and writeBlocking holds the calling thread until the write commits.
        realm.writeBlocking { copyToRealm(obj, UpdatePolicy.ALL) }
    }

    /**
     * insertAll
     */
    fun <T : RealmObject> insert(realm: Realm, objects: Collection<T>) {
        // An empty collection skips the write entirely; otherwise every object goes into one
        // transaction.
        if (objects.isNotEmpty()) {
            realm.writeBlocking {
                objects.forEach {
                    copyToRealm(it, UpdatePolicy.ALL)
                }
            }
        }
    }

    @JvmStatic
    fun init(context: Context, schemaVersion: Int, schema: Set<Class<out RealmObject>>) {
        //realm存放文件夹
        val filesDirectoryPath = File(context.filesDir, REALM_FILES_STORAGE_FOLDER_NAME)
        if (!filesDirectoryPath.exists()) {
            filesDirectoryPath.mkdirs()
        }

        // 将Java Class转为Kotlin KClass
        val kotlinObjectTypes = schema.map {
            // The Realm Kotlin builder takes KClass types, so each Java Class is converted first.
            it.kotlin
        }.toSet()

        val config = RealmConfiguration.Builder(kotlinObjectTypes)
            .directory(filesDirectoryPath.path)
            .name(createRealmFileName(DEFAULT_REALM_FILE_NAME))  //realm库名称
            .schemaVersion(schemaVersion.toLong()) //数据库版本
            .deleteRealmIfMigrationNeeded()
            .build()
        realm = Realm.open(config)
    }

    /**
     * 关闭 Realm 实例
     */
    fun close() {
        realm?.close()
        // Clearing the field makes getRealm throw until init runs again.
        realm = null
    }

    /**
     * 删除对象
     */
    fun <T : RealmObject> deleteAll(realm: Realm, clazz: KClass<T>) {
        realm.writeBlocking {
            // Finds every object of the class and deletes them inside the same write transaction.
            delete(query(clazz).find())
        }
    }

    /**
     * 查询所有
     */
    fun <T : RealmObject> getAll(realm: Realm, clazz: KClass<T>): List<T> {
        return realm.query(clazz).find()
    }

    /**
     * 获取 Realm 实例
     * 若未初始化会抛出异常，需先调用 init()
     */
    fun getRealm(): Realm {
        return realm ?: throw IllegalStateException("Realm 未初始化，请先调用 RealmManager.init()")
    }

}
