/*
 * Static footer row for the goods policy list. inflate and refresh do nothing, so the row shows
 * only what the layout named by Params contains.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = GoodPolicyFooterViewHolder.Params.class)
public class GoodPolicyFooterViewHolder extends TRecycleViewHolder {

    public GoodPolicyFooterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel itemModel) {

    }

    /**
     * The ViewHolderParams annotation points at this class, and the framework asks it for the
     * layout resource to inflate.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_good_policy_footer;
        }
    }
}
