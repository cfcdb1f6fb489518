/*
 * Sizes a home promotion card of three equal cells across the screen, each with one square goods
 * image. It gives the promotion holder base the layout, three cell ids and the sizes. Values are
 * static and computed once from the screen width when the class is initialized.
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

@ViewHolderParams(params = HomePromotionC3GB1Holder.Params.class)
public class HomePromotionC3GB1Holder extends BasePromotionGHolder {

    /**
     * Screen width less both margins and two 4dp gaps between three cells, divided by three and
     * truncated. For example (1080 - 60 - 24) / 3 = 332.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 2) / 3;

    /**
     * A single goods image fills the cell minus 46dp, e.g. 332 - 138 = 194.
     */
    private static final int GOODS_SIZE = CELL_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.size_46dp);

    public HomePromotionC3GB1Holder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC3GB1Holder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_first, R.id.view_second, R.id.view_third};
    }

    /**
     * Same value twice, so the goods view is square.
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
            return R.layout.item_suggest_promotion_c3gb1;
        }
    }
}
