// Uses Realm's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zy.app.model.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary stored in one RlmHistory property, chosen by numeric key, with the
 * dictionary held inside a RealmAny.
 */
public class RlmHistorySetMap16(
  private val obj: RealmObjectReference<RlmHistory>,
  private val `key`: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
  /**
   * The lambda argument is ignored; the entries come from the constructor's value, which must be a
   * RealmAny holding a dictionary.
   */
  public override fun invoke(value: RealmAny) {
    val mapPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    // Clearing first drops the old keys, so afterwards the dictionary holds only the entries put
    // below.
    RealmInterop.realm_dictionary_clear(mapPtr)
    val mapOperator = realmAnyMapOperator(obj.mediator, obj.owner, mapPtr, false, false)
    mapOperator.putAll((this.value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
