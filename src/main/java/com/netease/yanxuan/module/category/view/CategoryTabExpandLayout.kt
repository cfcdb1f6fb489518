/*
 * Shows level-one categories as a grid of tabs, five to a row, with one tab highlighted.
 * setCategories rebuilds every row from the list and records the first selected tab. A tab click
 * reports to the callback, then moves the highlight through setSelected. setSelected finds the new
 * tab by row and column and clears the previous one through a weak reference.
 */
package com.netease.yanxuan.module.category.view

import analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util.ResourceUtil
import util.ScreenUtils2
import category3.CategoryClickListener
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO
import java.lang.ref.WeakReference

class CategoryTabExpandLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Points at the highlighted tab. setCategories only assigns it when selectedIndex lies inside
     * the list, so setSelected must not run before that.
     */
    private lateinit var mLastTabView: WeakReference<CategoryTabViewV2>
    private var container: LinearLayout
    private val columns = 5
    // Side padding that centres a full row of tabs on the screen
    private val rowPadding = (ScreenUtils2.getScreenWidth() - columns * ResourceUtil.getDimensionPixelSize(R.dimen.size_71dp)) / 2

    init {
        inflate(context, R.layout.view_category_tab_expand_layout, this)
        container = findViewById(R.id.category_expand_container)
    }

    fun setCategories(categoryList: List<CategoryL1SimpleVO>, selectedIndex: Int, callback: CategoryClickListener) {
        container.removeAllViews()
        lateinit var row: LinearLayout
        // A new row starts at indices 0, 5, 10 and so on. Seven categories give rows starting at 0
        // and 5. An empty list builds no rows.
        categoryList.forEachIndexed { index, categoryL1SimpleVO ->
            if (index % columns == 0) {
                val rowLayout = LinearLayout(context)
                rowLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rowLayout.setPadding(rowPadding, 0, rowPadding, 0)
                row = rowLayout
            }
            val tabView = CategoryTabViewV2(context)
            tabView.bind(categoryL1SimpleVO)
            tabView.isSelected = (index == selectedIndex)
            // Unlike the strip layout, clicking the already selected tab still calls back,
            // reselects and records the click.
            tabView.setOnClickListener {
                callback.onClick(categoryL1SimpleVO, index);
                setSelected(index)
                val paramsMap = mutableMapOf<String, Any>()
                paramsMap["categoryId"] = categoryL1SimpleVO.id
                EventTracker.getInstance().trackWithParams("click_catelist_categorymenu", "catelist", paramsMap)
            }
            if (index == selectedIndex) {
                mLastTabView = WeakReference(tabView)
            }
            row.addView(tabView)
            // A row is attached once it holds five tabs or the list ends. With seven categories,
            // the second row is added at index 6 holding two tabs.
            if (index % columns == columns - 1 || index == categoryList.size - 1) {
                container.addView(row)
            }
        }
    }

    fun setSelected(index: Int) {
        mLastTabView.get()?.isSelected = false
        // Maps the flat index back to the grid. For example, index 6 is row 6 / 5 = 1, column 6 %
        // 5 = 1.
        val lastLineView = (container.getChildAt(index / columns) as LinearLayout)
        val curTabView = lastLineView.getChildAt(index % columns)
        curTabView.isSelected = true
        mLastTabView = WeakReference(curTabView as CategoryTabViewV2)
    }
}
