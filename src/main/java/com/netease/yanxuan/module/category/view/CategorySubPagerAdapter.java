/*
 * Supplies a ViewPager with one SubCategoryGoodsFragment per level-two category, passing group id,
 * name, position and whether more than one page exists as fragment arguments. Built fragments are
 * kept in a position-keyed cache of soft references and reused while the garbage collector keeps
 * them. The adapter saves and restores no state of its own. Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged empties the cache and makes the pager rebuild every
 * page.
 */
package com.netease.yanxuan.module.category.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.category.activity.SubCategoryGoodsFragment;

import app.util3.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class CategorySubPagerAdapter extends FragmentStatePagerAdapter {

    public List<CategoryL2VO> categories;

    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public CategorySubPagerAdapter(FragmentManager fm, List<CategoryL2VO> list) {
        super(fm);
        categories = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A soft reference can be cleared under memory pressure, in which case a fresh fragment is
        // built below.
        SoftReference<Fragment> fragmentSoftRef = fragmentCache.get(position);
        if (fragmentSoftRef != null && fragmentSoftRef.get() != null) {
            return fragmentSoftRef.get();
        }
        Fragment fragment = new SubCategoryGoodsFragment();
        Bundle args = new Bundle();
        args.putLong("groupId", categories.get(position).groupId);
        args.putString("name", categories.get(position).name);
        args.putInt("position", position);
        args.putBoolean("show_more", getCount() > 1);
        fragment.setArguments(args);
        fragmentCache.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions at or past the list size get an empty title instead of an index error.
        if (position >= CollectionUtils.sizeOf(categories)) {
            return "";
        }
        return categories.get(position).name;
    }

    @Override
    public void notifyDataSetChanged() {
        // The cache is emptied before the pager refreshes, so rebuilt pages get fragments made for
        // the current list rather than stale ones.
        fragmentCache.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getCount() {
        return CollectionUtils.sizeOf(categories);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, forcing the pager to call getItem again after a
        // data change.
        return POSITION_NONE;
    }
}
