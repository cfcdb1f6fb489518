/*
 * Binds one "look" post card in the explore feed: title text, an author row with avatar, nickname
 * and read count, and a cover from the first picture sized by its own aspect ratio. refresh fills
 * the views from the model and sends one exposure event per model; a click opens the post's scheme
 * URL and sends a click event. getVideoUrl and canAutoPlay offer the first picture's video, if it
 * has one, for autoplay.
 */
package com.netease.yanxuan.module.explore.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.LookPicVO;
import com.netease.talnolor.httptask.synolor.LookVO;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;

import app.util.ResourceUtil;

import router.SchemeRouter;

import recognition.track.RecognitionTracker;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ExploreSingleLookViewHolder.Params.class)
public class ExploreSingleLookViewHolder extends ExploreBaseTopicViewHolder<LookVO> {
    private SimpleDraweeView mSdvAvatar;
    private TextView mTvTitle;
    private TextView mTvNickname;
    private TextView mTvViewCount;
    private Group mNameInfoGroup;

    /**
     * Corner radius used for the cover image, read once from the 8dp dimension.
     */
    private static final float COVER_RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
    private Group mBuyEntryGroup;

    @Override
    public boolean canAutoPlay() {
        return true;
    }

    public ExploreSingleLookViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        super.inflate();
        mSdvAvatar = view.findViewById(R.id.sdv_explore_avatar);
        mTvTitle = view.findViewById(R.id.tv_explore_title);
        mTvNickname = view.findViewById(R.id.tv_explore_nickname);
        mTvViewCount = view.findViewById(R.id.tv_explore_view_count);
        mNameInfoGroup = view.findViewById(R.id.group_name_info);
        mBuyEntryGroup = view.findViewById(R.id.group_buy_entry);
        // The buy entry group is hidden at inflate and is not shown anywhere in this holder.
        mBuyEntryGroup.setVisibility(View.GONE);
        view.setOnClickListener(this);

    }

    @Override
    public float getDefaultImageRatio() {
        // A ratio of 1 makes the default cover square.
        return 1;
    }

    @Override
    public void refresh(ItemModel<LookVO> content) {
        // Rebinding the same model is skipped, so the card is not reloaded and no duplicate
        // exposure is sent.
        if (content == null || this.mModel == content.getDataModel()) {
            return;
        }
        super.refresh(content);
        // Every field below is read from mModel, so nothing more is bound when it is still null
        // after the base refresh.
        if (this.mModel == null) {
            return;
        }
        String title = this.mModel.content;
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }

        // The author row hides only when both avatar and nickname are empty; if just one is
        // present the row shows and the avatar falls back to the default avatar placeholder.
        if (TextUtils.isEmpty(this.mModel.avatar) && TextUtils.isEmpty(this.mModel.nickname)) {
            mNameInfoGroup.setVisibility(View.GONE);
        } else {
            mNameInfoGroup.setVisibility(View.VISIBLE);
            mTvViewCount.setText(this.mModel.readCount);
            mTvNickname.setText(this.mModel.nickname);
            ImageLoadHelper.loadRoundedWithPlaceholder(mSdvAvatar, this.mModel.avatar, AVATAR_SIZE, AVATAR_SIZE,
                    0, 0, 0, 0, ResourceUtil.getDrawable(R.mipmap.all_default_avatar));
        }
        // Only the first picture becomes the cover; its stated width and height give the cover
        // height at ITEM_WIDTH, and an empty or null list leaves the cover untouched.
        if (this.mModel.lookPics != null && this.mModel.lookPics.size() > 0) {
            LookPicVO lookPic = this.mModel.lookPics.get(0);
            int imgWidth = lookPic.imgWidth;
            int imgHeight = lookPic.imgHeight;
            int imageHeight = updateCoverSizeRatio(imgWidth, imgHeight, ITEM_WIDTH);
            ImageLoadHelper.loadWithPlaceholder(mSdvCover, lookPic.picUrl, ITEM_WIDTH, imageHeight, COVER_RADIUS, COVER_RADIUS, 0, 0, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
        }
        // statExposed is kept on the model, so the exposure event is sent once per model object.
        if (!this.mModel.statExposed) {
            RecognitionTracker.trackRecommendShow(String.valueOf(this.mModel.topicId), getStatisticSequence(), 3, this.mModel.extra);
            this.mModel.statExposed = true;
        }
    }

    @Override
    public void onClick(View v) {

        if (this.mModel != null && !TextUtils.isEmpty(this.mModel.schemeUrl)) {
            SchemeRouter.open(context, this.mModel.schemeUrl);
        }

        // The click is tracked whenever a model is bound, even when there is no scheme URL to
        // open.
        if (this.mModel != null) {
            RecognitionTracker.trackRecommendClick(String.valueOf(this.mModel.topicId), getStatisticSequence(), 3,
                    this.mModel.extra);
        }

    }

    @Override
    public String getVideoUrl() {
        // Null means nothing to autoplay: there are no pictures, or the first one has no video.
        if (mModel != null && mModel.lookPics != null && mModel.lookPics.size() > 0 && mModel.lookPics.get(0).hasVideo) {
            return mModel.lookPics.get(0).videoUrl;
        }
        return null;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_explore_topic_style_common;
        }
    }
}
