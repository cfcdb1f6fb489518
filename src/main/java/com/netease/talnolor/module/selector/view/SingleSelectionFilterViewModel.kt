/*
 * View model around a SingleSelectionFilter. It is built either fresh from vo and categories or
 * again from a snapshot holding vo, categories, the selected index and the stretch flag.
 */
package com.netease.talnolor.module.selector.view

import com.netease.talnolor.httptask.category.CategoryL2VO
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel
import com.netease.yanxuan.module.selector.view.SnapshotSelection

class SingleSelectionFilterViewModel(selection: SingleSelectionFilter, stretch: Boolean = false)
    : SelectionFilterViewModel<SingleSelectionFilter>(selection, stretch) {

    constructor(parent: FiltersViewModel, vo: CommonFilterItemVO, categories: List<CategoryL2VO>?)
            : this(SingleSelectionFilter(parent, vo, categories), false)

    constructor(parent: FiltersViewModel, snapshot: SingleSelectionSnapshot)
            : this(SingleSelectionFilter(parent, snapshot.vo, snapshot.categoryList, snapshot.selectedIndex), snapshot.enabled)

    /**
     * A null index records that nothing was selected.
     */
    override fun snapshot() = SingleSelectionSnapshot(selection.vo, selection.categories, selection.selectedOption?.index, isStretch)

    class SingleSelectionSnapshot(val vo: CommonFilterItemVO, val categoryList: List<CategoryL2VO>?, val selectedIndex: Int?, val enabled: Boolean) : SnapshotSelection.Snapshot
}
