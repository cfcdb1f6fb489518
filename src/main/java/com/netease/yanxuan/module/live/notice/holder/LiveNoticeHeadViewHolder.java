/*
 * Header row for the notice list. The tip text is set once in inflate from a string resource, and
 * refresh ignores its LiveIndexVO, so the row does not change after the holder is created.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveNoticeHeadBinding;
import com.netease.yanxuan.module.live.model.LiveIndexVO;

import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;

@ViewHolderParams(params = LiveNoticeHeadViewHolder.Params.class)
public class LiveNoticeHeadViewHolder extends TRecycleViewHolder<LiveIndexVO> {

    public LiveNoticeHeadViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    /**
     * Nothing is bound per item; all content is fixed at inflate time, so recycling this holder
     * needs no work.
     */
    @Override
    public void refresh(ItemModel<LiveIndexVO> data) {

    }

    @Override
    public void inflate() {
        ItemLiveNoticeHeadBinding binding = ItemLiveNoticeHeadBinding.bind(view);
        String text = ResourceUtil.getString2(R.string.good_notice);
        binding.tvTip.setText(text);
    }

    /**
     * Points the adapter at item_live_notice_head, the same layout that LiveOnGoingHeadViewHolder
     * uses.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_notice_head;
        }
    }
}
