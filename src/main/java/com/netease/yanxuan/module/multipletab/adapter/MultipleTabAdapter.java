/*
 * Supplies ViewPager2 with one full-screen web fragment per tab model, and builds each fragment's
 * arguments from that tab's url.
 */
package com.netease.yanxuan.module.multipletab.adapter;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.netease.talnolor.httptask.home.H5FragmentInfo;
import com.netease.yanxuan.module.home.webtab.WebViewFragment;
import com.netease.yanxuan.module.multipletab.model.TopTabsModel;

import app.util.JsonUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class MultipleTabAdapter extends FragmentStateAdapter {
    public List<TopTabsModel> tabModels;

    /**
     * Keyed by page position. Soft references let cached fragments be reclaimed under memory
     * pressure, and createFragment then builds a new one.
     */
    public SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();

    public MultipleTabAdapter(@NonNull FragmentActivity fragmentActivity, List<TopTabsModel> models) {
        super(fragmentActivity);
        tabModels = models;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fragment still held for this position is returned as is instead of building a second
        // one.
        if (fragmentCache.get(position) != null && fragmentCache.get(position).get() != null) {
            return fragmentCache.get(position).get();
        }
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();

        TopTabsModel model = tabModels.get(position);
        H5FragmentInfo info = new H5FragmentInfo();
        info.mainUrl = model.url;
        info.type = 8;
        // The page url travels to the fragment as JSON in the arguments bundle, with a full-screen
        // flag beside it.
        bundle.putString("page_item_data", JsonUtil.toJsonString(info, true));
        bundle.putBoolean("key_full_screen", true);

        fragment.setArguments(bundle);
        fragment.setUserVisibleHint(true);
        fragmentCache.put(position, new SoftReference<>(fragment));

        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabModels.size();
    }
}
