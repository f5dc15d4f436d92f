/*
 * Gives reflective get and set access to RlmHistory.articleId as a Kotlin mutable property
 * reference.
 */
package com.zy.app.model.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RlmHistoryArticleIdFieldRef : MutablePropertyReference1Impl(
      RlmHistory::class.java,
      "articleId",
      "getArticleId()Ljava/lang/String;",
      0) {
  public override fun `get`(receiver: Any?): String? = (receiver as RlmHistory).articleId

  /**
   * Null is stored as is; a non-String value throws ClassCastException.
   */
  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as RlmHistory).articleId = value as String?
  }
}
