/*
 * Base class for discovery-feed view holders that show a cover image which can turn into an
 * autoplaying preview video. Subclasses assign the cover, container and play-icon views in
 * inflate, then choose initPic or initVideo in refresh. initVideo puts a new
 * DiscoveryPreviewVideoPlayer into the container and registers this holder for its prepare,
 * completion, info and scroll callbacks. startPlay and stopPlay swap the visible views, start or
 * stop the player and set canPlayBecauseOtherVideoNeedNotPlay on the data model. The attach,
 * detach and scroll callbacks write hasAttachToWindow and marginCenter back onto the stored
 * FindBannerVO2 or TopicVO2 model.
 */
package com.netease.yanxuan.module.synolor.viewholder.base;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util3.ScreenUtil;
import app.autoplay.SingleLookState;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.httptask.synolor.FindBannerVO2;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.LookCollectionViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SelectMasterViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SpRcmdViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.YXHomeViewHolder;
import com.netease.yanxuan.module.video.widget.DiscoveryPreviewVideoPlayer;

/**
 * 自动播放vh基类
 */
@ViewHolderParams
public abstract class BaseDiscoveryVideoViewHolder<TDataModel> extends TRecycleViewHolder<TDataModel> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, DiscoveryVideoScrollHelper {
    /**
     * Data model of the current binding, set by refresh. Its runtime type decides which model's
     * fields the window and scroll callbacks update.
     */
    private TDataModel mModel;
    /**
     * Reused buffer for getLocationOnScreen, where index 0 holds x and index 1 holds y.
     */
    protected int[] location = new int[2];

    protected SimpleDraweeView mThumbCover;
    protected DiscoveryScrollChangedContainer mVideoContainer;
    protected DiscoveryPreviewVideoPlayer mVideoPlayer;
    protected ImageView mPlayIcon;
    protected ArcProgressbar mLoadProgress;

    public BaseDiscoveryVideoViewHolder(View view, Context context, RecyclerView hostRV) {
        super(view, context, hostRV);
    }

    @Override
    public void inflate() {
        // Only the progress bar is found here, so subclasses must call super and then look up the
        // remaining views themselves.
        mLoadProgress = view.findViewById(R.id.discovery_progress_bar);
    }

    @Override
    public void refresh(ItemModel<TDataModel> model) {
        mModel = model.getDataModel();
    }

    /**
     * 初始化 将视频的容器与播放器融合到一进
     */
    public void initVideo(int width, int height) {
        // Every binding starts in the cover state, with the play icon shown and the container
        // hidden until startPlay.
        mThumbCover.setVisibility(View.VISIBLE);
        mPlayIcon.setVisibility(View.VISIBLE);
        mVideoContainer.setVisibility(View.GONE);
        // The holder is recycled, so the previous binding's player is removed before a new one is
        // created and added.
        mVideoContainer.removeAllViews();
        mVideoPlayer = new DiscoveryPreviewVideoPlayer(context);
        mVideoPlayer.setOnScrollChangedListener(this);
        mVideoPlayer.setOnInfoListener(this);
        mVideoContainer.addView(mVideoPlayer);
        mVideoPlayer.setOnPreparedListener(this);
        mVideoPlayer.setOnCompletionListener(this);
        // The container and the player are both sized to width × height so the video lines up with
        // the cover.
        ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        mVideoContainer.setLayoutParams(params);
        mVideoPlayer.setResize(width, height);
    }

    public void initPic() {
        //图片布局
        mThumbCover.setVisibility(View.VISIBLE);
        mPlayIcon.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        // Marks the model as on screen, and onDetachedFromWindow clears the flag again.
        if (mModel instanceof FindBannerVO2) {
            FindBannerVO2 model = (FindBannerVO2) mModel;
            model.hasAttachToWindow = true;
        } else if (mModel instanceof TopicVO2) {
            TopicVO2 model = (TopicVO2) mModel;
            model.hasAttachToWindow = true;
        } else if (mModel instanceof SingleLookState) {
            SingleLookState model = (SingleLookState) mModel;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Restores the cover and play icon when leaving the window; image-only banners and topics
        // keep the icon hidden as initPic left it.
        if (mLoadProgress != null) {
            // Stops any loading animation still running when the view leaves while buffering.
            mLoadProgress.stopAnimation();
        }
        if (mThumbCover != null && mPlayIcon != null) {
            mThumbCover.setVisibility(View.VISIBLE);
            if (!(mModel instanceof FindBannerVO2 && !((FindBannerVO2) mModel).hasVideo)
                    && !(mModel instanceof TopicVO2 && !((TopicVO2) mModel).hasVideo)) {
                mPlayIcon.setVisibility(View.VISIBLE);
            }
        }
        if (mModel instanceof FindBannerVO2) {
            FindBannerVO2 model = (FindBannerVO2) mModel;
            model.hasAttachToWindow = false;
            // marginCenter stays at -1 until onScrollChanged measures it again.
            model.marginCenter = -1;
        } else if (mModel instanceof TopicVO2) {
            TopicVO2 model = (TopicVO2) mModel;
            model.hasAttachToWindow = false;
            model.marginCenter = -1;
        }
    }

    public void playComplete() {
        // Returns to the cover state without calling stopPlayback on the player.
        mThumbCover.setVisibility(View.VISIBLE);
        mPlayIcon.setVisibility(View.VISIBLE);
        mVideoContainer.setVisibility(View.GONE);
    }

    public boolean startPlay(FindBannerVO2 model) {
        // Plays only for a model that has a video and a non-empty URL, and only when
        // NetworkUtil.getNetworkTypeCode() returns 1. Otherwise no view changes and the method
        // returns false.
        if (model.hasVideo && !TextUtils.isEmpty(model.videoUrl)) {
            if (NetworkUtil.getNetworkTypeCode() == 1) {
                // Set before tryAutoPlay so that a subclass's onPrepared sees it and shows the
                // video. The cover stays visible until then.
                model.canPlayBecauseOtherVideoNeedNotPlay = true;
                mPlayIcon.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.VISIBLE);
                mVideoPlayer.setVideoPath(model.videoUrl);
                mVideoContainer.invalidate();
                // The result of tryAutoPlay is returned so callers start the loading animation
                // only when autoplay succeeds.
                return mVideoPlayer.tryAutoPlay();
            }
        }
        return false;
    }

