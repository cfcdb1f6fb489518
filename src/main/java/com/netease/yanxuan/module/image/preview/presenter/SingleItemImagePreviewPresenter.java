/*
 * Drives SingleItemImagePreviewActivity. showPreviewImage shows a loading dialog, loads the path
 * into one of two views, and reports success or failure back to the activity from that view's
 * callback. zoomImageFromThumb records the thumbnail and content and animates in. onBackPressed, a
 * click or a tap reuse that pair to animate back to the first PreviewParams position, or close at
 * once when the pair or params are missing. mThumb and mContent are shared by the zoom methods and
 * the back path, and zoomOut sets them too.
 */
package com.netease.yanxuan.module.image.preview.presenter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.image.preview.activity.SingleItemImagePreviewActivity;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;

import java.io.File;

import app.dialog.LoadingDialogHelper;
import util.ScreenUtils2;

/**
 * Loads the single preview's image (a GIF into the animated view, any other into the zoomable
 * one), zooms it from the thumbnail and back on a tap or back.
 */
public class SingleItemImagePreviewPresenter extends ImagePreviewProxyPresenter
        implements View.OnClickListener, PreviewPhotoView.ViewTapListener, PreviewPhotoView.ImageLoadListener {

    public ImageView mThumb;
    public View mContent;

    public SingleItemImagePreviewPresenter(BaseActivity target) {
        super(target);
    }

    public SingleItemImagePreviewActivity getActivity() {
        return (SingleItemImagePreviewActivity) mRealTarget;
    }

    public void showPreviewImage(String path, SimpleDraweeView gifView, PreviewPhotoView photoView) {
        LoadingDialogHelper.show(getActivity());
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        // Chooses by the file ending only, ignoring case: a.GIF goes to the animated view, a.webp
        // to the zoomable one.
        if (path.toLowerCase().endsWith(".gif")) {
            photoView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            // Fresco plays the GIF as soon as it is set. The listener reports success to the
            // activity with true for animated, or reports failure.
            gifView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            getActivity().singleImageLoadSuccess(true, imageInfo);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            getActivity().singleImageLaodFail();
                        }
                    }).build());
        } else {
            gifView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // This presenter receives the load result through onLoadSuccess and onLoadFailure
            // below.
            photoView.setImageLoadListener(this);
            // The activity's size wins when positive, and zero or negative falls back to the
            // screen size; e.g. width 0 on a 1080px-wide screen gives 1080.
            int width = getActivity().getWidth() > 0 ? getActivity().getWidth() : ScreenUtils2.getScreenWidth();
            int height = getActivity().getHeight() > 0 ? getActivity().getHeight() : ScreenUtils2.getScreenHeight();
            photoView.setImageUri(path, width, height, Color.BLACK);
        }
    }

    @Override
    public void onLoadSuccess(PreviewPhotoView view, String imageUrl, ImageInfo imageInfo, Animatable animatable) {
        getActivity().singleImageLoadSuccess(false, imageInfo);
    }

    @Override
    public void onLoadFailure(PreviewPhotoView view, String remoteUrl, Throwable throwable) {
        getActivity().singleImageLaodFail();
    }

    public void zoomImageFromThumb(ImageView thumb, View content) {
        mThumb = thumb;
        mContent = content;
        animateThumb(thumb, content, true);
    }

    /**
     * Fades the image while it is dragged away; 1 is opaque.
     */
    public void zoomOut(float ratio, ImageView thumb, View content) {
        mThumb = thumb;
        mContent = content;
        content.setAlpha(ratio);
    }

    /**
     * Zooms back into the thumbnail's place when the caller gave one, else just closes.
     */
    public void onBackPressed() {
        // Ignores back while a zoom animation runs, so a second press can't start another
        // animation over it.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Without the pair recorded by zoomImageFromThumb or zoomOut, or without a first
        // PreviewParams entry, there is no place to zoom back to.
        if (mThumb == null || mContent == null || getActivity().getPreviewParams() == null
                || getActivity().getPreviewParams().isEmpty()) {
            finishTarget();
            return;
        }
        // Only the first entry is used; the thumbnail is moved to its recorded spot before
        // animating out.
        mThumb.setTranslationX(getActivity().getPreviewParams().get(0).getLocationX());
        mThumb.setTranslationY(getActivity().getPreviewParams().get(0).getLocationY());
        animateThumb(mThumb, mContent, false);
    }

    @Override
    public void onClick(View v) {
        // A click, a tap on the image and the back key all end the same way.
        onBackPressed();
    }

    @Override
    public void onViewTap(View view, MotionEvent ev) {
        onBackPressed();
    }
}
