/*
 * Drives a multi-select picker. It always passes true for showCamera, and it rebuilds the grid for
 * each album, marking photos that are already selected. Grid clicks are routed to the base
 * selection toggle, to image preview, to the camera, or to the video editor. The completion paths
 * mark the pick as completed and either hand the ordered selection to the activity or finish it.
 */
package app.imagepick3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import app.photopicker.callback.PhotoPickerCallback;
import app.image.ImagePreviewLauncher;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.item.CameraViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.VideoViewHolderItem;
import com.netease.talnolor.module.image.video.activity.VideoEditActivity;
import com.netease.yxabstract.R;

import events.EventNames;

import java.util.ArrayList;
import java.util.List;

public class PickImagePresenter extends BaseImagePickPresenter<PickImageActivity> {

    public PickImagePresenter(PickImageActivity activity, List<String> initialPaths) {
        super(activity, true, initialPaths);
    }

    /**
     * Rebuilds the grid for one album: an optional camera cell first, then one item per photo,
     * checked if already selected. A null album yields no photos, leaving at most the camera cell.
     */
    private void showAlbumPhotos(AlbumInfo albumInfo) {
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        if (albumInfo != null) {
            activity.setTitle(albumInfo.getName());
            photoInfoList = albumInfo.getPhotos();
        }
        // The grid is cleared before rebuilding, so switching albums never keeps items from the
        // previous one.
        photoItems.clear();
        if (!activity.isHideFirstShootViewHolder()) {
            photoItems.add(new CameraViewHolderItem());
        }

        for (PhotoInfo photoInfo : photoInfoList) {
            if (photoInfo == null) {
                continue;
            }
            PhotoInfoWrapper wrapper = new PhotoInfoWrapper(photoInfo);
            // Each wrapper carries the activity's video duration and file size limits.
            wrapper.setSelectVideoMaxDuration(activity.getSelectVideoMaxDuration());
            wrapper.setMaxFileSize(activity.getMaxFileSize());
            String key = photoInfo.getFilePath();
            if (selectedPhotos.containsKey(key)) {
                // 已选择过
                wrapper.setSelected(true);
            } else {
                // Photos not yet selected start unchecked.
                wrapper.setSelected(false);
            }
            // Video and image items go to different holder types from the base class's view-type
            // table.
            if (photoInfo.isVideo()) {
                photoItems.add(new VideoViewHolderItem(wrapper));
            } else {
                photoItems.add(new ImageViewHolderItem(wrapper));
            }
        }
        logPickerState(photoItems, albumInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelFromCamera() {
        activity.finish();
    }

    @Override
    public void onCompleteFromCrop(int position, ArrayList<PhotoInfo> photos) {
        for (PhotoInfo photoInfo : photos) {
            selectedPhotos.put(photoInfo.getFilePath(), photoInfo);
        }
        completed = true;
        activity.finish();
    }

    @Override
    public void onCompleteClicked(View view) {
        completed = true;
        activity.completeSelection(getSelectedPhotos());
    }

    @Override
    public void onAlbumSelected(final AlbumInfo item) {
        loadAlbum(activity, item, () -> showAlbumPhotos(item));
    }

    @Override
    public void onCancelFromCrop(int position) {
        activity.finish();
    }

    @Override
    public boolean onEventNotify(String type, View parentView, int position, Object... eventData) {
        if (EventNames.isClickEvent(type)) {
            int viewId = parentView.getId();
            // A tap on the cell container toggles selection through the base onItemSelectChanged.
            if (viewId == R.id.rl_container_pick_image) { //选择照片
                onItemSelectChanged(position, eventData);
            } else if (viewId == R.id.sdv_pic_pick_image) {
                // A null argument array or a null photo ends handling without opening the preview.
                PhotoInfo photoInfo = eventData == null ? null : (PhotoInfo) eventData[0];
                if (photoInfo == null) {
                    return true;
                }
                ImagePreviewLauncher.startImagePreview(activity, parentView, photoInfo);
            } else if (viewId == R.id.view_camera_pick_image) {
                // Opening the camera clears the current selection first.
                selectedPhotos.clear();
                activity.takePhoto();
            } else if (viewId == R.id.sdv_video_thumb) {
                // Only a PhotoInfo payload opens the video editor, which is given the activity's
                // edit duration limit and compress flag.
                Object data = eventData[0];
                if (data instanceof PhotoInfo) {
                    final PhotoInfo photoInfo = (PhotoInfo) data;
                    long editVideoMaxDuration = activity.getEditVideoMaxDuration();
                    final boolean isVideoCompress = activity.isVideoCompress();
                    VideoEditActivity.start(activity, editVideoMaxDuration,
                            new PhotoPickerCallback() {
                                @Override
                                public void onLoadStart() {

                                }

                                @Override
                                public void onAlbumLoaded(@Nullable AlbumInfo item, List<PhotoInfo> photoInfoList) {
                                    // The editor's result replaces the activity's selected-videos
                                    // list with the first returned item, and then the picker
                                    // finishes.
                                    ArrayList<PhotoInfo> selectPhotos = activity.getSelectedVideos();
                                    selectPhotos.clear();
                                    selectPhotos.add(photoInfoList.get(0));
                                    activity.finish();
                                }
                            }, photoInfo.getFilePath(), isVideoCompress);
                }
            }
        }
        return true;
    }

    /**
     * Only request code 2 with RESULT_OK marks the pick completed; any other result leaves the
     * flag as it is.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            completed = true;
        }
    }
}
