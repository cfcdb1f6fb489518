/*
 * Renders a blank spacer row whose height comes from the bound item. inflate looks up the spacer
 * view once, and each refresh resizes it to the Integer carried as the data model, used directly
 * as a pixel height in the layout params.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = CategoryL1SpaceViewHolder.Params.class)
public class CategoryL1SpaceViewHolder extends TRecycleViewHolder {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l1_space;
        }
    }

    private View mFlSpace;

    @Override
    public void refresh(ItemModel itemModel) {
        // Anything other than a non-null Integer leaves the spacer at the height it last had, so a
        // recycled holder keeps its previous size.
        if (itemModel.getDataModel() == null || !(itemModel.getDataModel() instanceof Integer)) {
            return;
        }
        int height = (int) itemModel.getDataModel();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mFlSpace.getLayoutParams();
        layoutParams.height = height;
        // Setting the params back is what requests a new layout; changing the height field alone
        // would not.
        mFlSpace.setLayoutParams(layoutParams);
    }

    public CategoryL1SpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mFlSpace = view.findViewById(R.id.fl_category_space);
    }
}
