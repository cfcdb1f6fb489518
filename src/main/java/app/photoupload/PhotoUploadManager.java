/*
 * Uploads photos in groups and reports once per batch. uploadGroups keeps a pending copy of each
 * group in a SparseArray keyed by group index, skips photos whose key already has a url in that
 * group's map, and starts an upload for the rest. Each callback stores the first returned url
 * under the photo key and then removes the photo from pending. When the last pending photo is
 * removed, the listener gets the url lists in group order or an error. uploadedUrls outlives each
 * batch, so a repeat call uploads only photos without a url.
 */
package app.photoupload;

import android.util.SparseArray;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.common.util.upload.PhotoUploader;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 批量上传图片
 *
 */
public class PhotoUploadManager {

    //每一项对应一个图片组，每张图上传结果对应键值对<图片key，上传结果url>
    public List<HashMap<String, String>> uploadedUrls;

    /**
     * Must be set before uploadGroups to hear a batch that completes at once.
     */
    public PhotoUploadListener listener;
    //每一项为该组中, 仍在等待上传结果的图片
    public SparseArray<List<PhotoInfo>> pendingPhotos;

    //每一项对应一个图片组，由图片构成list
    public List<List<PhotoInfo>> photoGroups;

    public List<HashMap<String, String>> getUploadedUrls() {
        return uploadedUrls;
    }


    public PhotoUploadManager(int groupCount) {
        // Precondition: uploadGroups must not get more groups than groupCount, because each group
        // index is looked up in this list.
        uploadedUrls = new ArrayList<>(groupCount);
        for (int i = 0; i < groupCount; i++) {
            uploadedUrls.add(new HashMap<String, String>());
        }
        //如果有之后会用到更多构造方法建议重载
    }

    public void setListener(PhotoUploadListener listener) {
        this.listener = listener;
    }

    public void uploadPhotos(List<PhotoInfo> photos) {
        uploadGroups(Collections.singletonList(photos));
    }

    /**
     * 把图片添加到uploadedUrls中
     */
    public void uploadGroups(List<List<PhotoInfo>> photoGroups) {
        if (photoGroups == null) {
            photoGroups = new ArrayList<>();
        }
        this.photoGroups = photoGroups;
        //是否所有图片都已上传过
        boolean allSuccess = true;

        // Pending is rebuilt on every call, while uploadedUrls keeps earlier successes.
        pendingPhotos = new SparseArray<>();

        for (int i = 0; i < photoGroups.size(); i++) {
            List<PhotoInfo> photoInfos = photoGroups.get(i);
            List<PhotoInfo> copyPhotoInfos = new ArrayList<>();
            // A copy, so removing finished photos never changes the caller's lists; empty groups
            // get no entry.
            copyPhotoInfos.addAll(photoGroups.get(i));
            if (copyPhotoInfos.size() != 0) {
                pendingPhotos.put(i, copyPhotoInfos);
            }
            for (PhotoInfo info : photoInfos) {
                //滤除已经上传的图片
                if (isAlreadyUploaded(i, info)) {
                    continue;
                }
                PhotoUploader.getInstance().uploadPhoto(info, new PhotoUploadCallback(i, info));
                // Once any upload has started, completion is reported later from a callback
                // instead of below.
                allSuccess = false;
            }
        }
        // Reached when nothing needed uploading, e.g. every photo already has a url or there are
        // no groups; the listener is then called right away.
        if (allSuccess) {
            if (listener != null) {
                listener.onPhotoUploadComplete(collectUrlGroups());
            }
        }
    }

    /**
     * 如果之前已经上传成功过，就剔除待传图片列表
     *
     * @return boolean, true已经上传过，二false还没
     */
    public final boolean isAlreadyUploaded(int index, PhotoInfo info) {
        // A hit also drops the photo from pending, so pending ends up holding only photos still
        // uploading.
        boolean uploaded = uploadedUrls.get(index).containsKey(info.getKey());
        if (uploaded) {
            List<PhotoInfo> infoList = pendingPhotos.get(index);
            infoList.remove(info);
            if (infoList.isEmpty()) {
                pendingPhotos.remove(index);
            }
        }
        return uploaded;
    }

    public final List<List<String>> collectUrlGroups() {
        List<List<String>> urlGroups = new ArrayList<>();
        for (int i = 0; i < photoGroups.size(); i++) {
            List<String> urls = new ArrayList<>();
            List<PhotoInfo> infoList = photoGroups.get(i);
            HashMap<String, String> map = uploadedUrls.get(i);
            for (PhotoInfo info : infoList) {
                // A photo with no stored url gives null at its position, e.g. group [a, b] with
                // only a uploaded yields [urlA, null].
                urls.add(map.get(info.getKey()));
            }
            urlGroups.add(urls);
        }
        return urlGroups;
    }

    public class PhotoUploadCallback implements PhotoUploader.UploadCallback {
        public PhotoInfo photo;
        public int index;

        //图片和他的index放到基础类里
        public PhotoUploadCallback(int index, PhotoInfo photo) {
            this.index = index;
            this.photo = photo;
        }

        @Override
        public void OnFileUploadSuccess(List<String> picList) {
            // An empty result counts as a failure, so the photo still leaves pending.
            if (CollectionUtils.isEmpty(picList)) {
                FeedbackLog.reportCrash("Uploader OnFileUploadSuccess picList is empty");
                OnFileUploadFailed();
                return;
            }
            // Only the first returned url is kept.
            String uploadUrl = picList.get(0);
            uploadedUrls.get(index).put(photo.getKey(), uploadUrl);
            onPhotoSuccess(index, photo);
        }

        @Override
        public void OnFileUploadStart() {
        }

        @Override
        public void OnFileUploadFailed() {
            onPhotoError(index, photo);
        }
    }

    /**
     * Synchronized with onPhotoError on this manager, so removal and the emptiness check happen as
     * one step.
     */
    public final synchronized void onPhotoSuccess(int index, PhotoInfo info) {
        removePending(index, info);
        // Only the callback that removes the last pending photo reports; earlier ones just shrink
        // pending.
        if (pendingPhotos.size() == 0) {//判断是否全部完成
            if (listener != null) {
                List<List<String>> urlGroups = collectUrlGroups();
                // A photo still without a url failed earlier, so the batch is reported as an error.
                for (List<String> urls : urlGroups) {
                    if (urls.contains(null)) {
                        listener.onPhotoUploadError();
                        return;
                    }
                }
                listener.onPhotoUploadComplete(urlGroups);
            }
        }
    }

    public final synchronized void onPhotoError(int index, PhotoInfo info) {
        removePending(index, info);
        // Fires only when this removal empties pending. The listener gets an error if any photo
        // in the batch failed.
        if (pendingPhotos.size() == 0) {//判断是否全部完成
            if (listener != null) {
                listener.onPhotoUploadError();
            }
        }
    }

    /**
     * 移除等待上传的图片
     */
    public final void removePending(int index, PhotoInfo info) {
        // Null when the group has no pending entry left, in which case nothing changes.
        List<PhotoInfo> infoList = pendingPhotos.get(index);
        if (infoList == null) {
            return;
        }
        // List.remove(Object) drops one equal element, so a photo listed twice in a group needs
        // two removals.
        infoList.remove(info);
        if (infoList.isEmpty()) {
            pendingPhotos.remove(index);
        }
    }


    public interface PhotoUploadListener {
        void onPhotoUploadError();

        void onPhotoUploadComplete(List<List<String>> allPicList);
    }
}
