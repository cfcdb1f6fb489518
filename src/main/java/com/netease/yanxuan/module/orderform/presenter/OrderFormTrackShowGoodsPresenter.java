/*
 * Lists the goods of one delivery package taken from the intent. initRecyclerViewAdapter must run
 * before initData, because both bind methods notify mRecycleViewAdapter, which wraps the same
 * mTAdapterItems list they append to. A plain package becomes one row per SKU. A merged package
 * becomes, for each sub-package, a header row followed by its SKU rows. The last SKU of each group
 * is flagged to hide its divider.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import common.adapter.ItemModel;

import events.EventNotifier;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.orderform.DeliveryVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackShowGoodsActivity;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackGoodsPackageViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackShowGoodsViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackGoodsPackageViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackShowGoodsViewHolderItem;
import com.netease.talnolor.neimodel.OrderSkuVO;
import com.netease.talnolor.neimodel.PkgOrderSkuPairVO;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class OrderFormTrackShowGoodsPresenter extends BaseActivityPresenter<OrderFormTrackShowGoodsActivity> implements EventNotifier {
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Built once per class and shared by every presenter instance; maps each view-type key to the
     * holder class the adapter inflates.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;
    /**
     * Rows are only appended to this list in this class, so each bind call adds rows on top of any
     * earlier ones.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private DeliveryVO mDeliveryModel;

    static {
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(2147483622, OrderFormTrackShowGoodsViewHolder.class);
                put(2147483610, OrderFormTrackGoodsPackageViewHolder.class);
            }
        };
    }

    public void bindData(DeliveryVO deliveryVO) {

        if (deliveryVO == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(deliveryVO.getSkuList())) {
            for (int i = 0; i < deliveryVO.getSkuList().size(); i++) {
                OrderSkuVO orderSkuVO = deliveryVO.getSkuList().get(i);
                // Example: with three SKUs only index 2 gets hideDivider set, and the flag is
                // written onto the SKU object itself.
                if (i == deliveryVO.getSkuList().size() - 1) {
                    orderSkuVO.setHideDivider(true);
                }
                mTAdapterItems.add(new OrderFormTrackShowGoodsViewHolderItem(orderSkuVO));
            }

        }
        // Refreshes even when no SKU was added, so an empty package still leaves a consistent,
        // empty list on screen.
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    private void bindMergeOrderData(DeliveryVO deliveryVO) {
        if (deliveryVO == null) {
            return;
        }
        // initData routes here only when the combined list is non-empty.
        for (int i = 0; i < deliveryVO.getCombinePkgSkuList().size(); i++) {
            PkgOrderSkuPairVO orderSkuPairVO = deliveryVO.getCombinePkgSkuList().get(i);
            // Null pairs and pairs without SKUs are skipped, so they produce neither a header nor
            // rows.
            if (orderSkuPairVO == null || CollectionUtils.isEmpty(orderSkuPairVO.skuList)) {
                continue;
            }
            // pkgInfo
            mTAdapterItems.add(new OrderFormTrackGoodsPackageViewHolderItem(orderSkuPairVO));
            // skus
            List<OrderSkuVO> skus = orderSkuPairVO.skuList;
            for (int j = 0; j < skus.size(); j++) {
                OrderSkuVO skuVO = skus.get(j);
                // The divider is hidden per sub-package; for groups of 2 and 1 SKUs, index 1 of
                // the first and index 0 of the second are flagged.
                if (j == skus.size() - 1) {
                    skuVO.setHideDivider(true);
                }
                mTAdapterItems.add(new OrderFormTrackShowGoodsViewHolderItem(skuVO));
            }
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setItemEventListener(this);
        recyclerView.setAdapter(mRecycleViewAdapter);
    }

    public OrderFormTrackShowGoodsPresenter(OrderFormTrackShowGoodsActivity activity) {
        super(activity);
    }

    public void initData() {
        Intent intent = target.getIntent();
        if (intent == null) {
            return;
        }
        // With no intent or no delivery extra, nothing is bound and the list stays empty.
        mDeliveryModel = IntentUtils.getObjectExtra(intent, "key_delivery_info", null, DeliveryVO.class);
        if (mDeliveryModel == null) {
            return;
        }
        // An empty combined list selects the flat SKU layout; otherwise the grouped layout is
        // built.
        if (CollectionUtils.isEmpty(mDeliveryModel.getCombinePkgSkuList())) {
            bindData(mDeliveryModel);
        } else {
            bindMergeOrderData(mDeliveryModel);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int type, Object... params) {
        // Row item events reach this listener and are ignored, with false returned for each.
        return false;
    }
}
