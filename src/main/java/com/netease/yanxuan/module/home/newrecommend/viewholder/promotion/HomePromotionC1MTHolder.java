/*
 * Single-cell floor layout without a goods image. The sub view spans the screen width, while the
 * picture is resized to the screen width minus both card margins; the base classes bind the title,
 * benefit and picture for the one cell.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = HomePromotionC1MTHolder.Params.class)
public class HomePromotionC1MTHolder extends BasePromotionMHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c1mb;
        }
    }

    public HomePromotionC1MTHolder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public HomePromotionC1MTHolder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    /**
     * Computed once at class load from the screen width at that moment, minus the left margin on
     * each side.
     */
    public static final int WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil
            .getDimensionPixelSize2(R.dimen.suggest_card_margin_left);

    @Override
    public int getSubHolderWidth() {
        return ScreenUtils2.getScreenWidth();
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_promotion};
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] gifViews = super.getGifViews();
        // Replaces the screen-wide size set by the parent getter with the card width.
        gifViews[0].setSize(WIDTH, getCellHeight());
        return gifViews;
    }
}
