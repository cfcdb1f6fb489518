/*
 * Renders a row with a description and a button. inflate looks up both views and registers the
 * holder as the button's click listener. refresh stores the bound WechatSubscribeModel and shows
 * its content. A button click logs a tracking event with the model's source, then asks
 * WeChatLauncher to open the model's schemeUrl.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.model.WechatSubscribeModel;

import app.share.WeChatLauncher;
import app.track.TrackEvents;

@ViewHolderParams(params = WeChatSubscribeViewHolder.Params.class)
public class WeChatSubscribeViewHolder extends TRecycleViewHolder<WechatSubscribeModel> implements View.OnClickListener {
    private TextView mDesc;
    private TextView mBtn;
    /**
     * Set by refresh and read by onClick, so a click relies on refresh having run at least once.
     */
    private WechatSubscribeModel mModel;

    public WeChatSubscribeViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mDesc = view.findViewById(R.id.subcribe_desc);
        mBtn = view.findViewById(R.id.tv_wechat_subscribe);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check limits the tracking and launch to the subscribe button, even though the
        // holder is a general click listener.
        if (v.getId() == R.id.tv_wechat_subscribe){
            TrackEvents.clickDefaultWechatFollowUs(mModel.source);
            WeChatLauncher.launchMiniProgramIfInstalled(context, mModel.schemeUrl);
        }
    }

    @Override
    public void refresh(ItemModel<WechatSubscribeModel> itemModel) {
        mModel = itemModel.getDataModel();
        mDesc.setText(mModel.content);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider{
        @Override
        public int resId() {
            return R.layout.item_wechat_subscribe;
        }
    }
}
