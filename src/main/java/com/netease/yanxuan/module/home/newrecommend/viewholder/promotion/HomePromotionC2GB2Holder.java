/*
 * Sizes a home promotion card of two equal cells across the screen, each showing two goods images.
 * It gives the promotion holder base the layout, the child view ids and the sizes to use. All
 * sizes are static and computed once from the screen width when the class is first initialized, so
 * they do not follow later width changes. Params supplies the layout resource that the
 * ViewHolderParams annotation points to.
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

@ViewHolderParams(params = HomePromotionC2GB2Holder.Params.class)
public class HomePromotionC2GB2Holder extends BasePromotionGHolder {

    /**
     * Screen width less both side margins and one 4dp gap between the two cells, halved; integer
     * division drops any odd pixel. For example (1080 - 2*30 - 12) / 2 = 504.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp)) / 2;

    /**
     * Two goods share a cell after 36dp is taken out, e.g. (504 - 108) / 2 = 198.
     */
    private static final int GOODS_SIZE = (CELL_WIDTH - ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp)) / 2;

    /**
     * Both goods plus a 10dp gap between them, e.g. 198 * 2 + 30 = 426, which stays under the 504
     * cell width.
     */
    private static final int GOODS_VIEW_WIDTH = GOODS_SIZE * 2 + ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);

    public HomePromotionC2GB2Holder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC2GB2Holder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    /**
     * One id per cell, left then right, matching the two halves the width was split into.
     */
    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_left, R.id.view_right};
    }

    /**
     * Returns the two-goods strip width first and the single goods size second.
     */
    @Override
    public int[] getGoodsViewSize() {
        return new int[]{GOODS_VIEW_WIDTH, GOODS_SIZE};
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public Params() {
        }

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c2gb2;
        }
    }
}
