package com.dq.base;

import com.airbnb.epoxy.EpoxyDataBindingPattern;

/**
 * Epoxy 模板配置
 */
@EpoxyDataBindingPattern(rClass = R.class, layoutPrefix = "edb_")
interface EpoxyConfig {
}
