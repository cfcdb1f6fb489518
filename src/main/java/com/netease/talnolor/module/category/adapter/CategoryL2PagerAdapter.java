/*
 * Builds the second-level category pages of a pager, one BaseL2ItemFragment per entry of
 * categoryList. Each page's arguments come from that entry's id, names and banner, plus the
 * adapter's parent id, source and origin page. Fragments are cached per position with soft
 * references. Each notifyDataSetChanged drops the cache and marks all pages as changed, so they
 * are rebuilt. superCategoryId and source are read only while a fragment is being built, so
 * changing them through their setters does not touch pages that already exist.
 */
package com.netease.talnolor.module.category.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.category.activity.BaseL2ItemFragment;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 分类二级分类页面Adapter
 */
public class CategoryL2PagerAdapter extends FragmentStatePagerAdapter {
    public List<CategoryL2VO> categoryList;
    public long superCategoryId;// CategoryL1VO categoryId
    /**
     * The category whose page alone receives topItemId.
     */
    public final long highlightId;
    public final String fromPage;
    public final String topItemId;// 分发流量第二个tab的topicitemid
    public SparseArray<SoftReference<BaseL2ItemFragment>> fragmentRefs = new SparseArray<>();
    /**
     * Copied into each new page. It stays 0 unless setSource is called before that page is built.
     */
    public long source = 0;


    public CategoryL2PagerAdapter(FragmentManager fm, List<CategoryL2VO> categoryList, long superCategoryId, long highlightId, String fromPage, String topItemId) {
        super(fm);
        this.categoryList = categoryList;
        this.superCategoryId = superCategoryId;
        this.highlightId = highlightId;
        this.fromPage = fromPage;
        this.topItemId = topItemId;
    }

    /**
     * Returns the cached fragment if its soft reference is still set. Otherwise it builds
     * arguments from the entry at this position, and a null list or null entry yields a fragment
     * without arguments.
     */
    @Override
    public Fragment getItem(int position) {
        SoftReference<BaseL2ItemFragment> softReference = fragmentRefs.get(position);
        if (softReference != null) {
            BaseL2ItemFragment cached = softReference.get();
            if (cached != null) {
                return cached;
            }
        }

        BaseL2ItemFragment fragment = new BaseL2ItemFragment();
        if (categoryList != null) {
            CategoryL2VO categoryVO = categoryList.get(position);
            if (categoryVO != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("supercategoryid", superCategoryId);
                // The tab count is stored as a long, so the page has to read it with getLong.
                bundle.putLong("category_tab_size_android", categoryList.size());
                bundle.putLong("categoryid", categoryVO.id);
                bundle.putString("categoryFrontName", categoryVO.frontName);
                bundle.putString("categoryBannerUrl", categoryVO.bannerUrl);
                bundle.putLong("source", source);
                bundle.putString("key_from_page", fromPage);
                bundle.putString("key_flag_url", categoryVO.frontNameIcon);
                // Only the page whose category id equals highlightId gets topItemId, and on every
                // other page that key is absent.
                if (categoryVO.id == highlightId) {
                    bundle.putString("topItemId", topItemId);
                }
                // Tells each page the next tab's name or that it is the last. With 3 categories,
                // position 1 gets the name at position 2 and key_is_last_page false. Position 2
                // gets no next name and true.
                boolean hasNext = position + 1 < getCount();
                if (hasNext) {
                    CategoryL2VO nextCategoryVO = categoryList.get(position + 1);
                    bundle.putString("key_next_page_name", nextCategoryVO.name);
                }
                bundle.putBoolean("key_is_last_page", !hasNext);
                fragment.setArguments(bundle);
            }
        }
        // Cached even without arguments, so this position returns the same fragment until the
        // cache is cleared or the reference is collected.
        fragmentRefs.put(position, new SoftReference<>(fragment));
        return fragment;
    }

    /**
     * Falls back to an empty title for a null list, a null entry or an empty name.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (categoryList != null) {
            CategoryL2VO categoryVO = categoryList.get(position);
            if (categoryVO != null && !TextUtils.isEmpty(categoryVO.name)) {
                return categoryVO.name;
            }
        }
        return "";
    }

    /**
     * Restores nothing, and saveState returns null, so pages are not carried across saved instance
     * state by this adapter.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * 重建Fragment
     */
    @Override
    public void notifyDataSetChanged() {
        // Cleared first so the rebuilt pages do not come back from the old cache.
        fragmentRefs.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Only fragments built after this call receive the new id, while cached pages keep the one
     * they were created with until notifyDataSetChanged.
     */
    public void setSuperCategoryId(long superCategoryId) {
        this.superCategoryId = superCategoryId;
    }

    @Override
    public int getCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * POSITION_NONE for every fragment makes each notifyDataSetChanged remove and rebuild all
     * pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Like setSuperCategoryId, this reaches only pages built after the call.
     */
    public void setSource(long source) {
        this.source = source;
    }
}
