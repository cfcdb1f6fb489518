/*
 * A spacer row whose height and background color come from the bound LatestDividerModel each time
 * it is refreshed.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newItem.model.LatestDividerModel;

@ViewHolderParams(params = LatestDividerHolder.Params.class)
public class LatestDividerHolder extends TRecycleViewHolder<LatestDividerModel> {

    public LatestDividerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel<LatestDividerModel> model) {
        // The params object is changed in place, so the new height takes effect on the row's next
        // layout pass. The model's value is used as the raw layout height.
        view.getLayoutParams().height = model.getDataModel().height;
        view.setBackgroundColor(model.getDataModel().color);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_latest_divider;
        }
    }
}
