// Uses Realm's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zy.app.model.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Sets a link property of a managed RlmHistory, chosen by numeric key, to the object held in a
 * RealmAny, or clears the link when there is none.
 */
public class RlmHistorySetObject10(
  private val obj: RealmObjectReference<RlmHistory>,
  private val `key`: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
  public override fun invoke(value: RealmAny) {
    val _realmValue: BaseRealmObject? = value.asRealmObject(BaseRealmObject::class)
    var _realmObject: BaseRealmObject? = _realmValue
    // Fails before anything is written if the RlmHistory reference is no longer valid.
    obj.checkValid()
    val mediator: Mediator = obj.mediator
    val realmReference: RealmReference = obj.owner
    if (_realmValue != null) {
        val objRef: RealmObjectReference<out BaseRealmObject>? = _realmValue.realmObjectReference
        if (objRef != null) {
            // A managed object must come from the same realm reference as the RlmHistory; one from
            // another version or realm is rejected rather than linked.
            if (objRef.owner != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // An unmanaged object is first copied into the live realm with the captured update
            // policy and cache, and the link then points to that copy.
            _realmObject = copyToRealm(mediator, realmReference.asValidLiveRealmReference(), _realmValue, updatePolicy, cache)
        }
    } else {
        _realmObject = null
    }
    // The transport lives in this allocator's memory, so it is freed only after the native set
    // call has used it.
    val allocator: JvmMemTrackingAllocator = JvmMemTrackingAllocator()
    val transport: RealmValue = allocator.realmObjectTransport(_realmObject?.realmObjectReference)
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), transport)
    allocator.free()
  }
}
