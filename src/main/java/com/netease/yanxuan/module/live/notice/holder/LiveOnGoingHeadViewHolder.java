/*
 * Header row for an ongoing live that inflates item_live_notice_head and binds nothing. Both
 * inflate and refresh are empty, so the layout keeps its default content and the String model is
 * never read.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;

@ViewHolderParams(params = LiveOnGoingHeadViewHolder.Params.class)
public class LiveOnGoingHeadViewHolder extends TRecycleViewHolder<String> {


    public LiveOnGoingHeadViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    @Override
    public void refresh(ItemModel<String> data) {

    }

    @Override
    public void inflate() {

    }

    /**
     * Shares its layout with LiveNoticeHeadViewHolder, which also sets the tip text during
     * inflate.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_head;
        }
    }
}
