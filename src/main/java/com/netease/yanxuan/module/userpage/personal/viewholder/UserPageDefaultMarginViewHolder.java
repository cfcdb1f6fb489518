/*
 * A holder with no bound data that only inflates its margin layout. The collection list places one
 * before each commodity and one after the last, so its layout sets the gaps between items. inflate
 * and refresh do nothing, so reuse needs no reset.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.yanxuan.R;

/**
 * 默认间隔，主要用于收藏装载容器的左/右屏间隔布局
 *
 */
@ViewHolderLayout(params = UserPageDefaultMarginViewHolder.Params.class)
public class UserPageDefaultMarginViewHolder extends TRecycleViewHolder {
    public UserPageDefaultMarginViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
    }


    @Override
    public void refresh(ItemModel c) {

    }


    /**
     * Supplies the spacer layout that the ViewHolderLayout annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_default_margin;
        }
    }

}
