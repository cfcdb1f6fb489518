/*
 * Draws the white separator between different topic types on the recommend tab, taking its size
 * entirely from the shared white-space layout. Unlike the 10dp variant, it keeps the layout's own
 * height and binds no data.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * <p>
 * 首页推荐Tab 不同专题类型之间的分割线
 *
 */
@ViewHolderParams(params = DecorationWhiteSpaceViewHolder.Params.class)
public class DecorationWhiteSpaceViewHolder extends TRecycleViewHolder {

    public DecorationWhiteSpaceViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {

    }

    /**
     * The model is not read, so any item, including null, produces the same row.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_rec_white_space_splite;
        }
    }
}
