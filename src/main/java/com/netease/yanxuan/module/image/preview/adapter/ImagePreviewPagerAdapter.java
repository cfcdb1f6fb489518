/*
 * Supplies the pages of a full-screen image gallery, choosing per path between a Fresco GIF view
 * and a zoomable photo view. createView inflates or reuses a page and keeps a ViewHolder in its
 * tag, then bindItem loads the image and shows the spinner. GIF loads report through the holder's
 * controller listener, and static images report through this adapter as the photo view's load
 * listener. The progress bar is stored as the photo view's tag so those callbacks can hide it. Any
 * tap on a page calls zoomOut and then the optional tap listener, and load results go to
 * photoLoadCallback.
 */
package com.netease.yanxuan.module.image.preview.adapter;

import app.photo.preview.PhotoLoadCallback;
import app.photo.preview.ZoomOutListener;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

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
import com.netease.hearttouch.htimagepicker.core.view.ViewPagerAdapter;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;
import com.netease.yxabstract.R;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ResourceUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * viewpage适配器
 */
public class ImagePreviewPagerAdapter extends ViewPagerAdapter implements View.OnClickListener, PreviewPhotoView.ViewTapListener, PreviewPhotoView.ImageLoadListener {

    public Context context;
    /**
     * A private copy, so later changes to the caller's list do not change the pages; a null list
     * makes addAll throw.
     */
    public LinkedList<String> imagePaths;

    public View.OnClickListener tapListener;
    public PhotoLoadCallback photoLoadCallback;
    public ZoomOutListener zoomOutListener;
    public boolean showBackground;

    /**
     * Screen size sampled once at construction; used as the decode bound for both image kinds.
     */
    public int screenWidth = ScreenUtils2.getScreenWidth();
    public int screenHeight = ScreenUtils2.getScreenHeight();


    public ImagePreviewPagerAdapter(Context context, List<String> imagePaths, boolean showBackground) {
        this.context = context;
        this.imagePaths = new LinkedList<>();
        this.imagePaths.addAll(imagePaths);
        this.showBackground = showBackground;
    }


    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    /**
     * Only a photo view tagged with a progress bar in bindItem hides it; the callback still
     * reports success.
     */
    @Override
    public void onLoadSuccess(PreviewPhotoView previewPhotoView, String requestUrl, ImageInfo imageInfo, Animatable animatable) {
        if (previewPhotoView.getTag() instanceof ArcProgressbar) {
            ((ArcProgressbar) previewPhotoView.getTag()).setVisibility(View.GONE);
        }
        if (photoLoadCallback != null) {
            photoLoadCallback.onPhotoLoadCallback(true);
        }
    }

    /**
     * Shows a failure toast, hides the spinner when the tag links one and reports false.
     */
    @Override
    public void onLoadFailure(PreviewPhotoView previewPhotoView, String requestUrl, Throwable throwable) {
        ToastUtils.showToast(R.string.network_load_fail);
        if (previewPhotoView.getTag() instanceof ArcProgressbar) {
            ((ArcProgressbar) previewPhotoView.getTag()).setVisibility(View.GONE);
        }
        if (photoLoadCallback != null) {
            photoLoadCallback.onPhotoLoadCallback(false);
        }
    }

    /**
     * One per page view, held in its tag. Each holder owns its controller listener, so GIF
     * callbacks reach that page's own view and spinner.
     */
    public class ViewHolder {
        public SimpleDraweeView gifView;
        public PreviewPhotoView photoView;
        public ArcProgressbar progressBar;
        public ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFailure(String id, Throwable throwable) {
                ToastUtils.showToast(R.string.network_load_fail);
                ViewHolder.this.progressBar.setVisibility(View.GONE);
                if (photoLoadCallback != null) {
                    photoLoadCallback.onPhotoLoadCallback(false);
                }
            }

            // The spinner is hidden when the controller is released, for example when the page is
            // rebound.
            @Override
            public void onRelease(String id) {
                super.onRelease(id);
                ViewHolder.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // gif调整位置适配大小
                if (imageInfo == null) {
                    return;
                }

                // Scales the GIF to screen width and keeps its aspect: a 480x240 GIF on a 1080
                // screen becomes 1080x540.
                float aspect = imageInfo.getWidth() / (float) imageInfo.getHeight();
                int w = screenWidth;
                int h = (int) (w / aspect);
                ViewGroup.LayoutParams layoutParams = gifView.getLayoutParams();
                layoutParams.width = w;
                layoutParams.height = h;
                gifView.setLayoutParams(layoutParams);
                ViewHolder.this.progressBar.setVisibility(View.GONE);
                if (photoLoadCallback != null) {
                    photoLoadCallback.onPhotoLoadCallback(true);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }
        };
    }

