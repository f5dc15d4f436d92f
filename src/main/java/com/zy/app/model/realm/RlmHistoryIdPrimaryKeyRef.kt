/*
 * Gives reflective get and set access to the id primary key of RlmHistory as a Kotlin mutable
 * property reference.
 */
package com.zy.app.model.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RlmHistoryIdPrimaryKeyRef : MutablePropertyReference1Impl(
      RlmHistory::class.java,
      "id",
      "getId()Ljava/lang/String;",
      0) {
  public override fun `get`(receiver: Any?): String? = (receiver as RlmHistory).id

  /**
   * A null value throws here, since the cast is to non-null String.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as RlmHistory).id = value as String
  }
}
