/*
 * Realm-stored record keyed by id that holds an article's id, type, title, cover image and two
 * instants, with a helper that renders the release instant as display text.
 */
package com.zy.app.model.realm

import com.dq.base.utils.toJavaDate
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Locale

public class RlmHistory : RealmObject {
    public fun releaseDate():String{
        // With no release instant stored, the placeholder "--" is returned instead of formatted
        // text.
        if(releaseDate ==null){
            return "--"
        }

        // A new formatter is built on each call, using the default locale.
        val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return  formatter.format(releaseDate!!.toJavaDate())
    }

    /**
     * Realm uses id as the primary key, so each stored RlmHistory needs a distinct id.
     */
    @PrimaryKey
    public var id: kotlin.String? = null

    public var date: RealmInstant? = null

    public var articleId: kotlin.String? = null

    public var articleType: kotlin.String? = null

    public var title: kotlin.String? = null

    public var coverImage: kotlin.String? = null

    public var releaseDate: RealmInstant? = null
}
