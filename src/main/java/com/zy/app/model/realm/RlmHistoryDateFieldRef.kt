/*
 * Gives reflective get and set access to RlmHistory.date, typed RealmInstant, as a Kotlin mutable
 * property reference.
 */
package com.zy.app.model.realm

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RlmHistoryDateFieldRef : MutablePropertyReference1Impl(
      RlmHistory::class.java,
      "date",
      "getDate()Lio/realm/kotlin/types/RealmInstant;",
      0) {
  public override fun `get`(receiver: Any?): RealmInstant? = (receiver as RlmHistory).date

  /**
   * The cast is to non-null RealmInstant, so a null value throws instead of being stored.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as RlmHistory).date = value as RealmInstant
  }
}
