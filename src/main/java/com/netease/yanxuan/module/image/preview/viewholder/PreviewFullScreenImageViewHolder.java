/*
 * Binds one comment media item to a full-screen preview page, showing it in the GIF view or in the
 * photo view depending on the URL's extension. renderUI starts the load and the progress
 * animation. Then the GIF controller listener or PhotoViewListener stops the animation and reports
 * success or failure to the optional PhotoLoadCallback. Both paths request the image scaled to the
 * stored width and height, which default to the screen size.
 */
package com.netease.yanxuan.module.image.preview.viewholder;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.ColorPalette;
import util.ScreenUtils2;
import app.util.ToastUtils;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import app.photo.preview.PhotoLoadCallback;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;

/**
 * 全屏图片预览ViewHolder
 */
public class PreviewFullScreenImageViewHolder extends PreviewBaseHolder {

    private CommentMediaVO mMediaVO;

    private PreviewPhotoView photoDraweeView;

    private SimpleDraweeView gifDraweeView;
    private ArcProgressbar progressBar;

    private boolean mShowBg;

    /**
     * Target decode size, taken from the screen when the holder is built; the GIF path also uses
     * the width to size its view.
     */
    private int mImageWidth = ScreenUtils2.getScreenWidth();
    private int mImageHeight = ScreenUtils2.getScreenHeight();
    private PhotoLoadCallback mPhotoLoadCallback;


    public PreviewFullScreenImageViewHolder(View view, int pos, boolean showBg, CommentMediaVO mediaVO) {
        gifDraweeView = view.findViewById(R.id.img_gif_fullscreen);
        gifDraweeView.setClickable(true);
        photoDraweeView = view.findViewById(R.id.img_fullscreen);
        photoDraweeView.setImageLoadListener(new PhotoViewListener());
        photoDraweeView.setClickable(true);
        progressBar = view.findViewById(R.id.progress_fullscreen);
        mMediaVO = mediaVO;
        mShowBg = showBg;
        position = pos;
    }


    @Override
    public void renderUI(int position) {
        String url = mMediaVO.url;
        // An empty URL shows nothing and leaves the progress bar as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Lower-casing makes the extension check case-insensitive, so a URL ending in .GIF also
        // takes the animated path.
        if (url.toLowerCase().endsWith(".gif")) {
            gifDraweeView.setVisibility(View.VISIBLE);
            photoDraweeView.setVisibility(View.GONE);
            // The hidden photo view is cleared so it does not keep showing a previous image.
            photoDraweeView.setImageUrl("");
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // Resize options are passed only when both dimensions are positive; otherwise the
            // request carries none.
            imageRequestBuilder.setResizeOptions(mImageWidth > 0 && mImageHeight > 0 ? new ResizeOptions(mImageWidth, mImageHeight) : null);
            imageRequestBuilder.setAutoRotateEnabled(true);
            ImageRequest request = imageRequestBuilder.build();
            PipelineDraweeControllerBuilder controller = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setControllerListener(gifLoadController);
            // Animations start on their own once the GIF is decoded.
            controller.setUri(Uri.parse(url)).setAutoPlayAnimations(true).setImageRequest(request);
            gifDraweeView.setController(controller.build());
        } else {
            gifDraweeView.setVisibility(View.GONE);
            photoDraweeView.setVisibility(View.VISIBLE);
            // Clearing the bitmap first removes whatever a previous render showed.
            photoDraweeView.setImageBitmap(null);
            // Non-positive stored sizes fall back to the screen size; the background is the
            // preview color when mShowBg is set, and 0 otherwise.
            photoDraweeView.setImageUri(url, mImageWidth > 0 ? mImageWidth : ScreenUtils2.getScreenWidth(), mImageHeight > 0 ? mImageHeight : ScreenUtils2.getScreenHeight(), mShowBg ? ColorPalette.PREVIEW_BACKGROUND : 0);
            photoDraweeView.setTag(progressBar);
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimation();
    }

    /**
     * Sizes the GIF view to the target width while keeping the image's aspect ratio, then stops
     * the progress animation and reports success.
     */
    ControllerListener gifLoadController = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (imageInfo == null) {
                return;
            }
            // For a 400x300 image the scale is 1.333, so with a width of 1080 the view becomes
            // 1080 by 810; a reported height of 0 makes the scale infinite and the view height 0.
            float scale = (float) imageInfo.getWidth() / imageInfo.getHeight();
            int imgeViewWidth = mImageWidth;
            ViewGroup.LayoutParams params = gifDraweeView.getLayoutParams();
            params.width = imgeViewWidth;
            params.height = (int) (imgeViewWidth / scale);
            gifDraweeView.setLayoutParams(params);
            progressBar.stopAnimation();
            if (mPhotoLoadCallback != null) {
                mPhotoLoadCallback.onPhotoLoadCallback(true);
            }

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // A failed GIF load shows a network-failure toast as well as reporting false.
            ToastUtils.show(R.string.network_load_fail);
            progressBar.stopAnimation();
            if (mPhotoLoadCallback != null) {
                mPhotoLoadCallback.onPhotoLoadCallback(false);
            }
        }
    };

    /**
     * The callback is read when a load finishes, so it only needs to be set before then.
     */
    public void setPhotoLoadCallback(PhotoLoadCallback callback) {
        mPhotoLoadCallback = callback;
    }


    /**
     * Handles results from the photo view, with the same progress and callback handling as the GIF
     * listener but without resizing the view.
     */
    class PhotoViewListener implements PreviewPhotoView.ImageLoadListener {

        @Override
        public void onLoadSuccess(PreviewPhotoView draweeView, String imageUrl, ImageInfo imageInfo, Animatable animatable) {
            progressBar.stopAnimation();
            if (mPhotoLoadCallback != null) {
                mPhotoLoadCallback.onPhotoLoadCallback(true);
            }
        }

        @Override
        public void onLoadFailure(PreviewPhotoView draweeView, String imageUrl, Throwable throwable) {
            ToastUtils.show(R.string.network_load_fail);
            progressBar.stopAnimation();
            if (mPhotoLoadCallback != null) {
                mPhotoLoadCallback.onPhotoLoadCallback(false);
            }
        }
    }
}
