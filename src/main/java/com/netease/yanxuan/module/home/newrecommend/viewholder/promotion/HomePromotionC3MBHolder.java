/*
 * Sizes a home promotion card of three equal cells. It sets title and benefit text in those cells
 * to 14 and 11 in dip units, smaller than the two-cell card uses. CELL_WIDTH is static and
 * computed once from the screen width at class initialization. Params gives the layout resource
 * named by the ViewHolderParams annotation.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder.promotion;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import util.ScreenUtils2;
import app.util.ResourceUtil;

@ViewHolderParams(params = HomePromotionC3MBHolder.Params.class)
public class HomePromotionC3MBHolder extends BasePromotionMHolder {

    /**
     * Three cells share the width left after both margins and two 4dp gaps, with any remainder
     * pixel dropped. For example (1080 - 60 - 24) / 3 = 332.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 2) / 3;

    public HomePromotionC3MBHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC3MBHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    /**
     * Resizes the base's titles on every call, so repeated calls reapply the same size. A null
     * array is returned unchanged.
     */
    @Override
    public TextView[] getTitles() {
        TextView[] titles = super.getTitles();
        if (titles != null) {
            for (TextView title : titles) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
        return titles;
    }

    /**
     * Benefit text drops to 11 in dip units, one step below the titles; null arrays pass through.
     */
    @Override
    public TextView[] getBenefits() {
        TextView[] benefits = super.getBenefits();
        if (benefits != null) {
            for (TextView benefit : benefits) {
                benefit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
        return benefits;
    }

    /**
     * Three ids in first-to-third order. They differ from the three-cell goods card's ids, so each
     * id set must match its own layout.
     */
    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st, R.id.view_2nd, R.id.view_3rd};
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public Params() {
        }

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c3mb;
        }
    }
}
