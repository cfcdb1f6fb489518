/*
 * Supplies one fragment per SuitItemPageModel to a ViewPager. Each fragment is created from the
 * model's fragment class and receives the model's JSON as the "suit_vo" argument. Created
 * fragments sit in a position-keyed cache of soft references, so repeated getItem calls reuse them
 * until the garbage collector clears them or notifyDataSetChanged empties the cache. The adapter
 * also listens to page changes to remember the selected position.
 */
package com.netease.yanxuan.module.goods.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.goods.model.SuitItemPageModel;

import java.lang.ref.SoftReference;
import java.util.List;

public class SuitPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    public List<SuitItemPageModel> pageModels;
    /**
     * Keyed by page position. Soft references let the garbage collector drop fragments under
     * memory pressure, after which getItem builds a fresh one for that position.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public SuitPagerAdapter(FragmentManager fm, List<SuitItemPageModel> pageModels) {
        super(fm);
        this.pageModels = pageModels;
    }

    /**
     * Changed only by onPageSelected, so it stays 0 until the first selection event arrives.
     */
    public int currentPosition = 0;

    @Override
    public Fragment getItem(int position) {
        SoftReference<Fragment> softRefFragment = fragmentCache.get(position);
        // A cached fragment whose referent is still alive is returned as it is, with no new
        // arguments.
        if (softRefFragment != null && softRefFragment.get() != null) {
            return softRefFragment.get();
        }

        Fragment fragment = null;
        // Out-of-range positions and null models fall through to return null, and nothing is
        // cached for them.
        if (pageModels != null && position < pageModels.size()) {
            SuitItemPageModel model = pageModels.get(position);
            if (model != null) {
                Class<? extends Fragment> klass = model.mKlass;
                try {
                    // newInstance needs an accessible no-arg constructor. If instantiation fails,
                    // the error is reported and null is returned without being cached.
                    fragment = klass.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("suit_vo", model.suitVOJson);
                    fragment.setArguments(bundle);
                } catch (InstantiationException e) {
                    LogUtil.reportError(e.toString());
                } catch (IllegalAccessException e) {
                    LogUtil.reportError(e.toString());
                }
            }
        }

        if (fragment != null) {
            fragmentCache.put(position, new SoftReference<>(fragment));
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pageModels != null && position < pageModels.size()) {
            SuitItemPageModel model = pageModels.get(position);
            if (model != null && !TextUtils.isEmpty(model.mName)) {
                return model.mName;
            }
        }
        return "";
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the cache first makes getItem rebuild fragments from the current pageModels
        // instead of returning ones cached for old data.
        fragmentCache.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageModels == null ? 0 : pageModels.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
