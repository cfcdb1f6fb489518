/*
 * Recycler row that shows an empty spacer whose height and background come from its model. Params
 * supplies the layout, inflate binds it once, and each refresh rewrites the spacer's layout params
 * for the bound model.
 */
package com.netease.yanxuan.module.pay.viewholder.space;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemDynamicTransSpaceBinding;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = DynamicHeightSpaceViewHolder.Params.class)
public class DynamicHeightSpaceViewHolder extends TRecycleViewHolder<DynamiaHeightSpaceModel> {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_dynamic_trans_space;
        }
    }

    /**
     * Set in inflate, so refresh relies on inflate having run first.
     */
    ItemDynamicTransSpaceBinding binding;

    public DynamicHeightSpaceViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        binding = ItemDynamicTransSpaceBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<DynamiaHeightSpaceModel> itemModel) {
        DynamiaHeightSpaceModel dataModel = itemModel.getDataModel();
        ViewGroup.LayoutParams lp = binding.space.getLayoutParams();
        // LayoutParams heights are in pixels, so the model's height must already be converted from
        // dp.
        lp.height = dataModel.height;
        binding.space.setLayoutParams(lp);
        // A recycled row may have had a different height, so the row is asked to measure again.
        view.requestLayout();
        // Passed as a resource id, so colorRes must name a color or drawable resource, not a raw
        // color int.
        binding.space.setBackgroundResource(dataModel.colorRes);
    }
}
