/*
 * Binds a regular gradient price entry from a PriceVO: it shows the price with the float format
 * and the date, takes the item width as is with a fixed 52dp height, and shows a ladder icon only
 * for the original price.
 */
package com.netease.yanxuan.module.goods.gradient.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import com.netease.talnolor.httptask.goods.PriceVO;

/**
 * 梯度价格 ViewHolder
 */
@ViewHolderLayout(resId = R.layout.item_gradient_price)
public class GradientPriceViewHolder extends TRecycleViewHolder<PriceVO> {


    private ImageView mIvLadder;
    private TextView mTvPrice;
    private TextView mTvDate;
    private RelativeLayout mRlGradientPrice;

    public GradientPriceViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mTvPrice = (TextView) view.findViewById(R.id.gradient_price_price);
        mTvDate = (TextView) view.findViewById(R.id.gradient_price_date);
        mIvLadder = (ImageView) view.findViewById(R.id.gradient_ladder_iv);
        mRlGradientPrice = (RelativeLayout) view.findViewById(R.id.rl_gradient_price);
    }

    @Override
    public void refresh(ItemModel<PriceVO> itemData) {
        if (itemData == null) {
            return;
        }
        PriceVO dataModel = itemData.getDataModel();
        mTvPrice.setText(ResourceUtil.getString(R.string.gda_commodity_price_float_format, dataModel.price));
        mTvDate.setText(String.valueOf(dataModel.date));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the today holder, the width is not scaled by a ratio. Both values passed to the
        // constructor are replaced.
        layoutParams.width = dataModel.width;
        layoutParams.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp);
        mRlGradientPrice.setLayoutParams(layoutParams);
        //若价格原价，显示阶梯
        if (dataModel.originPriceFlag) {
            mIvLadder.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so entries line up whether or not the ladder
            // shows.
            mIvLadder.setVisibility(View.INVISIBLE);
        }
    }

}
