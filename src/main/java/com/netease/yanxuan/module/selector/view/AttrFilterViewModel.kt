/*
 * Wraps a multi-selection filter built from a CommonFilterItemVO, and can save its state and
 * rebuild from it. snapshot() records the item, selected indices and isStretch; the snapshot
 * constructor feeds these into a new MultiSelectionFilter and the expanded flag.
 */
package com.netease.yanxuan.module.selector.view

import com.netease.talnolor.httptask.home.list.CommonFilterItemVO
import com.netease.talnolor.module.selector.view.FiltersViewModel
import com.netease.talnolor.module.selector.view.MultiSelectionFilter

class AttrFilterViewModel : SelectionFilterViewModel<MultiSelectionFilter> {

    enum class ExposeMode {
        NONE, FULL, PARTIAL
    }

    constructor(
        selection: MultiSelectionFilter,
        expanded: Boolean = false
    ) : super(selection, expanded)

    constructor(
        parent: FiltersViewModel,
        vo: CommonFilterItemVO
    ) : this(MultiSelectionFilter(parent, vo))

    /**
     * Rebuilds from state saved by snapshot(), putting the saved indices back into the filter so
     * selections carry over.
     */
    constructor(
        parent: FiltersViewModel,
        snapshot: AttrFilterSnapshot
    ) : this(
        MultiSelectionFilter(parent, snapshot.vo, snapshot.selectedIndices),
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
        val vo: CommonFilterItemVO,
        val selectedIndices: List<Int>,
        val expanded: Boolean
    ) : SnapshotSelection.Snapshot

    /**
     * isStretch is saved as expanded, which the snapshot constructor passes back in.
     */
    override fun snapshot(): AttrFilterSnapshot = AttrFilterSnapshot(
        vo,
        selection.selectedIndices,
        isStretch
    )
}
