/*
 * Loads and shows items similar to one category item and reports tracking events. onCreate decodes
 * the item from the intent's JSON extra. The activity then calls initRecyclerViewAdapter and
 * loadData, which sends FindSimilarItemsRequest for the item's id with this presenter as the
 * callback. On success bindData rebuilds the shared item list, with the source item first and then
 * the similar goods plus a trailing empty item. On failure it closes the dialog, ends refreshing
 * and shows an error that offers a reload. Pull-to-refresh reloads without the progress dialog.
 */
package com.netease.yanxuan.module.userpage.findsimilar.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.userpage.similar.FindSimilarVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.yanxuan.module.userpage.findsimilar.viewholder.SimilarDividerViewHolder;
import com.netease.yanxuan.module.userpage.findsimilar.viewholder.SimilarGoodsViewHolder;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.category.viewitem.CategoryViewItem;
import app.category.viewitem.EmptyViewItem;

import app.network.ErrorHandler;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.track.TrackEvents;

import app.util3.CollectionUtils;

import app.category2.CategoryGoodsBuilder;

import app.similar.FindSimilarItemsRequest;

public class FindSimilarPresenter extends BasePresenter<FindSimilarActivity> implements EventNotifier, OnRefreshListener {
    /**
     * View type keys mapped to the holder classes TRecycleViewAdapter may create for the items in
     * the list.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(4, SimilarGoodsViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(5, SimilarDividerViewHolder.class);
        }
    };

    private CategoryGoodsBuilder mCommodityListWrap;
    private CategoryItemVO mCategoryItem;
    private TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * This same list instance is handed to the adapter, so bindData clears and refills it in place
     * instead of replacing it.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    public FindSimilarPresenter(FindSimilarActivity activity) {
        super(activity);
    }

    private void bindData(FindSimilarVO findSimilarVO) {
        mTAdapterItems.clear();
        TrackEvents.showFindSimilarTopItem(mCategoryItem.id);
        mTAdapterItems.add(new CategoryViewItem(mCategoryItem));
        if (!CollectionUtils.isEmpty(findSimilarVO.list)) {
            // The builder is reset before each append so every load starts it fresh.
            mCommodityListWrap.reset();
            mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, findSimilarVO.list, false, 0L, null);
            // The empty item is added only when similar goods exist; with an empty list the page
            // shows the source item alone.
            mTAdapterItems.add(new EmptyViewItem());
        }
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void resolveIntent() {
        String categoryItemVoStr = IntentUtils.getStringExtra(target.getIntent(), "find_similar_category_item_model", "");
        // A missing or empty extra leaves mCategoryItem null, which turns loadData and
        // addViewFindSimilar into no-ops.
        if (TextUtils.isEmpty(categoryItemVoStr)) {
            return;
        }
        mCategoryItem = JSON.parseObject(categoryItemVoStr, CategoryItemVO.class);
    }

    public void addViewFindSimilar() {
        if (mCategoryItem != null) {
            TrackEvents.viewFindSimilar(mCategoryItem.id);
        }
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        mRecyclerViewAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void loadData(boolean needProgress) {
        if (mCategoryItem == null) {
            return;
        }
        if (needProgress) {
            LoadingDialogHelper.show(target);
        }
        // The result comes back through onHttpSuccessResponse or onHttpErrorResponse on this
        // presenter.
        new FindSimilarItemsRequest(mCategoryItem.id).query(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        resolveIntent();
        // Built after resolveIntent and before any load, so bindData always has a builder.
        mCommodityListWrap = new CategoryGoodsBuilder();
    }

    @Override
    public boolean onEventNotify(String methodName, View view, int adapterPosition, Object... args) {
        if (TextUtils.equals("guess_like", methodName)) {
            // A "guess_like" event is tracked as an item exposure only when its first two args are
            // an Integer and a Long; other arg types are ignored.
            if (args[0] instanceof Integer && args[1] instanceof Long) {
                TrackEvents.showFindSimilarItem((Integer) args[0], (Long) args[1]);
            }
        } else {
            // Any other event counts as a click when its first arg is a Bundle; getLong returns 0
            // if "goodsId" is absent.
            if (args != null && args.length > 0 && args[0] instanceof Bundle) {
                long goodsId = ((Bundle) args[0]).getLong("goodsId");
                TrackEvents.clickFindSimilarItem(mCategoryItem.id, goodsId);
            }

        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestTag, int state, String message) {
        LoadingDialogHelper.dismiss(target);
        target.finishLoading();
        // The flag is true only when the adapter holds no items, meaning nothing has loaded yet;
        // the retry reloads with the dialog.
        ErrorHandler.showError(target, state, message, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestTag, Object httpResponseModel) {
        LoadingDialogHelper.dismiss(target);
        target.showErrorView(false);
        target.finishLoading();
        // Only responses tagged with the request class name and carrying a FindSimilarVO are
        // bound; anything else leaves the list unchanged.
        if (TextUtils.equals(requestTag, FindSimilarItemsRequest.class.getName())) {
            if (!(httpResponseModel instanceof FindSimilarVO)) {
                return;
            }
            bindData((FindSimilarVO) httpResponseModel);
        }

    }

    @Override
    public void onRefresh() {
        // Passes false because the refresh header already shows progress.
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
