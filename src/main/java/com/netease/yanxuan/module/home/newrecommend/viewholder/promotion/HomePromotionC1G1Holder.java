/*
 * Single-cell floor layout with a picture, a square goods image and text. The sub view spans the
 * screen width, but the picture is resized to the screen width minus both card margins. After
 * every height change, the title and benefit texts get a maximum width equal to what remains
 * beside the goods image.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = HomePromotionC1G1Holder.Params.class)
public class HomePromotionC1G1Holder extends BasePromotionGHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c1gb1;
        }
    }

    public HomePromotionC1G1Holder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public HomePromotionC1G1Holder(View holderGroup, Context context, RecyclerView recycleView) {
        super(holderGroup, context, recycleView);
    }

    /**
     * Computed once when the class loads, using the screen width at that moment.
     */
    private static final int WIDTH = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil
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
    public int[] getGoodsViewSize() {
        // A square goods image as tall as the cell.
        return new int[]{getCellHeight(), getCellHeight()};
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] gifViews = super.getGifViews();
        // Replaces the screen-wide size set by the parent getter with the card width.
        gifViews[0].setSize(WIDTH, getCellHeight());
        return gifViews;
    }

    private int getTextMaxWidth(){
        // For example, with WIDTH 1020, 15dp as 45, a cell height of 300 and 4dp as 12, the result
        // is 1020 − 45 − 300 − 12 = 663 px.
        return WIDTH -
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
        // Runs after the parent resize, and refresh calls onHeightChanged before binding, so text
        // widths follow the current cell height.
        updateMaxWidth();
    }
}
