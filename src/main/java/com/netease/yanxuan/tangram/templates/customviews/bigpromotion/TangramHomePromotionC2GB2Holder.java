/*
 * Half-width big-promotion cell for type "BigPromC2GB2" whose goods area has fixed sizes derived
 * from the card width at class initialization rather than from the cell height.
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

@TangramCellParam("BigPromC2GB2")
public class TangramHomePromotionC2GB2Holder extends TBasePromotionGHodler {

    public static final int cardWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp)) / 2;
    /**
     * E.g. a 504px card and 60dp = 180px at density 3 give (504 - 180) / 2 = 162px.
     */
    public static final int goodsViewSide = (cardWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp)) / 2;
    /**
     * Two sides plus 20dp: 162 * 2 + 60 = 384px in the same example.
     */
    public static final int goodsViewWidth = goodsViewSide * 2 + ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp);
    public static int cachedMinHeight = 0;

    public TangramHomePromotionC2GB2Holder(@NonNull Context context) {
        super(context);
        setType("BigPromC2GB2");
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c2gb2_tangram;
    }

    @Override
    public int getSubHolderWidth() {
        return cardWidth;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_left};
    }

    @Override
    public int[] getGoodsViewSize() {
        // Returns {width, side}, e.g. {384, 162}, the same for every cell height.
        return new int[]{goodsViewWidth, goodsViewSide};
    }

    @Override
    public int getMinHeightPx() {
        // Resolved once from the "224" config, else 10dp, and shared by every instance; 0 means
        // unresolved.
        if (cachedMinHeight == 0) {
            FloorItem floorItem = HomePromotionBuilder.getInstance().getCellConfigs().get("224");
            if (floorItem != null) {
                cachedMinHeight = floorItem.computeScaledHeight();
            } else {
                cachedMinHeight = (int) ResourceUtil.getDimension2(R.dimen.size_10dp);
            }
        }
        return cachedMinHeight;
    }
}