    /**
     * A reused view keeps its holder in the tag, so only new views are inflated and wired to this
     * adapter.
     */
    @Override
    public View createView(View reuseView, int position) {
        ViewHolder viewHolder;
        if (reuseView == null) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_img_fullscreen, null /* root */);
            viewHolder = new ViewHolder();
            viewHolder.gifView = (SimpleDraweeView) convertView.findViewById(R.id.img_gif_fullscreen);
            viewHolder.photoView = (PreviewPhotoView) convertView.findViewById(R.id.img_fullscreen);
            viewHolder.photoView.setImageLoadListener(this);
            viewHolder.progressBar = (ArcProgressbar) convertView.findViewById(R.id.progress_fullscreen);
            convertView.setTag(viewHolder);
            reuseView = convertView;
        } else {
            viewHolder = (ViewHolder) reuseView.getTag();
        }
        bindItem(position, viewHolder);
        return reuseView;
    }

    /**
     * Tap listeners are set each time a page is instantiated; GIF clicks reach onClick and photo
     * taps reach onViewTap.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) super.instantiateItem(container, position);
        view.findViewById(R.id.img_gif_fullscreen).setOnClickListener(this);
        PreviewPhotoView photoView = (PreviewPhotoView) view.findViewById(R.id.img_fullscreen);
        photoView.setOnViewTapListener(this); // 点击退出事件

        return view;
    }

    /**
     * 绑定数据
     */
    public final void bindItem(final int position, ViewHolder viewHolder) {
        // The case-insensitive ".gif" suffix picks the path, so a URL with a query after the
        // extension takes the static branch. An empty path binds nothing and leaves the spinner as
        // it was.
        String currentUri = imagePaths.get(position);
        if (!TextUtils.isEmpty(currentUri)) {
            boolean isgif = currentUri.toLowerCase().endsWith(".gif");
            if (isgif) {
                // 设置gif
                viewHolder.gifView.setVisibility(View.VISIBLE);
                viewHolder.photoView.setVisibility(View.GONE);
                // Clears the hidden photo view so a reused page shows no old image.
                viewHolder.photoView.setImageUrl("");
                //利用Fresco加载gif
                ResizeOptions resizeOptions = null;
                if (screenWidth > 0 && screenWidth > 0) {
                    // Decodes within the screen bounds to limit bitmap size.
                    resizeOptions = new ResizeOptions(screenWidth, screenHeight);
                }
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(currentUri))
                        .setResizeOptions(resizeOptions)
                        .setAutoRotateEnabled(true)
                        .build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(viewHolder.controllerListener);
                AbstractDraweeController mDraweeController = controllerBuilder.setImageRequest(imageRequest)
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(currentUri))
                        .build();
                viewHolder.gifView.setController(mDraweeController);
            } else {
                // 设置缩放
                viewHolder.gifView.setVisibility(View.GONE);
                viewHolder.photoView.setVisibility(View.VISIBLE);
                // Drops the previous bitmap before the new URI loads.
                viewHolder.photoView.setImageBitmap(null);
                viewHolder.photoView.setImageUri(currentUri,
                        screenWidth > 0 ? screenWidth : ScreenUtils2.getScreenWidth(),
                        screenHeight > 0 ? screenHeight : ScreenUtils2.getScreenHeight(),
                        ResourceUtil.getColor2(R.color.gray_f4));
                // Links the view to its spinner for onLoadSuccess and onLoadFailure.
                viewHolder.photoView.setTag(viewHolder.progressBar);
            }
            // Both branches show the spinner; the load callbacks hide it.
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.progressBar.startAnimation();
        }
    }

    /**
     * 退出当前界面的操作
     */
    public final void zoomOut() {
        // Does nothing when no listener is set.
        if (zoomOutListener != null) {
            zoomOutListener.onZoomOut();
        }
    }

    /**
     * Zoom-out runs first, then the optional tap listener gets the clicked view.
     */
    @Override
    public void onClick(View v) {
        zoomOut();
        if (tapListener != null) {
            tapListener.onClick(v);
        }
    }

    @Override
    public void onViewTap(View view, MotionEvent event) {
        // Same order as onClick, for taps on the zoomable photo view.
        zoomOut();
        if (tapListener != null) {
            tapListener.onClick(view);
        }
    }

    public void setTapListener(View.OnClickListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setPhotoLoadCallback(PhotoLoadCallback photoLoadCallback) {
        this.photoLoadCallback = photoLoadCallback;
    }

    public void setZoomOutListener(ZoomOutListener zoomOutListener) {
        this.zoomOutListener = zoomOutListener;
    }

}
