/*
 * Supplies a ViewPager with one RecHotSinglePageFragment per tab. Each fragment it creates is kept
 * by position, so the host can reach it later, for example to call onPageVisible.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO;

import java.util.List;

public class RecHotSinglePageFragmentStateAdapter extends FragmentPagerAdapter {
    public List<ItemDetailRcmdTabVO> fragmentList;
    public SparseArray<RecHotSinglePageFragment> fragments = new SparseArray<>();

    public RecHotSinglePageFragmentStateAdapter(@NonNull FragmentManager fm, List<ItemDetailRcmdTabVO> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public RecHotSinglePageFragment getItem(int position) {
        // A fragment is built only on the first request for a position; later calls return the
        // cached instance.
        if (fragments.get(position) == null) {
            RecHotSinglePageFragment fragment = RecHotSinglePageFragment.newInstance(fragmentList.get(position));
            fragments.put(position, fragment);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
