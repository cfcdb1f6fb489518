/*
 * Defines a promotion cell, registered under the type BigPromC4GB, that splits the screen width
 * into four equal goods columns. TBasePromotionGHodler renders it. This class gives the layout,
 * one sub-view id, the column width, a square goods-view size and a minimum height cached across
 * instances.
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

@TangramCellParam("BigPromC4GB")
public class TangramHomePromotionC4GB1Holder extends TBasePromotionGHodler {
    public TangramHomePromotionC4GB1Holder(@NonNull Context context) {
        super(context);
        setType("BigPromC4GB");
    }

    /**
     * Screen width minus both side margins and three 4dp gaps, divided by 4 and truncated. For
     * example, (1080-60-36)/4 = 246 on a 1080px screen with a 30px margin and a 12px gap.
     */
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 3) / 4;


    /**
     * Both sides of the goods view are the column width less 29dp. For example, 246px minus 87px
     * gives 159px.
     */
    public static final int goodsViewSide = itemWidth - ResourceUtil.getDimensionPixelSize(R.dimen.size_29dp);


    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c4gb1_tangram;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st};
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
        // The cache is static and shared by every instance. It stays 0, and is looked up again
        // next time, if the scaled height comes out as 0.
        if (cachedMinHeightPx == 0) {
            FloorItem item = (FloorItem) HomePromotionBuilder.getInstance().getCellConfigs().get("414");
            if (item != null) {
                cachedMinHeightPx = item.computeScaledHeight();
            } else {
                // Fallback height used when no config is stored for this key.
                cachedMinHeightPx = (int) ResourceUtil.getDimension(R.dimen.size_10dp);
            }
        }
        return cachedMinHeightPx;
    }
}
