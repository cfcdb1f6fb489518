/*
 * Binds a compact comment card for a horizontally scrolling list. refresh reads the origin flag
 * and the sequence number from the item model. It then sets the card width and loads the avatar,
 * nickname, text and first media thumbnail. Finally it calls invokeShow for exposure tracking. A
 * click anywhere on the card forwards the model to the listener and then calls invokeClick. The
 * fields are protected and invokeShow and onClick are overridable, so subclasses reuse this
 * binding and change only the tracking.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.viewholder.item.HorizonStatisticItem;

import app.util.ResourceUtil;

import app.tracking2.DetailEventTracker;

import imageloader.ImageLoadHelper;

import app.util3.CollectionUtils;

import common.adapter.ItemModel;

/**
 * 左右滑动评论ViewHolder
 */
@ViewHolderParams(params = HorizonBriefCommentViewHolder.Params.class)
public class HorizonBriefCommentViewHolder extends TRecycleViewHolder<ItemCommentVO> implements View.OnClickListener {
    protected SimpleDraweeView mAvatar;
    protected SimpleDraweeView mCommentImg;
    protected TextView mNickName;
    protected TextView mContent;
    protected ItemCommentVO mModel;
    protected ImageView mVideoIcon;
    protected ImageView mPlayIcon;
    protected int mSeq;
    protected boolean mIsFromDetail;
    protected static final int PIC_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_with_pic_pic_size);
    protected static final int RADIUS_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_8dp);
    protected ViewGroup.LayoutParams mLayoutParams;

    public HorizonBriefCommentViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mAvatar = view.findViewById(R.id.img_avatar);
        mNickName = view.findViewById(R.id.tv_nickname);
        mContent = view.findViewById(R.id.rcmd_secondary_title);
        // mVideoIcon and mPlayIcon are looked up by the same id and refer to one view. In refresh,
        // whichever setVisibility call comes last decides its state.
        mVideoIcon = view.findViewById(R.id.item_play_icon);
        mCommentImg = view.findViewById(R.id.item_pic);
        mPlayIcon = view.findViewById(R.id.item_play_icon);
        view.setOnClickListener(this);
        // The layout params object is cached once, and refresh changes its width on this same
        // object.
        mLayoutParams = view.getLayoutParams();
    }

    public void invokeShow() {
        // Exposure is sent at most once per model: the model is marked after tracking and skipped
        // while shouldIgnoreShow is true.
        if (!mModel.shouldIgnoreShow()) {
            DetailEventTracker.showComment(mSeq, mModel.getItemId(), mModel.getType());
            mModel.markShowInvoked();
        }
    }

    private boolean hasMedia(ItemCommentVO commentVO) {
        return !CollectionUtils.isEmpty((commentVO.getMediaList()));
    }

    public void invokeClick() {
        DetailEventTracker.clickComment(mSeq, mModel.getItemId(), mModel.getType());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
        invokeClick();
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> model) {
        // The item model must be a HorizonStatisticItem, or this cast throws ClassCastException.
        HorizonStatisticItem statisticItem = (HorizonStatisticItem) model;
        mIsFromDetail = statisticItem.getFrom();
        mSeq = statisticItem.getSeq();
        mModel = model.getDataModel();
        boolean hasMedia = hasMedia(mModel);
        // Width rule: a big-size item fills the parent. Otherwise a card with media uses the wider
        // with-pic dimension and a card without media uses the narrower no-pic one.
        if (statisticItem.isBigSize()) {
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (hasMedia) {
            mLayoutParams.width = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_with_pic_width);
        } else {
            mLayoutParams.width = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_no_pic_width);
        }
        ImageLoadHelper.loadAvatar(mModel.getFrontUserAvatar(),
                mAvatar,
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp)
        );
        mNickName.setText(mModel.getFrontUserName());
        mContent.setText(mModel.getContent());
        if (CollectionUtils.isEmpty(mModel.getMediaList())) {
            mPlayIcon.setVisibility(View.GONE);
            mCommentImg.setVisibility(View.GONE);
        } else {
            mPlayIcon.setVisibility(View.VISIBLE);
            mCommentImg.setVisibility(View.VISIBLE);
            // Only the first media entry is shown. Type 1 loads its url; any other type loads its
            // video frame picture and shows the video icon.
            CommentMediaVO commentMediaVO = mModel.getMediaList().get(0);
            if (commentMediaVO.type == 1) {
                String resUrl = commentMediaVO.url;
                ImageLoadHelper.loadWatermarkImageCorners(resUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0, RADIUS_SIZE, RADIUS_SIZE, 0);
                mVideoIcon.setVisibility(View.GONE);
            } else {
                String resUrl = commentMediaVO.videoFramePicUrl;
                ImageLoadHelper.loadWatermarkImageCorners(resUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0, RADIUS_SIZE, RADIUS_SIZE, 0);
                mVideoIcon.setVisibility(View.VISIBLE);
            }
        }
        invokeShow();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_horizon_brief_comment;
        }
    }
}
