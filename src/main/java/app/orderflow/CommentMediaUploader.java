/*
 * Uploads the media attached to one comment and then submits the comment through the presenter. A
 * video is sent through NosMediaUploader and images through PhotoUploadManager. bindComments puts
 * a video group at key 0 and an image group at key 1 of photoGroups, and adds a cover frame taken
 * from the video to the images. Each completion callback, on success or failure, removes its key
 * and hands its entries to commitMediaList. That method submits once both keys are gone, with the
 * video entry first and the cover URL attached. markSubmitting sets a flag that blocks this
 * submission.
 */
package app.orderflow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.SparseArray;

import app.dialog.LoadingDialogHelper;
import app.photoupload.PhotoUploadManager;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import app.media.upload.NosMediaUploader;
import app.videothumb.VideoThumbnailUtils;
import photo.PhotoItem;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.CommentUpsertMediaVO;
import com.netease.talnolor.httptask.media.NosMediaUploadModel;
import com.netease.yanxuan.module.ordercomment.OrderCommentPresenter;
import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;
import com.netease.talnolor.module.orderform.viewholder.item.CommodityCommentViewHolderItem;
import com.qiyukf.unicorn.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 处理评论时的媒体资源上传
 */
public class CommentMediaUploader implements HttpCallback, PhotoUploadManager.PhotoUploadListener {

    /**
     * Refreshed at the end of updateItemStatus.
     */
    public TRecycleViewAdapter adapter;
    /**
     * Chooses whether the merged media goes into the comment's own media list or into its append
     * comment's list.
     */
    public boolean isAppendMode;
    public Activity activity;
    public OrderCommentPresenter presenter;

    /**
     * bindComments clears it and markSubmitting sets it. While it is set, commitMediaList deletes
     * the cover file and skips submission.
     */
    public boolean submitting;
    /**
     * Pending-upload markers: key 0 is the video and key 1 the images. When it is empty, both
     * callbacks have arrived.
     */
    public SparseArray<List<PhotoInfo>> photoGroups;
    public List<ProfileCommentWithPicModel> profileComments;
    /**
     * Entries collected from both uploads, with the video first. It is merged into the comment
     * model and passed to commitComment.
     */
    public List<CommentUpsertMediaVO> mediaList;
    public CommodityCommentViewHolderItem commentItem;

    public List<PhotoInfo> videoPhotos;        // 数量只有1
    public List<PhotoInfo> imagePhotos;

    public PhotoUploadManager photoUploader;   // 上传晒图

    /**
     * Set when the video upload succeeds. updateItemStatus uses it to map the video's file path to
     * its URL.
     */
    public NosMediaUploadModel uploadedVideo;
    public boolean hasVideo;   // 是否有视频
    public String videoCoverUrl = null;   // 视频封面nos地址
    public String videoFilePath;   // 视频封面的文件路径

    public CommentMediaUploader(Activity activity, OrderCommentPresenter presenter, TRecycleViewAdapter adapter, boolean isAppendMode) {
        mediaList = new ArrayList<>();
        this.activity = activity;
        this.presenter = presenter;
        this.adapter = adapter;
        this.isAppendMode = isAppendMode;
        photoGroups = new SparseArray<>();
    }

    /**
     * Grabs the sync frame closest to time 0, saves it as a JPEG named by timestamp in the
     * thumbnail directory, and appends it to the image list. Being added last, it is the last
     * image uploaded. A non-null videoFilePath later signals that a cover exists. If no frame
     * comes back, nothing is added and videoFilePath stays null.
     */
    public final void extractVideoCover(String pathname, List<PhotoInfo> imagePhotos) {
        String thumbnailDir = VideoThumbnailUtils.getThumbnailDir();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(pathname);
        Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 获取第一帧图片
        try {
            retriever.release();
        } catch (Exception e) {
            // ignore
        }
        if (bitmap != null) {
            String coverFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_.jpeg";
            videoFilePath = VideoThumbnailUtils.saveBitmap(bitmap, thumbnailDir, coverFileName);
            PhotoInfo govPhotoInfo = new PhotoInfo();
            // 按约定给文件路径增加“file://”前缀
            govPhotoInfo.setFileUri("file://" + videoFilePath);
            govPhotoInfo.setFilePath(videoFilePath);
            imagePhotos.add(govPhotoInfo);
        }
    }

