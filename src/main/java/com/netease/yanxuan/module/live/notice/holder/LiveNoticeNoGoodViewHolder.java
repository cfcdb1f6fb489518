/*
 * Empty-state row for when there are no goods. inflate stores the binding. Each refresh sets the
 * header tip text, sets the height on emptyLayout's layout params to the screen height and clears
 * its padding, without reading the item model.
 */
package com.netease.yanxuan.module.live.notice.holder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveNoGoodsBinding;

import common.adapter.ViewHolderParams;

import app.util.ResourceUtil;
import util.ScreenUtils2;

@ViewHolderParams(params = LiveNoticeNoGoodViewHolder.Params.class)
public class LiveNoticeNoGoodViewHolder extends TRecycleViewHolder {

    private ItemLiveNoGoodsBinding mBind;

    public LiveNoticeNoGoodViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    @Override
    public void refresh(ItemModel data) {
        String text = ResourceUtil.getString2(R.string.good_notice);
        mBind.lvNoHead.tvTip.setText(text);

        // The cast requires emptyLayout's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutPara = (LinearLayout.LayoutParams) mBind.emptyLayout.getLayoutParams();
        layoutPara.height = ScreenUtils2.getHeight();
        mBind.emptyLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public void inflate() {
        // Must run before refresh, which dereferences mBind on every bind.
        mBind = ItemLiveNoGoodsBinding.bind(view);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_no_goods;
        }
    }
}
