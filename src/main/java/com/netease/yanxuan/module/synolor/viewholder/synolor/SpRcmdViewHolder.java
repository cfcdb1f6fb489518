/*
 * Binds a TopicVO2 to a wide recommendation card with the title as body text, author avatar and
 * name, read count and a rounded cover, with optional video playback from the inherited base
 * class. refresh fills mTopicVO, mSchemeUrl and mModuleSequence, which onClick, the MediaPlayer
 * callbacks and startPlay/stopPlay read later, so a non-null bind must come first. A tap routes to
 * the scheme URL and, like every bind, notifies the inherited listener if one is present.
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
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SpRcmdViewHolderItem;

import util.ScreenUtils2;
import app.util.ResourceUtil;

import router.SchemeRouter;

import imageloader.ImageLoadHelper;

@ViewHolderParams(params = SpRcmdViewHolder.Params.class)
public class SpRcmdViewHolder extends BaseDiscoveryVideoViewHolder<TopicVO2> implements View.OnClickListener {

    /**
     * The cover spans the screen width minus one yx_margin on each side. For example, a 1080 px
     * screen with a 30 px margin gives 1020 px. These sizes are fixed once, at class
     * initialization.
     */
    private static final int PIC_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.yx_margin) * 2;
    private static final int PIC_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.discovery_normal_pic_height);
    private static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);

    @BindView(id = R.id.special_topic_text_content)
    private TextView mTvContent;
    @BindView(id = R.id.img_rcmd_avatar)
    private SimpleDraweeView mImgAvatar;
    @BindView(id = R.id.tv_rcmd_name)
    private TextView mTvName;
    @BindView(id = R.id.read_times_count)
    private TextView mTvReadCount;

    private String mSchemeUrl;
    private TopicVO2 mTopicVO;
    private int mModuleSequence;

    public SpRcmdViewHolder(View view, Context activity, RecyclerView recyclerView) {
        super(view, activity, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_discovery_sp_rcmd;
        }
    }

    @Override
    public void inflate() {
        // The base inflate runs first. The inherited cover, video container and play icon set
        // below are the views onPrepared switches.
        super.inflate();
        view.setOnClickListener(this);

        mThumbCover = view.findViewById(R.id.discovery_item_pic);
        mVideoContainer = view.findViewById(R.id.discovery_item_video_container);
        mVideoContainer.setParentName(getClass().getSimpleName());
        mPlayIcon = view.findViewById(R.id.discovery_item_play_icon);

    }

    @Override
    public void onClick(View v) {
        // An empty URL means no route and no event. A non-empty URL means refresh already stored a
        // non-null topic, so mTopicVO is safe to read here.
        if (!TextUtils.isEmpty(mSchemeUrl)) {
            SchemeRouter.route(context, mSchemeUrl);
            if (listener != null) {
                listener.onEventNotify("onClick", view, getAdapterPosition(), 6, mModuleSequence, mTopicVO.title, mTopicVO.style, mTopicVO.topicId, "", mTopicVO.extra);
            }
        }
    }

    @Override
    public void refresh(ItemModel<TopicVO2> model) {

        // Returns before any field changes, so the previous bind's topic, URL and sequence stay in
        // place.
        if (model.getDataModel() == null) {
            return;
        }

        super.refresh(model);

        mTopicVO = model.getDataModel();
        ImageLoadHelper.loadAvatar(mTopicVO.avatar, mImgAvatar, AVATAR_SIZE, AVATAR_SIZE);
        mTvContent.setText(mTopicVO.title);
        mTvName.setText(mTopicVO.nickname);
        mTvReadCount.setText(mTopicVO.readCount);
        mSchemeUrl = mTopicVO.schemeUrl;
        String picUrl = mTopicVO.picUrl;
        // Unlike the cached sizes above, the corner radius is looked up on every refresh. The
        // cover loads even for video topics, and then hasVideo picks initPic or initVideo.
        ImageLoadHelper.loadWatermarkImageRadius(picUrl, mThumbCover, PIC_WIDTH, PIC_HEIGHT, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp));
        if (!mTopicVO.hasVideo) {
            initPic();
        } else {
            initVideo(PIC_WIDTH, PIC_HEIGHT);
        }
        // Throws ClassCastException unless the item is an SpRcmdViewHolderItem.
        mModuleSequence = ((SpRcmdViewHolderItem) model).getModuleSequence();
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 3, mModuleSequence, mTopicVO.title, mTopicVO.style, mTopicVO.topicId, "", mTopicVO.extra);
        }
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start and end drive the loading animation. Returning false reports the info
        // event as not handled.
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
        // Turns looping off so the clip ends after one pass and onCompletion calls playComplete.
        if (mp != null) {
            mp.setLooping(false);
        }
        // When the topic's flag is false, the prepared clip is dropped and the cover and play icon
        // come back. Otherwise the cover and icon hide behind the now-visible video.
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
        // The loading animation starts only if the base startPlay asks for it and mLoadProgress
        // exists.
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