    /**
     * Splits the first comment's media. If element 0 is a video, it forms the video group and the
     * rest are images; otherwise all are images. The comment list and its first photo list must be
     * non-empty, because get(0) is called on both. For example, [video, img, img] gives 1 video
     * and 2 images, plus a cover image when the video file exists.
     */
    public void bindComments(List<ProfileCommentWithPicModel> comments, CommodityCommentViewHolderItem item) {
        resetState();
        submitting = false;
        profileComments = comments;
        commentItem = item;
        List<PhotoInfo> photoInfoList = comments.get(0).getPhotoInfoList();
        int size = photoInfoList.size();
        // 图片和视频分开处理
        if (photoInfoList.get(0).isVideo()) {
            hasVideo = true;
            videoPhotos.add(photoInfoList.get(0));
            for (int i = 1; i < size; i++) {
                imagePhotos.add(photoInfoList.get(i));
            }
        } else { // 全部为图片
            hasVideo = false;
            for (int i = 0; i < size; i++) {
                imagePhotos.add(photoInfoList.get(i));
            }
        }

        // 每一个请求结果返回之后（成功/失败），对photoGroups进行remove
        // 当photoGroups为空时，触发评论提交请求。
        if (hasVideo && new File(videoPhotos.get(0).getFilePath()).exists()) {
            extractVideoCover(videoPhotos.get(0).getFilePath(), imagePhotos);
        }
        // Both keys are put before either upload starts. Otherwise a callback that completes
        // synchronously, as the empty-list paths do, could find photoGroups empty too early and
        // submit before the other group finishes.
        photoGroups.put(0, videoPhotos);
        photoGroups.put(1, imagePhotos);

        // 先上传视频，再上传图片
        uploadVideo(videoPhotos);
        uploadPhotos(imagePhotos);
    }

    /**
     * Gives each upload fresh lists and clears the pending keys and the collected entries.
     * bindComments calls it before anything else.
     */
    public final void resetState() {
        videoPhotos = new ArrayList<>();
        imagePhotos = new ArrayList<>();
        videoFilePath = null;
        photoGroups.clear();
        mediaList.clear();
    }

    /**
     * The uploader is created lazily and reused. Its listener is set on every call so that
     * completions reach this instance.
     */
    public final void uploadPhotos(List<PhotoInfo> imagePhotos) {
        if (!CollectionUtils.isEmpty(imagePhotos)) {
            if (photoUploader == null) {
                photoUploader = new PhotoUploadManager(6);
            }
            photoUploader.setListener(this);
            photoUploader.uploadPhotos(imagePhotos);
        } else {
            // An empty image list completes at once with no URLs, so key 1 is removed.
            onPhotosUploaded(new ArrayList<String>(), true);
        }
    }

