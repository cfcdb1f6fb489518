// Stand-in for the image picker library's pick screen base: reads the launch config, scans the
// albums, starts the camera and crop screens and hands the result to the registered callback.
package com.netease.hearttouch.htimagepicker.core.imagepick.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.camera.HTCameraActivity;
import com.netease.hearttouch.htimagepicker.core.imagecrop.ImageCropLauncher;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.imagepick.PickCallbackRegistry;
import app.media.ImageCollection;
import app.media.MediaCollection;
import app.task.MainThreadUtils;
import callback.IntentCallback;

public abstract class HTBaseImagePickActivity extends AppCompatActivity implements ImagePickListener {

    public static final int REQUEST_CAMERA = 0x101;
    public static final int REQUEST_CROP = 0x102;

    /**
     * The photos the picker was started with (the config's photos).
     */
    protected ArrayList<PhotoInfo> mSelectedPhotos = new ArrayList<>();
    /**
     * A picked video that stands in for the selection (filled by the video editor's callback).
     */
    protected ArrayList<PhotoInfo> mSelectedVideos = new ArrayList<>();
    protected HTPickParamConfig mConfig;
    protected AlbumInfo mCurrAlbumInfo;
    private int listenerKey;
    private MediaCollection mediaCollection;
    private int cropId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = getIntent().getParcelableExtra("params_config");
        if (mConfig == null) {
            mConfig = new HTPickParamConfig.Builder().build();
        }
        mCurrAlbumInfo = mConfig.getAlbum();
        listenerKey = getIntent().getIntExtra("listener_key", 0);
        if (mConfig.getPhotos() != null) {
            mSelectedPhotos.addAll(mConfig.getPhotos());
        }
        mediaCollection = new ImageCollection();
        AsyncTask.execute(() -> {
            mediaCollection.reload(this, true);
            MainThreadUtils.runOnMainThread(() -> {
                if (!isFinishing()) {
                    onUpdateFromAlbum(mediaCollection);
                }
            });
        });
    }

    public HTPickParamConfig getConfig() {
        return mConfig;
    }

    /**
     * The scanned albums holding files of the config's extensions (all albums when none is set).
     */
    public List<AlbumInfo> getFilterAlbums() {
        return mediaCollection.filterAlbums(mConfig.getExtensions());
    }

    public ArrayList<PhotoInfo> getSelectedVideos() {
        return mSelectedVideos;
    }

    public void startTakePhoto() {
        int error = doStartTakePhoto();
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the camera screen; gives a string resource telling why it could not, or 0.
     */
    public int doStartTakePhoto() {
        HTCameraActivity.startForResult(this, mConfig.getOutputDir(), mConfig.getSelectLimit(), REQUEST_CAMERA);
        return 0;
    }

    public void startCropImage(String path, int id, @Nullable IntentCallback callback) {
        cropId = id;
        ArrayList<String> srcFiles = new ArrayList<>();
        srcFiles.add(path);
        ImageCropLauncher.startCropActivity(this, srcFiles, mConfig.getCropWidth(), mConfig.getCropHeight(),
                mConfig.getCameraPath(), id, REQUEST_CROP, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            List<PhotoInfo> photos = resultPhotos(resultCode, data);
            if (photos.isEmpty()) {
                onCancelFromCamera();
            } else {
                onPickedFromCamera(photos);
            }
        } else if (requestCode == REQUEST_CROP) {
            ArrayList<PhotoInfo> photos = resultPhotos(resultCode, data);
            if (photos.isEmpty()) {
                onCancelFromCrop(cropId);
            } else {
                onCompleteFromCrop(cropId, photos);
            }
        }
    }

    /**
     * A screen's result: the files of its "photo_paths" extra, or the file its data Uri names.
     */
    private static ArrayList<PhotoInfo> resultPhotos(int resultCode, @Nullable Intent data) {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        if (resultCode != RESULT_OK || data == null) {
            return photos;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("photo_paths");
        if (paths == null) {
            paths = new ArrayList<>();
            Uri uri = data.getData();
            if (uri != null && uri.getPath() != null) {
                paths.add(uri.getPath());
            }
        }
        for (String path : paths) {
            PhotoInfo photo = new PhotoInfo();
            photo.setFilePath(path);
            photo.setFileUri(Uri.fromFile(new File(path)).toString());
            photo.setSize(new File(path).length());
            photos.add(photo);
        }
        return photos;
    }

    @Override
    public void finish() {
        callFinishListener(listenerKey, true);
        super.finish();
    }

    /**
     * Reports the pick to the callback registered under listenerKey: the chosen video, else the
     * selection when the user confirmed it, else a cancel.
     */
    public void callFinishListener(int listenerKey, boolean isFinish) {
        if (!mSelectedVideos.isEmpty()) {
            PickCallbackRegistry.finishPick(listenerKey, mCurrAlbumInfo, mSelectedVideos);
        } else if (isConfirmUse()) {
            PickCallbackRegistry.finishPick(listenerKey, mCurrAlbumInfo, getSelectedPhotos());
        } else {
            PickCallbackRegistry.cancelPick(listenerKey);
        }
    }

    public abstract ArrayList<PhotoInfo> getSelectedPhotos();

    public abstract boolean isConfirmUse();

    public abstract void onUpdateSelectedPhotoInfos(ArrayList<PhotoInfo> photos);

    public abstract void onPickedFromCamera(List<PhotoInfo> photos);

    public abstract void onUpdateFromAlbum(MediaCollection mediaCollection);
}
