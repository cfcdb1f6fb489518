/*
 * Turns the module's item list into a horizontally paged card of three goods per page, with a page
 * indicator. refresh() hides the card when there are fewer than three items. Otherwise it rebuilds
 * the pages only when a new model instance arrives, cutting the first twelve items into
 * HomePersonalTailorModel pages that each carry their start index. The inner pager adapter
 * inflates each page's layout asynchronously into an empty FrameLayout. It keeps a
 * HomePersonalTailorHolder as that frame's tag and, if a bind arrives before inflation ends, waits
 * for the child to be added before binding.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.event.ItemEventListener;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.yanxuan.module.home.newrecommend.item.HomePersonalTailorRefresh;
import com.netease.yanxuan.module.home.newrecommend.model.HomePersonalTailorModel;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import app.home.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 为你定制（每页三个商品，分页展示）
 */
@ViewHolderLayout(resId = R.layout.item_new_home_personal_tailor_list)
public class HomePersonalTailorListHolder extends BaseAsyncViewHolder<IndexItemListModule1VO> {
    /**
     * Pages built by refresh; the adapter reads this field directly, so a new list takes effect
     * after notifyDataSetChanged.
     */
    private List<HomePersonalTailorModel> mItemList;
    private AutoScrollViewPager mViewPager;
    private AutoScrollPagerAdapter mAdapter;
    private CirclePageIndicator mIndicator;
    private IndexItemListModule1VO mModel;

    public HomePersonalTailorListHolder(View itemView, Context context, RecyclerView
                                        feedsRecyclerView) {
        super(itemView, context, feedsRecyclerView);
    }

    public HomePersonalTailorListHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.setupCardView(view);
        mViewPager = view.findViewById(R.id.vp_goods);
        // The pager height is the shared picture size plus an extra-height dimension for the text
        // below the pictures.
        mViewPager.getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_personal_tailor_extra_height) + HomePersonalTailorHolder.PIC_SIZE;
        mIndicator = view.findViewById(R.id.cp_indicator);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.ll_content).setBackground(new RoundRectDrawable(0, 0, radius, radius));

        mViewPager.setPageIndicator(mIndicator);
    }

    @Override
    public void refresh(final ItemModel<IndexItemListModule1VO> data) {
        // The visibility is set on every bind, before the identity check, so a card hidden for a
        // short list becomes visible again when a longer list arrives.
        if (CollectionUtils.size(data.getDataModel().itemList) < 3) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Compared by identity; the same instance skips paging and adapter work.
        boolean refresh = mModel != data.getDataModel();
        mModel = data.getDataModel();
        if (!refresh) {
            return;
        }

        mItemList = new ArrayList<>();
        int index = 0;
        List<CategoryItemVO> list = new ArrayList<>();
        // Capped at 12 items. Seven items give pages [0..2] at index 0, [3..5] at index 3 and [6]
        // at index 6, the last page closed by the i == size - 1 check. Fifteen items stop after
        // the fourth full page.
        for (int i = 0; i < 12 && i < mModel.itemList.size(); i++) {
            list.add(mModel.itemList.get(i));
            if (list.size() == 3 || i == mModel.itemList.size() - 1) {
                HomePersonalTailorModel model = new HomePersonalTailorModel(list, index);
                list = new ArrayList<>();
                index += 3;
                mItemList.add(model);
            }
        }
        // One adapter is created and reused across refreshes, and is set on the pager again each
        // time.
        if (mAdapter == null) {
            mAdapter = new TailorPagerAdapter(context, listener);
        }
        mViewPager.setAdapter(mAdapter);
        // Resets the indicator to the first page with the new page count.
        mIndicator.setCurrentPosition(0, mAdapter.getItemCount());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.size_184dp);
    }

    private class TailorPagerAdapter extends AutoScrollPagerAdapter {
        private AsyncLayoutInflater layoutInflater;

        public TailorPagerAdapter(Context context, ItemEventListener listener) {
            super(context, listener);
            layoutInflater = new AsyncLayoutInflater(context);
        }

        @Override
        public int getItemCount() {
            // Zero until the first refresh builds the page list.
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        protected View createItemView(final int position) {
            // The frame is returned empty right away and filled when the asynchronous inflation
            // finishes.
            FrameLayout frameLayout = new FrameLayout(mContext);
            final FrameLayout finalFrameLayout = frameLayout;
            layoutInflater.inflate(R.layout.item_new_home_personal_tailor, finalFrameLayout, new AsyncLayoutInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    // The page holder gets the outer RecyclerView, so its exposure checks read
                    // that view's tag.
                    HomePersonalTailorHolder holder = new HomePersonalTailorHolder(view, mContext, getRecycleView());
                    holder.setItemEventListener(mEventListener);
                    holder.inflate();
                    // The tag must be set before addView. addView fires the hierarchy listener
                    // from bindItemView, which re-enters bindItemView and reads this tag.
                    finalFrameLayout.setTag(holder);
                    finalFrameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
            });
            return finalFrameLayout;
        }

        @Override
        protected void bindItemView(final int position, final View view) {
            // Read again by the deferred call, so a waiting page binds whatever list is current
            // when its layout arrives.
            final HomePersonalTailorModel model = mItemList.get(position);
            Object obj = view.getTag();
            if (obj == null) {
                // 布局还在异步加载，等子 View 加入后再绑定
                final FrameLayout frameLayout = (FrameLayout) view;
                frameLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Clears itself first so the deferred bind runs only once per frame.
                        frameLayout.setOnHierarchyChangeListener(null);
                        bindItemView(position, view);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {

                    }
                });
            } else {
                ((HomePersonalTailorHolder) obj).refresh(new HomePersonalTailorRefresh(model));
            }
        }
    }
}
