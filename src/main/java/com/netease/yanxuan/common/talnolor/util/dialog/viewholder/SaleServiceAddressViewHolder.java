/*
 * Binds one SkuErrorMsgBean into a row of the sale-service address error dialog. inflate looks up
 * four TextViews once, then refresh fills them from each item's bean. When the bean is null,
 * refresh returns without touching the views, so a recycled row keeps what it showed before. The
 * spec line and the count line switch between VISIBLE and INVISIBLE, so they keep their space in
 * the row even when hidden.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

@ViewHolderParams(params = SaleServiceAddressViewHolder.Params.class)
public class SaleServiceAddressViewHolder extends TRecycleViewHolder<SkuErrorMsgBean> {

    private TextView tvCommodityInfoName;
    private TextView mTvCommodityInfoCount;
    private TextView tvCommodityInfoSpec;
    private TextView mTvWarnning;

    @Override
    public void inflate() {
        tvCommodityInfoName = (TextView) view.findViewById(R.id.sale_service__name_tv);
        // The field names and the ids do not line up: mTvCommodityInfoCount holds the price view,
        // and mTvWarnning holds the count view. refresh writes to them on that basis.
        mTvCommodityInfoCount = (TextView) view.findViewById(R.id.sale_service_price);
        tvCommodityInfoSpec = (TextView) view.findViewById(R.id.sale_service_info_spec_tv);
        mTvWarnning = (TextView) view.findViewById(R.id.sale_service_info_count);
    }

    @Override
    public void refresh(ItemModel<SkuErrorMsgBean> item) {
        SkuErrorMsgBean skuBean = item.getDataModel();
        if (skuBean == null) {
            return;
        }
        tvCommodityInfoName.setText(skuBean.getName());
        // The price is passed through Double.toString before formatting, so 59.9 becomes "59.9"
        // and 60 becomes "60.0".
        mTvCommodityInfoCount.setText(ResourceUtil.getFormattedString(R.string.oca_service_address_error_dialog_price, Double.toString(skuBean.getRetailPrice())));
        if (CollectionUtils.isEmpty(skuBean.getSpecValueList())) {
            tvCommodityInfoSpec.setVisibility(View.INVISIBLE);
        } else {
            // Spec values are joined with a single space, so a list of Red and XL shows as "Red
            // XL".
            String specLine = CollectionUtils.join(skuBean.getSpecValueList(), " ");
            tvCommodityInfoSpec.setText(specLine);
            tvCommodityInfoSpec.setVisibility(View.VISIBLE);
        }
        // A count of zero or less hides the count line. A count of 3 is shown through
        // scf_commodity_multiple_format with the argument "3".
        if (skuBean.getCount() > 0) {
            mTvWarnning.setVisibility(View.VISIBLE);
            mTvWarnning.setText(ResourceUtil.getFormattedString(R.string.scf_commodity_multiple_format, Integer.toString(skuBean.getCount())));
        } else {
            mTvWarnning.setVisibility(View.INVISIBLE);
        }
    }

    public SaleServiceAddressViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_sale_service_address_error_dialog;
        }
    }
}
