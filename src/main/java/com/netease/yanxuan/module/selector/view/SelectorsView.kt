/*
 * App bar holding a category filter strip above a pinned block, with a divider line along its
 * bottom edge. The strip scrolls away with the content and comes back on any reverse scroll. The
 * pinned block holds the sort and filter entries and the exposed attribute filters. setViewModel
 * builds one entry view per item view model and links the two filter views to the filters view
 * model through observers. Those observers are registered only while the view is attached: on
 * attach, or in setViewModel if already attached. They are removed on detach, or before a new view
 * model replaces the old one.
 */
package com.netease.yanxuan.module.selector.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.netease.yanxuan.R
import com.netease.talnolor.module.selector.view.PlainSelectorViewModel
import com.netease.talnolor.module.selector.view.FilterState
import com.netease.talnolor.module.selector.view.SingleSelectionFilter
import com.netease.talnolor.module.selector.view.SortViewModel2

class SelectorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {
    private val categoryFilterView = ExposedCategoryFilterView(context).apply {
        layoutParams = AppBarLayout.LayoutParams(context, attrs).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The strip scrolls off with the content, reappears as soon as the user scrolls back,
            // and settles either fully shown or fully hidden.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
    }
    private val categoryContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Keeps the container's own vertical padding and sets the horizontal padding to zero.
        setPadding(0, paddingTop, 0, paddingBottom)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.sa_search_result_selector_height))
    }

    private val attrFiltersView = ExposedAttrFiltersView(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val contentLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = AppBarLayout.LayoutParams(context, attrs).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        addView(categoryContainer)
        addView(attrFiltersView)
    }

    /**
     * These lambdas are held as fields so that the same instances can be passed later to the
     * remove calls.
     */
    private val exposedCategoryFilterObserver = { viewModel: SingleSelectionFilter? -> categoryFilterView.setViewModel(viewModel) }
    private val exposedAttrFiltersObserver = { exposedAttrFilters: FilterState -> attrFiltersView.setViewModel(exposedAttrFilters) }

    private var viewModel: SelectorsViewModel? = null

    private val horizontalLine: View

    init {
        // Without an outline provider the app bar casts no elevation shadow.
        outlineProvider = null

        addView(categoryFilterView)
        addView(contentLayout)

        horizontalLine = LayoutInflater.from(context).inflate(R.layout.view_horizontal_line, this, false)
        val lp = horizontalLine.layoutParams as AppBarLayout.LayoutParams
        // The divider is drawn along the bottom edge of the app bar.
        lp.gravity = Gravity.BOTTOM
        horizontalLine.layoutParams = lp
        addView(horizontalLine)
    }

    fun setHorizontalLineVisible(visible: Boolean) {
        horizontalLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentVisible(visible: Boolean) {
        // Hides only the entry row; the exposed attribute filters keep their current visibility.
        categoryContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.filtersViewModel?.let {
            it.addCategorySelectionObserver(exposedCategoryFilterObserver)
            it.addExposedAttrObserver(exposedAttrFiltersObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.filtersViewModel?.let {
            it.removeCategorySelectionObserver(exposedCategoryFilterObserver)
            it.removeExposedAttrObserver(exposedAttrFiltersObserver)
        }
    }

    fun setViewModel(viewModel: SelectorsViewModel, isSa: Boolean = false) {
        // Unregistering from the previous view model comes first; otherwise it would keep pushing
        // updates into these views.
        this.viewModel?.filtersViewModel?.let {
            it.removeCategorySelectionObserver(exposedCategoryFilterObserver)
            it.removeExposedAttrObserver(exposedAttrFiltersObserver)
        }

        categoryContainer.removeAllViews()
        for (item in viewModel.itemViewModels) {
            // Each item gets a holder chosen by its runtime type; any type other than the three
            // handled here throws.
            val itemView = when (item) {
                is PlainSelectorViewModel -> FilterEntryViewHolder(this, item, isSa)
                is BiSortViewModel -> BiSortViewHolder(this, item, isSa)
                is SortViewModel2 -> UniSortViewHolder(this, item, isSa)
                else -> throw IllegalStateException()
            }.view
            categoryContainer.addView(itemView)
        }

        // While detached, registration is left to onAttachedToWindow, which reads the view model
        // stored just below.
        if (isAttachedToWindow) {
            viewModel.filtersViewModel.run {
                addCategorySelectionObserver(exposedCategoryFilterObserver)
                addExposedAttrObserver(exposedAttrFiltersObserver)
            }
        }
        this.viewModel = viewModel
    }

    /**
     * Passes straight through to the category filter view; no listener is stored in this class.
     */
    var categoryFilterListener: ExposedCategoryFilterView.CategoryFilterListener?
        get() = categoryFilterView.categoryFilterListener
        set(value) {
            categoryFilterView.categoryFilterListener = value
        }
}
