/*
 * Shows a horizontally scrolling row of exposed filter chips and a shared popup panel for the
 * selected filter. setViewModel rebuilds the row from a FilterState and wraps its filters in a
 * SingleSelection. selectedObserver reacts to that selection by showing the panel or scheduling
 * its dismissal. The observer is registered only while the view is attached to a window.
 */
package com.netease.yanxuan.module.selector.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.netease.yanxuan.R
import com.netease.yanxuan.module.selection.SingleSelection
import app.view.ext.dpToPx
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.FilterState
import com.netease.talnolor.module.selector.view.FilterSelection

class ExposedAttrFiltersView(context: Context) : HorizontalScrollView(context) {

    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Dividers at the beginning, between children and at the end put the same gap around every
        // chip.
        showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_exposed_filters_view)
        setPadding(5.dpToPx(), 0, 5.dpToPx(), 0)
    }

    private var selection: SingleSelection<FilterSelection>? = null
    private var panelView: ExposedAttrFilterPanelView? = null

    /**
     * A non-null item inflates the panel on first use and reuses it afterwards, then shows it
     * anchored to this row. The root view is passed only for layout params and is not attached to.
     * A null item only starts a delayed dismiss of a panel that already exists.
     */
    private val selectedObserver: (SelectableItem<FilterSelection>?) -> Unit = { item ->
        when {
            item != null -> {
                if (panelView == null) {
                    panelView = LayoutInflater.from(context)
                        .inflate(R.layout.view_selector_exposed_filter_panel, rootView as ViewGroup, false) as ExposedAttrFilterPanelView
                }
                panelView!!.showFor(this, item)
            }
            panelView != null -> panelView!!.startDismissDelay()
            else -> {
                // no opened panel, nothing need to do
            }
        }
    }

    init {
        addView(container)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        selection?.registerSelectedObserver(true, selectedObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        selection?.removeObserver(selectedObserver)
    }

    /**
     * The observer is removed from the old selection first, so the old filters can no longer open
     * or dismiss the panel.
     */
    fun setViewModel(viewModel: FilterState) {
        selection?.removeObserver(selectedObserver)
        val selection = SingleSelection(viewModel.filters)
        container.removeAllViews()

        // Option views are added before the filter views, so the options come first in the scroll
        // order.
        for ((index, filterOption) in viewModel.filterOptions.withIndex()) {
            val optionView = LayoutInflater.from(context)
                .inflate(R.layout.view_selector_exposed_filter_option, this, false) as ExposedAttrFilterOptionView
            optionView.setViewModel(index, filterOption)
            container.addView(optionView)
        }

        for (item in selection.all) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.view_selector_exposed_filter, this, false) as ExposedAttrFilterView
            view.setViewModel(item)
            container.addView(view)
        }

        // When the view is detached, onAttachedToWindow registers the observer later; it finds the
        // new selection because it is stored on the next line.
        if (isAttachedToWindow) {
            selection.registerSelectedObserver(true, selectedObserver)
        }
        this.selection = selection
    }
}
