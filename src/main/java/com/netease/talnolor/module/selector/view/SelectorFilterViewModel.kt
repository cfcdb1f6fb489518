/*
 * Base view model that binds one selector spec to a parent and forwards clicks on it to that
 * parent.
 */
package com.netease.talnolor.module.selector.view

import app.home.filter.SelectorSpec
import com.netease.yanxuan.module.selector.view.SelectorsViewModel

abstract class SelectorFilterViewModel<out T: SelectorSpec>(val parent: SelectorsViewModel, val selector: T) {
    fun select() {
        parent.onSelectorClicked(selector)
    }
}
