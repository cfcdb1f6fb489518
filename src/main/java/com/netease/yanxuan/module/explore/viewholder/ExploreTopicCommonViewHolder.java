/*
 * Binds a common topic card in a two-column explore list. It shows the cover, the title, an author
 * row with avatar, nickname and read count, and an optional buy strip naming a featured item.
 * Views are looked up in inflate, and refresh fills them only when a different model instance
 * arrives. Layout type 2 sizes the cover with zero picture dimensions and reports a square default
 * ratio. A click on the buy area opens the goods detail; a click anywhere else routes the model's
 * scheme URL. Each model reports its exposure once.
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
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import router.SchemeRouter;
import recognition.track.RecognitionTracker;
import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ExploreTopicCommonViewHolder.Params.class)
public class ExploreTopicCommonViewHolder extends ExploreBaseTopicViewHolder<TopicVO2> {
    /**
     * 每行2个，两边间距各10，中间间距10
     * (ScreenWidth - padding_left - padding_right - margin ) / 2
     */
    private static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 3) / 2;

    /**
     * 封面图圆角
     */
    private static final float COVER_RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);

    /**
     * 头像尺寸
     */
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);

    private SimpleDraweeView mSdvAvatar;

    private TextView mTvTitle;

    private TextView mTvNickname;

    private TextView mTvViewCount;

    private TextView mTvGoodName;

    /**
     * A ConstraintLayout Group, so one visibility call hides or shows several views together.
     */
    private Group mNameInfoGroup;

    private Group mBuyEntryGroup;

    public ExploreTopicCommonViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        super.inflate();
        mSdvAvatar = view.findViewById(R.id.sdv_explore_avatar);
        mTvTitle = view.findViewById(R.id.tv_explore_title);
        mTvNickname = view.findViewById(R.id.tv_explore_nickname);
        mTvViewCount = view.findViewById(R.id.tv_explore_view_count);
        mTvGoodName = view.findViewById(R.id.tv_explore_good_name);
        mNameInfoGroup = view.findViewById(R.id.group_name_info);
        mBuyEntryGroup = view.findViewById(R.id.group_buy_entry);
        // Hidden until refresh finds a featured item with a name.
        mBuyEntryGroup.setVisibility(View.GONE);
        // The buy area and the whole card share this listener; onClick tells them apart by view
        // id.
        view.findViewById(R.id.view_go_buy_area).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<TopicVO2> itemDataModel) {
        if (itemDataModel != null && mModel != itemDataModel.getDataModel()) {
            super.refresh(itemDataModel);
            if (mModel == null) {
                return;
            }

            int itemHeight;
            // Type 2 ignores the picture's own size and passes zeros, while getDefaultImageRatio
            // reports 1.0 for this type.
            if (isDisplayType2()) {
                itemHeight = updateCoverSizeRatio(0, 0, ITEM_WIDTH);
            } else {
                itemHeight = updateCoverSizeRatio(mModel.picWidth, mModel.picHeight, ITEM_WIDTH);
            }

            String title = mModel.title;
            if (TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(title);
            }

            // Both the avatar and the nickname are required; if either is empty, the whole row is
            // hidden, read count included.
            if (TextUtils.isEmpty(mModel.avatar) || TextUtils.isEmpty(mModel.nickname)) {
                mNameInfoGroup.setVisibility(View.GONE);
            } else {
                mNameInfoGroup.setVisibility(View.VISIBLE);
                mTvViewCount.setText(mModel.readCount);
                mTvNickname.setText(mModel.nickname);
                ImageLoadHelper.loadRoundedWithPlaceholder(mSdvAvatar, mModel.avatar,
                        AVATAR_SIZE, AVATAR_SIZE,
                        0, 0, 0, 0,
                        ResourceUtil.getDrawable2(R.mipmap.all_default_avatar));
            }

            if (mModel.showItem !=null && !TextUtils.isEmpty(mModel.showItem.itemName)) {
                mTvGoodName.setText(mModel.showItem.itemName);
                mBuyEntryGroup.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text keeps a recycled holder from showing the previous model's item
                // name.
                mTvGoodName.setText("");
                mBuyEntryGroup.setVisibility(View.GONE);
            }

            ImageLoadHelper.loadWithPlaceholder(mSdvCover, mModel.picUrl,
                    ITEM_WIDTH, itemHeight,
                    COVER_RADIUS, COVER_RADIUS,
                    0, 0,
                    ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

            if (!mModel.statExposed) {
                // Layout type 0 is reported as 1; any other value passes through, e.g. 2 stays 2.
                // Click tracking below passes layoutType unchanged.
                RecognitionTracker.trackRecommendShow(mModel.topicId, getStatisticSequence(), mModel.layoutType == 0 ? 1 : mModel.layoutType, mModel.extra);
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
        if (mModel == null) {
            return;
        }

        // A buy-area click whose model has no showItem falls through to the scheme branch. If
        // schemeUrl is empty, the click does nothing.
        if (v.getId() == R.id.view_go_buy_area && mModel.showItem != null) {
            GoodsDetailActivity.start(context, mModel.showItem.itemId);
            RecognitionTracker.trackToBuyClick(String.valueOf(mModel.showItem.itemId), getStatisticSequence());
        } else if (!TextUtils.isEmpty(mModel.schemeUrl)) {
            SchemeRouter.route(context, mModel.schemeUrl);
            RecognitionTracker.trackRecommendClick(mModel.topicId, getStatisticSequence(), mModel.layoutType,
                    mModel.extra);
        }
    }

    // 第二版图片样式
    private boolean isDisplayType2() {
        return mModel != null && mModel.layoutType == 2;
    }

    @Override
    public float getDefaultImageRatio() {
        // Other layout types defer to the base class's ratio.
        return isDisplayType2() ? 1.0f : super.getDefaultImageRatio();
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_explore_topic_style_common;
        }
    }
}
