/*
 * Shows one image full screen and animates it out of a thumbnail overlay placed where the caller's
 * image sat. startForResult packs the image path, size, position and preview geometry into the
 * intent, and onCreate reads them back before building views. On the first window focus the
 * thumbnail is positioned and the presenter starts loading the image. The presenter reports back
 * through singleImageLoadSuccess or singleImageLaodFail, which size the views and start the zoom
 * from the thumbnail into the photo wrapper. The presenter reads this activity's state through the
 * public getters.
 */
package com.netease.yanxuan.module.image.preview.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.LoadingDialogHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.hearttouch.htimagepicker.core.imagepreview.activity.HTBaseImagePreviewActivity;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;
import com.netease.yanxuan.module.image.preview.presenter.SingleItemImagePreviewPresenter;
import com.netease.yanxuan.module.image.preview.view.PreviewPhotoView;
import com.netease.yxabstract.R;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ActivityUtils;
import app.util.ResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.StatusBarUtil;

import app.gallery.ImageHelper;

@SuppressLint("WrongActivitySuperClass")
public class SingleItemImagePreviewActivity extends HTBaseImagePreviewActivity {
    /**
     * Sampled once when the class loads; it becomes the display width whenever the caller passes
     * no image size.
     */
    private static final int IMG_WIDTH = ContextUtil.INSTANCE.getScreenWidth();
    private String mImagePath;
    /**
     * Set once in initContentView; onWindowFocusChanged uses it to choose where the thumbnail
     * starts.
     */
    private boolean isCached = false;
    private boolean mShowDelete;
    private PreviewPhotoView mImageView;
    private SimpleDraweeView mGifView;
    private FrameLayout mPhotoWrapper;
    /**
     * Holds -1 when the intent has no position; getPosition clamps it to 0.
     */
    private int mPosition;

    /**
     * Overlay created in code and added to the root, sized from the first PreviewParams; the
     * presenter animates it into mPhotoWrapper.
     */
    private ImageView mPrePageThumb;
    private SingleItemImagePreviewPresenter mPresenter;

    private List<PreviewParams> mPreviewParams;

    /**
     * Display size in pixels; a zero in either value means unknown, and validImageSize then
     * derives both from the loaded image.
     */
    private int mWidth = 0, mHeight = 0;
    private boolean mShowBackground = false;
    private View mRoot;
    /**
     * Makes the thumbnail positioning and the image load in onWindowFocusChanged happen only once.
     */
    private boolean isWinChanged = false;

    /**
     * Runs after initData and after the presenter exists: it reads mPreviewParams and mImagePath
     * and routes taps to the presenter. With no preview params the thumbnail is added at 0x0.
     */
    private void initContentView() {

        mGifView = findViewById(R.id.preview_image_view_gif);
        mImageView = findViewById(R.id.preview_image_view);
        mPhotoWrapper = findViewById(R.id.single_image_wrapper);
        mPrePageThumb = new ImageView(this);
        mPrePageThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout root = findViewById(R.id.root);
        root.addView(mPrePageThumb, new ViewGroup.LayoutParams(getParamWidth(), getParamHeight()));
        mGifView.setOnClickListener(mPresenter);
        mImageView.setOnViewTapListener(mPresenter);
        mRoot.setOnClickListener(mPresenter);
        isCached = ImageHelper.isCached(mImagePath);
        StatusBarUtil.setStatusBarColor(getWindow(), ResourceUtil.getColor2(R.color.gray_32), false, 0);

    }

    /**
     * The keys must match the ones written in startForResult.
     */
    private void initData() {
        mImagePath = getIntent().getStringExtra("photo_file_path");
        mShowDelete = getIntent().getBooleanExtra("show_delete", false);
        mPosition = getIntent().getIntExtra("position", -1);

        mWidth = getIntent().getIntExtra("img_width", 0);
        mHeight = getIntent().getIntExtra("img_height", 0);
        // Unchecked cast; the value stays null when the caller passed no list.
        mPreviewParams = (List<PreviewParams>) getIntent().getSerializableExtra("previewParam");
        mShowBackground = getIntent().getBooleanExtra("show_bg", false);


    }

    /**
     * An empty path returns without starting anything; the result comes back under request code 4.
     */
    public static void startForResult(@NonNull Activity context, String imgPath, int pos,
                                      int imgWidth, int imgHeight, List<PreviewParams> previewParams, boolean showBg,
                                      boolean showDml) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Intent intent = new Intent(context, SingleItemImagePreviewActivity.class);
        intent.putExtra("photo_file_path", imgPath);
        intent.putExtra("show_delete", showDml);
        intent.putExtra("position", pos);
        intent.putExtra("img_width", imgWidth);
        intent.putExtra("img_height", imgHeight);
        intent.putExtra("show_bg", showBg);
        intent.putExtra("previewParam", (Serializable) previewParams);
        context.startActivityForResult(intent, 4);

