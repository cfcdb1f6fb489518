/*
 * Shows one value-added service as a title, an optional guide link and a row of SKU chips, and
 * lets the user pick at most one chip. bindItem rebuilds the chips from the service and marks the
 * one that matches the service's stored selection. onClick then toggles a chip, writes the choice
 * back into that same service object and notifies the listener. Because the selection lives on the
 * service object, anyone holding that object sees the user's choice without asking the view.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceSkuVO;

import app.util3.CollectionUtils;

import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务单项
 *
 */
public class GoodServiceItemView extends LinearLayout implements View.OnClickListener {

    public TextView titleView;
    public TextView addressView;
    public TextView guideView;
    public TextView inevitableView;
    public List<View> itemViews = new ArrayList<>();

    public OnSelectListener selectListener;
    public ExtraServiceItemVO item;

    public GoodServiceItemView(Context context) {
        this(context, null);
    }

    public GoodServiceItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodServiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the constructor, so bindItem and onClick can rely on these cached views being set.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_goods_detail_commodity_service_choose, this);

        titleView = findViewById(R.id.tv_commodity_spec_title);

        addressView = findViewById(R.id.tv_service_address);
        guideView = findViewById(R.id.tv_service_guide);
        inevitableView = findViewById(R.id.tv_commodity_spec_service_inevitable);
    }

    public final void bindSkuView(View itemView, ExtraServiceSkuVO sku) {
        TextView titleView = itemView.findViewById(R.id.tv_title);
        titleView.setText(sku.name);

        TextView descView = itemView.findViewById(R.id.tv_desc);
        descView.setText(sku.simpleDesc);
    }

    /**
     * Keeps the service so onClick can write the chosen SKU back into it. Calling again replaces
     * every chip, because the flow container and itemViews are cleared first.
     */
    public void bindItem(@NonNull final ExtraServiceItemVO serviceItem) {
        item = serviceItem;

        // A buyFlag of 1 marks a required service and shows the inevitable label.
        inevitableView.setVisibility(serviceItem.buyFlag == 1 ? View.VISIBLE : View.GONE);
        titleView.setText(serviceItem.name);
        // The guide link is hidden when the service has no jump URL.
        guideView.setVisibility(TextUtils.isEmpty(serviceItem.jumpSchemeUrl) ? View.GONE : View.VISIBLE);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeRouter.open(getContext(), serviceItem.jumpSchemeUrl);
            }
        });
        FlowLayout containerFlowLayout = findViewById(R.id.flow_commodity_spec_choose);
        containerFlowLayout.setTag(-1);

        containerFlowLayout.removeAllViews();
        List<ExtraServiceSkuVO> skuList = serviceItem.extraServiceSkuVOs;
        itemViews.clear();
        if (!CollectionUtils.isEmpty(skuList)) {
            for (int i = 0; i < skuList.size(); i++) {
                ExtraServiceSkuVO sku = skuList.get(i);
                // Null SKUs are skipped, so chip positions in itemViews may not match indexes in
                // skuList.
                if (sku == null) {
                    continue;
                }

                View itemView = View.inflate(getContext(), R.layout.item_good_service, null);
                bindSkuView(itemView,sku);
                containerFlowLayout.addView(itemView);

                ExtraServiceSkuVO selectedSku = serviceItem.localSelectExtraServiceSkuVO;
                // Restores an earlier selection by comparing SKU ids, not object identity, so a
                // SKU object carrying the same id still shows as selected.
                itemView.setSelected(null != selectedSku && sku.extraServiceSkuId == selectedSku.extraServiceSkuId);
                itemView.setOnClickListener(this);
                // The SKU is stored on the chip's tag so onClick can recover it without an index
                // lookup.
                itemView.setTag(sku);
                itemViews.add(itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the selected chip clears the service's choice and reports false. Clicking any
        // other chip makes its SKU the choice and reports true. In both cases the service object
        // is updated before the listener fires.
        ExtraServiceSkuVO sku = (ExtraServiceSkuVO) v.getTag();
        if (v.isSelected()) {
            v.setSelected(false);
            item.localSelectExtraServiceSkuVO = null;
            if (null != selectListener) {
                selectListener.onItemSelected(item, false);
            }
        } else {
            item.localSelectExtraServiceSkuVO = sku;
            v.setSelected(true);
            if (null != selectListener) {
                selectListener.onItemSelected(item, true);
            }
        }

        // Clears every other chip so that at most one stays selected, matching the single SKU
        // stored on the service.
        for (View itemView : itemViews) {
            if (itemView != v) {
                itemView.setSelected(false);
            }
        }

        addressView.setText(sku.notSupportAreaDesc);
        // The clicked SKU's unsupported-area note shows only while its chip is selected. INVISIBLE
        // keeps the note's space in the layout.
        addressView.setVisibility(v.isSelected() ? VISIBLE : View.INVISIBLE);
        inevitableView.setVisibility(item.buyFlag == 1 ? VISIBLE : View.GONE);
    }

    public interface OnSelectListener {
        /**
         * change is true when a SKU was just chosen and false when the choice was cleared.
         */
        void onItemSelected(ExtraServiceItemVO item, boolean change);
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
