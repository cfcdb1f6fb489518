/*
 * Holds an AttrFilterGroup and calls the view model's attribute-observer notification after each
 * assignment.
 */
package com.netease.talnolor.module.selector.view

import app.selector.range.AttrFilterGroup
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class AttrFiltersDelegate(
    private val initial: AttrFilterGroup,
    private val model: FiltersViewModel) : ObservableProperty<AttrFilterGroup>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: AttrFilterGroup, newValue: AttrFilterGroup) {
        // Runs on every set, even when the same group is assigned again.
        model.notifyAttrObservers()
    }
}
