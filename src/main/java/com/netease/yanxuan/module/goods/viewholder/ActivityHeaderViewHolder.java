/*
 * Shows the header row of the activity list, which has a description text and a close button. The
 * framework calls inflate to look up the text view and then refresh to fill it from the item's
 * data model. Taps on the close button go to the shared listener, along with the adapter position
 * and the button's view id.
 */
package com.netease.yanxuan.module.goods.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.viewholder.item.ActivityViewHoldHeaderItem;

/**
 * 参与活动 header viewholder
 */
@ViewHolderParams(params = ActivityHeaderViewHolder.Params.class)
public class ActivityHeaderViewHolder extends TRecycleViewHolder<ActivityViewHoldHeaderItem>
        implements View.OnClickListener {
    private TextView mDes;

    public ActivityHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
        // Wired in the constructor, so the close button gets its click handler once per holder and
        // not again on every refresh.
        itemView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel itemModel) {
        // The data model must be a String, or the cast throws ClassCastException; mDes must
        // already be set by inflate.
        mDes.setText((String) itemModel.getDataModel());
    }

    @Override
    public void inflate() {
        mDes = view.findViewById(R.id.tv_des);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The clicked view's id is the payload, so the receiver can tell which control was
            // pressed.
            listener.onEventNotify("onClick", v, getAdapterPosition(), v.getId());
        }
    }

    /**
     * 资源的ID provider
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_activity_entrance_header;
        }
    }
}
