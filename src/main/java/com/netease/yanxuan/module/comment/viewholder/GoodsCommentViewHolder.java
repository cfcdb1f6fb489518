/*
 * Binds one product comment to a row of a RecyclerView list. inflate looks up the child views once
 * and registers this holder as the click listener of the tag image, the like icon and the like
 * count, and as the item listener of the media layout. refresh fills those views from the model
 * each time the row is bound. refresh stores the model in mItemCommentVO, which onClick and
 * updateLikeView read later, so neither may run before a refresh with non-null data. Clicks are
 * not acted on here except the tag link; each is forwarded to the adapter's listener through
 * onEventNotify with a string key and the row position.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentItemTagVO;
import com.netease.talnolor.httptask.comment.CommentLikeVO;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.model.EventTypeModel;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;
import com.netease.yanxuan.module.orderform.view.CommentRatingView;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

import app.gallery.ImageHelper;

import app.util3.CollectionUtils;

import app.comment.CommentTracker;

/**
 * 商品详情评论holder
 */
@ViewHolderParams(params = GoodsCommentViewHolder.Params.class)
public class GoodsCommentViewHolder extends TRecycleViewHolder<ItemCommentVO> implements View.OnClickListener, CommentMediaRecyclerLayout.CommentMediaItemClickListener {

