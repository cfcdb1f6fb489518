/*
 * Shows one SKU as a selectable card with image, name, description and retail price. It uses no
 * order time or count. refresh clears the views and removes the click when the record or its
 * orderSku is missing. Otherwise it fills them and makes the card report the record under
 * "VIEW_GOODS_ID". The image size and padding are read once in the static initializer through
 * AiConsultHelper.resHelper, which must be ready before the class loads.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.AiConsultHelper;
import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.ui.dialog.select.model.ItemSelectModel;
import com.netease.libs.neimodel.fennovik.ItemSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderSkuSelectorVO;

import java.util.Locale;

@ViewHolderLayout(params = ViewGoodsViewHolder.Params.class)
public class ViewGoodsViewHolder extends TRecycleViewHolder<ItemSelectorVO> implements View.OnClickListener {
    /**
     * Edge length in pixels of the square SKU image.
     */
    private static final int SKU_IMG_SIZE;
    /**
     * Padding in pixels applied to each side of the card in inflate.
     */
    private static final int PADDING;

    private SimpleDraweeView mSkuImg;
    private TextView mSkuName;
    private TextView mSkuDesc;
    private TextView mSkuPrice;

    /**
     * Record from the latest refresh; onClick reports it.
     */
    private ItemSelectorVO mModel;

    static {
        SKU_IMG_SIZE = AiConsultHelper.resHelper.getDimensionPixelSize(R.dimen.ai_select_sku_img_size);
        PADDING = AiConsultHelper.resHelper.getDimensionPixelSize(R.dimen.ai_selector_item_padding);
    }

    public ViewGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The padding is set in code on all four sides and replaces any padding declared in the
        // layout.
        view.setPadding(PADDING, PADDING, PADDING, PADDING);
        mSkuImg = view.findViewById(R.id.sdv_sku_img);
        mSkuName = view.findViewById(R.id.sku_name);
        mSkuDesc = view.findViewById(R.id.sku_desc);
        mSkuPrice = view.findViewById(R.id.sku_price);
    }

    @Override
    public void refresh(ItemModel<ItemSelectorVO> recycleItemData) {
        mModel = recycleItemData.getDataModel();
        // Both the model and its orderSku are needed; with either null, the views are cleared and
        // the click listener is removed.
        if (mModel == null || mModel.orderSku == null) {
            // Removing the image controller drops the picture from the previous bind, since
            // holders are reused.
            mSkuImg.setController(null);
            mSkuName.setText(null);
            mSkuDesc.setText(null);
            mSkuPrice.setText(null);
            view.setOnClickListener(null);
            return;
        }
        OrderSkuSelectorVO skuVo = mModel.orderSku;
        // The picture is requested at SKU_IMG_SIZE by SKU_IMG_SIZE pixels.
        AiConsultHelper.imageLoader.loadImage(mSkuImg, skuVo.picUrl, SKU_IMG_SIZE, SKU_IMG_SIZE, Float.valueOf(0), null);
        mSkuName.setText(skuVo.name);
        mSkuDesc.setText(skuVo.itemDesc);

        String price;
        // A ready-made showRetailPrice takes priority; retailPrice is formatted through
        // ai_select_price_format only when that string is null or empty.
        if (!TextUtils.isEmpty(skuVo.showRetailPrice)) {
            price = skuVo.showRetailPrice;
        } else {
            price = String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_price_format), skuVo.retailPrice);
        }
        mSkuPrice.setText(price);
        // The click is attached only on this full-bind path, matching the null listener set on the
        // early return.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ItemSelectModel itemSelectModel = new ItemSelectModel();
        itemSelectModel.vo = mModel;
        // The listener receives the event key, the view, the adapter position (possibly
        // NO_POSITION, -1) and the wrapped record.
        listener.onEventNotify("VIEW_GOODS_ID", v, getAdapterPosition(), itemSelectModel);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // Layout that the class annotation resolves through Params.
            return R.layout.ai_item_select_view_goods;
        }
    }
}
