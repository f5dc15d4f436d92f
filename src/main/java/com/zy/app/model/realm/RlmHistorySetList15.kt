// Uses Realm's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zy.app.model.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored in one RlmHistory property, chosen by numeric key, with the list held
 * inside a RealmAny.
 */
public class RlmHistorySetList15(
  private val obj: RealmObjectReference<RlmHistory>,
  private val `key`: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any?> {
  /**
   * The lambda argument is not read; the elements come from the constructor's value, which must be
   * a RealmAny holding a list.
   */
  public override fun invoke(value: RealmAny): Any? {
    val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Clearing first makes the property hold exactly the new elements, which are inserted from
    // index 0 below.
    RealmInterop.realm_list_clear(listPtr)
    val listOperator = realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
    return listOperator.insertAll(0, (this.value as RealmAny).asList(), updatePolicy, cache)
  }
}
