/*
 * Holds the selected category, possibly null, and notifies the view model's category observers
 * when a different instance is set.
 */
package com.netease.talnolor.module.selector.view

import app.selector.range.SingleFilterModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CategorySelectionDelegate(
    private val initial: SingleFilterModel?,
    private val model: FiltersViewModel) : ObservableProperty<SingleFilterModel?>(initial) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: SingleFilterModel?,
        newValue: SingleFilterModel?) {
        // Identity check: reassigning the same instance, or null over null, notifies nobody, but
        // an equal distinct object still does.
        if (newValue !== oldValue) {
            model.notifyCategoryObservers()
        }
    }
}
