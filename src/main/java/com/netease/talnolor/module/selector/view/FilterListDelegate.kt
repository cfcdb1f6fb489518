/*
 * Holds the filter value list and notifies the view model's parameter observers after an
 * assignment that changes it.
 */
package com.netease.talnolor.module.selector.view

import app.selector.range.FilterValue
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FilterListDelegate(
    private val initial: List<FilterValue>,
    private val model: FiltersViewModel)
    : ObservableProperty<List<FilterValue>>(initial) {

    override fun afterChange(property: KProperty<*>,
                             oldValue: List<FilterValue>,
                             newValue: List<FilterValue>) {
        // Structural list equality: a new list whose elements compare equal in the same order
        // notifies nobody, while a reordering does.
        if (newValue != oldValue) {
            model.notifyParamObservers()
        }
    }
}
