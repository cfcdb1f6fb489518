/*
 * Generic base holder for a row in a horizontal comment list, showing the avatar, nickname, member
 * level, content and first media thumbnail. The item's data model is cast to ItemCommentVO,
 * whatever the type parameter is. inflate caches the views and registers the click listener, and
 * refresh binds the data and then calls invokeShow. onClick notifies the adapter listener, then
 * calls invokeClick. Both tracking hooks are public and read mSeq, which this class never assigns,
 * so its value comes from outside or stays 0.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;
import app.util3.ResourceUtil;
import imageutil.ImageHelper;
import member.MemberLevelUtils;
import app.analytics.detail.DetailTracker;

/**
 * <p>
 * 横向评论列表 line item
 */
public class HorizonCommentBaseHolder<TDataModel> extends TRecycleViewHolder<TDataModel> implements View.OnClickListener {

    public SimpleDraweeView mAvatar;

    public TextView mNickName;

    public ImageView mLevelImage;

    public SimpleDraweeView mCommentImg;

    public TextView mContent;

    public ImageView mVideoIcon;

    /**
     * Set in refresh and read by both tracking hooks and onClick.
     */
    public ItemCommentVO mModel;

    public static final int PIC_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_with_pic_pic_size);
    public static final int RADIUS_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);

    public int mSeq;

    public HorizonCommentBaseHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Reports a click to DetailTracker with the sequence, item id and comment type.
     */
    public void invokeClick() {
        DetailTracker.clickComment(mSeq, mModel.getItemId(), mModel.getType());
    }

    /**
     * Sends the exposure event only once per model, because markShowInvoked makes the next
     * shouldIgnoreShow check skip it.
     */
    public void invokeShow() {
        if (!(mModel.shouldIgnoreShow())) {
            DetailTracker.showComment(mSeq, mModel.getItemId(), mModel.getType());
            mModel.markShowInvoked();
        }
    }

    @Override
    public void inflate() {
        mAvatar = view.findViewById(R.id.img_avatar);
        mNickName = view.findViewById(R.id.tv_nickname);
        mLevelImage = view.findViewById(R.id.level_img);
        mContent = view.findViewById(R.id.rcmd_secondary_title);
        mVideoIcon = view.findViewById(R.id.item_play_icon);
        mCommentImg = view.findViewById(R.id.item_pic);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener is optional and receives the event name, view, adapter position and
            // bound comment.
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
        invokeClick();
    }

    @Override
    public void refresh(ItemModel<TDataModel> item) {
        // At runtime the data model must be an ItemCommentVO; anything else throws
        // ClassCastException here.
        mModel = (ItemCommentVO) item.getDataModel();
        ImageHelper.loadAvatar(mModel.getFrontUserAvatar(), mAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));
        mNickName.setText(mModel.getFrontUserName());
        MemberLevelUtils.setMemberLevel(mLevelImage, mModel.getMemLevel());
        mContent.setText(mModel.getContent());


        // get(0) needs a non-empty media list, and only that first entry is displayed.
        CommentMediaVO vo = mModel.getMediaList().get(0);
        String imageUrl;

        // Type 1 is treated as a picture and loaded from url with no play icon; any other value
        // loads videoFramePicUrl and shows the play icon.
        if (vo.type == 1) {
            imageUrl = vo.url;
            ImageHelper.loadImageWithCorners(imageUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0f, RADIUS_SIZE, RADIUS_SIZE, 0f);
            mVideoIcon.setVisibility(View.GONE);
        } else {
            imageUrl = vo.videoFramePicUrl;
            ImageHelper.loadImageWithCorners(imageUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0f, RADIUS_SIZE, RADIUS_SIZE, 0f);
            mVideoIcon.setVisibility(View.VISIBLE);
        }
        // Exposure is reported last, after every view has been bound.
        invokeShow();
    }
}
