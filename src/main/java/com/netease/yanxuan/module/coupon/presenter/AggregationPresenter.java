/*
 * Drives the aggregation list. It reads the id from the launching intent, requests goods by id,
 * cursor and a page size of ten, and turns each response into adapter items. mTAdapterItems is the
 * same list the adapter renders, so bindData changes it in place and notifyDataSetChanged follows.
 * mIsRefresh decides whether a successful response first empties the list or appends to it:
 * onRefresh resets the cursor, while onLoadMore keeps it. A top spacer goes in front of the first
 * page and a bottom spacer after the last. It also reports goods clicks and scrolls to top on tap.
 */
package com.netease.yanxuan.module.coupon.presenter;

import common.adapter.ItemModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.a.f;
import com.netease.hearttouch.htrecycleview.b.b;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.a_2;
import com.netease.hearttouch.htrefreshrecyclerview.c;
import com.netease.hearttouch.router.l;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.yanxuan.common.talnolor.util.dialog.DialogUtils;
import com.netease.yanxuan.http.ErrorViewHelper;
import com.netease.talnolor.httptask.home.AggregationModel;
import com.netease.yanxuan.httptask.home.AggregationRequest;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.CommodityListWrap;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.coupon.activity.AggregationActivity;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.statistics.PageStatisticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合页面
 */
public class AggregationPresenter extends BaseFloatButtonPresenter<AggregationActivity>
        implements View.OnClickListener, f, b, a_2, c {
    /**
     * Page size sent with every request.
     */
    private static final int ITEM_NUM_PER_GET = 10;
    private boolean mHasMore = true;
    private boolean mIsRefresh = true;
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    private String mId;

    /**
     * Paging cursor returned by wrapItems; zero means the next request starts from the first page.
     */
    private long mLastItemId = 0;

    private com.netease.hearttouch.htrecycleview.TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * Maps each item view type to its holder class; an item must report 1, 4 or 21 to be rendered.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, CategoryGoodsViewHolder.class);
        put(4, CategorySpaceViewHolder.class);
        put(21, TagSpaceViewHolder.class);
    }};

    private CommodityListWrap mCommodityListWrap = new CommodityListWrap();

    public AggregationPresenter(AggregationActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = target.getIntent();
        // mId is set only when the intent carries "id"; otherwise it stays null and is still sent
        // with requests.
        if (l.b(intent,"id")) {
            mId = l.a(intent,"id",(String) null);
        }
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // The adapter keeps the mTAdapterItems list itself, which is why the list is cleared and
        // filled in place rather than replaced.
        mRecyclerViewAdapter = new com.netease.hearttouch.htrecycleview.TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void loadData(boolean showLoading) {
        if (showLoading) {
            DialogUtils.showProgress(target);
        }
        new AggregationRequest(mId, mLastItemId, ITEM_NUM_PER_GET)
                .query(this);
    }

    @Override
    public void onLoadMore() {
        // A load-more with no cursor yet, e.g. after a failed first load, is treated as a refresh
        // so its result replaces the list.
        mIsRefresh = mLastItemId == 0;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        mIsRefresh = true;
        mLastItemId = 0;
        // Existing items stay visible until the response arrives; clear() then empties them
        // because mIsRefresh is true.
        mCommodityListWrap.clear();
        mHasMore = true;
        loadData(false);
    }

    private void clear() {
        mTAdapterItems.clear();
        mLastItemId = 0;
        mHasMore = true;
        // Leaves mIsRefresh false so that later pages append instead of clearing.
        mIsRefresh = false;
        mCommodityListWrap.clear();
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String tag, Object jsonData) {
        // Responses with other tags are ignored, so only this request's results touch the list.
        if (TextUtils.equals(tag, AggregationRequest.class.getName())) {
            DialogUtils.dismissProgress(target);
            target.showErrorView(false);
            if (jsonData instanceof AggregationModel) {
                // E.g. with 30 items shown, a pull-to-refresh response empties them all and then
                // binds the new first page.
                if (mIsRefresh) {
                    clear();
                }
                bindData((AggregationModel) jsonData);
                mRecyclerViewAdapter.notifyDataSetChanged();
                target.setHasMore(mHasMore);
            } else {
                // A response of an unexpected type leaves the items untouched and only updates the
                // footer state.
                target.setHasMore(mHasMore);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String tag, int errCode, String errMsg) {
        if (TextUtils.equals(tag, AggregationRequest.class.getName())) {
            DialogUtils.dismissProgress(target);
            target.setHasMore(mHasMore);
            // The full error view is requested only while the adapter is empty; its retry click
            // runs a full refresh.
            ErrorViewHelper.handleError(target, errCode, errMsg, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AggregationPresenter.this.onRefresh();
                }
            });
            // Reset so a following load-more appends, unless its cursor is still zero.
            mIsRefresh = false;
        }
    }

    private void bindData(AggregationModel model) {
        if (model == null) {
            return;
        }
        if (mTAdapterItems == null) {
            mTAdapterItems = new ArrayList<>();
        }
        // The title changes only when the response carries a non-empty one, so earlier titles
        // persist.
        if (!TextUtils.isEmpty(model.getTitle())) {
            target.setTitle(model.getTitle());
        }

        int prePageCount = mTAdapterItems.size();
        // An empty list means this is the first page, so a top spacer item goes in before the
        // goods.
        if (prePageCount == 0) {
            mTAdapterItems.add(new CategorySpaceViewHolderItem());
        }
        mHasMore = model.isHasMore();
        // wrapItems appends the wrapped goods to mTAdapterItems and returns the cursor for the
        // next request.
        mLastItemId = mCommodityListWrap.wrapItems(mTAdapterItems, model.getItemList(), mHasMore, mLastItemId, null);
        // A bottom spacer is appended once the server reports no further pages.
        if (!mHasMore) {
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }
    }

    @Override
    public boolean onEventNotify(String eventId, View targetView, int viewType, Object... params) {
        // 取点击上报id
        if (params != null && params.length >= 1 && params[0] instanceof Bundle) {
            // The goods id comes from a Bundle in the first param under "goodsId"; missing or
            // non-positive ids are not reported. The method returns true either way.
            long goodsId = ((Bundle) params[0]).getLong("goodsId", -1);
            if (goodsId > 0) {
                PageStatisticsHelper.clickAggregationGoods(mId, goodsId);
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Taps on the float button or the navigation bar both scroll the list back to the top.
        if (view instanceof FloatButton || view.getId() == R.id.navigation_bar_container) {
            target.scrollToTop();
        }
    }

    /**
     * Returns the id read from the intent, or null if none was given.
     */
    public String getId() {
        return mId;
    }
}
