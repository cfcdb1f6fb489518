/*
 * Draws a divider row whose height and background colour come from a LatestDividerModel. The
 * layout resource is given by the nested Params class through the ViewHolderParams annotation, and
 * refresh applies both values to the root view on each bind.
 */
package com.netease.yanxuan.module.userpage.preemption.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;

/**
 * 抢购页列表item(分割线)
 */
@ViewHolderParams(params = DividerViewHolder.Params.class)
public class DividerViewHolder extends TRecycleViewHolder<LatestDividerModel> {


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_preemption_divider;
        }
    }

    public DividerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * There are no child views to look up, because the root view itself is the line.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<LatestDividerModel> aData) {
        LatestDividerModel data = aData.getDataModel();
        // The existing layout params are changed and then set back on the view; calling
        // setLayoutParams is what makes the new height take effect in layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = data.height;
        view.setLayoutParams(params);
        view.setBackgroundColor(data.color);
    }
}
