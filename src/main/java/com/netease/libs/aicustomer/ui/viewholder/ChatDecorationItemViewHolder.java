/*
 * Renders a spacer row whose height comes from the item data. The model must be an Integer pixel
 * height, which refresh writes into the root view's layout params and reapplies.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

@ViewHolderLayout(params = ChatDecorationItemViewHolder.Params.class)
public class ChatDecorationItemViewHolder extends TRecycleViewHolder {

    public ChatDecorationItemViewHolder(View view, Context context, RecyclerView adapterView) {
        super(view, context, adapterView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel recycleItemData) {
        // A null model fails on unboxing here and a non-Integer model fails the cast. For example,
        // a model of 24 makes the row 24 px tall.
        int height = (Integer) recycleItemData.getDataModel();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.ai_item_fennovik_chat_decoration;
        }
    }
}
