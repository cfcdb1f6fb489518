/*
 * Presenter for a paged gift card log list, using a cursor. initData reads the request type from
 * the intent and connects the adapter plus the refresh and load-more listeners to this presenter,
 * then starts a first refresh. onRefresh resets the cursor mItemIndex to 0 and sets isRefresh;
 * onLoadMore keeps both the cursor and the rows. Every request sends the cursor, the page size and
 * the type. bindData clears the rows on a refresh, appends the page and moves the cursor to the id
 * of the last entry. It also stores hasMore, which each callback passes to
 * setRecyclerViewRefreshComplete.
 */
package com.netease.talnolor.module.giftcards.presenter;

import android.util.SparseArray;
import android.view.View;

import common.adapter.ItemModel;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.giftcards.GiftCardListUseLogModel;
import com.netease.talnolor.httptask.giftcards.GiftCardUseLogVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity;
import com.netease.yanxuan.module.giftcards.viewholder.PurchaseHistoryInfoViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.PurchaseHistoryNoneViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.PurchaseHistoryInfoViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.PurchaseHistoryNoneViewHolderItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import giftcard.GiftCardUseLogRequest;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

import app.network.ErrorHandler;

import events.EventNotifier;

public class GiftCardsPurchaseHistoryPresenter extends BaseActivityPresenter<GiftCardsPurchaseHistoryActivity> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {
    /**
     * Page size sent with every request.
     */
    private final static int EACH_PAGE_NUM = 20;
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(3, PurchaseHistoryInfoViewHolder.class);
            put(5, PurchaseHistoryNoneViewHolder.class);
        }
    };
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecycleViewAdapter;
    private boolean hasMore = false;
    private boolean isRefresh = false;
    /**
     * Cursor holding the id of the last log entry received; 0 asks for the first page.
     */
    private long mItemIndex = 0;
    /**
     * Stays "0" unless the intent carries the extra; the value is passed through unchanged as the
     * request type.
     */
    private String mRequestType = String.valueOf(0);

    public GiftCardsPurchaseHistoryPresenter(GiftCardsPurchaseHistoryActivity target) {
        super(target);
    }

    public void initData(HTRefreshRecyclerView recyclerView) {
        // With a null view nothing is wired and no request is sent.
        if (recyclerView == null) {
            return;
        }
        mRequestType = IntentUtils.getString(target.getIntent(), "key_from_gift_or_pickup", String.valueOf(0));
        mRecycleViewAdapter = new TRecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mRecycleViewAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        LoadingDialogHelper.showLoading(target, true);
        onRefresh();
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        if (GiftCardUseLogRequest.class.getName().equals(className)) {
            LoadingDialogHelper.hideLoading(target);
            // After a refresh failure hasMore is already false because onRefresh reset it; after a
            // load-more failure it keeps the value from the previous page.
            target.setRecyclerViewRefreshComplete(hasMore);
            // The retry click always performs a full refresh, even after a load-more failure, so
            // the cursor restarts at 0.
            ErrorHandler.showError(target, errorCode, errorMsg, isRefresh, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.showLoading(target, true);
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        if (GiftCardUseLogRequest.class.getName().equals(className)) {
            LoadingDialogHelper.hideLoading(target);
            target.showErrorView(false);
            bindData(result);
            target.setRecyclerViewRefreshComplete(hasMore);
        }
    }

    private void loadData() {
        putRequest(new GiftCardUseLogRequest(mItemIndex, EACH_PAGE_NUM, mRequestType).query(this));
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        loadData();
    }

    @Override
    public void onRefresh() {
        hasMore = false;
        mItemIndex = 0;
        isRefresh = true;
        loadData();
    }

    private void bindData(Object model) {
        // The clear happens before the type check, so a refresh that returns an unexpected result
        // leaves only the empty-state row.
        if (isRefresh) {
            mTAdapterItems.clear();
        }
        // On load more, an unexpected result changes nothing, and hasMore keeps its previous
        // value.
        if (!(model instanceof GiftCardListUseLogModel)) {
            if (isRefresh) {
                mTAdapterItems.add(new PurchaseHistoryNoneViewHolderItem());
                hasMore = false;
                mRecycleViewAdapter.notifyDataSetChanged();
            }
            return;
        }

        GiftCardListUseLogModel giftCardListUseLogModel = (GiftCardListUseLogModel) model;
        if (!CollectionUtils.isEmpty(giftCardListUseLogModel.useLogList)) {
            // For example, a page whose ids end in 120 moves mItemIndex to 120, and the next load
            // more sends 120. If the last id equals the current cursor, the page is not appended
            // again.
            long itemIndex = giftCardListUseLogModel.useLogList.get(giftCardListUseLogModel.useLogList.size() - 1).id;
            if (itemIndex != mItemIndex) {
                mItemIndex = itemIndex;
                for (GiftCardUseLogVO giftCardUseLogVO : giftCardListUseLogModel.useLogList) {
                    PurchaseHistoryInfoViewHolderItem purchaseHistoryInfoViewHolderItem = new PurchaseHistoryInfoViewHolderItem(giftCardUseLogVO);
                    mTAdapterItems.add(purchaseHistoryInfoViewHolderItem);
                }
            }
            // hasMore comes from the response even when the page was skipped as a repeat.
            hasMore = giftCardListUseLogModel.hasMore;
        } else if (isRefresh) {
            mTAdapterItems.add(new PurchaseHistoryNoneViewHolderItem());
            hasMore = false;
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the refresh or load-more indicator when the screen stops, using the last known
        // hasMore.
        target.setRecyclerViewRefreshComplete(hasMore);
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... data) {
        return false;
    }
}
