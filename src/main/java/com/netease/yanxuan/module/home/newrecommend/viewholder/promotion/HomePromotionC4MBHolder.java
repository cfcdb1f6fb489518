/*
 * Sizes a home promotion card of four equal cells and shrinks the benefit text in them to 11 in
 * dip units. Titles are left as the promotion holder base returns them. CELL_WIDTH is static and
 * computed once from the screen width at class initialization. Params names the layout for the
 * ViewHolderParams annotation.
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

@ViewHolderParams(params = HomePromotionC4MBHolder.Params.class)
public class HomePromotionC4MBHolder extends BasePromotionMHolder {

    /**
     * Four cells share the width left after both margins and three 4dp gaps. For example (1080 -
     * 60 - 36) / 4 = 246.
     */
    public static final int CELL_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp) * 3) / 4;

    public HomePromotionC4MBHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomePromotionC4MBHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public int getSubHolderWidth() {
        return CELL_WIDTH;
    }

    /**
     * Resizes each benefit view the base returns, every time it is called. A null array is
     * returned unchanged, and titles are not overridden here.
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
     * Four ids, first to fourth, one per quarter of the width.
     */
    @Override
    public int[] getViewIds() {
        return new int[]{R.id.view_1st, R.id.view_2nd, R.id.view_3rd, R.id.view_4th};
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public Params() {
        }

        @Override
        public int resId() {
            return R.layout.item_suggest_promotion_c4mb;
        }
    }
}
