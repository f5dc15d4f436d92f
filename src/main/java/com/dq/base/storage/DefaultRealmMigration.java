/*
 * Realm schema migration that changes nothing in the schema; it only logs the old and new schema
 * versions at debug level through Timber.
 */
package com.dq.base.storage;

import androidx.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

public class DefaultRealmMigration implements RealmMigration {

    @Override
    public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {
        //region 默认不做任何操作
        Timber.d("migrate/start/%s -> %s", oldVersion, newVersion);
        //endregion
    }
}
