package com.netease.yanxuan.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import filter.FilterSnapshot
import com.netease.talnolor.module.selector.view.FiltersViewModel

/**
 * When both vo.exposed and vo.partExposed are set, exposeMode is FULL, because exposed is checked
 * first.
 */
class AttrFilterViewModel : SelectionFilterViewModel<AttrSelection> {

    enum class ExposeMode {
        NONE, FULL, PARTIAL
    }

    constructor(
        selection: AttrSelection,
        expanded: Boolean = false
    ) : super(selection, expanded)

    constructor(
        parent: FiltersViewModel,
        vo: CommonFilterItemVO
    ) : this(AttrSelection(parent, vo))

    /**
     * Rebuilds the filter from a snapshot, restoring its selected indices and expanded flag.
     */
    constructor(
        parent: FiltersViewModel,
        snapshot: AttrFilterSnapshot
    ) : this(
        AttrSelection(parent, snapshot.vo, snapshot.selectedIndices),
        snapshot.expanded
    )

    val exposeMode: ExposeMode
        get() = when {
            vo.exposed -> {
                ExposeMode.FULL
            }
            vo.partExposed -> {
                ExposeMode.PARTIAL
            }
            else -> {
                ExposeMode.NONE
            }
        }

    class AttrFilterSnapshot(
        override val vo: CommonFilterItemVO,
        val selectedIndices: List<Int>,
        val expanded: Boolean
    ) : FilterSnapshot

    override fun snapshot(): AttrFilterSnapshot = AttrFilterSnapshot(
        vo,
        selection.selectedIndices(),
        expanded
    )
}
