/*
 * Pages the goods detail banner with one fragment per banner item, an image page for type 1 and a
 * video page otherwise, plus a trailing FragmentItemMore page. Fragments are cached by position in
 * mFragmentCache. instantiateItem seeds that cache with fragments the FragmentManager already
 * holds, so getItem and setMoreExpanded reach the same instances the pager shows.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util3.CollectionUtils;
import com.netease.talnolor.httptask.goods.LocalBannerItemVO;

import java.util.List;

/**
 * 商详顶部大图的适配器，展示图片、视频及查看更多页
 */
public class GoodsBannerFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<LocalBannerItemVO> mBannerItems;
    private SparseArray<Fragment> mFragmentCache;

    public GoodsBannerFragmentPagerAdapter(FragmentManager fm, List<LocalBannerItemVO> items) {
        super(fm);
        mFragmentCache = new SparseArray<>();
        mFragmentManager = fm;
        mBannerItems = items;
    }

    @Override
    public int getCount() {
        // The more page is added only when items exist: 3 items give 4 pages, and none gives 0.
        int num = getRealCount();
        if (num > 0) {
            num++;  //判空再加一
        }
        return num;
    }

    public int getRealCount() {
        if (CollectionUtils.isEmpty(mBannerItems)) {
            return 0;
        }
        return mBannerItems.size();
    }

    public void setMoreExpanded(boolean expanded) {
        // The more page is the last position; with no items getItem returns null and the
        // instanceof check skips it.
        Fragment moreFragment = getItem(getCount() - 1);
        if (moreFragment instanceof FragmentItemMore) {
            ((FragmentItemMore) moreFragment).setExpanded(expanded);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (CollectionUtils.isEmpty(mBannerItems)) {
            return null;
        }
        // A null stored for a null item reads back as a miss, so that position is rebuilt on the
        // next call.
        if (mFragmentCache.get(position) == null) {
            Fragment fragment = null;
            // Positions past the last item map to the more page.
            if (position < mBannerItems.size()) {
                LocalBannerItemVO localBannerItemVO = mBannerItems.get(position);
                if (localBannerItemVO != null) {
                    if (localBannerItemVO.type == 1) {
                        fragment = FragmentDetailImageItem.newInstance(position);
                    } else {
                        fragment = FragmentItemDetailVideo.newInstance(position, localBannerItemVO.itemId);
                    }
                }
            } else {
                fragment = FragmentItemMore.newInstance();
            }
            mFragmentCache.put(position, fragment);
            return fragment;
        } else {
            return mFragmentCache.get(position);
        }
    }

    /**
     * 将FragmentManager中已有的fragment放入缓存
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter tags its fragments by position in this format, so restored
        // fragments are found here and cached instead of recreated through getItem.
        final Fragment fragment = mFragmentManager.findFragmentByTag(makeFragmentName(container.getId(), position));
        if (mFragmentCache.get(position) == null && fragment != null) {
            mFragmentCache.put(position, fragment);
        }
        return super.instantiateItem(container, position);
    }

    /**
     * Matches the tag format FragmentPagerAdapter gives fragments by default item id, which is the
     * position.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
