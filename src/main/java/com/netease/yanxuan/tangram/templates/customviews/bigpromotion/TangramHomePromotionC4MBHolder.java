/*
 * Defines a promotion cell, registered under the type BigPromC4MB, built on TBasePromotionMHolder
 * and laid out in four equal columns. The constructor sets the type through init(). The class
 * supplies the layout, one sub-view id and the column width, and reports no goods views. It fixes
 * benefit text at 11dip and caches a minimum height in a static field.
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

@TangramCellParam("BigPromC4MB")
public class TangramHomePromotionC4MBHolder extends TBasePromotionMHolder {

    public TangramHomePromotionC4MBHolder(@NonNull Context context) {
        super(context);
        init();
    }

    public final void init() {
        setType("BigPromC4MB");
    }

    /**
     * Screen width minus both side margins and three 4dp gaps, divided by 4. For example,
     * (1080-60-36)/4 = 246.
     */
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 3) / 4;

    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c4mb_tangram;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st};
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        // Returns an empty array rather than null, so there are no goods views for this cell.
        return new PromotionGoodsView[]{};
    }

    @Override
    public int getSubHolderWidth() {
        return itemWidth;
    }

    @Override
    public TextView[] getBenefits() {
        // Each call re-applies 11dip to every benefit view. A null result from the base is passed
        // back unchanged.
        TextView[] benefits = super.getBenefits();
        if (benefits != null) {
            for (TextView benefit : benefits) {
                //noinspection ResourceType
                benefit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
        return benefits;
    }

    public static int cachedMinHeightPx = 0;

    @Override
    public int getMinHeightPx() {
        // The static cache is filled by the first caller and reused by all instances. A computed 0
        // leaves it empty, so the lookup repeats.
        if (cachedMinHeightPx == 0) {
            FloorItem item = (FloorItem) HomePromotionBuilder.getInstance().getCellConfigs().get("411");
            if (item != null) {
                cachedMinHeightPx = item.computeScaledHeight();
            } else {
                // Fallback height used when the config map has no entry for this key.
                cachedMinHeightPx = (int) ResourceUtil.getDimension(R.dimen.size_10dp);
            }
        }
        return cachedMinHeightPx;
    }
}
