/*
 * Base view holder for explore feed cards that show a cover image and can play a short preview
 * video in place. inflate binds the shared child views once, and refresh stores the item's data
 * and, when the subclass supplies a video URL, prepares the player through initVideo. startPlay
 * and stopPlay switch between the cover state and the video state, and the MediaPlayer callbacks
 * update the same views as playback prepares, buffers, ends or fails. Completion and interruption
 * are reported, with the adapter position, to an optional OnPlayStateChangedListener.
 * updateCoverSizeRatio gives the cover and the video container the same height.
 */
package com.netease.yanxuan.module.explore.viewholder.base;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;
import com.netease.yanxuan.module.video.widget.DiscoveryPreviewVideoPlayer;

import util.ScreenUtils2;
import app.util.ResourceUtil;

/**
 * The adapter reads Params to inflate item_explore_topic_style_base for every subclass.
 */
@ViewHolderParams(params = ExploreBaseTopicViewHolder.Params.class)
public abstract class ExploreBaseTopicViewHolder<T> extends TRecycleViewHolder<T> implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {
    /**
     * Callbacks carry the holder's adapter position at the moment playback ends or fails.
     */
    public interface OnPlayStateChangedListener {
        void onPlayCompleted(int position);

        /**
         * In this class onError is the only caller, and it always passes 1.
         */
        void onPlayInterrupt(int position, int mediaErr);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_explore_topic_style_base;
        }

    }

    protected SimpleDraweeView mSdvCover;
    protected ImageView mIvPlay;
    /**
     * Set in refresh; a null item leaves the previously bound model in place.
     */
    protected T mModel;
    protected ArcProgressbar mProgressBar;
    protected RoundCornerContainer mVideoContainer;
    /**
     * Created once per holder in initVideo and reused when the holder is rebound.
     */
    protected DiscoveryPreviewVideoPlayer mVideoPlayer;

    protected ExploreBaseTopicViewHolder.OnPlayStateChangedListener mPlayStateListener;

    protected static final float IMG_RATIO_DEFAULT = 1.80f;//封面图宽高比的默认值
    /**
     * Two columns with three 10dp gaps (left, middle, right): if the screen is 1080 px and 10dp is
     * 30 px, then (1080 - 90) / 2 = 495 px. Computed once, when the class loads.
     */
    protected static final int ITEM_WIDTH = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 3) / 2;
    protected static final int AVATAR_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);

    public ExploreBaseTopicViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    /**
     * If the first item has view type 16 (the navigation item), that item already takes position
     * 0, so positions are used as they are; otherwise every position is shifted up by one. Returns
     * -1 if anything throws, for example when there is no adapter.
     */
    public int getStatisticSequence() {
        try {
            int viewType = getRecycleView().getAdapter().getItemViewType(0);
            boolean hasNavBar = (viewType == 16);

            return hasNavBar ? getAdapterPosition() :
                    getAdapterPosition() + 1; //  所有item位置向后面平移
        } catch (Exception e) {
            LogUtil.logWarn(getClass().getSimpleName(), "getStatisticSequence err");
            e.printStackTrace();
            return -1;
        }
    }

    //填充子控件，执行一次
    @Override
    @CallSuper
    public void inflate() {
        mSdvCover = view.findViewById(R.id.sdv_explore_cover);
        mIvPlay = view.findViewById(R.id.iv_explore_play);
        mProgressBar = view.findViewById(R.id.progress_bar_explore);
        mVideoContainer = view.findViewById(R.id.video_container);
        view.setOnClickListener(this);
    }

    //初始化view，刷新view
    @Override
    public void refresh(ItemModel<T> item) {
        if (item != null) {
            mModel = item.getDataModel();
        }
        // Cards without a video only hide the play icon; the player is never created for them.
        if (!TextUtils.isEmpty(getVideoUrl())) {
            initVideo();
        } else {
            mIvPlay.setVisibility(View.GONE);
        }
    }

    //初始化视频数据
    public void initVideo() {
        // Every bind starts from the cover state, so a recycled holder does not show the previous
        // item's video.
        mSdvCover.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.VISIBLE);
        mVideoContainer.setVisibility(View.GONE);
        setLoadingProgress(false);
        //解决回收复用复用问题
        if (mVideoPlayer == null) {
            // The container is cleared before the single player is added, and the listeners are
            // registered only with that new player.
            mVideoContainer.removeAllViews();
            mVideoPlayer = new DiscoveryPreviewVideoPlayer(context);
            mVideoPlayer.setOnInfoListener(this);
            mVideoContainer.addView(mVideoPlayer);
            mVideoPlayer.setOnPreparedListener(this);
            mVideoPlayer.setOnCompletionListener(this);
            mVideoPlayer.setOnErrorListener(this);
        }
    }

    /**
     * 封面默认图片宽高比
     */
    public float getDefaultImageRatio() {
        return IMG_RATIO_DEFAULT;
    }

    /**
     * 子类返回视频链接
     */
    public abstract String getVideoUrl();

    /**
     * 设置视频播放状态监听器
     */
    public void setPlayStateListener(OnPlayStateChangedListener playStateListener) {
        mPlayStateListener = playStateListener;
    }

    //空实现，点击逻辑由切面织入
    @Override
    public void onClick(View v) {

    }


    /**
     * 播放结束后UI回调
     */
    public void onVideoPlayCompleted() {
        mVideoContainer.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.VISIBLE);
        mSdvCover.setVisibility(View.VISIBLE);
        setLoadingProgress(false);
        //通知播放完成
        if (mPlayStateListener != null) {
            // Listener is optional; with none set, only the views are reset.
            mPlayStateListener.onPlayCompleted(getAdapterPosition());
        }
    }

    //子类是否开启播放
    public abstract boolean canAutoPlay();

    /**
     * 设置是否加载中刷新动画
     *
     * @param show 是否显示
     */
    public void setLoadingProgress(boolean show) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                mProgressBar.startAnimation();
            } else {
                mProgressBar.stopAnimation();
            }
        }
    }

    /**
     * 尝试开始播放，返回是否成功开启播放流程
     */
    public boolean startPlay() {
        // Refuses without touching any view when there is no URL, when the network type code is
        // not 1, or when the subclass disallows auto play.
        if (TextUtils.isEmpty(getVideoUrl())
                || NetworkUtil.getNetworkTypeCode() != 1
                || !canAutoPlay()) {
            return false;
        }
        mIvPlay.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.VISIBLE);
        // The path must be set before tryAutoPlay, and it is set again on every start, so a reset
        // player can be reused.
        mVideoPlayer.setVideoPath(getVideoUrl());
        mVideoContainer.invalidate();
        if (mVideoPlayer.tryAutoPlay()) {
            // The spinner runs only after the player accepts the auto-play request; onPrepared
            // stops it.
            setLoadingProgress(true);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Looping is off so that onCompletion fires at the end and the card returns to its
            // cover.
            mp.setLooping(false);
        }
        //开启显示
        mSdvCover.setVisibility(View.INVISIBLE);
        mIvPlay.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.VISIBLE);
        mProgressBar.stopAnimation();
    }

    /**
     * 关闭播放
     *
     * @param reset 清除之前的视频播放内容，重置时需要重新setPath
     */
    public void stopPlay(boolean reset) {
        // Does nothing for cards without a video, whose player may never have been created.
        if (!TextUtils.isEmpty(getVideoUrl())) {
            mIvPlay.setVisibility(View.VISIBLE);
            mSdvCover.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            setLoadingProgress(false);
            if (reset) {
                mVideoPlayer.resetPlayback();
            } else {
                mVideoPlayer.stopPlayback();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onVideoPlayCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error is handled, so onCompletion is not called as
        // well; only the interruption is reported.
        if (mPlayStateListener != null) {
            mPlayStateListener.onPlayInterrupt(getAdapterPosition(), 1);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering only toggles the spinner animation and leaves its visibility as it is;
        // returning false leaves the event unhandled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 开始缓冲
                mProgressBar.startAnimation();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 结束缓冲
                mProgressBar.stopAnimation();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 适配视频大小
     *
     * @param rawWidth  视频原始宽度
     * @param rawHeight 视频原始高度
     * @return 视频计算后高度
     */
    public int updateCoverSizeRatio(int rawWidth, int rawHeight, int width) {
        float ratio;
        // A zero dimension falls back to the default ratio: width 495 gives (int)(495 / 1.80) =
        // 275.
        if (rawWidth == 0 || rawHeight == 0) {
            ratio = getDefaultImageRatio();
        } else {
            ratio = rawWidth * 1.0f / rawHeight;
        }
        // For a 1280x720 video the ratio is about 1.778, so width 495 gives height 278.
        int height = (int) (width / ratio);
        ViewGroup.LayoutParams sdvParam = mSdvCover.getLayoutParams();
        sdvParam.height = height;
        mSdvCover.setLayoutParams(sdvParam);

        ViewGroup.LayoutParams videoParam = mVideoContainer.getLayoutParams();
        videoParam.height = height;
        mVideoContainer.setLayoutParams(videoParam);
        // The player exists only after initVideo, so it is resized only when it exists.
        if (mVideoPlayer != null) {
            mVideoPlayer.setResize(width, height);
        }
        return height;
    }

}
