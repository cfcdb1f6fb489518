/*
 * Full-width big-promotion cell for type "BigPromC1G1": the card spans the screen minus both side
 * margins, the goods image is a square derived from the cell height, and title and benefit text
 * are capped to the width left beside that image, recomputed each time a new height is applied.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.home.floor.FloorItem;
import home.promotion.HomePromotionBuilder;
import app.util.ResourceUtil;
import util.ScreenUtils2;

@TangramCellParam("BigPromC1G1")
public class TangramHomePromotionC1G1Holder extends TBasePromotionGHodler {

    /**
     * Computed once at class initialization, e.g. a 1080px screen with 30px margins gives 1080 -
     * 60 = 1020px.
     */
    public static final int cardWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left));
    /**
     * Shared by all instances; 0 means not yet resolved, so a config that scales to 0 is looked up
     * again on the next call.
     */
    public static int cachedMinHeight = 0;

    public TangramHomePromotionC1G1Holder(@NonNull Context context) {
        super(context);
        setType("BigPromC1G1");
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c1gb1_tangram;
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
    public int[] getGoodsViewSize() {
        // Both sides are the cell height minus 12dp, e.g. 300px - 36px = 264px at density 3.
        return new int[]{getCellHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp), getCellHeight() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp)};
    }

    @Override
    public GifDraweeView[] getGifViews() {
        GifDraweeView[] gifDraweeViews = super.getGifViews();
        GifDraweeView gifDraweeView = gifDraweeViews[0];
        gifDraweeView.setSize(cardWidth, getCellHeight());
        return gifDraweeViews;
    }

    @Override
    public int getMinHeightPx() {
        // Resolved once from the builder's "144" config, else 10dp.
        if (cachedMinHeight == 0) {
            FloorItem floorItem = HomePromotionBuilder.getInstance().getCellConfigs().get("144");
            if (floorItem != null) {
                cachedMinHeight = floorItem.computeScaledHeight();
            } else {
                cachedMinHeight = (int) ResourceUtil.getDimension2(R.dimen.size_10dp);
            }
        }
        return cachedMinHeight;
    }

    /**
     * 高度变化后重新设置文字最大宽度
     */
    @Override
    public void applyHeight(int cardHeight) {
        super.applyHeight(cardHeight);
        // Must follow super.applyHeight: the text cap depends on the goods side, which follows the
        // new cell height.
        applyTextMaxWidth();

    }

    public final void applyTextMaxWidth() {
        int maxWidth = getTextMaxWidth();
        if (benefitViews != null) {
            for (TextView tv : benefitViews) {
                tv.setMaxWidth(maxWidth);
            }
        }
        if (titleViews != null) {
            for (TextView textView : titleViews) {
                textView.setMaxWidth(maxWidth);
            }
        }
    }

    private int getTextMaxWidth() {
        // With a 1020px card, 15dp = 45px, a 264px goods side and 4dp = 12px, the cap is 1020 - 45
        // - 264 - 12 = 699px.
        return cardWidth -
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp)
                - getGoodsViewSize()[0] - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
    }
}
