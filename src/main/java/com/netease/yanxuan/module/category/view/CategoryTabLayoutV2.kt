/*
 * Shows level-one categories as one horizontally scrolling strip of tabs. setCategories rebuilds
 * the tabs and records a show event for each. It then binds the SmoothTabScroller to this view and
 * the tab container and scrolls to the selected tab. A click goes through setSelected, which moves
 * the highlight, asks the scroller to scroll to that tab and stores the new index. computeScroll
 * passes each framework scroll pass on to the scroller's animateStep.
 */
package com.netease.yanxuan.module.category.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.track.TrackEvents
import category3.CategoryClickListener
import category3.SmoothTabScroller
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO
import java.lang.ref.WeakReference

class CategoryTabLayoutV2(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private lateinit var mLastTabView: WeakReference<CategoryTabViewV2>
    private var itemContainer: LinearLayout
    private var helper: SmoothTabScroller = SmoothTabScroller(context)
    /**
     * Click handlers compare against this index, so it must always match the highlighted tab.
     */
    private var selectedIndex: Int = 0

    init {
        inflate(context, R.layout.view_category_tab_layout_v2, this)
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        itemContainer = findViewById(R.id.category_item_container)
    }

    fun setCategories(categoryList: List<CategoryL1SimpleVO>, selectedIndex: Int = 0, callback: CategoryClickListener) {
        itemContainer.removeAllViews()
        // The parameter shadows the field, so the field has to be set explicitly here.
        this.selectedIndex = selectedIndex
        categoryList.forEachIndexed { index, categoryL1SimpleVO ->
            val tabView = CategoryTabViewV2(context)
            tabView.bind(categoryL1SimpleVO)
            tabView.isSelected = (index == selectedIndex)
            tabView.setOnClickListener {
                // Clicking the tab that is already selected does nothing: there is no callback, no
                // scroll and no tracking.
                if (this.selectedIndex != index) {
                    callback.onClick(categoryL1SimpleVO, index);
                    setSelected(index)
                    TrackEvents.clickCateListNavi(categoryL1SimpleVO.id, index, categoryL1SimpleVO.name, categoryL1SimpleVO.extra)
                }
            }
            if (index == selectedIndex) {
                mLastTabView = WeakReference(tabView)
            }
            itemContainer.addView(tabView)
            TrackEvents.showCateListNavi(categoryL1SimpleVO.id, index, categoryL1SimpleVO.name, categoryL1SimpleVO.extra)
        }
        // This runs after every tab is added, so the container holds all of them when
        // scrollToItem(selectedIndex) is called.
        helper.bindScrollView(this)
        helper.bindContainer(itemContainer)
        helper.scrollToItem(selectedIndex)
    }

    override fun computeScroll() {
        super.computeScroll()
        helper.animateStep()
    }

    /**
     * index must be a valid child position in the container. It also requires setCategories to
     * have assigned mLastTabView first.
     */
    fun setSelected(index: Int) {
        mLastTabView.get()?.isSelected = false
        val curTabView = itemContainer.getChildAt(index)
        curTabView.isSelected = true
        helper.scrollToItem(index)
        mLastTabView = WeakReference(curTabView as CategoryTabViewV2)
        selectedIndex = index
    }
}
