/*
 * Shows one comment report as a small horizontal card with avatar, nickname, member level, title,
 * content and at most one media thumbnail. refresh() reads the item, records whether the card sits
 * on a detail page and its sequence number, fills the views, and shows the first media entry as a
 * photo or as a video frame with a play icon. It ends by reporting the exposure through
 * invokeShow(). onClick() passes the tap to the adapter's listener and logs a click, choosing the
 * tracker the same way as the show event: DetailTracker when the card comes from a detail page,
 * CommentTracker otherwise.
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
import com.netease.talnolor.module.comment.viewholder.item.HorizonSmallReportHolderItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import app.analytics.detail.DetailTracker;
import app.comment.stat.CommentTracker;
import member.MemberLevelUtils;
import app.util3.ResourceUtil;
import imageutil.ImageHelper;
import util.collection.CollectionUtils2;

@ViewHolderLayout(resId = R.layout.item_item_horizon_report_small)
public class HorizonSmallReportHolder extends TRecycleViewHolder<ItemCommentVO> implements View.OnClickListener {

    /**
     * Sequence number of this card, sent with click events; it is copied from the item on every
     * refresh().
     */
    public int mSeq;
    /**
     * Selects the tracker: true sends show and click events through DetailTracker together with
     * the comment type, false sends them through CommentTracker without it.
     */
    public boolean mIsFromDetail;

    public SimpleDraweeView mAvatar;
    public TextView mNickName;
    public ImageView mLevelImage;
    public TextView mTitle;
    public TextView mContent;
    public SimpleDraweeView mCommentImg;
    public ImageView mVideoIcon;
    public ItemCommentVO mModel;
    /**
     * Thumbnail edge and corner radius in pixels are read from dimension resources once, when the
     * class is first loaded, and shared by all instances.
     */
    public static final int PIC_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_item_with_pic_pic_size);
    public static final int RADIUS_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);

    public HorizonSmallReportHolder(final View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Reports the exposure only when the model does not say to ignore it, then marks the model so
     * later refreshes of the same ItemCommentVO skip the event; it reads the sequence from the
     * item, which equals the mSeq that refresh() has just set.
     */
    private void invokeShow(HorizonSmallReportHolderItem data) {
        if (mIsFromDetail) {
            if (!mModel.shouldIgnoreShow()) {
                DetailTracker.showComment(data.getSeq(), mModel.getItemId(), mModel.getType());
                mModel.markShowInvoked();
            }
        } else {
            if (!mModel.shouldIgnoreShow()) {
                CommentTracker.showReport(data.getSeq(), mModel.getItemId());
                mModel.markShowInvoked();
            }
        }

    }

    @Override
    public void inflate() {
        mAvatar = (SimpleDraweeView) view.findViewById(R.id.img_avatar);
        mNickName = (TextView) view.findViewById(R.id.tv_nickname);
        mLevelImage = (ImageView) view.findViewById(R.id.level_img);
        mTitle = (TextView) view.findViewById(R.id.report_title);
        mContent = (TextView) view.findViewById(R.id.rcmd_secondary_title);
        mVideoIcon = (ImageView) view.findViewById(R.id.item_play_icon);
        mCommentImg = (SimpleDraweeView) view.findViewById(R.id.item_pic);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is inherited and may be absent; the click is tracked whether or not it is
        // set.
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), mModel);
        }
        if (mIsFromDetail) {
            DetailTracker.clickComment(mSeq, mModel.getItemId(), mModel.getType());
        } else {
            CommentTracker.trackReport(mSeq, mModel.getItemId());
        }
    }


    @Override
    public void refresh(ItemModel<ItemCommentVO> itemVO) {
        // Only a HorizonSmallReportHolderItem may be bound here; any other ItemModel throws
        // ClassCastException.
        HorizonSmallReportHolderItem item = (HorizonSmallReportHolderItem) itemVO;
        mModel = itemVO.getDataModel();
        // mModel and mIsFromDetail are assigned before anything else reads them, because
        // invokeShow() and onClick() both depend on them.
        mIsFromDetail = item.getFrom();
        mSeq = item.getSeq();
        ImageHelper.loadAvatar(mModel.getFrontUserAvatar(), mAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp));
        mNickName.setText(mModel.getFrontUserName());
        MemberLevelUtils.setMemberLevel(mLevelImage, mModel.getMemLevel());
        mTitle.setText(mModel.getTitle());
        mContent.setText(mModel.getContent());

        // With no media, the picture and video icon are hidden and the row is reported as shown
        // before returning.
        if (CollectionUtils2.isCollectionEmpty(mModel.getMediaList())) {
            mCommentImg.setVisibility(View.GONE);
            mVideoIcon.setVisibility(View.GONE);
            invokeShow(item);
            return;
        }

        // Only the first media entry is displayed; any further entries in the list are ignored.
        CommentMediaVO mediaVO = mModel.getMediaList().get(0);
        mCommentImg.setVisibility(View.VISIBLE);
        // type 1 is a photo, anything else shows the video frame with a play icon
        if (mediaVO.type == 1) {
            String url = mediaVO.url;
            // The photo and the video frame are both loaded into the same PIC_WIDTH square with
            // the same corner arguments, so the two kinds of media take the same space.
            ImageHelper.loadImageWithCorners(url, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0, RADIUS_SIZE, RADIUS_SIZE, 0);
            mVideoIcon.setVisibility(View.GONE);
        } else {
            String url = mediaVO.videoFramePicUrl;
            ImageHelper.loadImageWithCorners(url, mCommentImg, PIC_WIDTH, PIC_WIDTH, 0, RADIUS_SIZE, RADIUS_SIZE, 0);
            mVideoIcon.setVisibility(View.VISIBLE);
        }

        // Reached only when media exists, so each path through refresh() calls invokeShow() once.
        invokeShow(item);
    }
}