        // Without preview geometry there is no thumbnail animation, so a slide and zoom transition
        // is used; with it the system transition is disabled and the presenter animates instead.
        if (previewParams == null) {
            context.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_zoom_out);
        } else {
            context.overridePendingTransition(0, 0);
        }
    }


    // 位置转换到产品图片位置
    private void translationToCenterLocation() {
        // Centers horizontally on the screen and vertically in the wrapper, e.g. screen 1080 and
        // thumbnail 300 give X = 390.
        mPrePageThumb.setTranslationX((ScreenUtils2.getScreenWidth() - mPrePageThumb.getMeasuredWidth()) / 2);
        mPrePageThumb.setTranslationY((mPhotoWrapper.getMeasuredHeight() - mPrePageThumb.getMeasuredHeight()) / 2);
    }

    // 位置转换到详情图片位置
    private void translationToPreviewLocation() {
        if (mPreviewParams == null || mPreviewParams.isEmpty()) {
            return;
        }
        // Only the first entry's location is used.
        mPrePageThumb.setTranslationX(mPreviewParams.get(0).getLocationX());
        mPrePageThumb.setTranslationY(mPreviewParams.get(0).getLocationY());
    }

    /**
     * Fills the size only when the caller gave none and the image has positive dimensions. Width
     * becomes the screen width and height keeps the aspect: an 800x400 image on a 1080 screen
     * gives aspect 2 and height 540.
     */
    private void validImageSize(ImageInfo imageInfo) {
        if ((mWidth == 0 || mHeight == 0)
                && imageInfo != null
                && imageInfo.getWidth() > 0
                && imageInfo.getHeight() > 0) {
            float aspect = imageInfo.getWidth() / (float) imageInfo.getHeight();
            mWidth = IMG_WIDTH;
            mHeight = (int) (mWidth / aspect);
        }
    }

    public int getParamHeight() {
        if (mPreviewParams != null && mPreviewParams.size() > 0) {
            return mPreviewParams.get(0).getHeight();
        }
        return 0;
    }

    public int getParamWidth() {
        if (mPreviewParams != null && mPreviewParams.size() > 0) {
            return mPreviewParams.get(0).getWidth();
        }
        return 0;
    }


    /**
     * A negative position is clamped to 0 and stored.
     */
    public int getPosition() {
        if (mPosition < 0) {
            mPosition = 0;
        }
        return mPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setFullScreen(this, true);
        mRoot = LayoutInflater.from(this).inflate(R.layout.activity_single_item_image_preview, null);
        setContentView(mRoot);
        // The presenter is bound to this activity after construction; it must exist before
        // initContentView sets listeners.
        mPresenter = new SingleItemImagePreviewPresenter(null);
        mPresenter.setRealTarget(this);
        initData();
        initContentView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * 首次获得焦点时定位缩略图并显示预览图片
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes repeatedly; only the first time, when views are measured, is the thumbnail
        // placed. Local images and cached remote ones start at the caller's location, while
        // uncached remote images start centered.
        if (!isWinChanged) {
            isWinChanged = true;
            if (!UrlGenerator.isImageHost(mImagePath)) {
                // 本地预览
                translationToPreviewLocation();
            } else if (isCached) {
                // 云端缓存预览
                translationToPreviewLocation();
            } else {
                // 云端非缓存预览
                translationToCenterLocation();
            }

            // 显示预览图片
            mPresenter.showPreviewImage(mImagePath, mGifView, mImageView);
        }
    }

    /**
     * Shows a load-failure toast and closes the loading dialog.
     */
    public void singleImageLaodFail() {
        ToastUtils.showToast(R.string.network_load_fail);
        LoadingDialogHelper.dismiss(this);
    }

    /**
     * A GIF needs imageInfo to resize its view and returns early without it, skipping the zoom; a
     * static image only updates the stored size. Both paths end in the zoom from the thumbnail.
     */
    public void singleImageLoadSuccess(boolean isGif, ImageInfo imageInfo) {
        LoadingDialogHelper.dismiss(this);
        if (isGif) {
            if (imageInfo == null) {
                return;
            }
            validImageSize(imageInfo);
            ViewGroup.LayoutParams params = mGifView.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            mGifView.setLayoutParams(params);
        } else {
            validImageSize(imageInfo);
            // Images at least 500 pixels in both dimensions are drawn with a software layer.
            if (mWidth >= 500 && mHeight >= 500) {
                //关闭硬件加速
                mImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        mPresenter.zoomImageFromThumb(mPrePageThumb, mPhotoWrapper);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter without calling super, so it decides when and how to
        // leave.
        mPresenter.onBackPressed();
    }

    /**
     * Passes the ratio to the presenter together with the thumbnail and wrapper.
     */
    public void zoomOut(float ratio) {
        mPresenter.zoomOut(ratio, mPrePageThumb, mPhotoWrapper);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean isShowBg() {
        return mShowBackground;
    }

    public View getRoot() {
        return mRoot;
    }

    public List<PreviewParams> getPreviewParams() {
        return mPreviewParams;
    }

    public String getImagePath() {
        return mImagePath;
    }

    @Override
    public ArrayList<PhotoInfo> getSelectedPhotos() {
        return null;
    }
}
