/*
 * Binds a FindBannerVO2 to an explore list item. inflate rounds the cover image and the video
 * container. refresh loads a sized cover image and reports one exposure. A tap routes to the
 * item's scheme and reports a click, and the holder offers its video URL for autoplay.
 */
package com.netease.yanxuan.module.explore.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindBannerVO2;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import recognition.track.RecognitionTracker;

import common.adapter.ItemModel;

import ui.image.ImageLoadHelper;

/**
 * 大图banner
 *
 */
@ViewHolderParams(params = ExploreBannerViewHolder.Params.class)
public class ExploreBannerViewHolder extends ExploreBaseTopicViewHolder<FindBannerVO2> {

    /**
     * Fixed at class load: screen width minus three 10dp gaps, halved, for two columns. For
     * example, a 1080px screen with 30px gaps gives (1080 - 90) / 2 = 495px.
     */
    private static final int IMG_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp) * 3) / 2;
    private static final float COVER_RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);

    public ExploreBannerViewHolder(final View view, final Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public boolean canAutoPlay() {
        return true;
    }

    @Override
    public String getVideoUrl() {
        // Null when nothing is bound or the banner has no video.
        return mModel != null && mModel.hasVideo ? mModel.videoUrl : null;
    }

    @Override
    public void inflate() {
        super.inflate();

        RoundingParams roundingParams = RoundingParams.fromCornersRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp));
        mSdvCover.getHierarchy().setRoundingParams(roundingParams);

        mVideoContainer.setCorner(COVER_RADIUS);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routing is skipped for an empty scheme, but the click is still tracked below whenever a
        // model is bound.
        if (mModel != null && !TextUtils.isEmpty(mModel.schemeUrl)) {
            SchemeRouter.route(context, mModel.schemeUrl);
        }
        if (mModel != null) {
            RecognitionTracker.trackRecommendClick("", getStatisticSequence(), 5, mModel.extra);
        }
    }

    @Override
    public void refresh(ItemModel<FindBannerVO2> model) {
        if (model == null) {
            return;
        }

        // Rebinding the same data object returns early, so the image is not reloaded and no
        // exposure is sent again.
        if (mModel == model.getDataModel()) {
            return;
        }

        super.refresh(model);
        // Guards the steps below, all of which read mModel after the base refresh.
        if (mModel == null) {
            return;
        }

        int imageHeight = updateCoverSizeRatio(mModel.picWidth, mModel.picHeight, IMG_WIDTH);
        ImageLoadHelper.loadWithPlaceholder(mSdvCover, mModel.picUrl, ITEM_WIDTH, imageHeight,
                COVER_RADIUS, COVER_RADIUS, COVER_RADIUS, COVER_RADIUS, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));

        // statExposed lives on the data object, so the show event is sent once per item even when
        // view holders are reused.
        if (!mModel.statExposed) {
            RecognitionTracker.trackRecommendShow("",
                    getStatisticSequence(), 5, mModel.extra);
            mModel.statExposed = true;
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_explore_topic_style_base;
        }
    }
}
