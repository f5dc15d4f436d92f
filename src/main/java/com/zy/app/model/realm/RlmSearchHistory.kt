/*
 * Realm record pairing a searched keyword with a time value.
 */
package com.zy.app.model.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

open class RlmSearchHistory : RealmObject {

    /**
     * Primary key, so each keyword maps to at most one row.
     */
    @PrimaryKey
    var keyWord: String? = null

    var time: Long = 0
}
