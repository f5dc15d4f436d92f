// Uses Realm's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zy.app.model.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already-encoded RealmValue into one property of a managed RlmHistory, chosen by
 * numeric key.
 */
public class RlmHistorySetValue13(
  private val obj: RealmObjectReference<RlmHistory>,
  private val `key`: Long,
) : Function1<RealmValue, Unit> {
  /**
   * Calling the object as a function does the same as calling setRealmValue.
   */
  public override fun invoke(value: RealmValue) {
    setRealmValue(value)
  }
  public fun setRealmValue(realmValue: RealmValue): Unit {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
