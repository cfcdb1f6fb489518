/*
 * A spacer row that only supplies the item_big_splash_space layout; it binds no data and registers
 * no listeners.
 */
package com.netease.yanxuan.module.splash.guidewidget.vh;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SplashBigSpaceViewHolder.Params.class)
public class SplashBigSpaceViewHolder extends TRecycleViewHolder{
    public SplashBigSpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    /**
     * The model is never read, so any data, including an empty model, is accepted.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_big_splash_space;
        }
    }
}
