/*
 * Defines a promotion cell, registered under the type BigPromC3MB, built on TBasePromotionMHolder
 * with three equal columns. It supplies its own layout, one sub-view id, the column width and a
 * cached minimum height. It reports no goods views. It also forces the title and benefit views
 * that the base class returns to fixed dip text sizes.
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

@TangramCellParam("BigPromC3MB")
public class TangramHomePromotionC3MBHolder extends TBasePromotionMHolder {

    public TangramHomePromotionC3MBHolder(@NonNull Context context) {
        super(context);
        setType("BigPromC3MB");
    }


    /**
     * Same three-column width as the goods variant: screen width minus both side margins and two
     * 4dp gaps, divided by 3. For example, (1080-60-24)/3 = 332.
     */
    public static final int itemWidth = (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 2) / 3;


    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_c3mb_tangram;
    }

    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st};
    }

    @Override
    public PromotionGoodsView[] getGoodsViews() {
        // Returns an empty array, not null, so this cell has no goods views to fill.
        return new PromotionGoodsView[]{};
    }

    @Override
    public int getSubHolderWidth() {
        return itemWidth;
    }

    @Override
    public TextView[] getTitles() {
        // Every call re-applies 14dip to each title view. A null array is returned unchanged, with
        // nothing resized.
        TextView[] titels = super.getTitles();
        if (titels != null) {
            for (TextView titel : titels) {
                //noinspection ResourceType
                titel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
        return titels;
    }

    @Override
    public TextView[] getBenefits() {
        // Every call sets each benefit view to 11dip. A null array passes through untouched.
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
        // The static cache is shared by all instances and filled on the first call. A computed
        // height of 0 makes the lookup run again on the next call.
        if (cachedMinHeightPx == 0) {
            FloorItem item = (FloorItem) HomePromotionBuilder.getInstance().getCellConfigs().get("311");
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
