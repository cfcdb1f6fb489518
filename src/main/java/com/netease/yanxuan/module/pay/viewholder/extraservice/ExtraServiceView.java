/*
 * Lists extra services for an order or an SKU in an embedded RecyclerView and sets that list's
 * height by hand. The constructor inflates the layout, sets a vertical linear layout manager and
 * builds a TRecycleViewAdapter from the view-type map and a shared item list. refresh rebuilds
 * that list from the given model: one row per service, with first/last flags taken from position,
 * then a tip row if serviceTip is non-empty. It computes the RecyclerView height from fixed
 * per-row sizes instead of measuring.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.ItemModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.ExtraServiceInfoVO;
import com.netease.talnolor.httptask.orderpay.ItemServiceInfoVO;
import com.netease.talnolor.neimodel.SkuServiceExtVO;
import com.netease.talnolor.neimodel.SkuServiceInfoVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraServiceView extends FrameLayout {
    /**
     * These are mutable statics read by the holder map at class initialisation, so item view types
     * and the map agree only while these keep their initial values.
     */
    public static int ITEM_ORDER_EXTRA_SERVICE = 1001;
    public static int ITEM_COMPOSE_ORDER_EXTRA_SERVICE = 1002;
    public static int ITEM_EXTRA_SERVICE_TIP = 1003;

    /**
     * Double-brace initialisation: an anonymous SparseArray subclass whose instance initialiser
     * registers a holder class for each view type.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> SERVICE_VIEW_HOLDERS
            = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(ITEM_ORDER_EXTRA_SERVICE, OrderExtraServiceViewHolder.class);
        put(ITEM_COMPOSE_ORDER_EXTRA_SERVICE, ComposeOrderExtraServiceViewHolder.class);
        put(ITEM_EXTRA_SERVICE_TIP, ExtraServiceTipViewHolder.class);
    }};

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<ItemModel> mServiceTAdapterItems = new ArrayList<>();
    private RecyclerView mRv;
    private TRecycleViewAdapter mAdapter;

    public ExtraServiceView(@NonNull Context context) {
        this(context, null);
    }

    public ExtraServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_extra_service_rv, this);

        mRv = findViewById(R.id.rv_extra_service);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TRecycleViewAdapter(context, SERVICE_VIEW_HOLDERS, mServiceTAdapterItems);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 刷新
     */
    public void refresh(BaseModel baseModel) {
        // Null keeps the current rows and height.
        if (baseModel == null) {
            return;
        }

        // Cleared for any non-null model, so a model of an unhandled type ends with no rows and
        // height 0.
        mServiceTAdapterItems.clear();
        int height = 0;
        if (baseModel instanceof ItemServiceInfoVO) {
            ItemServiceInfoVO dataModel = (ItemServiceInfoVO) baseModel;
            List<ExtraServiceInfoVO> serviceList = dataModel.serviceList;
            if (!CollectionUtils.isEmpty(serviceList)) {
                for (int i = 0; i < serviceList.size(); i++) {
                    mServiceTAdapterItems.add(new ComposeOrderExtraServiceViewHolderItem(serviceList.get(i), i == 0, i == serviceList.size() - 1));
                }
                // Rows of 17dp, 20dp for the outer margins and 6.5dp per gap; for example, 3
                // services give 51 + 20 + 13 = 84dp. Each term is rounded to pixels separately.
                height = height + serviceList.size() * ResourceUtil.dpToPx(17f) + ResourceUtil.dpToPx(20f) +
                        (serviceList.size() - 1) * ResourceUtil.dpToPx(6.5f);
            }
            if (!TextUtils.isEmpty(dataModel.serviceTip)) {
                mServiceTAdapterItems.add(new ExtraServiceTipViewHolderItem(baseModel));
                // The tip row adds a fixed 38.6dp.
                height = height + ResourceUtil.dpToPx(38.6f);
            }
        } else if (baseModel instanceof SkuServiceInfoVO) {
            SkuServiceInfoVO dataModel = (SkuServiceInfoVO) baseModel;
            List<SkuServiceExtVO> serviceList = dataModel.serviceList;
            if (!CollectionUtils.isEmpty(serviceList)) {
                for (int i = 0; i < serviceList.size(); i++) {
                    mServiceTAdapterItems.add(new OrderExtraServiceViewHolderItem(serviceList.get(i), i == 0, i == serviceList.size() - 1));
                }
                // Same formula with 16dp rows; for example, 3 services give 48 + 20 + 13 = 81dp.
                height = height + serviceList.size() * ResourceUtil.dpToPx(16f) + ResourceUtil.dpToPx(20f)
                        + (serviceList.size() - 1) * ResourceUtil.dpToPx(6.5f);
            }

            if (!TextUtils.isEmpty(dataModel.serviceTip)) {
                mServiceTAdapterItems.add(new ExtraServiceTipViewHolderItem(baseModel));
                height = height + ResourceUtil.dpToPx(38.6f);
            }
        }
        // The adapter is told of the new list before the container is resized.
        mAdapter.notifyDataSetChanged();

        ViewGroup.LayoutParams layoutParams = mRv.getLayoutParams();
        // Height stays 0 when no rows were added.
        layoutParams.height = height;
        mRv.setLayoutParams(layoutParams);
    }
}
