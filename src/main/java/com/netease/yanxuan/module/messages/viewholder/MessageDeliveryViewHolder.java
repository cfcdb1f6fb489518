/*
 * Binds a delivery-type MessageVO to a row showing the title, relative time, item name, carrier,
 * count text, package text and a rounded product thumbnail. Rows whose content is not a
 * MessageDeliveryVO are skipped in refresh, so the views and mMessageVO keep their previous
 * values. Taps on the whole row and long-presses are passed to the adapter's listener with the
 * holder's position.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.messages.MessageDeliveryVO;
import com.netease.talnolor.httptask.messages.MessageVO;

import app.util.ResourceUtil;
import app.util.date.DateUtils;
import ui.image.ImageLoadHelper;

/**
 * @description 快递助手
 */
@ViewHolderParams(params = MessageDeliveryViewHolder.Params.class)
public class MessageDeliveryViewHolder extends TRecycleViewHolder<MessageVO> implements View.OnClickListener,
        View.OnLongClickListener {
    /**
     * Pixel size resolved once when the class loads and used for both thumbnail dimensions.
     */
    private static final int SKU_IMAGE_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen
            .mca_express_assistant_image_size);

    private TextView mTvTitle;
    private TextView mTvTime;
    private SimpleDraweeView mSdvSku;
    private TextView mTvName;
    private TextView mTvTotal;
    private TextView mTvSequence;
    private TextView mTvCompany;

    /**
     * Set only when refresh binds a delivery message; onClick checks it.
     */
    private MessageVO mMessageVO;

    public MessageDeliveryViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_express_assistant);
        mTvTime = (TextView) view.findViewById(R.id.tv_time_message);
        mSdvSku = (SimpleDraweeView) view.findViewById(R.id.sdv_express_assistant);
        mTvName = (TextView) view.findViewById(R.id.tv_name_express_assistant);
        mTvTotal = (TextView) view.findViewById(R.id.tv_count_express_assistant);
        mTvSequence = (TextView) view.findViewById(R.id.tv_package_express_assistant);
        mTvCompany = (TextView) view.findViewById(R.id.tv_company_express_assistant);

        // The whole row takes taps.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<MessageVO> model) {
        MessageVO messageVO = model.getDataModel();
        if (messageVO == null) {
            return;
        }
        Object data = messageVO.content;
        // Content of any other type leaves the row untouched.
        if (!(data instanceof MessageDeliveryVO)) {
            return;
        }
        mMessageVO = messageVO;
        MessageDeliveryVO vo = (MessageDeliveryVO) data;
        mTvTitle.setText(messageVO.title);
        mTvTime.setText(DateUtils.formatRelativeTime(messageVO.timestamp));
        mTvName.setText(vo.getName());
        mTvCompany.setText(vo.getCompany());
        mTvTotal.setText(vo.getCountDesc());
        mTvSequence.setText(vo.getSequenceDesc());
        // Requests a square thumbnail of SKU_IMAGE_SIZE on each side, then loads it rounded at the
        // same size.
        String picUrl = UrlGenerator.thumbnailUrlX(vo.getPicUrl(), SKU_IMAGE_SIZE, SKU_IMAGE_SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvSku, picUrl, SKU_IMAGE_SIZE, SKU_IMAGE_SIZE);
    }

    @Override
    public void onClick(View v) {
        // Skips when nothing is bound, or when the content is of another type; null content still
        // forwards the tap.
        if (mMessageVO == null || (mMessageVO.content != null && !(mMessageVO.content instanceof MessageDeliveryVO))) {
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
            // Layout inflated for this holder type.
            return R.layout.item_message_check_delivery_assistant;
        }
    }
}
