/*
 * Binds one comment to a card in a horizontal list, showing the avatar, nickname, member level,
 * title, content and the first media thumbnail, and reports views and clicks. inflate caches the
 * child views and makes the holder the click listener for the whole card. refresh must run before
 * any click, since it stores the model, the detail-page flag and the sequence number that onClick
 * reads. The exposure event is sent at most once per model, through shouldIgnoreShow and
 * markShowInvoked. Clicks first notify the adapter's listener, then send a tracking event, and the
 * flag decides whether DetailTracker or CommentTracker receives it.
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
import com.netease.talnolor.module.comment.viewholder.item.HorizonBigReportHolderItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import app.util3.ResourceUtil;
import member.MemberLevelUtils;
import imageutil.ImageHelper;
import app.analytics.detail.DetailTracker;
import app.comment.stat.CommentTracker;
import util.collection.CollectionUtils2;

/**
 * <p>
 * 横向评论列表 大报告， 需要显示key text
 */
@ViewHolderLayout(resId = R.layout.item_item_horizon_report_big)
public class HorizonBigReportHolder extends TRecycleViewHolder<ItemCommentVO> implements View.OnClickListener {

    public SimpleDraweeView mAvatar;

    public TextView mNickName;
    public ImageView mLevelImage;
    public SimpleDraweeView mCommentImg;
    public TextView mContent;
    public ImageView mVideoIcon;
    /**
     * The most recently bound comment, shared by refresh, invokeShow and onClick.
     */
    public ItemCommentVO mModel;
    public TextView mTitle;

    /**
     * Copied from the bound item's getFrom() in refresh; true sends show and click events to
     * DetailTracker, false sends them to CommentTracker.
     */
    public boolean mIsFromDetail;
    /**
     * The sequence number used by the click trackers; invokeShow takes the sequence from the item
     * passed to it instead.
     */
    public int mSeq;
    /**
     * Resolved once when the class loads, and used as both width and height so the thumbnail is
     * square.
     */
    public static final int PIC_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_with_pic_pic_size);
    /**
     * Passed to two of the four corner radius arguments; the other two are 0f, so only those
     * corners are rounded.
     */
    public static final int RADIUS_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);

    public HorizonBigReportHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Sends the exposure event once per model; after sending, markShowInvoked makes later rebinds
     * of the same model skip it. Only the detail-page variant passes the comment type along.
     */
    private void invokeShow(HorizonBigReportHolderItem item) {
        if (mIsFromDetail) {
            if (!(mModel.shouldIgnoreShow())) {
                DetailTracker.showComment(item.getSeq(), mModel.getItemId(), mModel.getType());
                mModel.markShowInvoked();
            }
        } else {
            if (!(mModel.shouldIgnoreShow())) {
                CommentTracker.showReport(item.getSeq(), mModel.getItemId());
                mModel.markShowInvoked();
            }
        }
    }

    @Override
    public void inflate() {
        mAvatar = view.findViewById(R.id.img_avatar);
        mNickName = view.findViewById(R.id.tv_nickname);
        mLevelImage = view.findViewById(R.id.level_img);
        mTitle = view.findViewById(R.id.report_title);
        mContent = view.findViewById(R.id.rcmd_secondary_title);
        mVideoIcon = view.findViewById(R.id.item_play_icon);
        mCommentImg = view.findViewById(R.id.item_pic);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; when set, it gets the event name, the clicked view, the
        // adapter position and the bound model.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
        if (mIsFromDetail) {
            DetailTracker.clickComment(mSeq, mModel.getItemId(), mModel.getType());
        } else {
            CommentTracker.trackReport(mSeq, mModel.getItemId());
        }
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> item) {
        // The adapter must bind this holder with a HorizonBigReportHolderItem; any other ItemModel
        // makes this cast throw ClassCastException.
        HorizonBigReportHolderItem bindItem = (HorizonBigReportHolderItem) item;
        mModel = bindItem.getDataModel();
        mIsFromDetail = bindItem.getFrom();
        mSeq = bindItem.getSeq();
        // The avatar is loaded at a 22dp square size.
        ImageHelper.loadAvatar(mModel.getFrontUserAvatar(), mAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));
        mNickName.setText(mModel.getFrontUserName());
        MemberLevelUtils.setMemberLevel(mLevelImage, mModel.getMemLevel());
        mTitle.setText(mModel.getTitle());
        mContent.setText(mModel.getContent());

        // Comments without media hide the image views, report exposure and return here.
        if (CollectionUtils2.isCollectionEmpty(mModel.getMediaList())) {
            mCommentImg.setVisibility(View.GONE);
            mVideoIcon.setVisibility(View.GONE);
            invokeShow(bindItem);
            return;
        }
        mCommentImg.setVisibility(View.VISIBLE);
        // Only the first media entry is shown, even when the list holds several.
        CommentMediaVO vo = mModel.getMediaList().get(0);
        // Type 1 loads the picture url and hides the play icon; any other type, for example 2,
        // loads videoFramePicUrl and shows the play icon over the frame.
        if (vo.type == 1) {
            String imageUrl = vo.url;
            ImageHelper.loadImageWithCorners(imageUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0f, RADIUS_SIZE, RADIUS_SIZE, 0f);
            mVideoIcon.setVisibility(View.GONE);
        } else {
            String imageUrl = vo.videoFramePicUrl;
            ImageHelper.loadImageWithCorners(imageUrl, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0f, RADIUS_SIZE, RADIUS_SIZE, 0f);
            mVideoIcon.setVisibility(View.VISIBLE);
        }
        // The exposure event is sent only after the thumbnail and icon state are set, matching the
        // early-return path above.
        invokeShow(bindItem);
    }
}
