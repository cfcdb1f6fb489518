/*
 * Shows a category's latest goods as an auto-scrolling carousel inside a RecyclerView row, three
 * goods per page. refresh splits the bound model's items into page models and stores them in
 * mPages. The inner PageAdapter reads that same list for its page count and for binding, so the
 * list must be rebuilt before the adapter is notified. Each page is a FrameLayout whose content
 * inflates asynchronously and carries a CategoryLatestItemHolder in its tag, which binding waits
 * for.
 */
package com.netease.yanxuan.module.category.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.category.model.CategoryLatestModel;
import com.netease.talnolor.module.category.model.CategoryLatestPageModel;
import com.netease.yanxuan.module.home.newrecommend.opt.AsyncItemInflater;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

@ViewHolderLayout(resId = R.layout.item_new_category_lastest)
public class CategoryLatestHolder extends BaseAsyncViewHolder<CategoryLatestModel> {

    /**
     * Page models for the current model, shared with PageAdapter; replaced by a new list on each
     * refresh that sees a different model.
     */
    private List<CategoryLatestPageModel> mPages;

    private CategoryLatestModel mModel;
    private AutoScrollViewPager mViewPager;

    private AutoScrollPagerAdapter mAdapter;

    private CirclePageIndicator mIndicator;


    public CategoryLatestHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }


    public CategoryLatestHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The pager is sized to the per-page height computed by CategoryLatestItemHolder, so each
        // page of three goods fits without relying on wrap_content.
        mViewPager = (AutoScrollViewPager) view.findViewById(R.id.vp_goods);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.cp_indicator);
        mViewPager.getLayoutParams().height = CategoryLatestItemHolder.VIEW_HEIGHT;

        mViewPager.setPageIndicator(mIndicator);
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_253dp);
    }

    @Override
    public void refresh(ItemModel<CategoryLatestModel> dataHolder) {
        CategoryLatestModel model = dataHolder.getDataModel();
        if (mModel == model) {
            return;
        }
        mModel = model;
        // mPages is assigned before the adapter is created or asked for its count, because
        // getRealCount and bindPageView read it directly.
        transformToPages(mPages = new ArrayList<CategoryLatestPageModel>(), mModel.itemList, mModel.moduleSequence);
        // One adapter is kept for the holder's lifetime and only re-attached, since it holds no
        // page data of its own.
        if (mAdapter == null) {
            mAdapter = new PageAdapter(context, listener);
        }
        mViewPager.setAdapter(mAdapter);
        // Resets the indicator to the first page and sizes it from the freshly built page list.
        mIndicator.setCurrentPosition(0, mAdapter.getRealCount());
        // A single page, or none, needs no indicator.
        mIndicator.setVisibility(CollectionUtils.size(mPages) <= 1 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    // Splits the items into pages of three goods each
    private void transformToPages(List<CategoryLatestPageModel> pages, List<CategoryItemVO> itemList, int moduleSequence) {
        // The last group may end with fewer than three items. startIndex is the absolute position
        // of each page's first item, so 7 items give pages starting at 0, 3 and 6, the last
        // holding one item. An empty list yields no pages.
        List<CategoryItemVO> itemListTmp = new ArrayList<CategoryItemVO>(3);
        int startIndex = 0;
        for (int i = 0; i < itemList.size(); i++) {
            itemListTmp.add(itemList.get(i));
            if (itemListTmp.size() == 3) {
                pages.add(new CategoryLatestPageModel(itemListTmp, startIndex, moduleSequence));
                startIndex += 3;
                itemListTmp = new ArrayList<CategoryItemVO>(3);
            }
        }
        // Avoids adding an empty trailing page when the item count is an exact multiple of three.
        if (itemListTmp.isEmpty()) {
            return;
        }
        pages.add(new CategoryLatestPageModel(itemListTmp, startIndex, moduleSequence));
    }

    private class PageAdapter extends AutoScrollPagerAdapter {
        private AsyncItemInflater itemInflater;


        public PageAdapter(Context context, ItemEventListener mEventListener) {
            super(context, mEventListener);
            // One inflater is shared by all pages this adapter creates.
            itemInflater = new AsyncItemInflater(context, null);
        }

        @Override
        public int getRealCount() {
            return CollectionUtils.size(mPages);
        }

        @Override
        protected View createPageView(int position) {
            // Returns an empty container at once; the real page layout is added into it later by
            // the inflate callback.
            final FrameLayout pageView = new FrameLayout(mContext);
            itemInflater.inflate(pageView, R.layout.item_new_category_lastest_item, new AsyncItemInflater.InflateCallback() {
                @Override
                public void onInflated(View view) {
                    CategoryLatestItemHolder holder = new CategoryLatestItemHolder(view, CategoryLatestHolder.this.context);
                    holder.setItemEventListener(mEventListener);
                    holder.inflate();
                    // The tag is set before addView, so by the time the hierarchy-change listener
                    // in bindPageView fires, the holder is already available.
                    pageView.setTag(holder);
                    pageView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
            return pageView;
        }

        @Override
        protected void bindPageView(final int position, final View view) {
            CategoryLatestPageModel pageModel = mPages.get(position);
            final CategoryLatestItemHolder holder = (CategoryLatestItemHolder) view.getTag();
            // A null tag means the async inflate has not finished for this page.
            if (holder == null) {
                // Page content is still inflating; bind once the child view is attached
                final FrameLayout frameLayout = (FrameLayout) view;
                frameLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // The listener is removed first so the rebinding call, and any later child
                        // changes, do not trigger it again.
                        frameLayout.setOnHierarchyChangeListener(null);
                        // Calls itself again; the tag is now set, so this pass takes the refresh
                        // branch.
                        bindPageView(position, view);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
            } else {
                holder.refresh(pageModel);
            }
        }
    }
}
