/*
 * Shows one message-center entry as a row with an icon, a title, the latest digest and an
 * unread-count badge. refresh binds a MessageCenterVO and keeps it, so that a tap can clear the
 * badge and set the model's unread count to 0 before the listener is notified.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.messages.MessageCenterVO;

import app.util.ResourceUtil;

/**
 * @description 消息中心
 */
@ViewHolderParams(params = MessageCenterViewHolder.Params.class)
public class MessageCenterViewHolder extends TRecycleViewHolder<MessageCenterVO> implements View.OnClickListener {
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvRecentMsg;
    private TextView mTvUnreadCount;
    /**
     * Last bound model; a tap updates its unread count.
     */
    private MessageCenterVO mModel;

    public MessageCenterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mIvIcon = (ImageView) view.findViewById(R.id.iv_msg_center);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_msg_center);
        mTvRecentMsg = (TextView) view.findViewById(R.id.tv_recent_msg_center);
        mTvUnreadCount = (TextView) view.findViewById(R.id.tv_count_msg_center);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<MessageCenterVO> model) {
        final MessageCenterVO data = model.getDataModel();
        // A null model leaves the views showing whatever they showed before.
        if (data == null) {
            return;
        }
        mModel = data;
        mTvTitle.setText(data.getTitle());
        mTvRecentMsg.setText(data.getDigest());
        int unreadNum = data.getUnReadMsgCount();
        /** 未读消息数量 */
        if (unreadNum == 0) {
            // INVISIBLE rather than GONE, so the badge still takes up layout space.
            mTvUnreadCount.setVisibility(View.INVISIBLE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(getCountString(unreadNum));
        }

        // An icon id of 0 leaves the current image as it is.
        if (data.getIconId() != 0) {
            mIvIcon.setImageResource(data.getIconId());
        }
    }

    @SuppressWarnings("SameParameterValue")
    private String getCountString(int num) {
        // Counts above 99 show a fixed resource string, e.g. 120 shows that string while 42 shows
        // "42".
        if (num > 99) {
            return ResourceUtil.getString2(R.string.mca_count_more_than_99);
        }
        return String.valueOf(num);
    }

    @Override
    public void onClick(View v) {
        // The badge and the model are cleared before notifying, so a later rebind of this model
        // shows no badge.
        if (mModel != null) {
            mTvUnreadCount.setText("");
            mTvUnreadCount.setVisibility(View.INVISIBLE);
            mModel.setUnReadMsgCount(0);
        }
        if (listener != null) {
            // Sends the adapter position together with the extra value 1.
            listener.onEventNotify("onClick", v, getAdapterPosition(), 1);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_message_center_content;
        }
    }

}
