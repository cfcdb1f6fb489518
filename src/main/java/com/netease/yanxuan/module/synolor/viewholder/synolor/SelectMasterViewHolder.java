/*
 * Binds a TopicVO2 to a card with title, subtitle, author avatar and name, read count and a square
 * rounded cover. When the topic has video, the cover area goes to the inherited video playback
 * support. refresh stores the topic, its scheme URL and the module sequence, which onClick, the
 * MediaPlayer callbacks and startPlay/stopPlay read later, so a non-null bind must come first. A
 * tap routes to the scheme URL, and both a bind and a tap report an event to the inherited
 * listener when one is set.
 */
package com.netease.yanxuan.module.synolor.viewholder.synolor;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.viewholder.base.BaseDiscoveryVideoViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SelectMasterViewHolderItem;

import router.SchemeRouter;

import imageloader.ImageLoadHelper;
import app.util.ResourceUtil;

@ViewHolderParams(params = SelectMasterViewHolder.Params.class)
public class SelectMasterViewHolder extends BaseDiscoveryVideoViewHolder<TopicVO2> implements View.OnClickListener {

    /**
     * Width and height read the same dimension, so the cover is square. All three sizes are looked
     * up once, when the class is initialized.
     */
    private static final int PIC_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_rcmd_main_secondary_height);
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_rcmd_main_secondary_height);
    private static final int RADIUS_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);

    @BindView(id = R.id.rcmd_secondary_title)
    private TextView mTvTitle;
    @BindView(id = R.id.rcmd_secondary_sub_title)
    private TextView mTvSubTitle;
    @BindView(id = R.id.img_rcmd_avatar)
    private SimpleDraweeView mImgAvatar;
    @BindView(id = R.id.tv_rcmd_name)
    private TextView mTvName;
    @BindView(id = R.id.read_times_count)
    private TextView mTvReadCount;

    private TopicVO2 mTopicVO;
    private String mSchemeUrl;
    private int mModuleSequence;

    public SelectMasterViewHolder(View view, Context activity, RecyclerView recyclerView) {
        super(view, activity, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_discovery_select_master;
        }
    }

    @Override
    public void inflate() {
        // The base inflate runs first. The cover, video container and play icon assigned below are
        // inherited fields, and onPrepared switches them on and off.
        super.inflate();
        view.setOnClickListener(this);

        mThumbCover = view.findViewById(R.id.discovery_item_pic);
        mVideoContainer = view.findViewById(R.id.discovery_item_video_container);
        mVideoContainer.setParentName(getClass().getSimpleName());
        mPlayIcon = view.findViewById(R.id.discovery_item_play_icon);

    }

    @Override
    public void onClick(View v) {
        // An empty or null URL makes the tap do nothing and send no event. A non-empty mSchemeUrl
        // exists only after refresh bound a non-null topic, so mTopicVO is set when the event
        // fields are read.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.route(context, mSchemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", view, getAdapterPosition(), 6, mModuleSequence, mTopicVO.title, mTopicVO.style, mTopicVO.topicId, "", mTopicVO.extra);
            }
        }
    }

    @Override
    public void refresh(ItemModel<TopicVO2> model) {
        // A null topic returns before anything changes, so the fields and views keep whatever the
        // previous bind left.
        if (model.getDataModel() == null) {
            return;
        }

        super.refresh(model);

        mTopicVO = model.getDataModel();
        ImageLoadHelper.loadAvatar(mTopicVO.avatar, mImgAvatar, ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp));
        mTvName.setText(mTopicVO.nickname);
        mTvTitle.setText(mTopicVO.title);
        mTvSubTitle.setText(mTopicVO.subtitle);
        mTvReadCount.setText(mTopicVO.readCount);
        mSchemeUrl = mTopicVO.schemeUrl;
        String picUrl = model.getDataModel().picUrl;
        // The cover loads whether or not the topic has video; hasVideo then picks initPic or an
        // initVideo sized to the square cover.
        ImageLoadHelper.loadWatermarkImageRadius(picUrl, mThumbCover, PIC_WIDTH, PIC_HEIGHT, RADIUS_SIZE);
        if (!mTopicVO.hasVideo) {
            initPic();
        } else {
            initVideo(PIC_WIDTH, PIC_HEIGHT);
        }

        // The cast requires a SelectMasterViewHolderItem; any other ItemModel throws
        // ClassCastException here.
        mModuleSequence = ((SelectMasterViewHolderItem) model).getModuleSequence();
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 3, mModuleSequence, mTopicVO.title, mTopicVO.style, mTopicVO.topicId, "", mTopicVO.extra);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The loading animation runs while the player buffers. Returning false leaves the info
        // event marked as not handled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadProgress.startAnimation();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadProgress.stopAnimation();
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // When the topic's flag is false, the prepared video is dropped: the cover and play icon
        // come back, the container hides and playback stops. Otherwise the cover and icon give way
        // to the playing video.
        if (!mTopicVO.canPlayBecauseOtherVideoNeedNotPlay) {
            mPlayIcon.setVisibility(View.VISIBLE);
            mThumbCover.setVisibility(View.VISIBLE);

            mVideoContainer.setVisibility(View.GONE);
            mLoadProgress.stopAnimation();
            mVideoPlayer.stopPlayback();

        } else {
            mThumbCover.setVisibility(View.GONE);
            mPlayIcon.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            mLoadProgress.stopAnimation();
        }
    }

    /**
     * 缩略图播放完毕需要回调
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        playComplete();
    }

    public void startPlay() {
        // The base startPlay decides whether loading should show; the null check covers
        // mLoadProgress not being set.
        boolean showLoading = startPlay(mTopicVO);
        if (showLoading) {
            if (mLoadProgress != null) {
                mLoadProgress.startAnimation();
            }
        }
    }

    public void stopPlay() {
        stopPlay(mTopicVO);
    }
}
