/*
 * Defines a promotion cell, registered under the type BigPromC3GB1, that lays goods out in three
 * equal columns across the screen. TBasePromotionGHodler does the rendering. This subclass
 * supplies the layout, the sub-view id, the column width, a square goods-view size and a cached
 * minimum height.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.home.floor.FloorItem;

import home.promotion.HomePromotionBuilder;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@TangramCellParam("BigPromC3GB1")
public class TangramHomePromotionC3GB1Holder extends TBasePromotionGHodler {
    public TangramHomePromotionC3GB1Holder(@NonNull Context context) {
        super(context);
        setType("BigPromC3GB1");
    }

    /**
     * Screen width minus the left margin on both sides and two 4dp gaps, split across three
     * columns with integer truncation. For example, a 1080px screen with a 30px margin and a 12px
     * gap gives (1080-60-24)/3 = 332. It is computed once at class load.
     */
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 2) / 3;

    /**
     * The column width less 62dp, used for both sides of the goods view. For example, 332px minus
     * 186px gives 146px.
     */
    public static final int goodsViewSide = itemWidth - ResourceUtil.getDimensionPixelSize(R.dimen.size_62dp);


    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3gb1_tangram;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_first};
    }

    @Override
    public int getSubHolderWidth() {
        return itemWidth;
    }

    @Override
    public int[] getGoodsViewSize() {
        return new int[]{goodsViewSide, goodsViewSide};
    }

    public static int cachedMinHeightPx = 0;

    @Override
    public int getMinHeightPx() {
        // The cache is static, so it is shared by every instance. If computeScaledHeight returns
        // 0, the lookup repeats on the next call.
        if (cachedMinHeightPx == 0) {
            FloorItem item = (FloorItem) HomePromotionBuilder.getInstance().getCellConfigs().get("314");
            if (item != null) {
                cachedMinHeightPx = item.computeScaledHeight();
            } else {
                // Fallback height when the cell configs hold nothing for this key.
                cachedMinHeightPx = (int) ResourceUtil.getDimension(R.dimen.size_10dp);
            }
        }
        return cachedMinHeightPx;
    }
}
