/*
 * Gives reflective get and set access to RlmHistory.releaseDate, typed RealmInstant, as a Kotlin
 * mutable property reference.
 */
package com.zy.app.model.realm

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RlmHistoryReleaseDateFieldRef : MutablePropertyReference1Impl(
      RlmHistory::class.java,
      "releaseDate",
      "getReleaseDate()Lio/realm/kotlin/types/RealmInstant;",
      0) {
  public override fun `get`(receiver: Any?): RealmInstant? = (receiver as RlmHistory).releaseDate

  /**
   * Null is accepted here, unlike in the date setter, because the cast is to a nullable
   * RealmInstant.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as RlmHistory).releaseDate = value as RealmInstant?
  }
}
