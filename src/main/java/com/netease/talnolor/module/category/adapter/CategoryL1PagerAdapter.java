/*
 * Supplies the fragments of a vertical pager, one per first-level category in categoryL1List, each
 * built with that category serialized to JSON as its argument. Built fragments are cached by
 * position through soft references, so getItem and getPageView see the same instance while it is
 * still reachable. notifyDataSetChanged empties that cache and getItemPosition reports every page
 * as gone, so a refresh rebuilds all pages from the current list and allGoodsData. Fragment state
 * is neither saved nor restored by this adapter.
 */
package com.netease.talnolor.module.category.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalViewPager;
import com.netease.talnolor.httptask.category.CategoryAllVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.yanxuan.module.category.activity.CategoryL1PageFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Adapter: L1分类标签切换之间页面切换
 */
public class CategoryL1PagerAdapter extends FragmentStatePagerAdapter implements VerticalViewPager.PageViewProvider {

    /**
     * Position-to-fragment cache whose entries the garbage collector may clear under memory
     * pressure, after which getItem builds a new fragment for that position. The adapter never
     * assigns this array itself, so it must be set before the first getItem or getPageView call.
     */
    public SparseArray<SoftReference<CategoryL1PageFragment>>
            fragmentRefs;//存放创建的Fragment的软引用
    //L1首页
    public CategoryAllVO allGoodsData;
    //分类数据
    public ArrayList<CategoryL1SimpleVO> categoryL1List;

    /**
     * Gives the pager the scrolling view of an already built page, meaning the fragment's
     * RecyclerView. It returns null when nothing is cached for the position or the reference was
     * cleared, and it never creates a fragment.
     */
    @Override
    public View getPageView(int position) {
        SoftReference<CategoryL1PageFragment> softReference = fragmentRefs.get(position);
        if (softReference != null) {
            CategoryL1PageFragment fragment = softReference.get();
            if (fragment != null) {
                return fragment.getRecyclerView();
            }
        }
        return null;
    }

    /**
     * Reuses the cached fragment when it is still reachable. Otherwise it builds one whose
     * arguments carry this position's category as JSON and a one-based sequence, so position 0
     * gets key_page_sequence 1. With a null list or a null entry the fragment gets no arguments.
     */
    @Override
    public Fragment getItem(int position) {
        SoftReference<CategoryL1PageFragment> softReference = fragmentRefs.get(position);
        if (softReference != null) {
            CategoryL1PageFragment cached = softReference.get();
            if (cached != null) {
                return cached;
            }
        }
        CategoryL1PageFragment fragment = new CategoryL1PageFragment();
        if (categoryL1List != null) {
            CategoryL1SimpleVO threeLevelCategoryVO = categoryL1List.get(position);
            if (threeLevelCategoryVO != null) {
                Bundle bundle = new Bundle();
                bundle.putString("key_page_data", JSON.toJSONString(threeLevelCategoryVO));
                bundle.putInt("key_page_sequence", position + 1);
                // Only the first page receives the all-goods data, and only if it was set before
                // that page was built.
                if (position == 0 && allGoodsData != null) {
                    bundle.putString("key_all_goods_data", JSON.toJSONString(allGoodsData));
                }
                fragment.setArguments(bundle);
            }
        }
        // Cached even when no arguments were set, so later calls for this position return this
        // same fragment until the cache is cleared.
        fragmentRefs.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    /**
     * Falls back to an empty title for a null list, a null entry or an empty name.
     */
    @Override
    public CharSequence getPageTitle(int position) {

        if (categoryL1List != null) {
            CategoryL1SimpleVO threeLevelCategoryVO = categoryL1List.get(position);
            if (threeLevelCategoryVO != null && !TextUtils.isEmpty(threeLevelCategoryVO.name)) {
                return threeLevelCategoryVO.name;
            }
        }
        return "";
    }

    /**
     * Restores nothing, and saveState returns null, so pages are rebuilt through getItem rather
     * than carried across saved instance state.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Protected, so instances come from a subclass or from this package.
     */
    protected CategoryL1PagerAdapter() {
        super(null);
    }

    /**
     * 重建Fragment
     */
    @Override
    public void notifyDataSetChanged() {
        // Cleared before the base notification so the getItem calls it triggers cannot hand back
        // old fragments.
        fragmentRefs.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categoryL1List == null ? 0 : categoryL1List.size();
    }

    /**
     * Returning POSITION_NONE for every fragment makes each notifyDataSetChanged remove all
     * current pages, which then return through getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
