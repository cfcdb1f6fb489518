/*
 * Holds a lazily created shared uploader whose fixed pool of eight threads runs each upload as an
 * UploadTask, so several uploads can run in parallel. A single-photo upload is wrapped in a
 * one-element list and takes the same path.
 */
package com.netease.yanxuan.common.util.upload;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PhotoUploader {

    public Executor executor;

    public interface UploadCallback {
        void OnFileUploadStart();

        void OnFileUploadSuccess(List<String> urls);

        void OnFileUploadFailed();
    }

    public static PhotoUploader instance;

    public PhotoUploader() {
        executor = Executors.newFixedThreadPool(8);
    }

    public static PhotoUploader getInstance() {
        // The check is repeated under the class lock so that two racing first calls do not both
        // construct an instance.
        if (instance == null) {
            synchronized (PhotoUploader.class) {
                if (instance == null) {
                    instance = new PhotoUploader();
                }
            }
        }
        return instance;
    }

    public void uploadPhotos(List<PhotoInfo> photoInfo, UploadCallback callback) {
        // Each call builds a new task because an AsyncTask can only be executed once. Running it
        // on this pool instead of AsyncTask's default serial executor lets uploads overlap.
        new UploadTask(photoInfo, callback).executeOnExecutor(executor);
    }

    public void uploadPhoto(PhotoInfo photoInfo, UploadCallback callback) {
        uploadPhotos(Collections.singletonList(photoInfo), callback);
    }

}
