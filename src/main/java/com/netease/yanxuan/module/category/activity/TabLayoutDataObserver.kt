package com.netease.yanxuan.module.category.activity

import android.database.DataSetObserver
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout

/**
 * Rebuilds the level-1 tab strip from its pager whenever the level-2 pager adapter's data changes.
 */
class TabLayoutDataObserver(private val tabLayout: VerticalSlidingTabLayout?) : DataSetObserver() {

    override fun onChanged() {
        tabLayout?.let { it.setViewPager(it.viewPager) }
    }
}
