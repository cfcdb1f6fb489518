/*
 * Shows a horizontal row of pack-size options for the current product and keeps their checked
 * state in step with the selected SKU in a shared DataModel. setData stores the model and hides
 * the row when there is no detail, no option list, or the product is not buyable. Otherwise it
 * rebuilds items, checking each option whose skuId equals the selected SKU id. syncCheckedState
 * re-derives those flags after the selection changes, and onEventNotify toggles a tapped option
 * and writes the matching SKU, or no SKU, back to the model. Both need setData to have run first,
 * since they read dataModel.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import app.util3.CollectionUtils;
import events.EventNotifier;
import goods.GoodsSkuUtil;
import app.ui.listitem.SkuPieceNumItem;
import app.util.ResourceUtil;
import app.tracking2.DetailEventTracker;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.SkuPieceNumVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;
import com.netease.yanxuan.module.goods.view.commidityinfo.viewholder.MutiPackViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiPackGoodsBundleView extends RecyclerView implements EventNotifier {
    public List<ItemModel> items = new ArrayList<>();
    public TRecycleViewAdapter adapter;
    public DataModel dataModel;

    public MultiPackGoodsBundleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Instance field initialisers run before the constructor body, so this table is ready when
     * initView hands it to the adapter; key 4 maps to MutiPackViewHolder.
     */
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(4, MutiPackViewHolder.class);
        }
    };

    public final void initView() {
        // In a layout preview, no adapter or decorations are set up.
        if (isInEditMode()) {
            return;
        }
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        adapter.setEventListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
        // Puts a 7.5dp gap between neighbouring cards and none after the last one.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration();
        linearItemDecoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.size_7_5dp));
        linearItemDecoration.setDividerColor(R.color.white);
        linearItemDecoration.setDrawLast(false);
        addItemDecoration(linearItemDecoration);
        // Adds a yx_margin inset before the first card and after the last.
        HeaderFooterLinearItemDecoration headerFooterLinearItemDecoration = new HeaderFooterLinearItemDecoration.Builder()
                .setHeaderSize(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin))
                .setFooterSize(ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin))
                .build();
        addItemDecoration(headerFooterLinearItemDecoration);

        setAdapter(adapter);
    }

    public void setData(@NonNull DataModel dataModel) {
        this.dataModel = dataModel;
        // Any of the three conditions hides the row, even when options exist, and returns before
        // items is touched.
        if (dataModel.getDetailModel() == null || CollectionUtils.isEmpty(dataModel.getDetailModel().pieceNumList) || !GoodsSkuUtil.isBuyable(dataModel.getDetailModel())) {
            setVisibility(GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        SkuVO selectedSku = dataModel.getSelectSku();
        items.clear();
        for (SkuPieceNumVO pieceNumVO : dataModel.getDetailModel().pieceNumList) {
            // Each entry is checked only when its skuId matches the selected SKU.
            pieceNumVO.localChecked = selectedSku != null && selectedSku.id == pieceNumVO.skuId;
            items.add(new SkuPieceNumItem(pieceNumVO));
        }
        adapter.notifyDataSetChanged();
    }

    public void syncCheckedState() {
        // Unlike setData, this does not check buyability. It only rewrites the localChecked flags
        // in pieceNumList and then redraws.
        if (dataModel.getDetailModel() == null || CollectionUtils.isEmpty(dataModel.getDetailModel().pieceNumList)) {
            setVisibility(GONE);
            return;
        }
        List<SkuPieceNumVO> pieceNumList = dataModel.getDetailModel().pieceNumList;
        SkuVO skuVO = dataModel.getSelectSku();
        if (skuVO == null) {
            for (SkuPieceNumVO pieceNumVO : pieceNumList) {
                pieceNumVO.localChecked = false;
            }
        } else {
            for (SkuPieceNumVO pieceNumVO : pieceNumList) {
                if (pieceNumVO.skuId == skuVO.id) {
                    pieceNumVO.localChecked = true;
                } else {
                    pieceNumVO.localChecked = false;
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... objects) {
        // Out-of-range positions, such as -1 from getAdapterPosition, are ignored; every path
        // returns true.
        if (position < 0 || position >= items.size()) {
            return true;
        }

        if (items.get(position).getDataModel() instanceof SkuPieceNumVO) {
            SkuPieceNumVO pieceNumVO = (SkuPieceNumVO) items.get(position).getDataModel();
            // Tapping a checked option unchecks it and sets no selected SKU. Tapping an unchecked
            // one selects the SKU with that id, or null if skuMap has none. The flags of other
            // options are not changed here.
            pieceNumVO.localChecked = !pieceNumVO.localChecked;
            adapter.notifyDataSetChanged();
            dataModel.setLocalSpecClicked(true);
            dataModel.setSelectSku(pieceNumVO.localChecked ? findSkuById(pieceNumVO.skuId) : null, false);
            DetailEventTracker.clickSku(dataModel.getItemId());
        }

        return true;
    }

    @Nullable
    public final SkuVO findSkuById(long skuId) {
        // Linear scan over all skuMap values; the map keys are not used for the lookup.
        for (SkuVO skuVO : dataModel.getDetailModel().skuMap.values()) {
            if (skuId == skuVO.id) {
                return skuVO;
            }
        }
        return null;
    }
}
