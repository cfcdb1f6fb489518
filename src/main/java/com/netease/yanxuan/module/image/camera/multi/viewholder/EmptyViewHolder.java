/*
 * Placeholder cell for `item_camera_gallery_empty`: `refresh` and `inflate` are empty, so it shows
 * its fixed layout and never reads its item.
 */
package com.netease.yanxuan.module.image.camera.multi.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

@ViewHolderLayout(resId = R.layout.item_camera_gallery_empty)
public class EmptyViewHolder extends TRecycleViewHolder {
    public EmptyViewHolder(View convertView, Context context, RecyclerView recyclerView) {
        super(convertView, context, recyclerView);
    }

    /**
     * No binding is done, so the same cell can be reused for any item.
     */
    @Override
    public void refresh(ItemModel adapterItem) {
    }

    @Override
    public void inflate() {
    }
}