    public void stopPlay(FindBannerVO2 model) {
        // Uses the same guard as startPlay and relies on initVideo having created mVideoPlayer for
        // video models.
        if (model.hasVideo && !TextUtils.isEmpty(model.videoUrl)) {
            model.canPlayBecauseOtherVideoNeedNotPlay = false;
            mPlayIcon.setVisibility(View.VISIBLE);
            mThumbCover.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mVideoPlayer.stopPlayback();
        }
    }

    /**
     * TopicVO2 version of the stop steps, with the same guard and view changes.
     */
    public void stopPlay(TopicVO2 model) {
        if (model.hasVideo && !TextUtils.isEmpty(model.videoUrl)) {
            model.canPlayBecauseOtherVideoNeedNotPlay = false;
            mPlayIcon.setVisibility(View.VISIBLE);
            mThumbCover.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            mVideoPlayer.stopPlayback();
        }
    }


    /**
     * TopicVO2 version of startPlay, with the same video, URL and network checks.
     */
    public boolean startPlay(TopicVO2 model) {
        if (model.hasVideo && !TextUtils.isEmpty(model.videoUrl)) {
            if (NetworkUtil.getNetworkTypeCode() == 1) {
                model.canPlayBecauseOtherVideoNeedNotPlay = true;
                mPlayIcon.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.VISIBLE);
                mVideoPlayer.setVideoPath(model.videoUrl);
                mVideoContainer.invalidate();
                return mVideoPlayer.tryAutoPlay();
            }
        }
        return false;
    }

    /**
     * No-op defaults, which subclasses override to switch views on completion or preparation.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
    }

    @Override
    public void onPrepared(MediaPlayer player) {
    }

    /**
     * Called through the player's scroll listener. It stores how far the container's vertical
     * center is from the screen's vertical center.
     */
    @Override
    public void onScrollChanged() {
        mVideoContainer.getLocationOnScreen(location);
        if (mModel instanceof FindBannerVO2) {
            FindBannerVO2 model = (FindBannerVO2) mModel;
            // Example with screen height 1920, a container top y of 500 and a pic height of 400:
            // the center is (500 + 500 + 400) / 2 = 700, so marginCenter = |960 - 700| = 260.
            model.marginCenter = Math.abs((ScreenUtil.getScreenHeight() / 2 - (location[1] + location[1] + ResourceUtil.getDimensionPixelSize(R.dimen.discovery_normal_pic_height)) / 2));
        } else if (this instanceof SelectMasterViewHolder) {
            TopicVO2 model = (TopicVO2) mModel;
            model.marginCenter = Math.abs((ScreenUtil.getScreenHeight() / 2 - (location[1] * 2 + ResourceUtil.getDimensionPixelSize(R.dimen.discovery_rcmd_main_secondary_height)) / 2));
        } else if (this instanceof SpRcmdViewHolder || this instanceof YXHomeViewHolder) {
            TopicVO2 model = (TopicVO2) mModel;
            model.marginCenter = Math.abs((ScreenUtil.getScreenHeight() / 2 - (location[1] + location[1] + ResourceUtil.getDimensionPixelSize(R.dimen.discovery_normal_pic_height)) / 2));
        } else if (this instanceof LookCollectionViewHolder) {
            TopicVO2 model = (TopicVO2) mModel;
            model.marginCenter = Math.abs(ScreenUtil.getScreenHeight() / 2 - (location[1] + location[1] + ResourceUtil.getDimensionPixelSize(R.dimen.discovery_normal_pic_height)) / 2);
        }
    }

}
