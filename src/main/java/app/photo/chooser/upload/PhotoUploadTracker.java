/*
 * Uploads groups of picked photos through PhotoUploader and reports once through UploadListener
 * when every photo in the batch has finished. uploadGroups copies each non-empty group into
 * pendingPhotos under its index, skips photos whose file path already has a URL, and starts an
 * upload with an UploadCallback for each remaining photo. Each callback stores the URL or records
 * a failure and removes its photo from pendingPhotos. When that map empties, the listener receives
 * either the URLs per group, in the original order, or an error. uploadedUrls survives between
 * batches, so a later uploadGroups call re-uploads only photos with no stored URL.
 */
package app.photo.chooser.upload;

import android.util.SparseArray;

import app.feedback.log.FeedbackUtil;
import com.netease.yanxuan.common.util.upload.PhotoUploader;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUploadTracker {

    /** key是所属组的ID，value是未上传的photo */
    public SparseArray<List<PhotoInfo>> pendingPhotos;

    /**
     * The latest batch; getUploadedPathGroups walks it to keep each result list in the order the
     * photos were given.
     */
    public List<List<PhotoInfo>> photoGroups;

    /**
     * One map per group index from local file path to uploaded URL.
     */
    public List<HashMap<String, String>> uploadedUrls;

    public UploadListener listener;

    /**
     * count must be at least the number of groups in any batch, since uploadedUrls is indexed by
     * group index and never grows.
     */
    public PhotoUploadTracker(int count) {
        uploadedUrls = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            uploadedUrls.add(new HashMap<String, String>());
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Treats the list as a single batch with one group, group 0.
     */
    public void upload(List<PhotoInfo> photos) {
        uploadGroups(Collections.singletonList(photos));
    }

    public void uploadGroups(List<List<PhotoInfo>> photoGroups) {

        // A null batch becomes empty, so no uploads start and the listener immediately gets an
        // empty result list.
        if (photoGroups == null) {
            photoGroups = new ArrayList<>();
        }

        this.photoGroups = photoGroups;
        pendingPhotos = new SparseArray<>();

        // 初始未上传的图片
        boolean removeAll = true;
        for (int groupId = 0; groupId < photoGroups.size(); groupId++) {
            List<PhotoInfo> group = photoGroups.get(groupId);

            List<PhotoInfo> pendingGroup = new ArrayList<>();
            pendingGroup.addAll(photoGroups.get(groupId));
            // Empty groups are left out of pendingPhotos so they never hold back completion.
            if (pendingGroup.size() != 0) {
                pendingPhotos.put(groupId, pendingGroup);
            }

            for (PhotoInfo photo : group) {
                if (reuseIfUploaded(groupId, photo)) {
                    continue;
                }

                PhotoUploader.getInstance().uploadPhoto(photo, new UploadCallback(groupId, photo));
                removeAll = false;
            }
        }

        if (removeAll && listener != null) {
            listener.onPhotoUploadComplete(getUploadedPathGroups());
        }
    }

    /**
     * Example: group 0 is [a, b] and a already has a URL, so a is removed from pending, leaving
     * [b], and only b is uploaded; a group emptied this way is dropped from pendingPhotos.
     */
    public final boolean reuseIfUploaded(int groupId, PhotoInfo photo) {
        if (uploadedUrls.get(groupId).containsKey(photo.getFilePath())) {
            List<PhotoInfo> pending = pendingPhotos.get(groupId);
            pending.remove(photo);
            if (pending.isEmpty()) {
                pendingPhotos.remove(groupId);
            }
            return true;
        }
        return false;
    }

    /**
     * Static entry points the inner UploadCallback uses to reach its enclosing tracker.
     */
    public static void onUploadSucceeded(PhotoUploadTracker tracker, int groupId, PhotoInfo photo) {
        tracker.markComplete(groupId, photo);
    }

    public static void onUploadFailed(PhotoUploadTracker tracker, int groupId, PhotoInfo photo) {
        tracker.markFailed(groupId, photo);
    }

    public static List getUrlMapsOf(PhotoUploadTracker tracker) {
        return tracker.uploadedUrls;
    }

    public List<HashMap<String, String>> getUrlMaps() {
        return uploadedUrls;
    }

    /**
     * Example: group [a, b]; a fails first, so pending becomes [b] and nothing is reported; then b
     * succeeds, pending empties, a's entry is null, and the listener gets an error.
     */
    public final synchronized void markComplete(int groupId, PhotoInfo photo) {
        removePending(groupId, photo);

        if (pendingPhotos.size() == 0 && listener != null) {
            List<List<String>> paths = getUploadedPathGroups();
            // A photo still without a url failed earlier, so the batch is reported as an error.
            for (List<String> group : paths) {
                if (group.contains(null)) {
                    listener.onPhotoUploadError();
                    return;
                }
            }
            listener.onPhotoUploadComplete(paths);
        }
    }

    /**
     * Error is reported once the last photo finishes if any photo in the batch failed.
     */
    public final synchronized void markFailed(int groupId, PhotoInfo photo) {
        removePending(groupId, photo);

        if (pendingPhotos.size() == 0 && listener != null) {
            listener.onPhotoUploadError();
        }
    }

    /**
     * Unknown groups are ignored, and an emptied group is removed, so pendingPhotos.size() counts
     * groups still waiting.
     */
    public final void removePending(int groupId, PhotoInfo photo) {
        List<PhotoInfo> pending = pendingPhotos.get(groupId);
        if (pending == null) {
            return;
        }

        pending.remove(photo);

        if (pending.isEmpty()) {
            pendingPhotos.remove(groupId);
        }
    }

    /**
     * Example: group 0 holds [a, b], with a URL stored only for b, which yields [[null, urlB]]; a
     * null entry marks a photo without an uploaded URL.
     */
    public final List<List<String>> getUploadedPathGroups() {
        List<List<String>> all = new ArrayList<>();
        for (int groupId = 0; groupId < photoGroups.size(); groupId++) {
            List<String> paths = new ArrayList<>();
            List<PhotoInfo> originGroup = photoGroups.get(groupId);
            Map<String, String> uploadedGroup = uploadedUrls.get(groupId);
            for (PhotoInfo photo : originGroup) {
                paths.add(uploadedGroup.get(photo.getFilePath()));
            }
            all.add(paths);
        }
        return all;
    }

    public interface UploadListener {
        /**
         * 图片上传完成回调
         *
         * @param path 保存已上传图片的互联网地址
         */
        void onPhotoUploadComplete(List<List<String>> path);

        void onPhotoUploadError();
    }

    /**
     * Inner class, so each callback writes into the tracker that started its upload.
     */
    public class UploadCallback implements PhotoUploader.UploadCallback {
        public int groupId;
        public PhotoInfo photo;

        public UploadCallback(int groupId, PhotoInfo photoInfo) {
            super();
            this.groupId = groupId;
            this.photo = photoInfo;
        }

        @Override
        public void OnFileUploadStart() {
        }

        @Override
        public void OnFileUploadSuccess(List<String> urlList) {
            // An empty URL list counts as a failure after it is logged.
            if (CollectionUtils2.isCollectionEmpty(urlList)) {
                FeedbackUtil.logAndSave("Uploader OnFileUploadSuccess picList is empty");
                OnFileUploadFailed();
            } else {
                // Only the first returned URL is kept for the photo.
                String url = urlList.get(0);
                HashMap<String, String> urlMap = (HashMap<String, String>) getUrlMapsOf(PhotoUploadTracker.this).get(groupId);
                // Keyed by photo.getFilePath(), the same key reuseIfUploaded checks.
                urlMap.put(photo.getFilePath(), url);
                onUploadSucceeded(PhotoUploadTracker.this, groupId, photo);
            }
        }

        @Override
        public void OnFileUploadFailed() {
            onUploadFailed(PhotoUploadTracker.this, groupId, photo);
        }
    }

}