    private SimpleDraweeView mSdvAvatar;
    private TextView mTvUser;
    private TextView mTvTime;
    private TextView mTvComment;
    private TextView mLikeCount;
    private ImageView mLikeIcon;
    private ServiceReplyTextView mReplayComment; // 客服回复
    private ImageView mImgItemCommentTag;
    private ImageView mImgMyCommentTag;
    private TextView mTvSpec;
    private ItemCommentVO mItemCommentVO;
    public CommentMediaRecyclerLayout mCommentMediaRecyclerLayout;
    private CommentRatingView mCommentStar;
    /**
     * Link target of the comment's tag image. It is null unless the current comment's tag has type
     * 1 and a non-empty scheme URL, and refresh resets it so a recycled row never opens the
     * previous comment's link.
     */
    private String mYxLookSchemeUrl = null;
    /**
     * Static pixel sizes are resolved once, when the class loads. A corner radius of half
     * AVATAR_SIZE makes the avatar round.
     */
    private final static int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_avatar_size);
    private final static int SPACING = ResourceUtil.getDimensionPixelSize2(R.dimen.cca_comment_media_list_item_spacing);

    public GoodsCommentViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvUser = view.findViewById(R.id.comment_name);
        mTvTime = view.findViewById(R.id.comment_time);
        mTvSpec = view.findViewById(R.id.comment_specification);
        mTvComment = view.findViewById(R.id.comment_content);
        mSdvAvatar = view.findViewById(R.id.comment_avatar);
        mCommentMediaRecyclerLayout = view.findViewById(R.id.comment_media_rl);
        // The media layout calls back into onItemClick below, so this holder must be registered
        // before any media is shown.
        mCommentMediaRecyclerLayout.setSpacing(SPACING);
        mCommentMediaRecyclerLayout.setOnCommentMediaItemClickListener(this);
        mCommentStar = view.findViewById(R.id.item_comment_star);
        // The rating view is disabled here and is only given a value in refresh.
        mCommentStar.setEnabled(false);
        mImgItemCommentTag = view.findViewById(R.id.img_item_comment_tag);
        mImgMyCommentTag = view.findViewById(R.id.img_item_my_comment_tag);
        mImgItemCommentTag.setOnClickListener(this);
        mLikeCount = view.findViewById(R.id.like_count);
        mLikeIcon = view.findViewById(R.id.like_icon);
        mLikeIcon.setOnClickListener(this);
        mLikeCount.setOnClickListener(this);
        mReplayComment = view.findViewById(R.id.comment_ysf);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_item_comment_tag:
                // The tag view is visible only when refresh stored a URL, so an empty check here
                // just guards against a click on a hidden or stale view.
                if (!TextUtils.isEmpty(mYxLookSchemeUrl)) {
                    SchemeRouter.forUrl(mYxLookSchemeUrl).context(context).enterAnim(R.anim.activity_slide_right_in).exitAnim(R.anim.activity_zoom_out).create().start();
                    if (listener != null) {
                        listener.onEventNotify("event_click_look", v, getAdapterPosition(), mYxLookSchemeUrl);
                    }
                }
                break;
            case R.id.like_icon:
            case R.id.like_count:
                // The like state is not changed here: the model is wrapped with the LIKE type and
                // handed to the listener. updateLikeView must be called again for a change to
                // show.
                EventTypeModel eventTypeModel = new EventTypeModel();
                eventTypeModel.model = mItemCommentVO;
                eventTypeModel.type = EventTypeModel.EventType.LIKE;
                if (listener != null) {
                    listener.onEventNotify("onClick", v, getAdapterPosition(), eventTypeModel);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, CommentMediaVO mediaVO) {
        // position is the index inside the media list, while getBindingAdapterPosition is the
        // row's index in the outer list. Boolean.FALSE is passed as a trailing argument to the
        // listener.
        if (listener != null) {
            listener.onEventNotify("MediaClick", view, getBindingAdapterPosition(), mediaVO, position, Boolean.FALSE);
        }
    }

    @Override
    public void refresh(ItemModel<ItemCommentVO> model) {
        // With null data the method returns early and the views keep whatever the previous bind
        // showed.
        if (model.getDataModel() == null) {
            return;
        }
        mItemCommentVO = model.getDataModel();
        // An empty avatar URL falls back to the bundled default avatar resource.
        ImageLoadHelper.loadRoundedUniform(mSdvAvatar, TextUtils.isEmpty(mItemCommentVO.getFrontUserAvatar()) ? ImageHelper.getResourceUri(R.mipmap.all_default_avatar) : mItemCommentVO.getFrontUserAvatar(), AVATAR_SIZE, AVATAR_SIZE, AVATAR_SIZE * 0.5f);
        mTvUser.setText(mItemCommentVO.getFrontUserName());
        mTvTime.setText(mItemCommentVO.getCreateTimeDesc());

        // A star value of 0 or below hides the rating view instead of showing zero stars.
        if (mItemCommentVO.getStar() > 0) {
            mCommentStar.setVisibility(View.VISIBLE);
            mCommentStar.setRating(mItemCommentVO.getStar());
        } else {
            mCommentStar.setVisibility(View.GONE);
        }

        CommentItemTagVO commentItemTagVO = mItemCommentVO.getCommentItemTagVO();
        // Cleared before the tag checks so that only a qualifying type-1 tag sets it again.
        mYxLookSchemeUrl = null;

        if (commentItemTagVO != null) {
            // Only type 1 with a scheme URL and type 100 are handled. For any other type both
            // tag views are hidden.
            if (commentItemTagVO.type == 1 && !TextUtils.isEmpty(commentItemTagVO.schemeUrl)) {
                mImgItemCommentTag.setVisibility(View.VISIBLE);
                mImgMyCommentTag.setVisibility(View.GONE);
                mYxLookSchemeUrl = commentItemTagVO.schemeUrl;
            } else if (commentItemTagVO.type == 100) {
                mImgMyCommentTag.setVisibility(View.VISIBLE);
                mImgItemCommentTag.setVisibility(View.GONE);
            } else {
                mImgItemCommentTag.setVisibility(View.GONE);
                mImgMyCommentTag.setVisibility(View.GONE);
            }
        } else {
            mImgItemCommentTag.setVisibility(View.GONE);
            mImgMyCommentTag.setVisibility(View.GONE);
        }

        // This must run after mItemCommentVO is assigned, because updateLikeView reads the stored
        // model rather than a parameter.
        updateLikeView();

        // The SKU entries are joined with "; " and no trailing separator. For example, two entries
        // "Red" and "XL" give "Red; XL", and an empty list gives an empty string. getSkuInfo must
        // return a non-null list.
        StringBuilder specBuilder = new StringBuilder();
        for (int i = 0; i < mItemCommentVO.getSkuInfo().size(); i++) {
            specBuilder.append(mItemCommentVO.getSkuInfo().get(i));
            if (i != mItemCommentVO.getSkuInfo().size() - 1) {
                specBuilder.append("; ");
            }
        }
        mTvSpec.setText(specBuilder.toString());

        if (TextUtils.isEmpty(mItemCommentVO.getContent())) {
            mTvComment.setVisibility(View.GONE);
        } else {
            mTvComment.setVisibility(View.VISIBLE);
            mTvComment.setText(mItemCommentVO.getContent());
        }

        // Passing null for an empty list clears media left over from the previous comment bound to
        // this recycled row.
        if (CollectionUtils.isEmpty(mItemCommentVO.getMediaList())) {
            mCommentMediaRecyclerLayout.setVisibility(View.GONE);
            mCommentMediaRecyclerLayout.setMediaList(null);
        } else {
            mCommentMediaRecyclerLayout.setVisibility(View.VISIBLE);
            mCommentMediaRecyclerLayout.setMediaList(mItemCommentVO.getMediaList());
        }

        // 客服回复
        refreshYsfComment(mItemCommentVO);

        // 曝光
        CommentTracker.showCommentNum(getBindingAdapterPosition(), mItemCommentVO.getItemId(), mItemCommentVO.getCommentId(), mItemCommentVO.getType());
        mItemCommentVO.markShowInvoked();
    }

    /**
     * 更新点赞view
     */
    public void updateLikeView() {
        // With no like info, both the icon and the count are hidden and nothing else changes.
        if (mItemCommentVO.getCommentLikeVO() == null) {
            //如果没有点赞信息则不显示
            mLikeIcon.setVisibility(View.GONE);
            mLikeCount.setVisibility(View.GONE);
        } else {
            CommentLikeVO commentLike = mItemCommentVO.getCommentLikeVO();
            mLikeIcon.setVisibility(View.VISIBLE);
            mLikeCount.setVisibility(View.VISIBLE);
            // Only the icon's clickability follows userLike; the count view keeps its click
            // listener either way.
            if (commentLike.userLike) {
                mLikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.topic_subject_look_ic_like_sel));
                mLikeIcon.setClickable(false);
            } else {
                mLikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_detail_like_ic));
                mLikeIcon.setClickable(true);
            }
            // A count of 0 or less shows the default text and forces the unselected icon, even
            // when userLike is true. For example, 42 is shown as "42" and 12000 as "9999+".
            if (commentLike.likeCount <= 0) {
                mLikeCount.setText(ResourceUtil.getString2(R.string.cca_comment_like_default_text));
                mLikeIcon.setBackground(ResourceUtil.getDrawable2(R.mipmap.detail_detail_like_ic));
            } else if (commentLike.likeCount > 9999) {
                mLikeCount.setText("9999+");
            } else {
                mLikeCount.setText(commentLike.likeCount + "");
            }
        }
    }

    private void refreshYsfComment(ItemCommentVO commentVO) {
        // Both the reply title and the reply content must be non-empty; otherwise the reply view
        // is hidden.
        if (!TextUtils.isEmpty(commentVO.getKfReplyTitle()) && !TextUtils.isEmpty(commentVO.getKfReplyContent())) {
            mReplayComment.setVisibility(View.VISIBLE);
            mReplayComment.setReplyText(commentVO.getKfReplyContent(), commentVO.getKfReplyTitle(), commentVO.getReplyIcon());

            // The reply exposure is sent only while the model does not report its show as already
            // counted.
            if (!mItemCommentVO.shouldIgnoreShow()) {
                CommentTracker.showReplyComment(mItemCommentVO.getItemId(), commentVO.getKfReplyTitle());
            }
        } else {
            mReplayComment.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the layout resource that the ViewHolderParams annotation points the adapter to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_goods_details_comment;
        }
    }
}
