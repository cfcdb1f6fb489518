/*
 * Renders a summary row for a refund that covers several SKUs: a total item count and up to three
 * square thumbnails built at bind time. inflate caches the container views and routes taps on the
 * whole row to onClick, which reports event type 16 with the adapter position to the listener.
 * refresh rebuilds the thumbnail strip from the list on every bind.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import common.adapter.ItemModel;

import java.util.List;

@ViewHolderParams(params = RefundInfoMultiSkuViewHolder.Params.class)
public class RefundInfoMultiSkuViewHolder extends TRecycleViewHolder<List<AfterSaleSkuVO>> implements View.OnClickListener {

    /**
     * Cap on thumbnails; SKUs past the third still add to the total count but get no image.
     */
    private static final int MAX_DISPLAY_SKU_COUNT = 3;
    /**
     * Side length of each square thumbnail and the gap between them, read once when the class is
     * loaded.
     */
    private static final int SKU_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    private static final int SKU_MARGIN = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);

    private LinearLayout layoutRefundInfoMultiSkuItem;
    private LinearLayout layoutSkuImg;
    private TextView tvRefundInfoMultiSkuCount;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_multi_sku;
        }
    }

    public RefundInfoMultiSkuViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        layoutRefundInfoMultiSkuItem = view.findViewById(R.id.layoutRefundInfoMultiSkuItem);
        layoutSkuImg = view.findViewById(R.id.layoutSkuImg);
        tvRefundInfoMultiSkuCount = view.findViewById(R.id.tvRefundInfoMultiSkuCount);

        layoutRefundInfoMultiSkuItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is dropped.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 16);
        }
    }

    @Override
    public void refresh(ItemModel<List<AfterSaleSkuVO>> iItem) {
        if (iItem == null || iItem.getDataModel() == null) {
            return;
        }
        // Holders are recycled, so thumbnails from the previous bind must be removed before new
        // ones are added, or the strip would grow with each bind.
        layoutSkuImg.removeAllViews();
        List<AfterSaleSkuVO> skuVOList = iItem.getDataModel();

        //计算总的商品数
        int countTotal = 0;
        // Sums the count of every SKU in the list, not just the displayed ones: counts 2, 1 and 3
        // give 6. An empty list gives 0 and adds no thumbnails.
        for (int i = 0; i < skuVOList.size(); i++) {
            countTotal += skuVOList.get(i).count;
        }
        tvRefundInfoMultiSkuCount.setText(ResourceUtil.getFormattedString(R.string.oca_commodities_count, countTotal));

        //取前3个商品显示图片
        int skuCount = Math.min(skuVOList.size(), MAX_DISPLAY_SKU_COUNT);
        for (int i = 0; i < skuCount; i++) {
            SimpleDraweeView sdv = new SimpleDraweeView(context);
            sdv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SKU_WIDTH, SKU_WIDTH);
            // Only gaps between images get a margin: with 5 SKUs, 3 views are added and only the
            // first two get SKU_MARGIN on their right.
            if (i != skuCount - 1) {
                params.rightMargin = SKU_MARGIN;
            }
            layoutSkuImg.addView(sdv, params);

            int w = SKU_WIDTH;
            int h = w;
            // The image is requested at the same pixel size as the view it is loaded into.
            String imgUrl = UrlGenerator.thumbnailUrlX(skuVOList.get(i).picUrl, w, h, 75);
            ImageLoadHelper.loadRounded(sdv, imgUrl, w, h);
        }
    }
}
