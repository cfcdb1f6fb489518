/*
 * Shows one comment image or video in the browse list as a square a third of the usable screen
 * width. renderItem must run first: it stores the media item and, for videos, finds the player
 * views and registers this holder as prepared and click listener. starPlay and stopPlay set
 * mCanPlayBecauseOtherVideoNeedNotPlay. onPrepared reads that flag and either loops the video with
 * the thumbnail hidden or resets it behind the thumbnail. The holder built for position 2 also
 * reports its on-screen center to a VideoPositionListener while the view scrolls. Play-icon clicks
 * go to the adapter.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.yanxuan.module.comment.adapter.CommentBrowseMediaAdapter;
import com.netease.yanxuan.module.video.widget.CommentPreviewVideoPlayer;

import app.comment.callback.VideoPositionListener;
import core.image.ImageLoader;
import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 用于评价浏览器中展示评价消息对应的图片和视频。
 */
public class CommentMediaViewHolder extends CommentBrowseItemViewHolder implements View.OnClickListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Adapter that receives the clicks from this holder's play icon.
     */
    public CommentBrowseMediaAdapter mTarget;

    public ImageView mVideoPlayIcon;
    public ArcProgressbar mLoadProgress;

    /**
     * 视频缩略图
     */
    public SimpleDraweeView mVideoThumbnail;

    /**
     * 视频载体。
     */
    public CommentPreviewVideoPlayer mRealPlayer;

    /**
     * 子项大小。
     */
    public static final int DEFAULT_ITEM_SIZE;

    /**
     * Set by renderItem. starPlay and stopPlay read its type, so they must not be called before
     * the first render.
     */
    public CommentMediaVO mMediaVO;

    /**
     * Set true by starPlay and false by stopPlay. onPrepared reads it to decide whether a newly
     * prepared video keeps playing.
     */
    public boolean mCanPlayBecauseOtherVideoNeedNotPlay = true;

    /**
     * Reused by every scroll callback instead of allocating a new Rect per event.
     */
    public Rect mVisibleRect = new Rect();

    static {
        // Three items per row: screen width minus two side margins and two gaps between items,
        // divided by 3 with integer division. For example, width 1080, margin 30 and spacing 15
        // give (1080 - 60 - 30) / 3 = 330 px.
        DEFAULT_ITEM_SIZE =
                (ScreenUtil.getScreenWidth()
                        - ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_image_list_margin_left_right)
                        * 2
                        - ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_media_list_item_spacing)
                        * 2)
                        / 3;
    }

    public CommentMediaViewHolder(View itemView, VideoPositionListener positionListener, int pos, CommentBrowseMediaAdapter adapter) {
        super(itemView);
        mRootView = itemView;
        mTarget = adapter;
        // Only the holder created with pos 2 tracks scrolling; for any other pos no listeners are
        // added.
        if (pos == 2) {
            final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Fills mVisibleRect in window coordinates and passes its vertical midpoint.
                    // For example, top 400 and bottom 730 give 565, sent together with the item
                    // size.
                    mRootView.getGlobalVisibleRect(mVisibleRect);
                    if (mVisibleRect != null && positionListener != null) {
                        positionListener.onVideoPositionChanged((mVisibleRect.top + mVisibleRect.bottom) / 2, DEFAULT_ITEM_SIZE);
                    }
                }
            };
            // An already attached view gets no attach callback for its current attachment, so the
            // listener is registered right away.
            if (itemView.isAttachedToWindow()) {
                itemView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
            // Adding the listener on each attach and removing it on detach keeps it registered on
            // the current ViewTreeObserver only while the view is in a window.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            });
        }
    }

    @Override
    public void renderItem(CommentMediaVO commentMediaVO, int position,int videoIndex) {
        mMediaVO = commentMediaVO;
        int type = mMediaVO.type;
        // Type 1 is drawn as an image and any other type as video. starPlay and stopPlay act only
        // on type 2.
        if (type == 1) {
            mImage = mRootView.findViewById(R.id.comment_media_image_preview);
            setForegroundImage(mImage, mMediaVO.url);
        } else {
            // Video views are looked up only here, so mRealPlayer, mVideoThumbnail and
            // mVideoPlayIcon stay null in a holder that has rendered only images.
            mRealPlayer = mRootView.findViewById(R.id.comment_media_video);
            mVideoThumbnail = mRootView.findViewById(R.id.comment_video_thumbnail);
            mVideoPlayIcon = mRootView.findViewById(R.id.comment_video_play_icon);
            mLoadProgress = mRootView.findViewById(R.id.comment_list_load_progress);
            setThumbnailImage(mVideoThumbnail, mMediaVO.videoFramePicUrl);
            // 视频初始播放
            mRealPlayer.setOnPreparedListener(this);
            //设置点击事件
            mVideoPlayIcon.setOnClickListener(this);
            // 设置视频大小
            ViewGroup.LayoutParams lp = mRealPlayer.getLayoutParams();
            lp.width = DEFAULT_ITEM_SIZE;
            lp.height = DEFAULT_ITEM_SIZE;
            mRealPlayer.setLayoutParams(lp);
            mRealPlayer.setVideoPath(commentMediaVO.url);
            // setResize gets the same square size as the layout params set above.
            mRealPlayer.setResize(DEFAULT_ITEM_SIZE, DEFAULT_ITEM_SIZE);
        }
    }

    /**
     * 开始播放。
     */
    public void starPlay() {
        // Acts only for a type 2 item when NetworkUtil reports type 1 and the player is not
        // already playing; otherwise the call does nothing. The flag is set true first so that
        // onPrepared shows the video instead of resetting it.
        if (mMediaVO.type == 2 && NetworkUtil.getNetworkType() == 1 && !mRealPlayer.isPlaying()) {
            mCanPlayBecauseOtherVideoNeedNotPlay = true;
            mVideoPlayIcon.setVisibility(View.GONE);
            if (null != mLoadProgress) {
                mLoadProgress.startAnimation();
            }
            mRealPlayer.invalidate();
            mRealPlayer.autoPlay();
        }
    }

    /**
     * 停止播放。
     */
    public void stopPlay() {
        if (mMediaVO.type == 2) {
            // The flag is cleared before stopping, so a preparation that completes afterwards
            // resets playback and leaves the thumbnail and play icon visible.
            mCanPlayBecauseOtherVideoNeedNotPlay = false;
            if (null != mLoadProgress) {
                mLoadProgress.stopAnimation();
            }
            mVideoThumbnail.setVisibility(View.VISIBLE);
            mVideoPlayIcon.setVisibility(View.VISIBLE);
            mRealPlayer.stopPlay();
        }
    }


    /**
     * This holder renders only from a CommentMediaVO, so the URL variant leaves the views
     * unchanged.
     */
    @Override
    public void renderItem(String str) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A false flag means stopPlay ran after the last starPlay, so the video is reset behind
        // the thumbnail. A true flag loops the video and hides the thumbnail and icon. The
        // progress animation stops in both cases.
        if (!mCanPlayBecauseOtherVideoNeedNotPlay) {
            mVideoThumbnail.setVisibility(View.VISIBLE);
            mVideoPlayIcon.setVisibility(View.VISIBLE);
            mRealPlayer.resetPlayback();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
            mVideoThumbnail.setVisibility(View.GONE);
            mVideoPlayIcon.setVisibility(View.GONE);
        }
        if (null != mLoadProgress) {
            mLoadProgress.stopAnimation();
        }
    }


    /**
     * 设置用于处理用户交互的前景图像。
     *
     * @param view 目标SimpleDraweeView。
     * @param url  图像URL。
     */
    private void setForegroundImage(SimpleDraweeView view, String url) {
        setImage(view, url);
    }

    /**
     * 设置视频缩略图。
     *
     * @param view      目标SimpleDraweeView。
     * @param videoURL  图像URL。
     */
    private void setThumbnailImage(SimpleDraweeView view, String videoURL) {
        setImage(view, videoURL);
    }

    private void setImage(SimpleDraweeView view, String url) {
        // Both the image and the video thumbnail are requested through a thumbnail URL built for
        // the DEFAULT_ITEM_SIZE square with 75 as the last argument.
        url = UrlGenerator.buildXThumbnailUrl(url, DEFAULT_ITEM_SIZE, DEFAULT_ITEM_SIZE, 75);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The view may have no layout params yet, hence the null check. When present, they are
        // forced to the square size.
        if (null != layoutParams) {
            layoutParams.width = DEFAULT_ITEM_SIZE;
            layoutParams.height = DEFAULT_ITEM_SIZE;
            view.setLayoutParams(layoutParams);
        }
        // All four corner radii are 0. The refresh icon is passed as the placeholder, and no
        // listener is given.
        Drawable placeHolderDrawable = view.getResources().getDrawable(R.mipmap.all_refresh_talnolor_ic, null);
        ImageLoader.loadWithCornerListener(view, url, DEFAULT_ITEM_SIZE, DEFAULT_ITEM_SIZE, 0f,0f,0f,0f, placeHolderDrawable, null);
    }

    @Override
    public void onClick(View v) {
        // The whole item view is passed to the adapter, not the clicked play icon.
        mTarget.onClick(itemView);
    }
}
