/*
 * Shows one recommendation tab as its own inner pager. newInstance stores the tab as JSON in the
 * arguments, and onCreate parses it back. splitIntoPages cuts it into pages of at most six items,
 * which go to a single-page adapter paired with an indicator. Selecting a page updates the
 * indicator and calls onPageVisible on that page's fragment. The same call reaches the current
 * page whenever this fragment becomes visible to the user. The inflated view is cached and
 * returned on every onCreateView, so the pages and listener are built only once per instance.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single.RecHotSinglePageFragmentStateAdapter;

import app.util.HandlerUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RecHotViewPagerFragment extends Fragment {
    public ItemDetailRcmdTabVO tabVO;
    public ViewPager viewPager;
    public BannerIndicatorLayout bannerIndicator;
    public RecHotSinglePageFragmentStateAdapter pagerAdapter;

    public View cachedView;
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;

    private void notifyFirstPageSelected() {
        // Only the tab at outer index 0 gets this synthetic selection of its first page; other
        // tabs reach onPageVisible through setUserVisibleHint.
        if (getArguments() != null && getArguments().getInt("index") == 0) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(0);
            }
        }
    }

    public static RecHotViewPagerFragment newInstance(ItemDetailRcmdTabVO tabVO, int index) {
        RecHotViewPagerFragment f = new RecHotViewPagerFragment();
        Bundle args = new Bundle();
        // The tab is stored as a JSON string in the arguments Bundle, and onCreate reads it back
        // under the same "list" key.
        args.putString("list", JSON.toJSONString(tabVO));
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }

    /**
     * The pages are subList views that share storage with the tab's itemList. For example, 14
     * items give pages covering 0 to 5, 6 to 11 and 12 to 13, with localPageIndex 0, 1 and 2. A
     * list that CollectionUtils.isEmpty reports as empty gives no pages.
     */
    public final synchronized List<ItemDetailRcmdTabVO> splitIntoPages(@NonNull ItemDetailRcmdTabVO detailRcmdTabVO) {
        // 每页最多展示6个商品
        int detailRcmdUnitCount = 6;
        List<ItemDetailRcmdTabVO> page = new ArrayList<>();

        if (!CollectionUtils.isEmpty(detailRcmdTabVO.itemList)) {
            for (int i = 0, len = detailRcmdTabVO.itemList.size(); i < len; i++) {
                // Only indices that are multiples of six start a page, so the loop runs len times
                // but creates ceil(len / 6) pages.
                if (i % detailRcmdUnitCount != 0) {
                    continue;
                }
                ItemDetailRcmdTabVO unitVO = new ItemDetailRcmdTabVO();
                if (len - i >= detailRcmdUnitCount) {
                    unitVO.itemList = detailRcmdTabVO.itemList.subList(i, i + detailRcmdUnitCount);
                } else {
                    unitVO.itemList = detailRcmdTabVO.itemList.subList(i, len);
                }
                // Each page carries the tab's rcmdVer, type and title alongside its own slice of
                // items.
                unitVO.rcmdVer = detailRcmdTabVO.rcmdVer;
                unitVO.type = detailRcmdTabVO.type;
                unitVO.title = detailRcmdTabVO.title;
                unitVO.localPageIndex = i / detailRcmdUnitCount;
                page.add(unitVO);
            }
        }
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be the Bundle set by newInstance; without the "list" entry there is
        // nothing to parse.
        tabVO = JSON.parseObject(getArguments().getString("list"), ItemDetailRcmdTabVO.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds everything. Later calls only reuse the cached view, so the
        // adapter, pager and listener stay as first built.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_rechot_viewpager, container, false);
            List<ItemDetailRcmdTabVO> list = splitIntoPages(tabVO);
            if (!CollectionUtils.isEmpty(list)) {
                // The child FragmentManager scopes the page fragments to this fragment rather than
                // to the activity.
                pagerAdapter = new RecHotSinglePageFragmentStateAdapter(getChildFragmentManager(), list);
                viewPager = cachedView.findViewById(R.id.viewpager);
                viewPager.setAdapter(pagerAdapter);
                pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(final int position) {
                        super.onPageSelected(position);
                        // bannerIndicator is read when a selection fires, not when this listener
                        // is built, so it relies on the assignment further below having run.
                        bannerIndicator.updateIndicators(position);
                        if (pagerAdapter != null && pagerAdapter.getItem(position) != null) {
                            pagerAdapter.getItem(position).onPageVisible();
                        }
                    }
                };

                viewPager.addOnPageChangeListener(pageChangeListener);
                // The first-page notification is deferred through HandlerUtil to the main thread
                // instead of running inline during view creation.
                HandlerUtil.postToMainThread(() -> notifyFirstPageSelected());
            }
            bannerIndicator = cachedView.findViewById(R.id.indicator_banner);
            // The indicator is set up even when there are no pages, in which case the count passed
            // is zero.
            bannerIndicator.setIndicatorCount(list.size(), 0);
        } else {
            // On a repeat call the cached view may still be attached to the old container, and a
            // view with a parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
        }
        return cachedView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The inner pager's current page is reported visible again when the user returns to
            // this tab. Nothing happens before onCreateView has built the adapter and pager.
            if (pagerAdapter != null && viewPager != null && pagerAdapter.getItem(viewPager.getCurrentItem()) != null) {
                pagerAdapter.getItem(viewPager.getCurrentItem()).onPageVisible();
            }
        }
    }
}
