/*
 * Gives reflective get and set access to RlmHistory.coverImage as a Kotlin mutable property
 * reference.
 */
package com.zy.app.model.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RlmHistoryCoverImageFieldRef : MutablePropertyReference1Impl(
      RlmHistory::class.java,
      "coverImage",
      "getCoverImage()Ljava/lang/String;",
      0) {
  public override fun `get`(receiver: Any?): String? = (receiver as RlmHistory).coverImage

  /**
   * Null is stored as is; a non-String value throws ClassCastException.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as RlmHistory).coverImage = value as String?
  }
}
