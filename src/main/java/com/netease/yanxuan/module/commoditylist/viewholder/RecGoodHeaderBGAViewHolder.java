/*
 * Shows a String header in the item_header_pay_complete layout. On every refresh it also forces
 * the header view to 50dp high with 10dp of top padding.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

@ViewHolderParams(params = RecGoodHeaderBGAViewHolder.Params.class)
public class RecGoodHeaderBGAViewHolder extends TRecycleViewHolder<String> {

    private TextView mTvHeader;

    public RecGoodHeaderBGAViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // Looks the header up by id inside itemView, so the layout root can be any view that
        // contains tv_header_pay_complete.
        mTvHeader = itemView.findViewById(R.id.tv_header_pay_complete);
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // There is no null check, so a null item throws here. Height and padding are reapplied on
        // each refresh, and they override whatever the layout declares for this view.
        mTvHeader.setText(model.getDataModel());
        ViewGroup.LayoutParams lp = mTvHeader.getLayoutParams();
        lp.height = ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
        mTvHeader.setLayoutParams(lp);
        mTvHeader.setPadding(0, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp), 0, 0);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_header_pay_complete;
        }
    }
}
