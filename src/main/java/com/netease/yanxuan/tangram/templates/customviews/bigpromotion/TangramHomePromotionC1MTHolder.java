/*
 * Full-width big-promotion cell for type "BigPromC1MT" on the M holder base: it supplies the
 * layout, one promotion view id, a card width of the screen minus both side margins, and no goods
 * views. The first gif view is sized to the whole card at the current cell height, and the minimum
 * height is resolved once per class from the builder's cell configs.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.home.floor.FloorItem;
import home.promotion.HomePromotionBuilder;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.tangram.templates.customviews.bigpromotion.TBasePromotionMHolder;

@TangramCellParam("BigPromC1MT")
public class TangramHomePromotionC1MTHolder extends TBasePromotionMHolder {

    public static final int cardWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left));
    public static int cachedMinHeight = 0;

    public TangramHomePromotionC1MTHolder(@NonNull Context context) {
        super(context);
        setType("BigPromC1MT");
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c1mb_tangram;
    }

    @Override
    public int getSubHolderWidth() {
        return cardWidth;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_promotion};
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        // Empty array: this cell exposes no goods views.
        return new PromotionGoodsView[0];
    }


    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] gifDraweeViews = super.getGifViews();
        GifDraweeView gifDraweeView = gifDraweeViews[0];
        // Assumes the base returns at least one gif view; the first is stretched to the full card
        // width and current cell height.
        gifDraweeView.setSize(cardWidth, getCellHeight());
        return gifDraweeViews;
    }

    @Override
    public int getMinHeightPx() {
        // 0 means unresolved; the "131" config is used when present, else 10dp, and the result is
        // shared by every instance.
        if (cachedMinHeight == 0) {
            FloorItem floorItem = HomePromotionBuilder.getInstance().getCellConfigs().get("131");
            if (floorItem != null) {
                cachedMinHeight = floorItem.computeScaledHeight();
            } else {
                cachedMinHeight = (int) ResourceUtil.getDimension2(R.dimen.size_10dp);
            }
        }
        return cachedMinHeight;
    }
}
