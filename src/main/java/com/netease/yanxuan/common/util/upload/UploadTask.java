/*
 * Uploads a batch of photos on a background thread and reports the outcome through
 * PhotoUploader.UploadCallback. onPreExecute signals the start. doInBackground collects the photo
 * files that exist, sends them in one synchronous UploadFileRequest and checks the returned URL
 * list. onPostExecute then reports success with the URLs, or failure when the background step
 * returned null.
 */
package com.netease.yanxuan.common.util.upload;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.orderform.UploadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.gallery.ImageHelper;

import app.http.order.UploadFileRequest;

import app.multipart.ContentSource;

import app.util3.CollectionUtils;

import imagesource.ImageFileInputSource;

public class UploadTask extends AsyncTask<Void, Void, List<String>> {

    public List<PhotoInfo> photos;
    public PhotoUploader.UploadCallback callback;

    public UploadTask(List<PhotoInfo> photos, PhotoUploader.UploadCallback callback) {
        this.photos = photos;
        this.callback = callback;
    }

    @Override
    public List<String> doInBackground(Void... params) {
        ImageHelper.clearCaches(true, false);
        List<ContentSource> files = new ArrayList<>();
        // Null entries and paths whose file no longer exists are skipped silently, so the request
        // may carry fewer files than photos, or none at all.
        for (PhotoInfo photo : photos) {
            if (photo != null) {
                File file = new File(photo.getFilePath());
                if (file.exists()) {
                    files.add(new ImageFileInputSource(file));
                }
            }
        }
        UploadFileRequest request = new UploadFileRequest(files, null);
        Object object = request.syncQuery();
        // Any result that is not an UploadFileModel is treated as a network failure.
        if (object instanceof UploadFileModel) {
            UploadFileModel model = (UploadFileModel) object;
            if (CollectionUtils.isEmpty(model.urlList)) {
                FeedbackLog.reportCrash("图片上传失败,返回结果为空");
                return null;
            }
            for (String url : model.urlList) {
                // One empty or literal "null" URL fails the whole batch, so the callback never
                // receives a partial list.
                if (TextUtils.isEmpty(url) || TextUtils.equals("null", url)) {
                    FeedbackLog.reportCrash("图片回传信息错误,url存在为null的情况");
                    return null;
                }
            }
            return model.urlList;
        }
        FeedbackLog.reportCrash("图片上传失败,网络错误");
        return null;
    }

    @Override
    public void onPostExecute(List<String> uploadUrl) {
        super.onPostExecute(uploadUrl);
        if (null != callback) {
            // Null is the only failure signal from doInBackground. An empty list cannot arrive
            // here because empty results already return null.
            if (null == uploadUrl) {
                callback.OnFileUploadFailed();
            } else {
                callback.OnFileUploadSuccess(uploadUrl);
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (null != callback) {
            callback.OnFileUploadStart();
        }
    }
}
