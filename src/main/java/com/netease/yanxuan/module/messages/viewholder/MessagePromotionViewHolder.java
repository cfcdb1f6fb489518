/*
 * Binds one promotion message in the message list. Inflate finds the title, description, time,
 * banner and status views and sizes the banner and its status overlay. Refresh copies a MessageVO
 * whose content is a MessagePromotionVO into those views. Click handlers report back through the
 * shared listener with the adapter position. The promotion status set in refresh decides the
 * colours, whether the overlay shows and whether the row is clickable, and onClick checks it again
 * before forwarding.
 */
package com.netease.yanxuan.module.messages.viewholder;

import common.adapter.ViewHolderParams;
import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.messages.MessagePromotionVO;
import com.netease.talnolor.httptask.messages.MessageVO;

import util.ScreenUtils2;
import app.util.ResourceUtil;
import app.util.date.DateUtils;
import ui.image.ImageLoadHelper;

/**
 * 消息中心-促销活动消息布局
 */
@ViewHolderParams(params = MessagePromotionViewHolder.Params.class)
public class MessagePromotionViewHolder extends TRecycleViewHolder<MessageVO> implements View.OnClickListener, View.OnLongClickListener {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvTime;
    private SimpleDraweeView mSdvBanner;
    private TextView mTvStatus;

    /**
     * This is the last message bound with promotion content; onClick reads it to check the
     * promotion status.
     */
    private MessageVO mMessageVO;

    /**
     * This is computed once at class load: the screen width minus four margins. For example, a
     * 1080 px screen with a 30 px margin gives 960.
     */
    private static final int BANNER_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 4;
    /**
     * Integer arithmetic at a 248 to 630 ratio, so a width of 960 gives 238080 / 630, truncated to
     * 377.
     */
    private static final int BANNER_HEIGHT = BANNER_WIDTH * 248 / 630;

    public MessagePromotionViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_message_check_promotion;
        }
    }

    /**
     * The status overlay gets the banner's exact size, so it covers the whole image when shown.
     */
    private void initBannerWidth() {
        ViewGroup.LayoutParams params = mSdvBanner.getLayoutParams();
        params.width = BANNER_WIDTH;
        params.height = BANNER_HEIGHT;
        mSdvBanner.setLayoutParams(params);

        ViewGroup.LayoutParams statusParams = mTvStatus.getLayoutParams();
        statusParams.width = BANNER_WIDTH;
        statusParams.height = BANNER_HEIGHT;
        mTvStatus.setLayoutParams(statusParams);
    }

    /**
     * Status 0 keeps the normal colour, hides the overlay and makes the row clickable. Any other
     * value greys the text, shows the overlay and removes the click listener. Both branches set
     * the listener because holders are reused across rows.
     */
    private void updateStatus(int status) {
        int color = ResourceUtil.getColor2(R.color.yx_text_common);
        if (status == 0) {
            mTvStatus.setVisibility(View.GONE);
            view.setOnClickListener(this);
        } else {
            color = ResourceUtil.getColor2(R.color.yx_text_disabled);
            mTvStatus.setVisibility(View.VISIBLE);
            view.setOnClickListener(null);
        }
        mTvTitle.setTextColor(color);
        mTvDesc.setTextColor(color);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
        mSdvBanner = view.findViewById(R.id.sdv_yx_activity);
        mTvTitle = view.findViewById(R.id.tv_title_message_check);
        mTvTime = view.findViewById(R.id.tv_time_message);
        mTvDesc = view.findViewById(R.id.tv_desc_yx_activity);
        mTvStatus = view.findViewById(R.id.tv_due_flag_yx_activity);

        initBannerWidth();
    }

    @Override
    public void onClick(View v) {
        if (mMessageVO == null) {
            return;
        }
        Object object = mMessageVO.content;
        if (object != null && !(object instanceof MessagePromotionVO)) {
            return;
        }
        MessagePromotionVO messagePromotionVO = (MessagePromotionVO) object;
        // Only status 0 is forwarded, which matches the listener state that updateStatus set.
        if (messagePromotionVO.status != 0) {
            return;
        }
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled, so Android does not also deliver a
        // click.
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        return true;
    }

    @Override
    public void refresh(ItemModel<MessageVO> messageVOItemModel) {
        MessageVO dataModel = messageVOItemModel.getDataModel();
        if (dataModel == null) {
            return;
        }
        Object object = dataModel.content;
        // Non-promotion content returns before mMessageVO is set, so the holder keeps its previous
        // data and view contents.
        if (!(object instanceof MessagePromotionVO)) {
            return;
        }
        mMessageVO = dataModel;
        MessagePromotionVO messagePromotionVO = (MessagePromotionVO) object;
        mTvTitle.setText(dataModel.title);
        mTvDesc.setText(messagePromotionVO.desc);
        updateStatus(messagePromotionVO.status);
        mTvTime.setText(DateUtils.formatRelativeTime(dataModel.timestamp));
        // Requests a thumbnail sized to the banner and loads it with all four corner radii at
        // zero.
        ImageLoadHelper.loadRoundedCorners(mSdvBanner, UrlGenerator.thumbnailUrlX(messagePromotionVO.bannerUrl, BANNER_WIDTH, BANNER_HEIGHT, 75), BANNER_WIDTH, BANNER_HEIGHT, 0.0F, 0.0F, 0.0F, 0.0F);
    }
}
