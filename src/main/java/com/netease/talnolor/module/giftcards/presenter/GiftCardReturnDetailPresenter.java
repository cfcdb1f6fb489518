/*
 * Presenter for the gift card return detail screen, which loads one request and shows its result
 * as a flat list of rows. initData creates the adapter over mTAdapterItems, reads the order and
 * package ids from the intent, and starts loadData. A successful response is stored in mModel,
 * then bindData rebuilds the row list and notifies the adapter. initData must run before any
 * response, since bindData calls notifyDataSetChanged on mRvCardsAdapter. A failed response shows
 * an error view whose click repeats loadData with the same ids.
 */
package com.netease.talnolor.module.giftcards.presenter;

import common.adapter.ItemModel;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailModel;
import com.netease.talnolor.httptask.giftcards.GiftCardSendBackDetailVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.GiftCardReturnDetailActivity;
import com.netease.yanxuan.module.giftcards.viewholder.ReturnCardDescViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.ReturnCardListViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.SpaceDividerViewHolder;
import com.netease.yanxuan.module.giftcards.viewholder.item.ReturnCardDescViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.ReturnCardListViewHolderItem;
import com.netease.yanxuan.module.giftcards.viewholder.item.SpaceDividerViewHolderItem;

import intent.IntentUtils;

import giftcard.GiftCardSendBackDetailRequest;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

import app.network.ErrorHandler;

/**
 * 礼品卡退货页面
 */
public class GiftCardReturnDetailPresenter extends BaseActivityPresenter<GiftCardReturnDetailActivity> {

    /**
     * Keys 7, 11 and 9 pair each row type with its view holder class; the adapter receives this
     * table in initData.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(7, SpaceDividerViewHolder.class);
            put(11, ReturnCardListViewHolder.class);
            put(9, ReturnCardDescViewHolder.class);
        }
    };

    /**
     * The same list instance is given to the adapter, so bindData changes it in place and then
     * notifies the adapter.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRvCardsAdapter;
    private GiftCardSendBackDetailModel mModel;
    private long mOrderId;
    private long mPackageId;

    public GiftCardReturnDetailPresenter(GiftCardReturnDetailActivity target) {
        super(target);
    }

    public void initData(@NonNull HTRefreshRecyclerView recyclerView) {
        mRvCardsAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mTAdapterItems);
        recyclerView.setAdapter(mRvCardsAdapter);
        // Either id falls back to 0 when its extra is absent, and that 0 is still sent in the
        // request.
        mOrderId = IntentUtils.getLong(target.getIntent(), "orderid", 0L);
        mPackageId = IntentUtils.getLong(target.getIntent(), "packageid", 0L);
        loadData();
    }

    public void loadData() {
        LoadingDialogHelper.showLoading(target, true);
        new GiftCardSendBackDetailRequest(mOrderId, mPackageId).query(this);
    }

    private void bindData() {
        // A missing or empty result returns before the clear, so rows from an earlier load stay on
        // screen.
        if (mModel == null || CollectionUtils.isEmpty(mModel.sendBackGiftCardList)) {
            return;
        }
        mTAdapterItems.clear();
        // Each return entry becomes a divider, a description row and one row per card; for
        // example, two entries with 2 and 1 cards give divider, desc, card, card, divider, desc,
        // card, divider, which is 8 rows.
        for (int i = 0; i < mModel.sendBackGiftCardList.size(); i++) {
            GiftCardSendBackDetailVO vo = mModel.sendBackGiftCardList.get(i);
            mTAdapterItems.add(new SpaceDividerViewHolderItem());
            ReturnCardDescViewHolderItem returnCardDescViewHolderItem = new ReturnCardDescViewHolderItem(vo);
            mTAdapterItems.add(returnCardDescViewHolderItem);
            // An entry without cards reaches continue before the last-entry check, so if the final
            // entry has no cards the list ends without a trailing divider.
            if (CollectionUtils.isEmpty(vo.cardList)) {
                continue;
            }
            for (int j = 0; j < vo.cardList.size(); j++) {
                mTAdapterItems.add(new ReturnCardListViewHolderItem(vo.cardList.get(j)));
            }
            if (i == mModel.sendBackGiftCardList.size() - 1) {
                mTAdapterItems.add(new SpaceDividerViewHolderItem());
            }
        }
        mRvCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        LoadingDialogHelper.hideLoading(target);
        // Callbacks for other requests, told apart by className, are ignored.
        if (TextUtils.equals(GiftCardSendBackDetailRequest.class.getName(), className)) {
            ErrorHandler.showError(target, errorCode, errorMsg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // The error view is hidden before the className check, so any successful callback hides
        // it, not only this screen's request.
        target.showErrorView(false);
        LoadingDialogHelper.hideLoading(target);
        if (TextUtils.equals(GiftCardSendBackDetailRequest.class.getName(), className)) {
            // A result of another type is ignored and leaves mModel and the rows unchanged.
            if (!(result instanceof GiftCardSendBackDetailModel)) {
                return;
            }
            mModel = (GiftCardSendBackDetailModel) result;
            bindData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading dialog on stop, so it is not left showing if the response arrives
        // after the screen is hidden.
        LoadingDialogHelper.hideLoading(target);
    }
}
