/*
 * Pick screen variant for videos. The shoot action checks storage space, then requests camera and
 * audio permission. It then records through the system capture intent, through
 * VideoRecordActivity, or through the library camera activity, as the picker's flags choose.
 * Videos from VideoRecordActivity are stored in mVideoResult and the screen finishes. When the
 * finish listener is called, it appends the selected videos and reports the list to the pick
 * callback registry, or cancels the pick if the list is empty.
 */
package com.netease.yanxuan.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.camera.HTCameraActivity;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.image.video.activity.VideoRecordActivity;

import app.permission.CameraAudioPermission;
import app.picker.registry.PickCallbackRegistry;
import permission.EmptyPermissionCallback;
import picker.storage.ImagePickerFiles;
import pick.image.presenter.PickImagePresenter;
import pick.video.presenter.VideoPickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片和视频的业务逻辑
 */
@SuppressLint("WrongActivitySuperClass")
public class PickImageWithVideoActivity extends PickImageActivity {

    /**
     * Created lazily by whichever of callFinishListener or the recorder callback runs first; both
     * only append to it.
     */
    public List<PhotoInfo> mVideoResult;

    @Override
    public void callFinishListener(final int pickHash, final boolean confrimTakePhoto) {
        // Appends mSelectedVideos to any videos already recorded, so results stored by the
        // recorder callback are kept.
        if (mVideoResult == null) {
            mVideoResult = new ArrayList<>();
            mVideoResult.addAll(mSelectedVideos);
        } else {
            mVideoResult.addAll(mSelectedVideos);
        }
        // An empty list cancels the pick rather than finishing with no items; for example, zero
        // recorded and zero selected videos give cancelPick.
        if (mVideoResult.size() > 0) {
            PickCallbackRegistry.finishPick(pickHash, mCurrAlbumInfo, mVideoResult);// 有选择视频时，先不返回可能的拍照图片
        } else {
            PickCallbackRegistry.cancelPick(pickHash);
        }
    }

    @Override
    public int doStartTakePhoto() {
        // 检测sd卡存储空间
        if (!ImagePickerFiles.hasEnoughSpace(false)) {
            return R.string.sdcard_not_enough_error;
        }

        // Recording starts only in the already-granted callback overridden here.
        CameraAudioPermission.getInstance().requestPermission(this, new EmptyPermissionCallback() {
            @Override
            public void onAlreadyGranted(final int requestCode, final String[] permission) {
                realStartRecordVideo();
            }
        });
        return 0;
    }

    private void realStartRecordVideo() {
        // The checks run in order, so the system capture intent wins when both flags hold; with
        // neither flag, the library camera activity is used.
        if (HTImagePicker.INSTANCE.b().h()) {
            // 系统的录制
            String mTakePhotoPath = mConfig.D();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(new File(mTakePhotoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Uses the same request code 2 as the library camera branch below.
            startActivityForResult(intent, 2);
        } else if (HTImagePicker.INSTANCE.b().g()) {
            // 直接使用自定义录制控件
            VideoRecordActivity.start(this, new VideoPickListener() {
                @Override
                public void onPickCanceled() {

                }

                @Override
                public void onPickFinished(@Nullable AlbumInfo info, List<PhotoInfo> selectedList) {
                    if (mVideoResult == null) {
                        mVideoResult = new ArrayList<>();
                    }
                    mVideoResult.addAll(selectedList);
                    // Closes the screen right after the recorded videos are stored.
                    finish();
                }
            });
        } else {
            HTCameraActivity.startForResult(this, mConfig.w(), mConfig.x(), 2);
        }
    }

    @Override
    public void initContentView() {
        // The bottom bar is hidden after the base layout is built, because mBottomView must
        // already exist.
        super.initContentView();

        //去预览时隐藏底部栏
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new PickImagePresenter(this, getConfig().y());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void selfInit() {

    }
}
