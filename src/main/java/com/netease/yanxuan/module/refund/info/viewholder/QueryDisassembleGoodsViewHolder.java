/*
 * Shows one after-sale SKU in the disassembly query list: picture, name, count, price and a spec
 * line. refresh casts the row's data to AfterSaleSkuVO and fills each view from it. inflate does
 * no extra setup beyond the annotated view bindings.
 */
package com.netease.yanxuan.module.refund.info.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

import goods.GoodsSkuUtil;

import ui.image.ImageLoadHelper;

/**
 * 查询拆包商品详情ViewHolder
 */
@ViewHolderParams(params = QueryDisassembleGoodsViewHolder.Params.class)
public class QueryDisassembleGoodsViewHolder extends TRecycleViewHolder<Object> {

    @BindView(id = R.id.sdv_refund_info)
    private SimpleDraweeView mGoodsPic;
    @BindView(id = R.id.tv_name_info)
    private TextView mGoodsName;
    @BindView(id = R.id.tv_amount_info)
    private TextView mGoodsCount;
    @BindView(id = R.id.tv_price_info)
    private TextView mGoodsPrice;
    @BindView(id = R.id.tv_spec_info)
    private TextView mGoodsSpec;

    /**
     * Both sizes are read once, when the class is first loaded, and shared by every holder. The
     * picture is requested as a square of ICON_SIZE pixels.
     */
    private static final int ICON_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.qda_goods_pic_size);
    private static final float ICON_RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.radius_2dp);

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_query_disassemble_goods;
        }
    }

    @Override
    public void refresh(ItemModel<Object> itemModel) {
        // The data model must be an AfterSaleSkuVO. Any other type throws ClassCastException, and
        // a null model fails on the first field access below.
        AfterSaleSkuVO skuVO = (AfterSaleSkuVO) itemModel.getDataModel();

        // The same radius is passed for all four corners, so the picture is rounded evenly.
        ImageLoadHelper.loadRoundedWithFallbacks(mGoodsPic, skuVO.picUrl, ICON_SIZE, ICON_SIZE, ICON_RADIUS, ICON_RADIUS, ICON_RADIUS, ICON_RADIUS, null, null, null);
        mGoodsName.setText(skuVO.name);
        // The count is inserted into the oda_commodity_count_formatter format string, not shown as
        // a bare number.
        mGoodsCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, skuVO.count));
        mGoodsPrice.setText(skuVO.priceWrapper);

        // The spec values are joined by GoodsSkuUtil and appended directly after the
        // cga_alreay_buy prefix, with no separator added here.
        String spec = ResourceUtil.getString(R.string.cga_alreay_buy) + GoodsSkuUtil.joinWithSemicolon(skuVO.specValueList);
        mGoodsSpec.setText(spec);
    }

    @Override
    public void inflate() {

    }

    public QueryDisassembleGoodsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
