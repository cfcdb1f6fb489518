/*
 * Binds one topic card in a two-column explore list. refresh fills the title and subtitle, hiding
 * each when empty, and sizes and loads the cover from the picture's width and height. It also
 * paints a rounded background in a color picked at random from five, and sends one exposure event
 * per model object. A click on the card opens a video and image gallery at index 0 and reports the
 * click. getVideoUrl returns the model's video URL only when the model has a video, and null
 * otherwise.
 */
package com.netease.yanxuan.module.explore.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;
import com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryActivity;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import recognition.track.RecognitionTracker;
import ui.image.ImageLoadHelper;

import java.util.Random;

@ViewHolderParams(params = ExploreTopicCollectionViewHolder.Params.class)
public class ExploreTopicCollectionViewHolder extends ExploreBaseTopicViewHolder<TopicVO2> {
    /**
     * 每行2个，两边间距各10，中间间距10
     * (ScreenWidth - padding_left - padding_right - margin ) / 2
     */
    private static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 3) / 2;

    private static final float COVER_RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    @BindView(id = R.id.sdv_explore_cover)
    private SimpleDraweeView mSdvCover;

    @BindView(id = R.id.tv_explore_title)
    private TextView mTvTitle;

    @BindView(id = R.id.tv_explore_desc)
    private TextView mTvDesc;

    /**
     * Color resources for the card background. refresh draws one index from 0 to 4 each time it
     * binds a new model.
     */
    private static final int[] sColorArray = new int[]{
            R.color.explore_topic_random_color_1,
            R.color.explore_topic_random_color_2,
            R.color.explore_topic_random_color_3,
            R.color.explore_topic_random_color_4,
            R.color.explore_topic_random_color_5
    };

    public ExploreTopicCollectionViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        super.inflate();
        // The whole item is clickable and routes to onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<TopicVO2> itemDataModel) {
        // Rebinding the same model instance does nothing, so the image is not reloaded, the color
        // does not change and nothing is tracked again. If mModel is still null after the base
        // refresh, the views keep their previous content.
        if (itemDataModel != null && mModel != itemDataModel.getDataModel()) {
            super.refresh(itemDataModel);
            if (mModel == null) {
                return;
            }

            // 设置标题
            String title = mModel.title;
            if (TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(title);
            }

            // 设置副标题
            if (TextUtils.isEmpty(mModel.subtitle)) {
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDesc.setVisibility(View.VISIBLE);
                mTvDesc.setText(mModel.subtitle);
            }

            // The returned height and ITEM_WIDTH form the size of the image request below.
            int itemHeight = updateCoverSizeRatio(mModel.picWidth, mModel.picHeight, ITEM_WIDTH);
            // 设置封面图
            ImageLoadHelper.loadWithPlaceholder(mSdvCover, mModel.picUrl,
                    ITEM_WIDTH, itemHeight,
                    COVER_RADIUS, COVER_RADIUS,
                    0, 0,
                    ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

            // 设置背景色
            Random random = new Random();
            // A new Random is made on each bind, so one card can get a different color when it is
            // bound again to a different model.
            int randomColor = random.nextInt(sColorArray.length);
            int color = context.getResources().getColor(sColorArray[randomColor]);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(ScreenUtils2.dp2px(8f));
            view.setBackground(drawable);

            // The flag lives on the model, so a model re-bound to another holder after recycling
            // is not reported as shown twice.
            if (!mModel.statExposed) {
                RecognitionTracker.trackRecommendShow(mModel.topicId, getStatisticSequence(), 4, mModel.extra);
                mModel.statExposed = true;
            }
        }
    }

    @Override
    public boolean canAutoPlay() {
        return true;
    }

    @Override
    public String getVideoUrl() {
        return (mModel != null && mModel.hasVideo) ? mModel.videoUrl : null;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the holder's context to be an Activity.
        VideoImgGalleryActivity.start((Activity) context, mModel, 0);
        if (mModel != null) {
            RecognitionTracker.trackRecommendClick(mModel.topicId, getStatisticSequence(), 4, mModel.extra);
        }
    }

    @Override
    public float getDefaultImageRatio() {
        // Reports a square default ratio for every card of this type.
        return 1.0f;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_explore_topic_style_collection;
        }
    }
}
