/*
 * Sort option view model that keeps a checked flag and pushes every change of it to listeners.
 * onClicked sets the flag only when it is clear, and isChecked clears it while reporting true.
 * Both return whether the flag changed.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.home.list.ItemSortBean
import app.home.filter.SelectorSpec
import com.netease.yanxuan.module.selector.view.SelectorsViewModel
import com.netease.yanxuan.module.selector.view.SortViewModel

class SortViewModel2(parent: SelectorsViewModel, selector: SelectorSpec.SelectorOption.SelectorOptionType)
    : SortViewModel<SelectorSpec.SelectorOption.SelectorOptionType>(parent, selector) {

    private val listeners = mutableListOf<(Boolean) -> Unit>()

    var checked: Boolean = false

    /**
     * Reading this consumes the flag: it returns true once, then false until the next click.
     */
    override fun isChecked() = if (checked) {
        checked = false
        notifyListeners()
        true
    } else {
        false
    }

    override fun isSelected() = checked

    override fun onClicked(): Boolean {
        return if (!checked) {
            checked = true
            notifyListeners()
            true
        } else {
            false
        }
    }

    override val sortBean: ItemSortBean
        get() = ItemSortBean().also { it.type = selector.type }

    private fun notifyListeners() {
        // Copies the list so a callback can unregister while the loop runs.
        listeners.toList().forEach {
            it(checked)
        }
    }

    fun addListener(observer: (Boolean) -> Unit) {
        listeners += observer
        // A new listener receives the current flag at once.
        observer(checked)
    }

    fun removeListener(observer: (Boolean) -> Unit) {
        listeners -= observer
    }
}
