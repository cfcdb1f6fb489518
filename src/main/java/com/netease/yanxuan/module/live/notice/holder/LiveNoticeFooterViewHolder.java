/*
 * A footer row with a fixed layout and no data, so inflating and refreshing have nothing to bind;
 * Params supplies the layout.
 */
package com.netease.yanxuan.module.live.notice.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = LiveNoticeFooterViewHolder.Params.class)
public class LiveNoticeFooterViewHolder extends TRecycleViewHolder {
    public LiveNoticeFooterViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_live_good_footer;
        }
    }
}
