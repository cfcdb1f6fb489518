/*
 * Four-slot variant of HomeBoardThreeHolder: it supplies four category view ids and replaces the
 * size calculations with ones that split the screen width into four blocks. It also gives the
 * content container a RoundRectDrawable background using the 8dp card radius.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.home.widget.RoundRectDrawable;

/**
 *  category pic viewHolder
 */
@ViewHolderLayout(resId = R.layout.item_suggest_category_board_four)
public class HomeBoardFourHolder extends HomeBoardThreeHolder {

    public HomeBoardFourHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeBoardFourHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    protected int[] getViewIds() {
        return new int[] {R.id.view_category1, R.id.view_category2, R.id.view_category3, R.id.view_category4};
    }

    @Override
    public void inflate() {
        super.inflate();
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.suggest_radius_8dp);
        view.findViewById(R.id.ll_content).setBackground(new RoundRectDrawable(0, 0, radius, radius));
    }

    @Override
    protected int getHolderMinHeight() {
        // Matches getBlockHeight: block width minus 2×17dp, plus 24dp and 1dp (the "+ +" is a
        // unary plus). For example, a 1080 px screen with 30 px margins and 1 px dividers gives a
        // 254 px block. With 17dp = 51 px, 24dp = 72 px and 1dp = 3 px, the result is 254 − 102 +
        // 72 + 3 = 227 px.
        return (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - 3 * ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 4 - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.size_17dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) + +ResourceUtil.getDimensionPixelSize(R.dimen.size_1dp);
    }

    @Override
    protected int getBlockWidth() {
        // Screen width minus both card margins and three 1 px dividers, split four ways. Integer
        // division drops the remainder, so 1017 / 4 gives 254.
        return (ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.suggest_card_margin_left) - 3 * ResourceUtil.getDimensionPixelSize(R.dimen.one_px)) / 4;
    }

    @Override
    protected int getBlockHeight() {
        return getPicSize() + ResourceUtil.getDimensionPixelSize(R.dimen.size_24dp) + ResourceUtil.getDimensionPixelSize(R.dimen.size_1dp);
    }

    @Override
    protected int getPicSize() {
        return getBlockWidth() - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.size_17dp);
    }

}
