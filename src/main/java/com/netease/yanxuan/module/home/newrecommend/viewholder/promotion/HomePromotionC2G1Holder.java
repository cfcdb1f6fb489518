/*
 * Two-cell floor layout, left and right, each cell holding a picture, a goods image and text. Both
 * cells share the width left after the card margins and the gap between them. Goods images are
 * squares slightly shorter than the cell, and every height change recomputes the maximum text
 * width beside them.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = HomePromotionC2G1Holder.Params.class)
public class HomePromotionC2G1Holder extends BasePromotionGHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c2gb1;
        }
    }

    public HomePromotionC2G1Holder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public HomePromotionC2G1Holder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    /**
     * Set once at class load, using integer division; for example, screen 1080, margin 30 and 4dp
     * as 12 give (1080 − 60 − 12) / 2 = 504 px per cell.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil
            .getDimensionPixelSize2(R.dimen.suggest_card_margin_left) - ResourceUtil
            .getDimensionPixelSize2(R.dimen.size_4dp)) / 2;

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    @Override
    public int[] getViewIds() {
        // The left view gets floor cell 0 and the right view gets cell 1.
        return new int[]{R.id.view_left, R.id.view_right};
    }

    @Override
    public int[] getGoodsViewSize() {
        // The square side is the cell height less 7dp; for example, 300 − 21 = 279.
        int width = getCellHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_7dp);
        return new int[]{width, width};
    }

    private int getTextMaxWidth(){
        // With a cell of 504, 15dp as 45, goods 279 and 4dp as 12, texts may use 504 − 45 − 279 −
        // 12 = 168 px.
        return getSubHolderWidth() -
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp) - //图片距离左侧间距
                getGoodsViewSize()[0] - //图片宽度
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp); //图片距离右侧间距
    }

    private void updateMaxWidth() {
        final int maxWidth = getTextMaxWidth();
        if (mTvBenefits != null) {
            for (TextView tvBenefit : mTvBenefits) {
                tvBenefit.setMaxWidth(maxWidth);
            }
        }
        if (mTvTitles != null) {
            for (TextView tvTitle : mTvTitles) {
                tvTitle.setMaxWidth(maxWidth);
            }
        }
    }

    @Override
    public void onHeightChanged(int height) {
        super.onHeightChanged(height);
        // Recomputed after each height change because the goods width depends on getCellHeight.
        updateMaxWidth();
    }
}
