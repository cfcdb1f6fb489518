/*
 * Sizes a home promotion card of two equal cells across the screen. On top of what the promotion
 * holder base returns, it enlarges each cell's title and benefit text. The width is a static value
 * computed once from the screen width at class initialization. Params supplies the layout resource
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

@ViewHolderParams(params = HomePromotionC2MBHolder.Params.class)
public class HomePromotionC2MBHolder extends BasePromotionMHolder {

    /**
     * Same split as the other two-cell card: screen width less both margins and one 4dp gap,
     * halved with integer division. For example (1080 - 60 - 12) / 2 = 504.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2) / 2;

    public HomePromotionC2MBHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC2MBHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    /**
     * Sets every title the base returns to 15 in dip units each time it is called. A null array is
     * passed back untouched, and an empty one is returned as it is.
     */
    @Override
    public TextView[] getTitles() {
        TextView[] titles = super.getTitles();
        if (titles != null) {
            for (TextView title : titles) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }
        return titles;
    }

    /**
     * Same pattern as getTitles, with benefit text at 12 in dip units; a null array passes through
     * unchanged.
     */
    @Override
    public TextView[] getBenefits() {
        TextView[] benefits = super.getBenefits();
        if (benefits != null) {
            for (TextView benefit : benefits) {
                benefit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        }
        return benefits;
    }

    /**
     * Left and right cell ids, in the same order as the two halves of CELL_WIDTH.
     */
    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_left, R.id.view_right};
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public Params() {
        }

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c2mb;
        }
    }
}
