/*
 * Renders one SkuErrorMsgBean as a row of a SKU error dialog. inflate caches five TextViews, and
 * refresh fills the name, specs, count, promotion text and error description from the item's bean.
 * Whether the error line shows depends on the bean and also on the item type. If the ItemModel is
 * a SkuErrorViewHolderItem, its isShowWarning flag can suppress the line; any other ItemModel
 * leaves it allowed. A null bean makes refresh return early with the views unchanged, and getView
 * exposes the row's root view to callers.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.talnolor.util.dialog.viewholder.items.SkuErrorViewHolderItem;
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import text.StringUtils2;

@ViewHolderParams(params = SkuErrorViewHolder.Params.class)
public class SkuErrorViewHolder extends TRecycleViewHolder<SkuErrorMsgBean> {

    private TextView tvCommodityInfoName;
    private TextView mTvCommodityInfoCount;
    private TextView tvCommodityInfoSpec;
    private TextView mTvGift;
    private TextView mTvWarnning;
    /**
     * Appends one trailing space to the promotion text, so "Gift" becomes "Gift ".
     */
    private static final String PLACE_FORMMAT = "%s ";

    @Override
    public void inflate() {
        tvCommodityInfoName = (TextView) view.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpec = (TextView) view.findViewById(R.id.commodity_info_spec_tv);
        mTvCommodityInfoCount = (TextView) view.findViewById(R.id.commodity_purchase_info_amount_tv);
        mTvGift = (TextView) view.findViewById(R.id.commodity_info_gift);
        mTvWarnning = (TextView) view.findViewById(R.id.commodity_info_warnning);
    }

    @Override
    public void refresh(ItemModel<SkuErrorMsgBean> item) {
        SkuErrorMsgBean skuBean = item.getDataModel();
        if (skuBean == null) {
            return;
        }

        tvCommodityInfoName.setText(skuBean.getName());
        // An empty spec list makes the spec line INVISIBLE rather than GONE, so the row keeps its
        // height.
        if (CollectionUtils.isEmpty(skuBean.getSpecValueList())) {
            tvCommodityInfoSpec.setVisibility(View.INVISIBLE);
        } else {
            String specLine = CollectionUtils.join(skuBean.getSpecValueList(), " ");
            tvCommodityInfoSpec.setText(specLine);
            tvCommodityInfoSpec.setVisibility(View.VISIBLE);
        }
        // The count line has no visibility switch and is set for every count, including zero or
        // negative values.
        mTvCommodityInfoCount.setText(ResourceUtil.getFormattedString(R.string.scf_commodity_multiple_format, Integer.toString(skuBean.getCount())));

        // An empty or null promotion removes the gift line with GONE, which collapses its space.
        // The spec and warning lines use INVISIBLE instead.
        if (!TextUtils.isEmpty(skuBean.getPromDesc())) {
            mTvGift.setVisibility(View.VISIBLE);
            mTvGift.setText(StringUtils2.format(PLACE_FORMMAT, skuBean.getPromDesc()));
        } else {
            mTvGift.setVisibility(View.GONE);
        }

        // Defaults to true, so plain ItemModel instances still show the error description.
        boolean shouldShow = true;
        if (item instanceof SkuErrorViewHolderItem){
            SkuErrorViewHolderItem skuErrorViewHolderItem = (SkuErrorViewHolderItem) item;
            shouldShow = skuErrorViewHolderItem.isShowWarning();
        }
        // Both conditions must hold. A non-empty description with isShowWarning false still leaves
        // the line INVISIBLE.
        if (!TextUtils.isEmpty(skuBean.getErrTypeDesc()) && shouldShow) {
            mTvWarnning.setVisibility(View.VISIBLE);
            mTvWarnning.setText(skuBean.getErrTypeDesc());
        } else {
            mTvWarnning.setVisibility(View.INVISIBLE);
        }
    }

    public SkuErrorViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    /**
     * Returns the root view held by the base holder.
     */
    public View getView() {
        return view;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_sku_error_dialog;
        }
    }

}
