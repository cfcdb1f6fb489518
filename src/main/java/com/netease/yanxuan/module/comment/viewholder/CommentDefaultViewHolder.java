/*
 * Binds a single string from the item model into one TextView, inflated from a fixed layout
 * resource.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = CommentDefaultViewHolder.Params.class)
public class CommentDefaultViewHolder extends TRecycleViewHolder<String> {
    private TextView mTvDesc;

    public CommentDefaultViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Looks up the view once per holder, so refresh can be called repeatedly without searching
        // again.
        mTvDesc = itemView.findViewById(R.id.default_good_comment_desc);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // A null data model is passed straight to setText.
        mTvDesc.setText(model.getDataModel());
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_comment_default_good_comment;
        }
    }

}
