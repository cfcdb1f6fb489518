/*
 * Supplies the home page ViewPager with one fragment per entry in pageItems, titled by each
 * entry's name. getItem picks the fragment by the entry's clazzType: a WXFragment gets a bundle
 * URL parsed from the entry's JSON, and any other class is built by reflection and handed the raw
 * JSON. Built fragments are held by position in soft references, so a page may be rebuilt after
 * memory pressure. notifyDataSetChanged drops that cache and getItemPosition reports every page as
 * gone, so a data change rebuilds all pages.
 */
package com.netease.yanxuan.module.home.mainframe.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.yanxuan.common.util.JsonUtils;
import com.netease.yanxuan.common.util.LogUtils;
import com.netease.talnolor.httptask.home.H5CategoryL1VO;
import com.netease.yanxuan.module.home.mainframe.model.HomePageItemModel;
import com.netease.yanxuan.weex.ui.WXFragment;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 首页viewpager的adapter
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private List<HomePageItemModel> pageItems;
    /**
     * Keyed by page position; an entry whose referent was collected counts as a miss in getItem.
     */
    private SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    protected HomePagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return pageItems == null ? 0 : pageItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions, null entries and empty names all give an empty title rather than
        // null.
        if (pageItems != null && position < pageItems.size()) {
            HomePageItemModel pageItem = pageItems.get(position);
            return pageItem != null && !TextUtils.isEmpty(pageItem.name) ? pageItem.name : "";
        }
        return "";
    }

    private Fragment createWeexFragment(String dataJsonStr) {
        // When fromJson yields null, bundleUrl is set to an empty string.
        H5CategoryL1VO value = JsonUtils.fromJson(dataJsonStr, H5CategoryL1VO.class);
        Bundle bundle = new Bundle();
        bundle.putString("js_url", "timelimited");
        bundle.putString("bundleUrl", value != null ? value.mainUrl : "");
        bundle.putBoolean("is_tab", true);
        bundle.putInt("type", 1);
        bundle.putBoolean("key_intercept_view", true);

        Fragment weexFragment = new WXFragment();
        weexFragment.setArguments(bundle);
        return weexFragment;
    }

    @Override
    public Fragment getItem(int position) {
        SoftReference<Fragment> fragmentSoftReferences = fragmentCache.get(position);
        if (fragmentSoftReferences != null && fragmentSoftReferences.get() != null) {
            return fragmentSoftReferences.get();
        }

        Fragment fragment = null;
        if (pageItems != null && position < pageItems.size()) {
            HomePageItemModel pageItem = pageItems.get(position);
            if (pageItem != null) {
                Class<?> clazzType = pageItem.clazzType;
                try {
                    if (clazzType == WXFragment.class) {
                        fragment = createWeexFragment(pageItem.dataJsonStr);
                    } else {
                        // Needs an accessible no-argument constructor; if instantiation fails, the
                        // exception is logged and null is returned.
                        fragment = (Fragment) clazzType.newInstance();
                        Bundle args = new Bundle();
                        args.putString("page_item_data", pageItem.dataJsonStr);
                        args.putInt("page_from", 1);
                        fragment.setArguments(args);
                    }
                } catch (java.lang.InstantiationException e) {
                    LogUtils.logException(e);
                } catch (IllegalAccessException e) {
                    LogUtils.logException(e);
                }
            }
        }

        // Null results are not cached, so the next call for that position tries again.
        if (fragment != null) {
            fragmentCache.put(position, new SoftReference<>(fragment));
        }
        return fragment;
    }


    @Override
    public void notifyDataSetChanged() {
        // Clearing first keeps getItem from handing back fragments built from the old data.
        fragmentCache.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * This override and saveState skip the base class's fragment state handling: nothing is saved
     * and any given state is ignored.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
