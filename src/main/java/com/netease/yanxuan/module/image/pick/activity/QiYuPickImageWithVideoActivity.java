/*
 * Picks pictures and videos for the customer-service flow. Limits are set before the base activity
 * is created, the bottom bar is hidden, and the shoot action becomes a camera-permission request.
 * Once permission is granted, the activity starts the system camera, the video recorder or the
 * built-in camera, in that order of preference from the global UI config. Recorded videos collect
 * in mVideoResult and end the activity. On finish, the selected videos are added and the list is
 * delivered to ImagePickerListenerKeeper, or a cancel is reported when the list is empty.
 */
package com.netease.yanxuan.module.image.pick.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.camera.HTCameraActivity;
import com.netease.hearttouch.htimagepicker.core.imagepick.listener.ImagePickerListenerKeeper;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.libs.yxstorage.storage.StorageUtil;
import com.netease.permissioncompat.PermissionGrantedCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.permission.PermissionHelper;
import app.imagepick3.PickImagePresenter;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;
import com.netease.yanxuan.module.image.video.listener.VideoRecordListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;

/**
 * 七鱼客服图片、视频选择器
 */
public class QiYuPickImageWithVideoActivity extends PickImageActivity {

    /**
     * Null until a recording arrives or finish runs; it then holds the recorded videos followed by
     * the selected ones.
     */
    private List<PhotoInfo> mVideoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Config goes in before super.onCreate so the limits are in place while the base activity
        // sets itself up.
        initQiYuConfig();
        super.onCreate(savedInstanceState);
    }

    private void initQiYuConfig() {
        setHideFirstShootViewHolder(true);
        // Both limits are in milliseconds: 30 000 ms for editing and 3 × 60 × 1000 = 180 000 ms
        // for selection.
        setEditVideoMaxDuration(30 * 1000L);
        setSelectVideoMaxDuration(3 * 60 * 1000);
    }

    @Override
    protected void selfInit() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initPresenter() {
        presenter = new PickImagePresenter(this, getConfig().getPickOption());
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    public int doStartTakePhoto() {
        // The return value is an error string resource id; 0 means a permission request was made,
        // and recording only starts later, once it is granted.
        if (!StorageUtil.isSpaceEnough(false)) {
            return R.string.sdcard_not_enough_error;
        }

        PermissionHelper.getInstance().requestCameraPermission(this, new PermissionGrantedCallback() {
            @Override
            public void onGranted(int requestCode, String[] results) {
                realStartRecordVideo();
            }
        });

        return 0;
    }

    private void realStartRecordVideo() {
        // The system camera takes precedence over the video recorder, and the built-in camera is
        // used only when neither is enabled.
        if (HTImagePicker.INSTANCE.getUIConfig().isUseSystemCamera()) {
            String imgPath = mConfig.getImagePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imgPath)));
            // Both camera paths use request code 2.
            startActivityForResult(intent, 2);
        } else if (HTImagePicker.INSTANCE.getUIConfig().isUseVideoRecord()) {
            VideoRecordActivity.start(this, new VideoRecordListener() {
                @Override
                public void onVideoRecorded(AlbumInfo albumInfo, List<PhotoInfo> videos) {
                    // Recorded videos are appended, not replacing earlier ones, and the activity
                    // finishes right away.
                    if (mVideoResult == null) {
                        mVideoResult = new ArrayList<>();
                    }
                    mVideoResult.addAll(videos);
                    finish();
                }

                @Override
                public void onVideoRecordDismissed() {

                }
            });
        } else {
            HTCameraActivity.startForResult(this, mConfig.getCameraPhotoPath(), mConfig.getCameraPhotoName(), 2);
        }
    }

    @Override
    public void callFinishListener(int requestCode, boolean callbackDirectly) {
        // Both branches append mSelectedVideos; the null branch first creates the list.
        if (mVideoResult == null) {
            mVideoResult = new ArrayList<>();
            mVideoResult.addAll(mSelectedVideos);
        } else {
            mVideoResult.addAll(mSelectedVideos);
        }
        // If neither recorded nor selected videos exist, the request is reported as canceled under
        // the same request code.
        if (mVideoResult.size() > 0) {
            ImagePickerListenerKeeper.onImagePickFinished(requestCode, mCurrAlbumInfo, mVideoResult);
        } else {
            ImagePickerListenerKeeper.onImagePickCanceled(requestCode);
        }
    }

}
