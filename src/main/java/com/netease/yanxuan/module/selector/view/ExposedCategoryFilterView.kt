/*
 * Shows the second-level categories of a SingleSelectionFilter as a tab strip and forwards tab
 * picks to a CategoryFilterListener. setViewModel rebuilds the tabs only when the categories list
 * changes. A tab pick confirms the filter's parent and then notifies the listener.
 */
package com.netease.yanxuan.module.selector.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL2VO
import com.netease.yanxuan.module.category.view.CategoryTabLayout
import selectable.SelectableItem
import com.netease.talnolor.module.selector.view.SingleSelectionFilter
import com.netease.talnolor.module.selector.view.SelectorItem

class ExposedCategoryFilterView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The host implements this to learn when the tab list is rebuilt and when a tab is picked,
     * either by the user or programmatically.
     */
    interface CategoryFilterListener {
        fun onCategoriesLoaded(categories: List<CategoryL2VO>)
        fun onCategorySelected(category: CategoryL2VO, categoryPosition: Int, fromUser: Boolean)
    }

    /**
     * The strip starts hidden and is shown by setViewModel only when there is at least one
     * category.
     */
    private val tabLayout: CategoryTabLayout = CategoryTabLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.size_10dp)
        }
        setTabStyle(1)
        visibility = View.GONE
        setBackgroundResource(R.color.gray_fa)
        setSelectListener { category, categoryPosition, fromUser ->
            onTabSelected(category, categoryPosition, fromUser)
        }
    }

    var categoryFilterListener: CategoryFilterListener? = null

    private var viewModel: SingleSelectionFilter? = null

    /**
     * Mirrors a selected item onto the tab at the same index, and clears the tabs when nothing is
     * selected. Neither change is reported as coming from the user.
     */
    private val selectedObserver: (SelectableItem<SelectorItem>?) -> Unit = { item ->
        if (item != null) {
            tabLayout.setSelected(item.index, false)
        } else {
            tabLayout.clearSelection(false)
        }
    }

    init {
        setBackgroundResource(R.color.gray_f4)
        addView(tabLayout)
    }

    /**
     * The parent is confirmed before the listener runs, so the listener sees the confirmed state.
     */
    private fun onTabSelected(category: CategoryL2VO, categoryPosition: Int, fromUser: Boolean) {
        viewModel?.parent?.confirm()
        categoryFilterListener?.onCategorySelected(category, categoryPosition, fromUser)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.removeObserver(selectedObserver)
    }

    fun setViewModel(viewModel: SingleSelectionFilter?) {
        this.viewModel?.removeObserver(selectedObserver)
        // This is an identity check. Passing the same list instance skips the rebuild and the
        // callback. A null view model yields an empty list, which hides the strip and still
        // reports an empty list.
        if (this.viewModel?.categories !== viewModel?.categories) {
            val categories = viewModel?.categories ?: emptyList()
            tabLayout.setTabs(categories, -1)
            tabLayout.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
            categoryFilterListener?.onCategoriesLoaded(categories)
        }
        if (isAttachedToWindow) {
        }
        this.viewModel = viewModel
    }
}
