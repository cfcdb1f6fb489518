/*
 * Builds the tracking list for one package of a sub-order and, on the first package only, appends
 * a "guess you like" recommendation block below it. bindData rebuilds the tracking rows or an
 * empty view, then re-applies the cached recommendation model through bindRcmdData. Later pages
 * arrive through appendRcmdData. The recommended goods ids and items are accumulated alongside the
 * adapter rows, so click and exposure events can report a 1-based position and each item's extra
 * data. Exposure reports are sent once per goods id until onDestroy clears the set.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.os.Bundle;
import android.view.View;

import app.track.order.DeliveryTracker;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.talnolor.httptask.orderform.OrderFormTrackVO;
import com.netease.talnolor.httptask.orderform.ShrinkInfoVO;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;
import com.netease.yanxuan.module.home.recommend.viewholder.item.JumpTitleViewHolderItem;
import com.netease.yanxuan.module.orderform.activity.SubOrderTrackFragment;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackDecorationGrayItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackEmptyViewHolderItem;

import app.util.ResourceUtil;

import events.EventNames;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util3.CollectionUtils;

public class SubOrderTrackWithRcmdPresenter extends SubOrderTrackPresenter {

    /**
     * Goods ids whose exposure has already been reported, so scrolling an item back into view does
     * not report it again; emptied only in onDestroy.
     */
    private Set<Long> mShowItemIds = new HashSet<>();
    /**
     * Every recommended item loaded so far across pages, searched by getExtraFromListById to
     * attach an item's extra data to tracking calls.
     */
    private List<CategoryItemVO> mRecommendList = new ArrayList<>();

    public SubOrderTrackWithRcmdPresenter(SubOrderTrackFragment target) {
        super(target);
    }

    @Override
    public void bindData() {
        // Falls back to the empty track view when the model, its delivery list, the package at
        // mPosition or that package's content is missing.
        if (mOrderFormTrackModel == null || CollectionUtils.isEmpty(mOrderFormTrackModel.deliveryList) || mOrderFormTrackModel.deliveryList.get(mPosition) == null || CollectionUtils.isEmpty(mOrderFormTrackModel.deliveryList.get(mPosition).getContent())) {
            addEmptyTrackView();
        } else {
            target.setEmptyState(false);
            target.showErrorView(false);
            mTAdapterItems.clear();
            DeliveryVO deliveryVO = mOrderFormTrackModel.deliveryList.get(mPosition);
            // The combined-package list lives on the whole model, so it is copied onto the
            // selected package before its rows are built.
            deliveryVO.setCombineDeliveryPkgList(mOrderFormTrackModel.getCombineDeliveryPkgList());
            bindTrackData(deliveryVO);
        }

        // Recommendations are re-appended after the track rows are rebuilt; bindRcmdData's title
        // check stops a second copy when rows were not cleared.
        if (mRcmdModel != null) {
            bindRcmdData(mRcmdModel);
        }
        // 刷新列表
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    public void judgeRcmdData(RelatedRcmdModel model) {
        // Only the first package caches and shows recommendations; for other positions mRcmdModel
        // is never set here, so bindData adds none.
        if (mPosition == 0) {
            mRcmdModel = model;
            bindRcmdData(model);
        }
    }

    /**
     * 绑定推荐数据
     */
    private void bindRcmdData(RelatedRcmdModel model) {
        if (model == null) {
            return;
        }
        // With no track rows yet, a placeholder row goes first; this happens even when the model
        // then turns out to have no items.
        if (mTAdapterItems.size() == 0) {
            mTAdapterItems.add(new OrderFormTrackEmptyViewHolderItem());
        }
        if (CollectionUtils.isEmpty(model.itemList)) {
            return;
        }
        // 已添加过推荐标题则不再重复添加
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i) instanceof JumpTitleViewHolderItem) {
                return;
            }
        }
        // Goods ids are rebuilt in list order so a click can report indexOf + 1; e.g. the third
        // item has index 2 and is reported as 3, and an id not found gives -1 and is reported as
        // 0.
        mRcmdGoodsIds.clear();
        mTAdapterItems.add(new OrderFormTrackDecorationGrayItem());
        mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(ResourceUtil.getString2(R.string.recommend_guess_your_like), "", R.color.white, false)));
        // The wrapper is reset only for the first page; appendRcmdData leaves it as is so later
        // pages continue the same layout.
        mCommodityListWrap.reset();
        mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, model.itemList, false, -1L, null);
        // 刷新列表
        mRecycleViewAdapter.notifyDataSetChanged();

        mRecommendList.clear();
        mRecommendList.addAll(model.itemList);
        for (CategoryItemVO itemListModel : model.itemList) {
            mRcmdGoodsIds.add(itemListModel.id);
        }
    }

    /**
     * Linear search returning the first item with a matching id; null when the list is empty or no
     * item matches.
     */
    private JSONObject getExtraFromListById(long goodsId) {
        if (CollectionUtils.isEmpty(mRecommendList)) {
            return null;
        }
        for (CategoryItemVO itemVO : mRecommendList) {
            if (itemVO == null) {
                continue;
            }
            if (itemVO.id == goodsId) {
                return itemVO.extra;
            }
        }
        return null;
    }

    public void appendRcmdData(RelatedRcmdModel model) {
        if (model == null) {
            return;
        }
        if (CollectionUtils.isEmpty(model.itemList)) {
            return;
        }
        mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, model.itemList, false, -1L, null);
        // 刷新列表
        mRecycleViewAdapter.notifyDataSetChanged();
        // Pages are also added to the cached model, so a rebuild that clears the rows and calls
        // bindData restores every loaded page.
        mRcmdModel.itemList.addAll(model.itemList);
        mRecommendList.addAll(model.itemList);
        for (CategoryItemVO itemListModel : model.itemList) {
            mRcmdGoodsIds.add(itemListModel.id);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int pos, Object... objs) {
        // Clicking a shrink-info row stores it, clears all rows and rebuilds the list,
        // recommendations included.
        if (EventNames.isClickEvent(eventName) && objs != null && objs[0] instanceof ShrinkInfoVO) {
            mShrinkInfoVO = (ShrinkInfoVO) objs[0];
            mTAdapterItems.clear();
            bindData();
            return true;
        }

        //点击推荐的商品，数据统计
        if (EventNames.isClickEvent(eventName) && objs != null && objs[0] instanceof Bundle && mRcmdModel != null) {
            // The clicked goods id comes from the event bundle; its position is looked up in
            // mRcmdGoodsIds.
            Bundle bundle = (Bundle) objs[0];
            long goodsId = bundle.getLong("goodsId");
            int index = mRcmdGoodsIds.indexOf(goodsId);
            DeliveryTracker.clickGuessLikeItem(mOrderId, mPackageId, goodsId, index + 1, mRcmdModel.rcmdVer, getExtraFromListById(goodsId));
            return true;
        }

        //展示推荐的商品，数据统计
        if (eventName.equals("guess_like")) {
            // The exposure event must carry exactly two values: the position as an Integer first
            // and the goods id second.
            if (objs != null && objs.length == 2 && objs[0] != null && objs[1] != null) {
                long goodsId = (long) objs[1];
                if (!mShowItemIds.contains(goodsId)) {
                    mShowItemIds.add(goodsId);
                    mStatistics.showGuessLikeItem(mOrderId, mPackageId, goodsId, (Integer) objs[0], mRcmdModel.rcmdVer, getExtraFromListById(goodsId));
                }
            }
            // The event is consumed even when its arguments do not match, so it never reaches the
            // base presenter.
            return true;
        }

        // Any other event is handled by the tracking presenter this class extends.
        return super.onEventNotify(eventName, view, pos, objs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShowItemIds.clear();
    }
}
