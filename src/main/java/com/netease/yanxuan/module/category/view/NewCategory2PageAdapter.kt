/*
 * Supplies a pager with one NewCategory2Fragment per tab entry, reusing a position's fragment
 * while its soft reference still holds it, else building one whose arguments carry that tab's id,
 * name and position.
 */
package com.netease.yanxuan.module.category.view

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.netease.yanxuan.module.category.activity.NewCategory2Fragment
import com.netease.yanxuan.module.category.model.new2.CategoryIndexTabVO
import java.lang.ref.SoftReference

class NewCategory2PageAdapter(fm: FragmentManager,private val tabs:CategoryIndexTabVO) : FragmentStatePagerAdapter(fm) {

    /**
     * Keyed by page position; a cleared soft reference reads as null, so getItem then builds a
     * fresh fragment.
     */
    private val fragmentCache = SparseArray<SoftReference<Fragment>>()

    override fun getItem(position: Int): Fragment {
        val fragmentSoftReference = fragmentCache[position]
        var fragment = fragmentSoftReference?.get()
        if (fragment != null) {
            return fragment
        }
        fragment = NewCategory2Fragment()
        val bundle = Bundle()
        // The same tab id fills both the L1 id and tab id keys, and groupId is always 0.
        bundle.putLong("categoryL1Id", tabs.categoryTabList[position].id)
        bundle.putLong("categoryTabId", tabs.categoryTabList[position].id)
        bundle.putLong("groupId", 0)
        bundle.putString("name", tabs.categoryTabList[position].name)
        bundle.putInt("position", position)
        fragment.arguments = bundle
        fragmentCache.put(position, SoftReference(fragment))
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the list end get an empty title rather than an index error.
        if (position >= tabs.categoryTabList.size) {
            return ""
        }
        return tabs.categoryTabList[position].name
    }

    override fun getCount(): Int {
        return tabs.categoryTabList?.size ?: 0
    }
}
