/*
 * Each helper creates a new binding model, runs the caller's lambda on it as receiver, then adds
 * the configured model to the collector.
 */
package com.dq.base

import com.airbnb.epoxy.ModelCollector

//扩展方法处理
fun ModelCollector.itemEmpty(modelInitializer: ItemEmptyBindingModelBuilder.() -> Unit) {
    add(ItemEmptyBindingModel_().apply { this.modelInitializer() })
}

fun ModelCollector.itemMore(modelInitializer: ItemMoreBindingModelBuilder.() -> Unit) {
    add(ItemMoreBindingModel_().apply { this.modelInitializer() })
}
