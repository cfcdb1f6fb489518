/*
 * Binds a plain-text MessageVO to a row showing a relative time, a title, the text body and an
 * arrow. The arrow appears only when the message has a scheme URL. Taps on the content container
 * and long-presses are passed to the adapter's listener with the holder's position.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.messages.MessageCommonTextVO;
import com.netease.talnolor.httptask.messages.MessageVO;

import app.util.date.DateUtils;

/**
 * @description 常用文本消息体
 */
@ViewHolderParams(params = MessageCommonTextViewHolder.Params.class)
public class MessageCommonTextViewHolder extends TRecycleViewHolder<MessageVO>
        implements View.OnClickListener, View.OnLongClickListener {
    private TextView mTvTime;
    private TextView mTvTitle;
    private TextView mTvContent;
    private View mViewContainer;
    private ImageView mArrow;
    /**
     * Last bound message, which onClick checks before forwarding.
     */
    private MessageVO mMessageVO;

    public MessageCommonTextViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mArrow = (ImageView) view.findViewById(R.id.comment_desc_arrow_iv);
        mTvTime = (TextView) view.findViewById(R.id.tv_time_message);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_message_check);
        mTvContent = (TextView) view.findViewById(R.id.tv_content_message_check);
        mViewContainer = view.findViewById(R.id.ll_content_message_check);
        // Only the content container takes taps, not the whole row.
        mViewContainer.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<MessageVO> model) {
        // A null model or data leaves the row as it was.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mMessageVO = model.getDataModel();
        // 头部部分
        mTvTime.setText(DateUtils.formatRelativeTime(model.getDataModel().timestamp));
        mTvTitle.setText(model.getDataModel().title);
        // The arrow is hidden when there is no scheme URL; the presenter also ignores taps on such
        // messages.
        if (TextUtils.isEmpty(model.getDataModel().schemeUrl)) {
            mArrow.setVisibility(View.GONE);
        } else {
            mArrow.setVisibility(View.VISIBLE);
        }

        // Content of another type clears the text so a reused row does not show an old body.
        if (!(model.getDataModel().content instanceof MessageCommonTextVO)) {
            mTvContent.setText("");
            return;
        }
        mTvContent.setText(((MessageCommonTextVO) model.getDataModel().content).content);
    }

    @Override
    public void onClick(View v) {
        // Skips when nothing is bound, or when the content is of another type; null content still
        // forwards the tap.
        if (mMessageVO == null
                || (mMessageVO.content != null && !(mMessageVO.content instanceof MessageCommonTextVO))) {
            return;
        }
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Returning true consumes the long-press so no click follows it.
        return true;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_message_check_common_text;
        }
    }
}
