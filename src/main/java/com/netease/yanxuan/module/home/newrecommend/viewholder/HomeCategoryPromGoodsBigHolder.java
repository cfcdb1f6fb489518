/*
 * Widens the category promotion goods cell to half the card's inner width for a two-column layout,
 * with equal padding on both sides around the parent's content.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * 2列模式商品holder
 */
@ViewHolderLayout(resId = R.layout.item_new_home_category_prom_goods)
public class HomeCategoryPromGoodsBigHolder extends HomeCategoryPromGoodsHolder {

    private final int VIEW_WIDTH = (ScreenUtils2.getScreenWidth()
            - ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) * 2) / 2;
    /**
     * super.getHolderMinWidth() is the parent's width, not the override below, so the leftover
     * space is split evenly. For example, a 510 px column and a 450 px parent width give 30 px per
     * side.
     */
    private final int PADDING = (VIEW_WIDTH - super.getHolderMinWidth()) / 2;

    public HomeCategoryPromGoodsBigHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public HomeCategoryPromGoodsBigHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // Parent inflate runs first, so the width and padding set here replace any it applied.
        super.inflate();
        view.getLayoutParams().width = VIEW_WIDTH;
        view.setPadding(PADDING, 0, PADDING, 0);
    }

    @Override
    protected ViewGroup.LayoutParams getHolderGroupParams() {
        // Group params wrap content in both directions, while each item gets the fixed column
        // width below.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return new ViewGroup.LayoutParams(VIEW_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getHolderMinWidth() {
        return VIEW_WIDTH;
    }

}
