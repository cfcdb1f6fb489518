/*
 * Shows a row that invites the user to set up push notifications. Each bind reports
 * "or:show_subscribe" to the listener. Tapping the link opens SettingActivity through
 * startForResult with 10 and reports "push_guidance_click". The row binds no data from its item.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.setting.activity.SettingActivity;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = PushGuidanceViewHolder.Params.class)
public class PushGuidanceViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private TextView mTvGoToSet;

    public PushGuidanceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }


    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_push_notification_guidance;
        }
    }

    @Override
    public void inflate() {
        mTvGoToSet = (TextView) view.findViewById(R.id.tv_notification_go_to_set);

        mTvGoToSet.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel item) {
        // Reported on every bind, so rebinding the same position reports it again.
        if (listener != null) {
            listener.onEventNotify("or:show_subscribe", view, getAdapterPosition());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the go-to-settings text is registered, but the id check keeps other views from
        // triggering this.
        if (v.getId() == R.id.tv_notification_go_to_set) {
            // The settings screen opens before the click event is reported, and it opens even when
            // no listener is set.
            SettingActivity.startForResult(context, 10);
            if (listener != null) {
                listener.onEventNotify("push_guidance_click", v, getAdapterPosition());
            }
        }
    }
}
