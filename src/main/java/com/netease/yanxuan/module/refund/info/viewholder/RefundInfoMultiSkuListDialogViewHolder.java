/*
 * Binds one after-sale SKU into a row of a list dialog. The layout id comes from the nested Params
 * provider, inflate caches the row's five views, and refresh fills them from the item's
 * AfterSaleSkuVO. Rows register no click listener, so the holder only displays data.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import goods.GoodsSkuUtil;
import ui.image.ImageLoadHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

/**
 * Row holder for one SKU; the ViewHolderParams annotation names Params as the source of its layout
 * resource.
 */
@ViewHolderParams(params = RefundInfoMultiSkuListDialogViewHolder.Params.class)
public class RefundInfoMultiSkuListDialogViewHolder extends TRecycleViewHolder<AfterSaleSkuVO> {

    private SimpleDraweeView sdvRefundListDialogItemSkuImg;
    private TextView tvRefundListDialogItemSkuName;
    private TextView tvRefundListDialogItemSpec;
    private TextView tvRefundListDialogItemPrice;
    private TextView tvRefundListDialogItemCount;

    /**
     * resId returns the row layout that this holder's inflate searches for its view ids.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_sku_list_dialog;
        }
    }

    public RefundInfoMultiSkuListDialogViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Must run before refresh, which writes to these fields without checking them for null.
     */
    @Override
    public void inflate() {
        sdvRefundListDialogItemSkuImg = view.findViewById(R.id.sdvRefundListDialogItemSkuImg);
        tvRefundListDialogItemSkuName = view.findViewById(R.id.tvRefundListDialogItemSkuName);
        tvRefundListDialogItemSpec = view.findViewById(R.id.tvRefundListDialogItemSpec);
        tvRefundListDialogItemPrice = view.findViewById(R.id.tvRefundListDialogItemPrice);
        tvRefundListDialogItemCount = view.findViewById(R.id.tvRefundListDialogItemCount);
    }

    @Override
    public void refresh(ItemModel<AfterSaleSkuVO> iItem) {
        // A null item or an item without data returns early, so a recycled row keeps the text and
        // image from its previous bind.
        if (iItem == null || iItem.getDataModel() == null) {
            return;
        }

        AfterSaleSkuVO skuVO = iItem.getDataModel();

        tvRefundListDialogItemSkuName.setText(skuVO.name);
        // The spec values of the SKU are shown as one line joined by
        // GoodsSkuUtil.joinWithSemicolon.
        tvRefundListDialogItemSpec.setText(GoodsSkuUtil.joinWithSemicolon(skuVO.specValueList));
        tvRefundListDialogItemPrice.setText(skuVO.showActualPrice);

        // The thumbnail is square: one dimension in pixels serves as both width and height, both
        // for the size requested in the URL and for the rounded load into the view.
        int w = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
        int h = w;
        String imgUrl = UrlGenerator.thumbnailUrlX(skuVO.picUrl, w, h, 75);
        ImageLoadHelper.loadRounded(sdvRefundListDialogItemSkuImg, imgUrl, w, h);

        // The count is placed into a formatted string resource rather than shown as a bare number.
        tvRefundListDialogItemCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, skuVO.count));
    }
}
