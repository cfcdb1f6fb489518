/*
 * Builds the pages of the revised category screen, one NewHomeL2ItemFragment per sub-category
 * taken from a SubCategoryModel through bindSubCategoryModel. Each new page's arguments combine
 * the sub-category's own data, including its groups and filter-tab flag, with adapter fields such
 * as the parent id, L1 name, source and origin page. Built fragments are cached by position with
 * soft references. notifyDataSetChanged clears that cache and getItemPosition reports every page
 * as changed, so a rebind followed by notifyDataSetChanged rebuilds all pages. Asking for a tab
 * title also sends a display statistics event.
 */
package com.netease.talnolor.module.category.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.talnolor.httptask.category.CategoryGroupListVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.category.SubCategoryModel;
import com.netease.yanxuan.module.category.activity.NewHomeL2ItemFragment;

import java.lang.ref.SoftReference;
import java.util.List;

import app.stats.category.CategoryStatistics;

/**
 * 分类改版Adapter
 */
public class CategoryNewL2PagerAdapter extends FragmentStatePagerAdapter {
    public List<CategoryL2VO> categoryList;
    public long superCategoryId = 0; // 父分类ID
    public String l1Name = ""; // L1层级的名称
    /**
     * The category whose page alone receives topItemId.
     */
    public long highlightId;
    /**
     * Copied into each page when it is built, and 0 unless set beforehand.
     */
    public long source = 0;
    public String fromPage;
    public String topItemId;
    /**
     * Position-to-fragment cache, cleared by notifyDataSetChanged or entry by entry by the garbage
     * collector.
     */
    public SparseArray<SoftReference<NewHomeL2ItemFragment>> fragmentRefs = new SparseArray<>();

    public CategoryNewL2PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list, parent id and L1 name from the model's category without notifying the
     * pager, so existing pages change only after notifyDataSetChanged. The model and its category
     * must be non-null.
     */
    public void bindSubCategoryModel(SubCategoryModel model) {
        this.categoryList = model.getCategory().subCategoryList;
        this.superCategoryId = model.getCategory().id;
        this.l1Name = model.getCategory().name;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the still-reachable cached fragment; otherwise builds a new one, with no
        // arguments when the list or entry is null.
        SoftReference<NewHomeL2ItemFragment> softReference = fragmentRefs.get(position);
        if (softReference != null) {
            NewHomeL2ItemFragment cached = softReference.get();
            if (cached != null) {
                return cached;
            }
        }

        NewHomeL2ItemFragment fragment = new NewHomeL2ItemFragment();
        if (categoryList != null) {
            CategoryL2VO categoryVO = categoryList.get(position);
            if (categoryVO != null) {
                Bundle bundle = new Bundle();

                // 没有父分类ID时用当前分类ID代替
                long k3Gid = superCategoryId <= 0 ? categoryVO.id : superCategoryId;
                // With superCategoryId 0 and a sub-category id of 12, the page gets
                // supercategoryid 12 and categoryid 0. With superCategoryId 5, it gets 5 and 12.
                bundle.putLong("supercategoryid", k3Gid);

                // The key is this literal string, so the reading fragment has to use exactly the
                // same text.
                bundle.putString("ConstantsRT.SUPERCATEGORY_ROUTER_PARAM_KEY_CATEGORY_L1_NAME", l1Name);
                // The category id is zeroed in the no-parent case, so the page sees only the
                // substituted parent id.
                bundle.putLong("categoryid", superCategoryId <= 0 ? 0 : categoryVO.id);

                bundle.putInt("KEY_CATEGORY_SELF", categoryVO.localKind);

                bundle.putLong("category_tab_size_android", categoryList.size());
                bundle.putString("categoryFrontName", categoryVO.frontName);
                bundle.putString("categoryBannerUrl", categoryVO.bannerUrl);
                bundle.putLong("source", source);
                bundle.putString("key_from_page", fromPage);
                bundle.putString("key_flag_url", categoryVO.frontNameIcon);
                if (categoryVO.id == highlightId) {
                    bundle.putString("topItemId", topItemId);
                }
                // Wraps the sub-category's own group list so it travels as one Serializable
                // argument.
                CategoryGroupListVO listVO = new CategoryGroupListVO();
                listVO.categoryGroupList = categoryVO.categoryGroupList;
                bundle.putSerializable("key_virtual_groups", listVO);
                bundle.putBoolean("key_show_filter_tab", categoryVO.showFilterTab);
                // With 3 sub-categories, position 2 gets no next name and key_is_last_page true,
                // while positions 0 and 1 get the following tab's name and false.
                boolean hasNext = position + 1 < getCount();
                if (hasNext) {
                    CategoryL2VO nextCategoryVO = categoryList.get(position + 1);
                    bundle.putString("key_next_page_name", nextCategoryVO.name);
                }
                bundle.putBoolean("key_is_last_page", !hasNext);
                fragment.setArguments(bundle);
            }
        }

        // Cached even when no arguments were set, so the same fragment comes back until the cache
        // is cleared.
        fragmentRefs.put(position, new SoftReference<>(fragment));

        return fragment;
    }

    /**
     * Besides returning the title, each call with a non-null entry fires a tag-display event. How
     * often it is tracked depends on how often the pager asks for titles.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The statistics call below still receives the raw name and the zero-based position, even
        // when the returned title falls back to an empty string.
        String name = "";
        if (categoryList != null) {
            CategoryL2VO categoryVO = categoryList.get(position);
            if (categoryVO != null && !TextUtils.isEmpty(categoryVO.name)) {
                name = categoryVO.name;
            }
            // 分类标签展示埋点
            if (categoryVO != null) {
                CategoryStatistics.showCategoryList(categoryVO.extra, l1Name, superCategoryId, position, categoryVO.name, categoryVO.id);
            }
        }
        return name;
    }

    /**
     * Restores nothing, and saveState returns null, so pages are rebuilt through getItem rather
     * than restored from saved state.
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
        // Cleared before notifying so the pages rebuilt afterwards are new fragments built from
        // the current binding.
        fragmentRefs.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * POSITION_NONE for every fragment makes each notifyDataSetChanged drop and rebuild all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
