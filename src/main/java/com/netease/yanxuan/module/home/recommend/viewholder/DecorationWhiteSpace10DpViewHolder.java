/*
 * Draws a white spacing row that is exactly 10dp tall. It uses the same layout as
 * DecorationWhiteSpaceViewHolder. Once per holder it overwrites the root view's height with the
 * 10dp dimension, so the row's size comes from code and not from the layout file. Binding does
 * nothing.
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

import app.util.ResourceUtil;

/**
 * <p>
 * 专题 分隔留白 10dpViewHolder
 *
 */
@ViewHolderParams(params = DecorationWhiteSpace10DpViewHolder.Params.class)
public class DecorationWhiteSpace10DpViewHolder extends TRecycleViewHolder {

    public DecorationWhiteSpace10DpViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        // This is done in inflate and not in refresh, so the height is set once per holder and
        // stays the same when the row is recycled.
        view.findViewById(R.id.root_layout).getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    }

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
