/*
 * Pairs a filter id with chosen values and copies them into a request filter parameter.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterParamVO

data class FilterValue(val filterId: String, val value: List<Long>) {
    fun toCommonFilterParam() = CommonFilterParamVO(filterId).also { it.value.addAll(value) }
}
