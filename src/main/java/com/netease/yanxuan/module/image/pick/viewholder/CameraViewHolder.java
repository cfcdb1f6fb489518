/*
 * Shows the camera tile in a four-column pick grid. The constructor computes a shared square size
 * from the screen width, refresh applies it as the tile height, and a click on the tile is passed
 * to the adapter listener as an "onClick" event with the tile's adapter position.
 */
package com.netease.yanxuan.module.image.pick.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yxabstract.R;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import common.adapter.ItemModel;

@ViewHolderParams(params = CameraViewHolder.Params.class)
public class CameraViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private View content;
    public static int sIvSize;

    public CameraViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        // Four columns share the width with three gaps between them. For example, a 1080 px screen
        // with a 12 px gap gives (1080 - 36) / 4 = 261 px. The value is static, so video tiles
        // read the same size.
        sIvSize = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.pia_gv_horizontal_space) * 3) / 4;
    }

    @Override
    public void inflate() {
        // refresh relies on content, so inflate must run before refresh.
        content = view;
        content.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel model) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.height = sIvSize;
        content.setLayoutParams(lp);
    }

    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_take_photo_pick_image;
        }
    }

}
