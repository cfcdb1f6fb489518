/*
 * Draws a one-pixel, full-width divider row in the home list. It carries no data, so its look is
 * fixed in inflate and refresh does nothing.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.module.home.newrecommend.HomeRecommendHelper;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

@ViewHolderLayout(resId = R.layout.item_10dp_divider)
public class HomeLineDividerHolder extends BaseAsyncViewHolder {
    public HomeLineDividerHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public HomeLineDividerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        HomeRecommendHelper.initItemView(view);
        // Overrides the inflated height with one pixel and paints the divider color; this relies
        // on the view already having layout params.
        view.getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.one_px);
        view.setBackgroundColor(ResourceUtil.getColor(R.color.suggest_divider_color));
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        // Width matches the parent and height comes from getHolderMinHeight, so the item params
        // are also one pixel tall.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }

    @Override
    protected int getHolderMinHeight() {
        return ResourceUtil.getDimensionPixelSize(R.dimen.one_px);
    }

    /**
     * There is nothing to bind, so this stays empty.
     */
    @Override
    public void refresh(ItemModel data) {

    }
}