    /**
     * A missing file and an empty list both report failure through onHttpErrorResponse, so key 0
     * is still removed when there is no video; a missing file also shows a toast. For an existing
     * file, the token request gets this object as its HTTP callback.
     */
    public final void uploadVideo(List<PhotoInfo> videoPhotos) {
        if (!CollectionUtils.isEmpty(videoPhotos)) {
            String sampleFile = videoPhotos.get(0).getFilePath();
            File video = new File(sampleFile);
            if (!video.exists()) {
                ToastUtils.show(ResourceUtil.getString2(R.string.pia_video_file_not_exists));
                onHttpErrorResponse(0, null, 0, null);
                return;
            }
            new NosMediaUploader(activity, video, 0).requestToken(this);
        } else {
            onHttpErrorResponse(0, null, 0, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int i, String s, Object result) {
        // The result is cast to NosMediaUploadModel and kept for updateItemStatus.
        uploadedVideo = (NosMediaUploadModel) result;
        onVideoUploaded(uploadedVideo, true);
    }

    @Override
    public void onHttpErrorResponse(int i, String s, int i1, String s1) {
        onVideoUploaded(null, false);
    }

    @Override
    public void onPhotoUploadError() {
        onPhotosUploaded(null, false);
        ToastUtils.showRes(R.string.media_upload_fail_toast);
    }

    @Override
    public void onPhotoUploadComplete(List<List<String>> uploadUrls) {
        // Only the first URL list is read.
        onPhotosUploaded(uploadUrls.get(0), true);
    }

    /**
     * On failure with a video present, the first photo wrapper, which is the video's slot, is
     * unchecked and disabled, and an empty list is committed. On success, one type 2 entry holding
     * the video URL is committed.
     */
    public final void onVideoUploaded(NosMediaUploadModel media, boolean succeed) {
        photoGroups.remove(0);
        List<CommentUpsertMediaVO> videoList = new ArrayList<>();
        if (!succeed) {
            if (!CollectionUtils.isEmpty(videoPhotos)) {
                List<PhotoItem> photoWrappers = commentItem.getDataModel().getPhotoWrappers();
                if (!CollectionUtils.isEmpty(photoWrappers)) {
                    // 视频上传是第0个位置
                    PhotoItem photoItem = photoWrappers.get(0);
                    photoItem.setChecked(false);
                    photoItem.enabled = false;
                }
            }
        } else {
            CommentUpsertMediaVO commentMediaVO = new CommentUpsertMediaVO();
            commentMediaVO.url = media.url;
            commentMediaVO.type = 2;    // 视频
            videoList.add(commentMediaVO);
        }
        commitMediaList(videoList, 2);
    }

    /**
     * 等待视频和图片上传均结束即可提交评论
     */
    public final void commitMediaList(List<CommentUpsertMediaVO> mediaList, int type) {
        // A type 2 entry is inserted at index 0 so that the video comes before any image entries
        // that arrived earlier; only its first element is taken. Any other type is appended.
        if (type == 2) {
            if (mediaList.size() >= 1) {
                // 视频一定在第一位
                this.mediaList.add(0, mediaList.get(0));
            }
        } else {
            this.mediaList.addAll(mediaList);
        }
        // Submission runs only after both callbacks have removed their keys, whichever of them
        // arrives second.
        // A cancelled upload commits nothing, so its local cover file is deleted here.
        if (photoGroups.size() == 0 && submitting && !TextUtils.isEmpty(videoFilePath)) {
            VideoThumbnailUtils.deleteFile(new File(videoFilePath));
        }
        // For example, if the images finish first, key 0 remains and nothing happens. The video
        // callback then empties photoGroups and reaches this branch, unless submitting is set.
        if (photoGroups.size() == 0 && !submitting) {

            // Attaches the cover URL to the video entry and then deletes the local cover file.
            if (hasVideo && !CollectionUtils.isEmpty(this.mediaList)) {
                // The type check covers a failed video upload, where mediaList starts with an
                // image entry.
                if (this.mediaList.get(0).type == 2) {
                    this.mediaList.get(0).videoFramePicUrl = videoCoverUrl;
                }
                // 此处删除封面图片文档
                if (!TextUtils.isEmpty(videoFilePath)) {
                    VideoThumbnailUtils.deleteFile(new File(videoFilePath));
                }
            }

            // 没有媒体信息时，就不需要请求提交接口了
            if (!CollectionUtils.isEmpty(this.mediaList)) {
                // The collected entries go into the top-level comment's media list, or into the
                // append comment's list in append mode.
                if (!isAppendMode) {
                    List<CommentMediaVO> commentMediaVOS = profileComments.get(0).getProfileCommentVO().getMediaList();
                    profileComments.get(0).getProfileCommentVO().setMediaList(mergeMediaList(commentMediaVOS));
                } else {
                    List<CommentMediaVO> commentMediaVOS = profileComments.get(0).getProfileCommentVO()
                            .getAppendCommentVO().getMediaList();
                    profileComments.get(0).getProfileCommentVO().getAppendCommentVO().setMediaList(mergeMediaList(commentMediaVOS));
                }
                updateItemStatus(commentItem);
                // The loading dialog is shown before commitComment. The no-media branch dismisses
                // it instead.
                LoadingDialogHelper.show(activity);
                presenter.commitComment(profileComments, this.mediaList);
            } else {
                updateItemStatus(commentItem);
                LoadingDialogHelper.dismiss(activity);
            }
        }
    }

    /**
     * Once this is set, a later commitMediaList deletes the cover file and skips submission.
     * bindComments clears it again.
     */
    public void markSubmitting() {
        submitting = true;
    }

    /**
     * On failure, each photo wrapper is checked only if its file path is in the uploader's
     * uploaded map, and every wrapper is disabled. On success, the URLs become type 1 entries.
     */
    public final void onPhotosUploaded(List<String> urlVOS, boolean succeed) {
        photoGroups.remove(1);
        List<CommentUpsertMediaVO> photoList = new ArrayList<>();
        if (!succeed) {
            // photoUploader stays null when no images were ever uploaded, so the failure loop is
            // skipped.
            if (photoUploader != null) {
                HashMap<String, String> uploadedMap = (HashMap<String, String>) photoUploader.getUploadedUrls().get(0);
                for (PhotoItem photoItem : commentItem.getDataModel().getPhotoWrappers()) {
                    photoItem.setChecked(uploadedMap.containsKey(photoItem.photoInfo.getFilePath()));
                    photoItem.enabled = false;
                }
            }
        } else {
            int urlSize = urlVOS.size();
            if (hasVideo && !TextUtils.isEmpty(videoFilePath)) { // 最后一张为视频封面
                // With a video cover the last URL is the cover. Example: 3 URLs give 2 image entries
                // plus the cover, and 1 URL gives only the cover.
                if (urlSize == 1) {
                    videoCoverUrl = urlVOS.get(0);
                    urlVOS.clear();
                } else {
                    for (int i = 0; i < urlSize - 1; i++) {
                        CommentUpsertMediaVO commentMediaVO = new CommentUpsertMediaVO();
                        commentMediaVO.url = urlVOS.get(i); // 图片
                        commentMediaVO.type = 1;
                        photoList.add(commentMediaVO);
                    }
                    videoCoverUrl = urlVOS.get(urlSize - 1);
                    urlVOS.remove(urlSize - 1);
                }
            } else {
                for (String urlVO : urlVOS) {
                    CommentUpsertMediaVO commentMediaVO = new CommentUpsertMediaVO();
                    commentMediaVO.url = urlVO;
                    commentMediaVO.type = 1;    // 图片
                    photoList.add(commentMediaVO);
                }
            }
        }
        commitMediaList(photoList, 1);
    }

    /**
     * Appends a CommentMediaVO copy of every collected entry to the existing list, or to a new
     * list when that one is null or empty, and returns it. Entries already present stay ahead of
     * the new ones.
     */
    public final List<CommentMediaVO> mergeMediaList(List<CommentMediaVO> originList) {
        if (CollectionUtils.isEmpty(originList)) {
            originList = new ArrayList<>();
        }
        for (int i = 0; i < mediaList.size(); i++) {
            CommentUpsertMediaVO model = mediaList.get(i);
            CommentMediaVO commentMediaVO = new CommentMediaVO();
            commentMediaVO.type = model.type;
            commentMediaVO.url = model.url;
            commentMediaVO.videoFramePicUrl = model.videoFramePicUrl;
            originList.add(commentMediaVO);
        }
        return originList;
    }

    /**
     * 更新上传图片的状态
     *
     * @param contentItem the content item
     */
    public final void updateItemStatus(CommodityCommentViewHolderItem contentItem) {
        // Both branches mark the item for status display and store a map from file path to URL.
        // The video's path is added only when a video was uploaded and exactly one video photo
        // exists. With an uploader, its first map is reused and extended; without one, a new map
        // is built.
        if (photoUploader != null) {
            HashMap<String, String> urlsMap = (HashMap<String, String>) photoUploader.getUploadedUrls().get(0);
            ProfileCommentWithPicModel dataModel = contentItem.getDataModel();
            dataModel.setShowStatus(true);
            if (hasVideo && uploadedVideo != null && videoPhotos.size() == 1) {
                urlsMap.put(videoPhotos.get(0).getFilePath(), uploadedVideo.url);
            }
            dataModel.setUploadedMap(urlsMap);
        } else {    // 无图片，只上传视频
            HashMap<String, String> urlsMap = new HashMap<>();
            if (hasVideo && uploadedVideo != null && videoPhotos.size() == 1) {
                urlsMap.put(videoPhotos.get(0).getFilePath(), uploadedVideo.url);
            }
            ProfileCommentWithPicModel dataModel = contentItem.getDataModel();
            dataModel.setShowStatus(true);
            dataModel.setUploadedMap(urlsMap);
        }
        // The whole list is refreshed, not just this item.
        adapter.notifyDataSetChanged();
    }
}
