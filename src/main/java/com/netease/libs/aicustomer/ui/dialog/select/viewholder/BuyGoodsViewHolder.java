/*
 * Shows one purchased SKU as a selectable card: order time, image, name, count, description and
 * price. refresh clears every view and detaches the click when the record or its orderSku is
 * missing. Otherwise it fills the views and makes a tap on the card report the record under
 * "BUY_GOODS_ID". The image size is read once, in the static initializer, through
 * AiConsultHelper.resHelper, so that helper has to be ready before this class is first loaded.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@ViewHolderLayout(params = BuyGoodsViewHolder.Params.class)
public class BuyGoodsViewHolder extends TRecycleViewHolder<ItemSelectorVO> implements View.OnClickListener {
    private static final String DATA_FORMAT = "yyyy.MM.dd HH:mm:ss";
    /**
     * Edge length in pixels of the square SKU image, shared by all instances.
     */
    private static final int SKU_IMG_SIZE;

    private TextView mOrderTime;
    private SimpleDraweeView mSkuImg;
    private TextView mSkuName;
    private TextView mSkuCount;
    private TextView mSkuDesc;
    private TextView mSkuPrice;

    /**
     * Record from the latest refresh; onClick reports it as is.
     */
    private ItemSelectorVO mModel;

    static {
        SKU_IMG_SIZE = AiConsultHelper.resHelper.getDimensionPixelSize(R.dimen.ai_select_sku_img_size);
    }

    public BuyGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mOrderTime = view.findViewById(R.id.tv_order_time);
        mSkuImg = view.findViewById(R.id.sdv_sku_img);
        mSkuName = view.findViewById(R.id.sku_name);
        mSkuCount = view.findViewById(R.id.sku_count);
        mSkuDesc = view.findViewById(R.id.sku_desc);
        mSkuPrice = view.findViewById(R.id.sku_price);
    }

    @Override
    public void refresh(ItemModel<ItemSelectorVO> recycleItemData) {
        mModel = recycleItemData.getDataModel();
        // Both the model and its orderSku are needed; with either null, the views are cleared and
        // the click listener is removed.
        if (mModel == null || mModel.orderSku == null) {
            // Clearing matters because holders are recycled; otherwise a row with no SKU would
            // show the previous row's text.
            mOrderTime.setText(null);
            // Removing the image controller drops the picture left by the previous bind.
            mSkuImg.setController(null);
            mSkuName.setText(null);
            mSkuCount.setText(null);
            mSkuDesc.setText(null);
            mSkuPrice.setText(null);
            view.setOnClickListener(null);
            return;
        }

        // orderTime is taken as epoch milliseconds and formatted in the device locale and time
        // zone before being placed into the ai_select_order_time string.
        String orderTime = new SimpleDateFormat(DATA_FORMAT, Locale.getDefault()).format(new Date(mModel.orderTime));
        mOrderTime.setText(String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_order_time), orderTime));

        OrderSkuSelectorVO skuVo = mModel.orderSku;
        // The picture is requested at SKU_IMG_SIZE by SKU_IMG_SIZE pixels.
        AiConsultHelper.imageLoader.loadImage(mSkuImg, skuVo.picUrl, SKU_IMG_SIZE, SKU_IMG_SIZE, Float.valueOf(0.0F), null);
        mSkuName.setText(skuVo.name);
        // count is substituted into the ai_select_sku_count format string with the locale fixed to
        // Locale.CHINA.
        mSkuCount.setText(String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_sku_count), skuVo.count));
        mSkuDesc.setText(skuVo.itemDesc);

        String price;
        // A ready-made showActualPrice takes priority; actualPrice is formatted through
        // ai_select_price_format only when that string is null or empty.
        if (!TextUtils.isEmpty(skuVo.showActualPrice)) {
            price = skuVo.showActualPrice;
        } else {
            price = String.format(Locale.CHINA, AiConsultHelper.resHelper.getString(R.string.ai_select_price_format), skuVo.actualPrice);
        }
        mSkuPrice.setText(price);
        // The click is attached only on this full-bind path, which pairs with the null listener
        // set on the early return above.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ItemSelectModel itemSelectModel = new ItemSelectModel();
        itemSelectModel.vo = mModel;
        // The listener receives the event key, the clicked view, the adapter position and the
        // wrapped record.
        listener.onEventNotify("BUY_GOODS_ID", v, getAdapterPosition(),itemSelectModel);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // Layout that the class annotation resolves through Params.
            return R.layout.ai_item_select_buy_goods;
        }
    }
}
