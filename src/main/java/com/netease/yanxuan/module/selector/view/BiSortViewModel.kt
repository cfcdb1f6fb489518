/*
 * Holds a three-state sort choice for one selector item and pushes each change to registered
 * observer callbacks, which view holders add and remove as they attach and detach.
 */
package com.netease.yanxuan.module.selector.view

import com.netease.talnolor.httptask.home.list.ItemSortBean
import app.home.filter.SelectorSpec

class BiSortViewModel(
    parent: SelectorsViewModel,
    selector: SelectorSpec.SelectorOption.SelectorItem,
    val allowNone: Boolean = false
) : SortViewModel<SelectorSpec.SelectorOption.SelectorItem>(parent, selector) {

    enum class State {
        NONE, ASC, DESC,
    }

    var state: State = State.NONE
    override fun isSelected(): Boolean {
        return state != State.NONE
    }

    // Resets the state to NONE; returns whether anything changed.
    override fun isChecked(): Boolean {
        return if (state != State.NONE) {
            state = State.NONE
            notifyObservers()
            true
        } else {
            false
        }
    }

    /**
     * Cycles the state on each tap: NONE to ASC to DESC, then back to ASC, or to NONE when
     * allowNone is set. It always reports a change.
     */
    override fun onClicked(): Boolean {
        state = when (state) {
            State.NONE -> State.ASC
            State.ASC -> State.DESC
            State.DESC -> if (allowNone) State.NONE else State.ASC
        }
        notifyObservers()
        return true
    }

    override val sortBean: ItemSortBean
        get() = ItemSortBean().apply {
            type = selector.type
            // Both DESC and NONE give asc = false, so the bean alone does not tell them apart.
            asc = state == State.ASC
        }

    private val observers = mutableListOf<(BiSortViewModel.State) -> Unit>()

    private fun notifyObservers() {
        // iterate over a snapshot so observers may be removed while notifying
        for (ob in observers.toList()) {
            ob.invoke(state)
        }
    }

    fun addObserver(observer: (State) -> Unit) {
        observers.add(observer)
        // A new observer gets the current state immediately, so it can render before any change
        // happens.
        observer.invoke(state)
    }

    fun removeObserver(observer: (State) -> Unit) {
        observers.remove(observer)
    }
}
