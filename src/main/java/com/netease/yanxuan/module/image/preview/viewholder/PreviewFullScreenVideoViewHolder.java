/*
 * Shows one comment video in a full-screen preview page. renderUI loads the frame picture with
 * Fresco and sizes it to screen width. Playback starts through tryToPlayVideo or through playOn4G,
 * which the player reaches via the callback given to set4gPlayCallback. Both start paths keep the
 * thumbnail visible and the progress arc spinning until onPrepared hides the thumbnail and starts
 * looping playback; onError only stops the loading indicators. Taps on the video area slide the
 * bottom controller out or back in, tracked by isBottomCtrlShow and guarded by the running
 * animator.
 */
package com.netease.yanxuan.module.image.preview.viewholder;

import app.ui.dialog2.ProgressDialogUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import app.util.ToastUtils;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import app.photo.preview.PhotoLoadCallback;
import com.netease.yanxuan.module.video.widget.CommentPreviewBottomController;
import com.netease.yanxuan.module.video.widget.CommentPreviewFullScreenVideoPlayer;

public class PreviewFullScreenVideoViewHolder extends PreviewBaseHolder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

    private FrameLayout videoContainer;
    private CommentPreviewFullScreenVideoPlayer videoPlayer;
    private Context context;
    private CommentMediaVO mediaVO;
    private ArcProgressbar videoLoadProgressBar;
    private SimpleDraweeView videoThumbnail;
    private PhotoLoadCallback photoLoadCallback;
    private CommentPreviewBottomController bottomController;
    /**
     * Starts true to match the controller made visible in the constructor; each accepted tap flips
     * it.
     */
    private boolean isBottomCtrlShow = true;
    /**
     * Holds the last started slide animation so that taps arriving while it runs can be ignored.
     */
    private Animator animator;

    /**
     * Registers this holder as the player's prepared, completion and error listener, so the
     * MediaPlayer callbacks below drive the thumbnail, spinner and dialog state.
     */
    public PreviewFullScreenVideoViewHolder(View view, int position, CommentMediaVO mediaVO, Context context) {
        this.context = context;
        videoContainer = (FrameLayout) view.findViewById(R.id.comment_preview_video_container);
        videoPlayer = (CommentPreviewFullScreenVideoPlayer) view.findViewById(R.id.comment_preview_big_video);
        this.videoThumbnail = (SimpleDraweeView) view.findViewById(R.id.comment_preview_video_thumbnail);
        this.videoLoadProgressBar = (ArcProgressbar) view.findViewById(R.id.comment_preview_video_pb);
        this.bottomController = (CommentPreviewBottomController) view.findViewById(R.id.comment_video_bottom_controller);
        this.mediaVO = mediaVO;
        this.position = position;
        videoPlayer.setBottomController(bottomController);
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnCompletionListener(this);
        videoPlayer.setBottomPlayProgressLineVisibility(View.GONE);
        videoPlayer.setBottomControllerVisibility(View.VISIBLE);
        videoPlayer.setOnErrorListener(this);
        // The player reports through this callback, which routes to playOn4G so that it gets the
        // same dialog and spinner setup as any other start.
        videoPlayer.set4gPlayCallback(new NonWifiPlayStateCallback() {
            @Override
            public void startPlay() {
                playOn4G();
            }
        });
        // Both the container and the player report taps here, so a tap anywhere on the video area
        // reaches onClick.
        videoContainer.setOnClickListener(this);
        videoPlayer.setOnClickListener(this);
    }

    @Override
    public void renderUI(int position) {
        // The position argument is not used; the media comes from the mediaVO given at
        // construction. A null or empty frame URL hides the thumbnail.
        if (!TextUtils.isEmpty(mediaVO.videoFramePicUrl)) {
            videoThumbnail.setVisibility(View.VISIBLE);
            // Null resize options request the image without downscaling, and auto-rotate applies
            // the image's stored orientation.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(mediaVO.videoFramePicUrl)).
                    setResizeOptions(null).
                    setAutoRotateEnabled(true).
                    build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(imageController).
                    setImageRequest(request).
                    setAutoPlayAnimations(false).
                    setUri(mediaVO.videoFramePicUrl).
                    build();
            videoThumbnail.setController(controller);
        } else {
            videoThumbnail.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned as a field initializer, so it exists before the constructor body runs and is ready
     * for any renderUI call.
     */
    ControllerListener imageController = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (imageInfo == null) {
                return;
            }

            // Height follows the image's aspect ratio at full screen width: an 800x600 image on a
            // 1080-pixel-wide screen gives a ratio of 1.333 and a height of 810.
            float ratio = (float) imageInfo.getWidth() / (float) imageInfo.getHeight();
            int screenWidth = ScreenUtils2.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = videoThumbnail.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / ratio);
            videoThumbnail.setLayoutParams(layoutParams);

            // The callback is told of success only after the new size has been applied.
            if (photoLoadCallback != null) {
                photoLoadCallback.onPhotoLoadCallback(true);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            ToastUtils.show(R.string.network_load_fail);
            if (photoLoadCallback != null) {
                photoLoadCallback.onPhotoLoadCallback(false);
            }
        }
    };

    /**
     * 如果当前是WIFI则播放
     */
    public void tryToPlayVideo() {
        // Returns without touching any view unless the network type is 1.
        if (1 != NetworkUtil.getNetworkType()) {
            return;
        }

        // The thumbnail stays over the player until onPrepared hides it.
        videoThumbnail.setVisibility(View.VISIBLE);
        videoLoadProgressBar.startAnimation();
        videoPlayer.setVideoPath(mediaVO.url);
        videoPlayer.autoPlay();
    }

    public void playOn4G() {
        // context must be an Activity or this cast throws. The dialog shown here is dismissed in
        // onPrepared or onError.
        ProgressDialogUtil.showDefaultProgressDialog((Activity)context);
        videoThumbnail.setVisibility(View.VISIBLE);
        videoLoadProgressBar.startAnimation();
        videoPlayer.setVideoPath(mediaVO.url);
        videoPlayer.playOn4G();
    }

    public void tryToStopVideo() {
        // The thumbnail is shown again so it covers the player before playback is reset.
        videoThumbnail.setVisibility(View.VISIBLE);
        videoPlayer.resetPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Dismisses the dialog from playOn4G; on the tryToPlayVideo path no dialog was shown.
        ProgressDialogUtil.dismissProgressDialog((Activity)context);
        videoThumbnail.setVisibility(View.GONE);
        videoLoadProgressBar.stopAnimation();
        if (mp != null) {
            // With looping set, the player restarts the clip itself at the end.
            mp.setLooping(true);
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }

    public void setPhotoLoadCallback(PhotoLoadCallback photoLoadCallback) {
        this.photoLoadCallback = photoLoadCallback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these two ids toggle the controller.
        if (id == R.id.comment_preview_big_video ||
                id == R.id.comment_preview_video_container) {
            // The current state is passed in: true means the controller is shown and should slide
            // away.
            bottomCtrlAnim(isBottomCtrlShow);
        }
    }

    /**
     * 底部动画
     */
    private void bottomCtrlAnim(final boolean isShowing) {
        // Dropping taps during a running animation keeps isBottomCtrlShow in step with the
        // controller's position.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Hiding slides the controller down by this dimension, in pixels.
        float height = ResourceUtil.getDimension(R.dimen.comment_full_screen_preview_video_bottom_ctrl_height);
        if (isShowing) {
            bottomController.setVisibility(View.GONE);
            animator = ObjectAnimator.ofFloat(bottomController, View.TRANSLATION_Y, new float[]{0f, height});
            isBottomCtrlShow = false;
        } else {
            bottomController.setVisibility(View.VISIBLE);
            // Showing starts from the current offset, so the controller returns to 0 from wherever
            // it sits.
            animator = ObjectAnimator.ofFloat(bottomController, View.TRANSLATION_Y, new float[]{bottomController.getTranslationY(), 0f});
            isBottomCtrlShow = true;
        }
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.start();
    }

    public static interface NonWifiPlayStateCallback {
        void startPlay();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ProgressDialogUtil.dismissProgressDialog((Activity)context);
        videoLoadProgressBar.stopAnimation();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }
}
