/*
 * A selector view model for sort option categories that adds nothing beyond its base class.
 */
package com.netease.talnolor.module.selector.view

import app.home.filter.SelectorSpec
import com.netease.yanxuan.module.selector.view.SelectorsViewModel

class PlainSelectorViewModel(parent: SelectorsViewModel, selector: SelectorSpec.SortOptionCategory)
    : SelectorFilterViewModel<SelectorSpec.SortOptionCategory>(parent, selector)
