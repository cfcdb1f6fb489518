/*
 * Uploads the video and photos attached to a product review, then writes the resulting URLs into
 * the review model and submits it through the presenter. bindPhotos splits the first model's media
 * into a video list (key 0) and an image list (key 1), appends a captured video frame to the
 * images, and starts both uploads; photoGroups works as the set of uploads still pending. Each
 * upload result removes its key and feeds addMediaItems, and whichever result arrives second
 * updates the media list, refreshes the item and commits. runId drops callbacks left over from an
 * earlier bind, and cancel stops the final step.
 */
package app.orderform.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.CommentUpsertMediaVO;
import com.netease.talnolor.httptask.media.NosMediaUploadModel;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.yanxuan.module.orderform.presenter.CommodityCommentPresenter;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;

import app.comment.video.VideoFrameCache;
import app.http.request.ResponseCallback;
import app.media.task.NosMediaUploader;
import app.photo.chooser.PhotoItem;
import app.photo.chooser.upload.PhotoUploadTracker;
import app.ui.dialog2.ProgressDialogUtil;
import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import util.collection.CollectionUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CommentMediaUploader implements ResponseCallback, PhotoUploadTracker.UploadListener {
    public Activity activity;
    public TRecycleViewAdapter adapter;

    /**
     * Last successful video upload result, which refreshComment reads to map the video's file path
     * to its URL.
     */
    public NosMediaUploadModel uploadedVideo;

    /**
     * Set by cancel. When both uploads have reported, a cancelled run only deletes the frame file
     * and does no refresh or commit.
     */
    public boolean cancelled;
    public boolean hasVideo;

    public CommodityCommentPresenter presenter;

    /**
     * Chooses whether uploads are added to the review's own media list or to its append comment's
     * media list.
     */
    public boolean appendMode;

    /**
     * 0: 视频
     * 1: 图片
     */
    public SparseArray<List<PhotoInfo>> photoGroups;

    public List<ProfileCommentWithPicModel> profileModels;

    public CommodityCommentViewHolderItem commentItem;

    public PhotoUploadTracker photoUploadTracker;

    /**
     * Upload results in submission order: a successful video entry is kept at index 0 and image
     * entries follow it.
     */
    public List<CommentUpsertMediaVO> mediaUploads;
    public List<PhotoInfo> videoPhotos;
    public List<PhotoInfo> imagePhotos;
    /**
     * Local frame file written by extractVideoFrame. addMediaItems deletes it after both uploads
     * report, when the run was cancelled or at least one upload produced an entry.
     */
    public String videoFramePath;
    public String videoFrameUrl = null;
    /**
     * Incremented on each bind; upload callbacks capture the value when they start and are dropped
     * if it has changed since.
     */
    private int runId;
    /**
     * True only when a frame was extracted and added as the last image, which tells
     * handleImageUploadResult to treat the last URL as the frame.
     */
    private boolean frameAppended;

    public CommentMediaUploader(Activity activity, CommodityCommentPresenter presenter, TRecycleViewAdapter adapter, boolean appendMode) {
        this.activity = activity;
        mediaUploads = new ArrayList<>();
        this.presenter = presenter;
        this.adapter = adapter;
        this.appendMode = appendMode;
        photoGroups = new SparseArray<>();
    }

    public final void extractVideoFrame(String filePath, List<PhotoInfo> imagePhotos) {
        String cacheDir = VideoFrameCache.getCacheDir();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(filePath);
        // Takes the sync frame closest to time 0 (option 2 is
        // MediaMetadataRetriever.OPTION_CLOSEST_SYNC). If no frame is returned, nothing is added.
        Bitmap videoFrameBitmap = media.getFrameAtTime(0, 2);
        try {
            media.release();
        } catch (Exception ignored) {
        }
        if (videoFrameBitmap != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String date = simpleDateFormat.format(new Date());
            // The file name is the current time to the second in yyyyMMdd_HHmmss form, followed by
            // _.jpeg.
            String dataName = date + "_.jpeg";
            videoFramePath = VideoFrameCache.saveBitmap(videoFrameBitmap, cacheDir, dataName);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.v("file://" + videoFramePath);
            photoInfo.t(videoFramePath);
            // The frame is added after all real images, which handleImageUploadResult relies on
            // when it takes the last URL as the frame.
            imagePhotos.add(photoInfo);
            frameAppended = true;
        }
    }

    public void bindPhotos(List<ProfileCommentWithPicModel> profileModels, CommodityCommentViewHolderItem item) {
        // The lists are recreated and runId is bumped before anything starts, so results from a
        // previous bind cannot land in this bind's lists.
        resetState();
        cancelled = false;
        runId++;
        frameAppended = false;
        videoFrameUrl = null;
        photoUploadTracker = null;
        this.profileModels = profileModels;
        this.commentItem = item;

        // Only the first model is used, and only its first entry is checked for video; the list
        // must not be empty. For example, [video, p1, p2] gives videoPhotos [video] and
        // imagePhotos [p1, p2] plus the frame.
        List<PhotoInfo> photoInfos = profileModels.get(0).getPhotoInfoList();
        int photoSize = photoInfos.size();
        if (photoInfos.get(0).isVideo()) {
            hasVideo = true;
            videoPhotos.add(photoInfos.get(0));
            for (int i = 1; i < photoSize; i++) {
                imagePhotos.add(photoInfos.get(i));
            }
        } else {
            hasVideo = false;
            for (int i = 0; i < photoSize; i++) {
                imagePhotos.add(photoInfos.get(i));
            }
        }
        // A frame is taken only when the video file exists; otherwise uploadVideo reports the
        // missing file.
        if (hasVideo && new File(videoPhotos.get(0).getFilePath()).exists()) {
            extractVideoFrame(videoPhotos.get(0).getFilePath(), imagePhotos);
        }

        // Both keys are put before either upload starts, so a result delivered synchronously
        // cannot find photoGroups empty and finish early.
        photoGroups.put(0, videoPhotos);
        photoGroups.put(1, imagePhotos);

        // An empty video list goes straight to the video failure path, and an empty image list
        // completes with no URLs; each clears its key without uploading.
        uploadVideo(videoPhotos);
        uploadPhotos(imagePhotos);
    }

    public final void addMediaItems(List<CommentUpsertMediaVO> mediaItems, int type) {
        // Type 2 is the video result, and its single entry goes to the front whichever upload
        // finishes first. For example, images [u1, u2] followed by video v give [v, u1, u2], the
        // same as when the video comes first.
        if (type == 2) {
            if (mediaItems.size() >= 1) {
                mediaUploads.add(0, mediaItems.get(0));
            }
        } else {
            mediaUploads.addAll(mediaItems);
        }
        // Empty only after both the video result and the image result have removed their keys.
        if (photoGroups.size() == 0) {
            if (cancelled && frameAppended && !TextUtils.isEmpty(videoFramePath)) {
                VideoFrameCache.deleteFile(new File(videoFramePath));
            }
            if (!cancelled) {
                ProgressDialogUtil.dismissProgressDialog(activity);

                // With a video, the uploaded frame URL goes on the video entry, which is first when
                // present, and the local frame file is deleted.
                if (hasVideo && !CollectionUtils2.isCollectionEmpty(mediaUploads)) {
                    if (mediaUploads.get(0).type == 2) {
                        mediaUploads.get(0).videoFramePicUrl = videoFrameUrl;
                    }
                    if (!TextUtils.isEmpty(videoFramePath)) {
                        VideoFrameCache.deleteFile(new File(videoFramePath));
                    }
                }

                // An empty result still refreshes the item so the upload status shows, but nothing
                // is committed.
                if (!CollectionUtils2.isCollectionEmpty(mediaUploads)) {
                    if (!appendMode) {
                        // buildMediaList adds the new entries after any media the model already
                        // holds.
                        List<CommentMediaVO> old = profileModels.get(0).getProfileCommentVO().getMediaList();
                        profileModels.get(0).getProfileCommentVO().setMediaList(buildMediaList(old));
                    } else {
                        List<CommentMediaVO> old = profileModels.get(0).getProfileCommentVO().getAppendCommentVO().getMediaList();
                        profileModels.get(0).getProfileCommentVO().getAppendCommentVO().setMediaList(buildMediaList(old));
                    }
                    refreshComment(commentItem);
                    presenter.commitComment(profileModels, mediaUploads);
                } else {
                    refreshComment(commentItem);
                }
            }
        }
    }

    /**
     * Turns image URLs into type-1 items. With a video whose frame was appended, the last URL is the frame: it goes to
     * videoFrameUrl and is removed from urls. For example, [a, b, f] gives items a and b with
     * frame f, and a single URL is only the frame.
     */
    public final void handleImageUploadResult(List<String> urls, boolean success) {
        photoGroups.remove(1);
        List<CommentUpsertMediaVO> mediaItems = new ArrayList<>();
        int i = 0;
        // On failure, each photo wrapper is marked uploaded or not by looking up its file path in
        // the tracker's first URL map, and every wrapper is disabled; no entries are produced.
        if (!success) {
            if (photoUploadTracker != null) {
                HashMap<String, String> uploadedMap = photoUploadTracker.getUrlMaps().get(0);
                List<PhotoItem> uploadList = commentItem.getDataModel().getPhotoWrappers();
                for (PhotoItem wrapper : uploadList) {
                    wrapper.setUploaded(uploadedMap.containsKey(wrapper.photoInfo.getFilePath()));
                    wrapper.enabled = false;
                }
            }
        } else {
            int imageSize = urls.size();
            if (hasVideo && frameAppended) {
                if (imageSize == 1) {
                    videoFrameUrl = urls.get(imageSize - 1);
                    urls.clear();
                } else {
                    for (; i < imageSize - 1; i++) {
                        CommentUpsertMediaVO item = new CommentUpsertMediaVO();
                        item.url = urls.get(i);
                        item.type = 1;
                        mediaItems.add(item);
                    }
                    videoFrameUrl = urls.get(i);
                    // After the loop, i is the last index, so the frame URL is read and then
                    // removed from the caller's list.
                    urls.remove(i);
                }
            } else {
                for (; i < imageSize; i++) {
                    CommentUpsertMediaVO item = new CommentUpsertMediaVO();
                    item.url = urls.get(i);
                    item.type = 1;
                    mediaItems.add(item);
                }
            }
        }
        addMediaItems(mediaItems, 1);
    }

    public final void resetState() {
        // New lists are created instead of calling clear(), so lists handed to the previous bind's
        // uploads are not changed.
        videoPhotos = new ArrayList<>();
        imagePhotos = new ArrayList<>();
        photoGroups.clear();
        mediaUploads.clear();
    }

    public void cancel() {
        // Uploads keep running; the flag only changes what happens once both have reported, and
        // the next bindPhotos resets it.
        cancelled = true;
    }

    public final void refreshComment(CommodityCommentViewHolderItem commodityCommentViewHolderItem) {
        if (photoUploadTracker != null) {
            // The tracker's first map goes from local file path to uploaded URL. The video's path
            // and URL are added to it, so the model gets one map covering both kinds of media.
            HashMap<String, String> uploadedMap = photoUploadTracker.getUrlMaps().get(0);

            ProfileCommentWithPicModel model = commodityCommentViewHolderItem.getDataModel();
            model.setShowStatus(true);
            if (hasVideo && uploadedVideo != null && videoPhotos.size() == 1) {
                uploadedMap.put(videoPhotos.get(0).getFilePath(), uploadedVideo.url);
            }
            model.setUploadedMap(uploadedMap);
        } else {
            HashMap<String, String> uploadedMap = new HashMap<>();
            if (hasVideo && uploadedVideo != null && videoPhotos.size() == 1) {
                uploadedMap.put(videoPhotos.get(0).getFilePath(), uploadedVideo.url);
            }
            ProfileCommentWithPicModel model = commodityCommentViewHolderItem.getDataModel();
            model.setShowStatus(true);
            model.setUploadedMap(uploadedMap);
        }
        // Redraws the whole list rather than a single row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Each bind gets a new tracker, whose listener passes on only that bind's results; an empty list
     * completes at once with no URLs, which clears key 1.
     */
    public final void uploadPhotos(List<PhotoInfo> infos) {
        if (!CollectionUtils2.isCollectionEmpty(infos)) {
            if (photoUploadTracker == null) {
                photoUploadTracker = new PhotoUploadTracker(6);
            }
            final int run = runId;
            photoUploadTracker.setListener(new PhotoUploadTracker.UploadListener() {
                @Override
                public void onPhotoUploadComplete(List<List<String>> result) {
                    if (run == runId) {
                        CommentMediaUploader.this.onPhotoUploadComplete(result);
                    }
                }

                @Override
                public void onPhotoUploadError() {
                    if (run == runId) {
                        CommentMediaUploader.this.onPhotoUploadError();
                    }
                }
            });
            photoUploadTracker.upload(infos);
        } else {
            handleImageUploadResult(new ArrayList<String>(), true);
        }
    }


    public final List<CommentMediaVO> buildMediaList(List<CommentMediaVO> result) {
        // A null or empty list is replaced by a new one; a non-empty list is added to in place and
        // returned. Each upload entry contributes its type, URL and frame URL.
        if (CollectionUtils2.isCollectionEmpty(result)) {
            result = new ArrayList<>();
        }
        for (int i = 0; i < mediaUploads.size(); i++) {
            CommentUpsertMediaVO item = mediaUploads.get(i);
            CommentMediaVO tempMedia = new CommentMediaVO();
            tempMedia.type = item.type;
            tempMedia.url = item.url;
            tempMedia.videoFramePicUrl = item.videoFramePicUrl;
            result.add(tempMedia);
        }
        return result;
    }

    /**
     * 点评视频上传
     */
    public final void uploadVideo(List<PhotoInfo> photo) {
        if (!CollectionUtils2.isCollectionEmpty(photo)) {
            String filePath = photo.get(0).getFilePath();
            File uploadFile = new File(filePath);
            // A missing file shows a toast and takes the same failure path as a failed request,
            // which clears key 0.
            if (!uploadFile.exists()) {
                ToastUtil2.showShort(ResourceUtil.getString3(com.netease.yanxuan.R.string.pia_video_file_not_exists));
                onHttpErrorResponse(0, null, 0, null);
                return;
            }
            NosMediaUploader uploader = new NosMediaUploader(activity, uploadFile, 0);
            final int run = runId;
            // The token request's callbacks are forwarded only while runId still matches this
            // bind.
            uploader.requestToken(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int requestType, String rawData, int errorCode, String msg) {
                    if (run == runId) {
                        CommentMediaUploader.this.onHttpErrorResponse(requestType, rawData, errorCode, msg);
                    }
                }

                @Override
                public void onHttpSuccessResponse(int requestType, String extraMsg, Object obj) {
                    if (run == runId) {
                        CommentMediaUploader.this.onHttpSuccessResponse(requestType, extraMsg, obj);
                    }
                }
            });
        } else {
            onHttpErrorResponse(0, null, 0, null);
        }
    }

    public final void handleVideoUploadResult(NosMediaUploadModel data, boolean success) {
        photoGroups.remove(0);
        List<CommentUpsertMediaVO> mediaItems = new ArrayList<>();
        if (!success) {
            // The video is the first wrapper because bindPhotos treats only the first entry as a
            // video; it is marked not uploaded and disabled.
            if (!CollectionUtils2.isCollectionEmpty(videoPhotos)) {
                List<PhotoItem> uploadList = commentItem.getDataModel().getPhotoWrappers();
                PhotoItem wrapper = uploadList.get(0);
                wrapper.setUploaded(false);
                wrapper.enabled = false;
            }
        } else {
            CommentUpsertMediaVO item = new CommentUpsertMediaVO();
            item.url = data.url;
            item.type = 2;
            mediaItems.add(item);
        }
        addMediaItems(mediaItems, 2);
    }

    @Override
    public void onHttpErrorResponse(int requestType, String rawData, int errorCode, String msg) {
        handleVideoUploadResult(null, false);
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String extraMsg, Object obj) {
        // The success payload is cast to NosMediaUploadModel and kept for refreshComment.
        uploadedVideo = (NosMediaUploadModel) obj;
        handleVideoUploadResult(uploadedVideo, true);
    }

    @Override
    public void onPhotoUploadComplete(List<List<String>> result) {
        // Only the first inner list of results is used as the image URLs.
        handleImageUploadResult(result.get(0), true);
    }

    @Override
    public void onPhotoUploadError() {
        handleImageUploadResult(null, false);
        // The toast comes after the failure handling, which may already have refreshed and
        // committed if the video result arrived first.
        ToastUtil2.showShort(com.netease.yanxuan.R.string.media_upload_fail_toast);
    }
}
