/*
 * Supplies a blank spacer row for the message list. The holder inflates an empty layout, makes it
 * visible and sets its height from a dimension resource. Binding does nothing because the row
 * carries no data.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

@ViewHolderParams(params = MessageDividerViewHolder.Params.class)
public class MessageDividerViewHolder extends TRecycleViewHolder {
    public MessageDividerViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is set once at inflate time, so every divider row gets the same gap whatever
        // item is bound to it.
        params.height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_15dp);
        view.setLayoutParams(params);
    }

    @Override
    public void refresh(ItemModel itemModel) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_empty;
        }
    }
}
