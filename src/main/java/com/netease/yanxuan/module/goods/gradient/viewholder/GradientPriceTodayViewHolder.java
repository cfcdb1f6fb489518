/*
 * Binds the today entry of the gradient price list from a PriceVO: it shows the formatted price
 * and the date, sizes the container by the item's width times its ratio, and shows a ladder icon
 * only for the original price.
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
@ViewHolderLayout(resId = R.layout.item_gradient_today_price)
public class GradientPriceTodayViewHolder extends TRecycleViewHolder<PriceVO> {


    private ImageView mIvLadder;
    private TextView mTvPrice;
    private TextView mTvDate;
    private RelativeLayout mRlGradientPrice;

    public GradientPriceTodayViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    @Override
    public void inflate() {
        mTvPrice = (TextView) view.findViewById(R.id.gradient_today_price_price);
        mTvDate = (TextView) view.findViewById(R.id.gradient_today_price_date);
        mIvLadder = (ImageView) view.findViewById(R.id.gradient_today_ladder_iv);
        mRlGradientPrice = (RelativeLayout) view.findViewById(R.id.rl_gradient_today_price);
    }

    @Override
    public void refresh(ItemModel<PriceVO> itemData) {
        // For a null item or a null data model, the views keep whatever they last showed.
        if (itemData == null) {
            return;
        }
        PriceVO dataModel = itemData.getDataModel();
        if (dataModel == null) {
            return;
        }
        // Uses the gradient price format, while GradientPriceViewHolder uses the float price
        // format.
        mTvPrice.setText(ResourceUtil.getString(R.string.gda_commodity_gradient_price_format, dataModel.price));
        mTvDate.setText(String.valueOf(dataModel.date));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The product is truncated toward zero, e.g. 200 × 1.25 gives 250 and 201 × 0.5 gives 100.
        // The MATCH_PARENT and WRAP_CONTENT values passed above are replaced here and on the next
        // line by this width and a fixed 52dp height.
        layoutParams.width = (int) (dataModel.width * dataModel.ratio);
        layoutParams.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_52dp);
        mRlGradientPrice.setLayoutParams(layoutParams);
        //若价格原价，显示阶梯
        if (dataModel.originPriceFlag) {
            mIvLadder.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout is the same with or
            // without the ladder.
            mIvLadder.setVisibility(View.INVISIBLE);
        }
    }

}
