/*
 * Binds a comment's append section: its time, text, a media strip and an optional customer-service
 * reply. Media taps are forwarded to the adapter's listener as "MediaClick" events, carrying the
 * holder position. refresh stores the comment model first, because the reply tracker needs its
 * item id. The reply's exposure is reported unless the append comment says to ignore it.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.AppendCommentVO;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;

import app.util3.CollectionUtils;
import app.util.ResourceUtil;
import app.comment.CommentTracker;

import common.adapter.ItemModel;

@ViewHolderParams(params = GoodsAppendCommentViewHolder.Params.class)
public class GoodsAppendCommentViewHolder extends TRecycleViewHolder<ItemCommentVO> implements CommentMediaRecyclerLayout.CommentMediaItemClickListener {
    /**
     * Static, so the dimension is resolved once when the class is first loaded and shared by every
     * holder.
     */
    private static final int SPACING = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_media_list_item_spacing);
    public CommentMediaRecyclerLayout mCommentMediaRecyclerLayout;
    private TextView mTvCommentTime;
    private TextView mTvCommentContent;

    private ItemCommentVO mItemCommentVO;
    private ServiceReplyTextView mReplayComment;

    public GoodsAppendCommentViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvCommentTime = view.findViewById(R.id.append_comment_time);
        mTvCommentContent = view.findViewById(R.id.comment_content);
        mCommentMediaRecyclerLayout = view.findViewById(R.id.comment_media_rl);

        mReplayComment = view.findViewById(R.id.comment_ysf);
        // The holder is the media click listener, so taps arrive in onItemClick below.
        mCommentMediaRecyclerLayout.setOnCommentMediaItemClickListener(this);
        mCommentMediaRecyclerLayout.setSpacing(SPACING);
    }

    @Override
    public void onItemClick(View mediaView, int mediaIndex, CommentMediaVO commentMediaVO) {
        if (listener != null) {
            // Passes the tapped view, adapter position, media object and its index within the
            // strip, plus a literal true.
            listener.onEventNotify("MediaClick", mediaView, getBindingAdapterPosition(), commentMediaVO, mediaIndex, true);
        }
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> model) {
        // Kept in a field so refreshYsfComment can read the item id for tracking.
        mItemCommentVO = model.getDataModel();
        AppendCommentVO appendCommentVO = mItemCommentVO.getAppendCommentVO();
        // When the comment has no append part, the method returns and leaves every view as it was
        // last bound.
        if (appendCommentVO == null) {
            return;
        }

        mTvCommentTime.setText(appendCommentVO.createTimeText);
        String content = appendCommentVO.content;
        mTvCommentContent.setText(content);
        // Empty or null content hides the text view instead of leaving a blank gap.
        mTvCommentContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (CollectionUtils.isEmpty(appendCommentVO.mediaList)) {
            mCommentMediaRecyclerLayout.setVisibility(View.GONE);
            // The list is cleared as well as hidden, so a reused holder does not keep media from
            // an earlier item.
            mCommentMediaRecyclerLayout.setMediaList(null);
        } else {
            mCommentMediaRecyclerLayout.setVisibility(View.VISIBLE);
            mCommentMediaRecyclerLayout.setMediaList(appendCommentVO.mediaList);
        }
        refreshYsfComment(appendCommentVO);
        // Called after the reply section is refreshed, so the shouldIgnoreShow check in
        // refreshYsfComment runs before this mark.
        appendCommentVO.markShowInvoked();
    }

    private void refreshYsfComment(AppendCommentVO appendCommentVO) {
        // The reply is shown only when both the content and the title are non-empty. A missing
        // icon does not hide it.
        if (TextUtils.isEmpty(appendCommentVO.kfReplyContent) || TextUtils.isEmpty(appendCommentVO.kfReplyTitle)) {
            mReplayComment.setVisibility(View.GONE);
        } else {
            mReplayComment.setVisibility(View.VISIBLE);
            mReplayComment.setReplyText(appendCommentVO.kfReplyContent, appendCommentVO.kfReplyTitle, appendCommentVO.replyIcon);

            // 需忽略展示的回复不上报曝光埋点
            if(appendCommentVO.shouldIgnoreShow()) return;
            // Reports exposure with the parent comment's item id and the reply title.
            CommentTracker.showReplyComment(mItemCommentVO.getItemId(), appendCommentVO.kfReplyTitle);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_goods_append_comment;
        }
    }
}
