/*
 * A RecyclerView row that only inflates the transparent divider layout named by its Params class.
 * inflate and refresh are empty because the row has no views to look up and no data to bind.
 */
package com.netease.yanxuan.module.userpage.subviewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = UserPageBottomGoodsDividerHolder.Params.class)
public class UserPageBottomGoodsDividerHolder extends TRecycleViewHolder {

    public UserPageBottomGoodsDividerHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            // This is the layout used by the holder, found through the ViewHolderParams annotation
            // on the class.
            return R.layout.item_commom_transparent_divider;
        }
    }
}
