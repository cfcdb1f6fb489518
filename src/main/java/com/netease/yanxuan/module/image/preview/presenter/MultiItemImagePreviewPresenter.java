package com.netease.yanxuan.module.image.preview.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.photo.preview.ZoomOutListener;

import com.netease.yanxuan.module.base.activity.BaseActivity;
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity;

/**
 * The pager preview's zoom from and back into the tapped item, and its delete button.
 */
public class MultiItemImagePreviewPresenter extends ImagePreviewProxyPresenter implements View.OnClickListener, ZoomOutListener {

    public ImageView mThumb;
    public View mContent;

    public MultiItemImagePreviewPresenter(BaseActivity target) {
        super(target);
    }

    public MultiItemImagesPreviewActivity getActivity() {
        return (MultiItemImagesPreviewActivity) mRealTarget;
    }

    public void zoomImageFromThumb(ImageView thumb, View content) {
        mThumb = thumb;
        mContent = content;
        animateThumb(thumb, content, true);
    }

    /**
     * Fades the pages while they are dragged away; 1 is opaque.
     */
    public void zoomOut(float alpha, ImageView thumb, View content) {
        mThumb = thumb;
        mContent = content;
        content.setAlpha(alpha);
    }

    /**
     * Zooms back into the current item's place, then closes.
     */
    @Override
    public void onZoomOut() {
        if (mThumb == null || mContent == null) {
            finishTarget();
            return;
        }
        mThumb.setTranslationX(getActivity().getLocationX());
        mThumb.setTranslationY(getActivity().getLocationY());
        animateThumb(mThumb, mContent, false);
    }

    /**
     * The delete button: hands the current image's path back to the caller, which removes it.
     */
    @Override
    public void onClick(View v) {
        MultiItemImagesPreviewActivity activity = getActivity();
        Intent data = new Intent();
        data.putExtra("photo_file_path", activity.getImagePaths().get(activity.getCurrentPosition()));
        data.putExtra("position", activity.getCurrentPosition());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
