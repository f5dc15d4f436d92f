/*
 * A Realm-stored object whose only field is a nullable string primary key.
 */
package com.zy.app.model.realm

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class RlmSaveId() : RealmObject {
    @PrimaryKey
    var key: String? = null

    /**
     * Sets the key at creation; Realm still requires the empty constructor.
     */
    constructor(key: String?) : this() {
        this.key = key
    }
}
