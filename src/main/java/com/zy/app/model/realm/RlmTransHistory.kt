package com.zy.app.model.realm

import io.realm.kotlin.types.RealmObject

/**
 * One translation kept in the history list: the direction, the text and its translation, and when it was made.
 */
class RlmTransHistory : RealmObject {
    @get:JvmName("isCnToIt")
    var cnToIt: Boolean = false

    var transText: String? = null

    var transResult: String? = null

    var time: Long = 0
}
