/*
 * Holds the header row that sits above the recommendation list on the user page; it only inflates
 * its layout resource and binds no data.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = UserPageRecHeaderViewHolder.Params.class)
public class UserPageRecHeaderViewHolder extends TRecycleViewHolder {
    public UserPageRecHeaderViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Nothing to look up or bind: the header's content comes entirely from its layout.
     */
    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_rec_header;
        }
    }
}
