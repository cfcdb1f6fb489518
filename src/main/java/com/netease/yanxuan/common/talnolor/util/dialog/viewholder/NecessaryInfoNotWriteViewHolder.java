/*
 * Shows one product line in the dialog about required information that was not filled in. The line
 * holds an optional promotion description, the product name, and its spec values joined into one
 * text. refresh skips a null bean, and getView hands the row's root view to callers.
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
import com.netease.talnolor.httptask.orderpay.SkuErrorMsgBean;

import app.util3.CollectionUtils;
import text.StringUtils2;

/**
 * @describe:必填信息未填写弹窗的商品描述
 */
@ViewHolderParams(params = NecessaryInfoNotWriteViewHolder.Params.class)
public class NecessaryInfoNotWriteViewHolder extends TRecycleViewHolder<SkuErrorMsgBean> {

    private TextView tvCommodityInfoName;
    private TextView tvCommodityInfoSpec;

    private TextView mTvGift;
    /**
     * Format pattern that puts one space after the promotion description.
     */
    private static final String PLACE_FORMMAT = "%s ";

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_necessary_info_not_write_dialog;
        }
    }

    @Override
    public void inflate() {
        tvCommodityInfoName = (TextView) view.findViewById(R.id.commodity_info_name_tv);
        tvCommodityInfoSpec = (TextView) view.findViewById(R.id.commodity_purchase_info_amount_tv);
        mTvGift = (TextView) view.findViewById(R.id.commodity_info_gift);
    }

    @Override
    public void refresh(ItemModel<SkuErrorMsgBean> model) {
        SkuErrorMsgBean msgBean = model.getDataModel();

        // The early return leaves the views showing the previous item's content.
        if (msgBean == null) {
            return;
        }


        // The gift line is shown only when there is a description. Otherwise it is GONE and takes
        // no space.
        if (!TextUtils.isEmpty(msgBean.getPromDesc())) {
            mTvGift.setVisibility(View.VISIBLE);
            mTvGift.setText(StringUtils2.format(PLACE_FORMMAT,msgBean.getPromDesc()));
        } else {
            mTvGift.setVisibility(View.GONE);
        }

        tvCommodityInfoName.setText(msgBean.getName());

        // Spec values are joined with a single space as separator. An empty list makes the line
        // INVISIBLE rather than GONE, so the row keeps its height.
        if (!CollectionUtils.isEmpty(msgBean.getSpecValueList())) {
            String skuSpec = CollectionUtils.join(msgBean.getSpecValueList(), " ");
            tvCommodityInfoSpec.setText(skuSpec);
            tvCommodityInfoSpec.setVisibility(View.VISIBLE);
        } else {
            tvCommodityInfoSpec.setVisibility(View.INVISIBLE);
        }
    }

    public View getView() {
        return view;
    }

    public NecessaryInfoNotWriteViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }


}
