/*
 * Displays one SKU of a refund together with a quantity editor made of a subtract button, a count
 * field and an add button. refresh stores the model and its AfterSaleSkuVO, then refreshSku fills
 * name, spec, price, image and count and enables or disables the editor buttons. Taps are not
 * applied here: onClick maps each control to an event type and passes it with the adapter position
 * to the listener, so the shown count changes only when the item is rebound. The public
 * refreshRefundInfoSkuCount and setCountEditorVisibility let the caller show the read-only count
 * text and show or hide the editor.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.module.refund.info.model.RefundInfoSkuModel;

import app.util.ResourceUtil;
import goods.GoodsSkuUtil;
import ui.image.ImageLoadHelper;
import common.adapter.ItemModel;

@ViewHolderParams(params = RefundInfoSingleSkuViewHolder.Params.class)
public class RefundInfoSingleSkuViewHolder extends TRecycleViewHolder<RefundInfoSkuModel> implements View.OnClickListener {

    private TextView tvRefundInfoSkuName;
    private TextView tvRefundInfoSkuCategory;
    private TextView tvRefundInfoSkuActualPrice;
    private TextView tvRefundInfoSkuCount;
    private SimpleDraweeView sdvRefundInfoSku;
    private LinearLayout layoutRefundInfoEditCount;

    private ImageButton ibAddCount;
    private ImageButton ibSubCount;
    private EditText etCount;
    private ConstraintLayout layoutRefundCountEditor;

    /**
     * Set by refresh; refreshRefundInfoSkuCount reads afterSaleSkuVO, so it may only be called
     * after a refresh that bound a non-null SKU.
     */
    private RefundInfoSkuModel dataModel;
    private AfterSaleSkuVO afterSaleSkuVO;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_info_single_sku;
        }
    }

    public RefundInfoSingleSkuViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        sdvRefundInfoSku = view.findViewById(R.id.sdvRefundInfoSku);
        tvRefundInfoSkuName = view.findViewById(R.id.tvRefundInfoSkuName);
        tvRefundInfoSkuCategory = view.findViewById(R.id.tvRefundInfoSkuCategory);
        tvRefundInfoSkuActualPrice = view.findViewById(R.id.tvRefundInfoSkuActualPrice);
        layoutRefundInfoEditCount = view.findViewById(R.id.layoutRefundInfoEditCount);
        tvRefundInfoSkuCount = view.findViewById(R.id.tvRefundInfoSkuCount);

        ibSubCount = layoutRefundInfoEditCount.findViewById(R.id.subtract_commodity_count_btn);
        etCount = layoutRefundInfoEditCount.findViewById(R.id.edit_commodity_count_et);
        ibAddCount = layoutRefundInfoEditCount.findViewById(R.id.add_commodity_count_btn);

        layoutRefundCountEditor = view.findViewById(R.id.layoutRefundCountEditor);

        // The count field cannot take focus, so it never opens for typing; its taps reach onClick
        // like a button's.
        etCount.setFocusable(false);

        etCount.setOnClickListener(this);
        ibSubCount.setOnClickListener(this);
        ibAddCount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Count field gives event 13, add gives 14, subtract gives 15; any other view id is
        // ignored.
        int id = v.getId();
        if (id == R.id.edit_commodity_count_et) {
            notifyEvent(v, 13);
        } else if (id == R.id.add_commodity_count_btn) {
            notifyEvent(v, 14);
        } else if (id == R.id.subtract_commodity_count_btn) {
            notifyEvent(v, 15);
        }
    }

    @Override
    public void refresh(ItemModel<RefundInfoSkuModel> iItem) {
        if (iItem == null || iItem.getDataModel() == null) {
            return;
        }

        // Both checks return before the fields are assigned, so a rejected bind leaves the
        // previous SKU in dataModel and afterSaleSkuVO.
        if (iItem.getDataModel().getAfterSaleSkuVO() == null) {
            return;
        }

        dataModel = iItem.getDataModel();

        afterSaleSkuVO = dataModel.getAfterSaleSkuVO();

        refreshSku();
    }

    /**
     * Makes the read-only count label visible; nothing in this holder hides it again.
     */
    public void refreshRefundInfoSkuCount() {
        tvRefundInfoSkuCount.setVisibility(View.VISIBLE);
        tvRefundInfoSkuCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, afterSaleSkuVO.count));
    }

    /**
     * Takes a View visibility constant and applies it to the editor container as given.
     */
    public void setCountEditorVisibility(int visibility) {
        layoutRefundCountEditor.setVisibility(visibility);
    }

    private void refreshSku() {
        tvRefundInfoSkuName.setText(afterSaleSkuVO.name);

        etCount.setText(String.valueOf(afterSaleSkuVO.count));

        tvRefundInfoSkuCategory.setText(GoodsSkuUtil.joinWithSemicolon(afterSaleSkuVO.specValueList));

        // A non-empty showActualPrice is shown as is; when empty, the price is formatted locally,
        // using retailPrice with one format for exchanges and actualPrice with the other
        // otherwise.
        if (TextUtils.isEmpty(afterSaleSkuVO.showActualPrice)) {
            tvRefundInfoSkuActualPrice.setText(ResourceUtil.getFormattedString(
                dataModel.isExchange() ? R.string.esa_price_format_four_prefix : R.string.chinese_money_formatter,
                dataModel.isExchange() ? afterSaleSkuVO.retailPrice : afterSaleSkuVO.actualPrice));
        } else {
            tvRefundInfoSkuActualPrice.setText(afterSaleSkuVO.showActualPrice);
        }

        int w = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);
        int h = w;
        String url = UrlGenerator.thumbnailUrlX(afterSaleSkuVO.picUrl, w, h, 75);
        ImageLoadHelper.loadRounded(sdvRefundInfoSku, url, w, h);

        // currentVolume is the upper bound checked for the add button.
        updateButtonStatus(afterSaleSkuVO.count, afterSaleSkuVO.currentVolume, ibAddCount, ibSubCount);
    }

    private void notifyEvent(View view, int eventType) {
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), eventType);
        }
    }

    /**
     * Subtract stays enabled while count exceeds 1 and add while count is below maxCount: count 1
     * with maxCount 3 disables subtract and enables add, count 3 with maxCount 3 disables add, and
     * with maxCount 1 a count of 1 disables both.
     */
    private void updateButtonStatus(int count, int maxCount, ImageButton ibAdd, ImageButton ibSubtract) {
        ibSubtract.setEnabled(count > 1);
        ibAdd.setEnabled(count < maxCount);
    }
}
