/*
 * Placeholder row for the camera gallery list, always kept first in the list. Its Params gives the
 * layout resource, and it binds no views and shows no data.
 */
package com.netease.talnolor.module.image.camera.multi.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yxabstract.R;

@ViewHolderParams(
        params = EmptyViewHolder.Params.class
)
public class EmptyViewHolder extends TRecycleViewHolder {

    /**
     * Supplies the layout id that the adapter inflates for this holder type.
     */
    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_camera_gallery_empty;
        }
    }

    public EmptyViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel itemModel) {

    }
}
