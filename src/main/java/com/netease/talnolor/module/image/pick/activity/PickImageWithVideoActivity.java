/*
 * Picker variant whose shoot action records video instead of taking a photo, and whose bottom bar
 * is hidden. takePhoto checks storage space and asks for the video permission; once it is granted,
 * realStartRecordVideo opens the system camera, the video recorder screen or the library camera
 * screen. Items recorded there and the selected videos are gathered in mVideoResult, which
 * callFinishListener hands to the callback registry as the pick result. When that list is empty,
 * the pick is cancelled.
 */
package com.netease.talnolor.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.R;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.camera.HTCameraActivity;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.module.image.video.activity.VideoRecordActivity;

import permission.EmptyPermissionCallback;

import app.photopicker.callback.PhotoPickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.storage.ImagePickerFiles;

import app.permission.VideoPermission;

import app.imagepick3.PickImagePresenter;

import app.imagepick.PickCallbackRegistry;

@SuppressLint("WrongActivitySuperClass")
public class PickImageWithVideoActivity extends PickImageActivity {

    /**
     * Created lazily, so null only means nothing has been added yet; recorded videos and selected
     * videos share this list.
     */
    private List<PhotoInfo> mVideoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void selfInit() {
        super.selfInit();
    }

    @Override
    public void takePhoto() {
        // A nonzero return is a string resource id shown as a short toast; zero means the request
        // went out.
        int errorId = doStartTakePhoto();
        if (errorId != 0) {
            Toast.makeText(this, errorId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int doStartTakePhoto() {
        // Checked before the permission request, so low space fails at once with the storage error
        // text.
        if (!ImagePickerFiles.hasEnoughSpace(false)) {
            return R.string.sdcard_not_enough_error;
        }
        VideoPermission.getInstance().requestPermission(this, new EmptyPermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permissions) {
                realStartRecordVideo();
            }
        });
        // Returns 0 even if permission is later refused; recording starts only from onGranted.
        return 0;
    }

    @Override
    public void callFinishListener(int id, boolean isFinish) {
        // Videos added earlier by the recorder stay first, and mSelectedVideos is appended after
        // them.
        if (mVideoResult == null) {
            mVideoResult = new ArrayList<>();
            mVideoResult.addAll(mSelectedVideos);
        } else {
            mVideoResult.addAll(mSelectedVideos);
        }

        // With two recorded videos and no selected ones, the size is 2 and the pick finishes; with
        // none of either, it is cancelled.
        if (mVideoResult.size() > 0) {
            PickCallbackRegistry.finishPick(id, mCurrAlbumInfo, mVideoResult);
        } else {
            PickCallbackRegistry.cancelPick(id);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PickImagePresenter(this, getConfig().getSelectedPaths());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Hidden right after the base class inflates it, which hides the confirm button and the
        // count.
        mBottomView.setVisibility(View.GONE);
    }

    private void realStartRecordVideo() {
        HTImagePicker picker = HTImagePicker.INSTANCE;
        // Without an in-app camera screen the system camera shoots; a picker whose settings are
        // enabled records video; otherwise the in-app camera screen opens.
        if (picker.getPicker().getCameraFragmentClass() == null) {
            // The system camera writes its output to this config path through EXTRA_OUTPUT.
            String outputFileName = mConfig.getCameraPath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    new File(outputFileName)));
            // Request code 2 is also used for the library camera screen below.
            this.startActivityForResult(intent, 2);
        } else if (picker.getPicker().isEnabled()) {
            VideoRecordActivity.start(this, new PhotoPickerCallback() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onAlbumLoaded(@Nullable AlbumInfo albumInfo, List<PhotoInfo> photoInfoList) {
                    if (mVideoResult == null) {
                        mVideoResult = new ArrayList<>();
                    }
                    // Adds the recorded items and closes the picker at once.
                    mVideoResult.addAll(photoInfoList);
                    finish();
                }
            }, isVideoCompress());

        } else {
            HTCameraActivity.startForResult(this, mConfig.getOutputDir(), mConfig.getSelectLimit(), 2);
        }
    }
}
