/*
 * Sizes a home promotion card of four equal cells across the screen, each holding one square goods
 * image. It supplies the layout, four cell ids and the sizes to the promotion holder base. Both
 * sizes are static and computed once from the screen width at class initialization.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import util.ScreenUtils2;
import app.util.ResourceUtil;

@ViewHolderParams(params = HomePromotionC4GB1Holder.Params.class)
public class HomePromotionC4GB1Holder extends BasePromotionGHolder {

    /**
     * Screen width less both margins and three 4dp gaps, divided by four and truncated. For
     * example (1080 - 60 - 36) / 4 = 246.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 3) / 4;

    /**
     * Only 16dp is taken from the narrow four-way cell, e.g. 246 - 48 = 198.
     */
    private static final int GOODS_SIZE = CELL_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.size_16dp);

    public HomePromotionC4GB1Holder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC4GB1Holder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st, R.id.view_2nd, R.id.view_3rd, R.id.view_4th};
    }

    /**
     * Width and height are equal, giving a square goods view.
     */
    @Override
    public int[] getGoodsViewSize() {
        return new int[]{GOODS_SIZE, GOODS_SIZE};
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public Params() {
        }

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c4gb1;
        }
    }
}
