/*
 * Half-width big-promotion cell for type "BigPromC2MB" on the M holder base, with no goods views.
 * It passes the base's title and benefit views through after forcing their text sizes to 15dp and
 * 12dp, and resolves its minimum height once per class from the builder's cell configs.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.talnolor.tangram.ext.TangramCellParam;

import app.home.floor.FloorItem;
import home.promotion.HomePromotionBuilder;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import com.netease.talnolor.tangram.templates.customviews.bigpromotion.TBasePromotionMHolder;

@TangramCellParam("BigPromC2MB")
public class TangramHomePromotionC2MBHolder extends TBasePromotionMHolder {

    /**
     * (screen - 4dp - 2 × margin) / 2, e.g. (1080 - 12 - 60) / 2 = 504px, fixed at class
     * initialization.
     */
    public static final int cardWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp) - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left)) / 2;
    public static int cachedMinHeight = 0;

    public TangramHomePromotionC2MBHolder(@NonNull Context context) {
        super(context);
        setType("BigPromC2MB");
    }

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c2mb_tangram;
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
    public PromotionGoodsView[] getGoodsViews() {
        // Empty array: this cell exposes no goods views.
        return new PromotionGoodsView[0];
    }

    @Override
    public TextView[] getTitles() {
        // Sizes are reapplied on every call; a null array is returned unchanged.
        TextView[] titles = super.getTitles();
        if (titles != null) {
            for(TextView title : titles) {
                // Density-independent units, so this size does not follow the user's font scale.
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
        return titles;
    }

    @Override
    public TextView[] getBenefits() {
        // Same pass-through as the titles, at 12dp.
        TextView[] benefits = super.getBenefits();
        if (benefits != null) {
            for(TextView tv : benefits) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        }
        return benefits;
    }

    @Override
    public int getMinHeightPx() {
        // Resolved once from the "211" config, else 10dp; 0 counts as unresolved.
        if (cachedMinHeight == 0) {
            FloorItem floorItem = HomePromotionBuilder.getInstance().getCellConfigs().get("211");
            if (floorItem != null) {
                cachedMinHeight = floorItem.computeScaledHeight();
            } else {
                cachedMinHeight = (int) ResourceUtil.getDimension2(R.dimen.size_10dp);
            }
        }
        return cachedMinHeight;
    }
}
