/*
 * Shows one full-screen page of an image preview, built by newInstance with a URL and a
 * local-source flag stored in its arguments. On first view creation it binds the views and calls
 * loadMedia. loadMedia sends GIF URLs to a Fresco drawee that autoplays the animation and all
 * other URLs to PreviewPhotoView. A progress bar is started at load time and hidden by the
 * listener for the chosen path: mControllerListener for GIFs, ImageLoadListener for stills. The
 * root view is cached, so a re-created view reuses it without reloading.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.netease.yanxuan.R;
import util.ScreenUtils2;
import app.util.ToastUtils;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.comp.ColorPalette;
import ui.image.ImageLoadHelper;
import com.netease.yanxuan.module.base.activity.BaseBlankFragment;
import app.photo.preview.PhotoLoadCallback;
import com.netease.yanxuan.module.image.preview.presenter.FragmentItemImagePreviewPresenter;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;

public class FragmentItemImagePreview extends BaseBlankFragment<FragmentItemImagePreviewPresenter> {

    private View mRootView;
    private ArcProgressbar mProgressBar;
    private SimpleDraweeView gifImage;
    private PreviewPhotoView photoView;
    private PhotoLoadCallback mPhotoLoadCallback;
    private String videoUrl;
    private boolean isFromLocal;

    /**
     * Target size for decoding and layout, taken from the screen size when the fragment object is
     * constructed.
     */
    private int mImageWidth = ScreenUtils2.getScreenWidth();
    private int mImageHeight = ScreenUtils2.getScreenHeight();

    public static Fragment newInstance(String url, boolean isFromLocal) {
        Fragment fragment = new FragmentItemImagePreview();
        Bundle args = new Bundle();
        args.putString("video_url", url);
        args.putBoolean("is_from_local", isFromLocal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new FragmentItemImagePreviewPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and loaded only once. On later calls the cached root is detached from
        // its old parent, because Android does not allow a view to have two parents, and is then
        // returned again.
        if (mRootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
            setContentLayout(R.layout.item_img_fullscreen);

            gifImage = contentView.findViewById(R.id.img_gif_fullscreen);
            photoView = contentView.findViewById(R.id.img_fullscreen);
            mProgressBar = contentView.findViewById(R.id.progress_fullscreen);
            videoUrl = this.getArguments().getString("video_url");
            isFromLocal = this.getArguments().getBoolean("is_from_local");
            photoView.setImageLoadListener(new ImageLoadListener());
            loadMedia(videoUrl, isFromLocal);
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        mRootView = contentView;
        return mRootView;
    }

    @Override
    public void setStatusBar() {
    }

    private void loadMedia(final String medisUrl, boolean isFromLocal) {
        // A null or empty URL leaves both image views and the progress bar untouched.
        if (!TextUtils.isEmpty(medisUrl)) {
            // The extension check ignores case, so .GIF and .gif both take the animated path. A
            // URL with anything after .gif, such as a query string, falls to the still-image path.
            String path = medisUrl.toLowerCase();
            if (path.endsWith(".gif")) {
                gifImage.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                // The still-image view is hidden and given an empty URL, so it holds no previous
                // image while the GIF shows.
                photoView.setImageUrl("");
                // The decode is resized to mImageWidth by mImageHeight when mImageWidth is
                // positive, and auto-rotation is enabled.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(medisUrl))
                        .setResizeOptions(mImageWidth > 0 && mImageWidth > 0 ? new ResizeOptions(
                                mImageWidth, mImageHeight) : null).setAutoRotateEnabled(true).build();
                // mControllerListener is attached to this controller, so it receives the GIF's
                // final-image, failure and release events.
                PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder
                        = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setControllerListener(mControllerListener);
                AbstractDraweeController draweeController = pipelineDraweeControllerBuilder
                        .setImageRequest(imageRequest)
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(medisUrl))
                        .build();
                gifImage.setController(draweeController);
            } else {
                // Non-GIF URLs are rewritten by ImageLoadHelper.buildUrl with the screen width
                // before loading. The bitmap is cleared first so the old image does not show while
                // the new one loads.
                String imageUrl = ImageLoadHelper.buildUrl(medisUrl, ScreenUtils2.getScreenWidth(), 0);
                gifImage.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                photoView.setImageBitmap(null);
                // Falls back to the screen size when a stored dimension is not positive.
                photoView.setImageUri(imageUrl, mImageWidth > 0 ? mImageWidth : ScreenUtils2.getScreenWidth(),
                        mImageHeight > 0 ? mImageHeight : ScreenUtils2.getScreenHeight(), ColorPalette.PLACEHOLDER_COLOR);
                photoView.setTag(mProgressBar);
            }
            // The bar is shown for both paths; each path's listener hides it again.
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.startAnimation();
        }
    }

    ControllerListener mControllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        }

        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable animatable) {
            // With no image info there is nothing to size, and the progress bar is left showing.
            if (imageInfo == null) {
                return;
            }

            // Sizes the GIF view to the full target width, with the height taken from the image's
            // aspect ratio. Here imageHeight carries the layout width and imageWidth the layout
            // height. Example: an 800×400 GIF with mImageWidth 1080 gives ratio 2.0, layout width
            // 1080 and layout height 540.
            float imageRatio = (float) imageInfo.getWidth() / (float) imageInfo.getHeight();
            int imageHeight = mImageWidth;
            int imageWidth = (int) (imageHeight / imageRatio);
            ViewGroup.LayoutParams layoutParams = gifImage.getLayoutParams();
            layoutParams.width = imageHeight;
            layoutParams.height = imageWidth;
            gifImage.setLayoutParams(layoutParams);

            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(
                String id,
                Throwable throwable) {
            // A failed GIF load shows the network error toast and hides the bar without stopping
            // its animation.
            ToastUtils.showToast(R.string.network_load_fail);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onRelease(String id) {
            // Releasing the controller also hides the bar, so it does not stay visible after the
            // drawee drops the image.
            super.onRelease(id);
            mProgressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Listener for the still-image path. It stops and hides the progress bar and reports true or
     * false to mPhotoLoadCallback when one is set.
     */
    class ImageLoadListener implements PreviewPhotoView.ImageLoadListener {
        @Override
        public void onLoadSuccess(PreviewPhotoView view, String requestUrl, ImageInfo info, Animatable animatable) {
            mProgressBar.stopAnimation();
            mProgressBar.setVisibility(View.GONE);
            if (null != mPhotoLoadCallback) {
                mPhotoLoadCallback.onPhotoLoadCallback(true);
            }
        }

        @Override
        public void onLoadFailure(PreviewPhotoView view, String requestUrl, Throwable throwable) {
            ToastUtils.showToast(R.string.network_load_fail);
            mProgressBar.stopAnimation();
            mProgressBar.setVisibility(View.GONE);
            if (null != mPhotoLoadCallback) {
                mPhotoLoadCallback.onPhotoLoadCallback(false);
            }
        }
    }
}
