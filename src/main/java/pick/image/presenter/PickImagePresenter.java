/*
 * Multi-select picker presenter. Rows are rebuilt per album with check marks that mirror the
 * shared selection, videos get their own row type, and the complete button hands the selected
 * photos to the activity. Tapping a row's container toggles selection through the base class, and
 * tapping a picture opens a preview. Tapping a video thumbnail opens the video editor, whose first
 * result replaces the activity's selected videos. Tapping the camera cell clears the selection
 * before taking a photo.
 */
package pick.image.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.item.CameraViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.VideoViewHolderItem;
import com.netease.talnolor.module.image.video.activity.VideoEditActivity;

import app.preview.launcher.PreviewLauncher;
import app.recycler.event.EventNameUtils;
import pick.video.listener.VideoPickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片选择
 */
public class PickImagePresenter extends BaseImagePickPresenter<PickImageActivity> {

    public PickImagePresenter(PickImageActivity activity, List<String> selectedPhotos) {
        // The camera flag is always true here, so cameraOffset is 1; whether the camera row is
        // drawn is decided in showAlbum from the activity.
        super(activity, true, selectedPhotos);
    }

    @Override
    public void onCompleteClick(View view) {
        // completed is set first, so isCompleted already returns true while completeSelection
        // runs.
        completed = true;
        activity.completeSelection(getSelectedPhotos());
    }

    @Override
    public void showAlbum(AlbumInfo album) {
        List<PhotoInfo> photos = new ArrayList<>();
        if (album != null) {
            activity.setTitle(album.getName());
            photos = album.getPhotos();
        }
        // Rows are rebuilt from scratch for each album, while the selection lives in
        // selectedPhotos and so survives album switches.
        items.clear();

        // The camera row here depends on the activity's flag, not on showCamera.
        if (!activity.isHideFirstShootViewHolder()) {
            items.add(new CameraViewHolderItem());
        }

        for (PhotoInfo photo : photos) {
            if (photo == null) {
                continue;
            }
            PhotoInfoWrapper data = new PhotoInfoWrapper(photo);
            // Each row carries the activity's maximum video length for selection.
            data.setSelectVideoMaxDuration(activity.getSelectVideoMaxDuration());
            String id = photo.getFilePath();
            // Photos already in the selection are listed checked; the others start unchecked.
            if (selectedPhotos.containsKey(id)) {
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
            if (photo.isVideo()) {
                items.add(new VideoViewHolderItem(data));
            } else {
                items.add(new ImageViewHolderItem(data));
            }
        }

        logAdapterState(items);
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK marks completion; other results leave completed
        // unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            completed = true;
        }
    }

    @Override
    public void onCancelFromCamera() {
        activity.finish();
    }

    @Override
    public void onCancelFromCrop(int cropType) {
        activity.finish();
    }

    @Override
    public void onCompleteFromCrop(int cropType, ArrayList<PhotoInfo> resultInfos) {
        // resultInfos must be non-null; cropped results are added by file path to the existing
        // selection before finishing as completed.
        for (PhotoInfo photo : resultInfos) {
            selectedPhotos.put(photo.getFilePath(), photo);
        }
        completed = true;
        activity.finish();
    }

    @Override
    public boolean onEventNotify(String event, View view, int itemPosition, Object... objects) {
        // Events that fail isValidEvent are ignored, and true is returned either way.
        if (EventNameUtils.isValidEvent(event)) {
            switch (view.getId()) {
                case R.id.view_camera_pick_image:
                    selectedPhotos.clear();
                    activity.takePhoto();
                    break;
                case R.id.rl_container_pick_image:
                    onItemSelectChanged(itemPosition, objects);
                    break;
                case R.id.sdv_pic_pick_image:
                    // The preview needs the PhotoInfo in objects[0]; if it is missing, the preview
                    // is skipped.
                    PhotoInfo data = objects == null ? null : (PhotoInfo) objects[0];
                    if (data == null) {
                        break;
                    }
                    PreviewLauncher.previewPickedImage(activity, view, data);
                    break;
                // Unlike the preview case, objects must be non-null here because objects[0] is
                // read directly.
                case R.id.sdv_video_thumb:
                    // 点击视频缩略图，视频剪辑
                    if (objects[0] instanceof PhotoInfo) {
                        PhotoInfo photoInfo = (PhotoInfo) objects[0];
                        long duration = activity.getEditVideoMaxDuration();
                        VideoEditActivity.start(activity, duration, new VideoPickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onVideosPicked(@Nullable AlbumInfo album, List<PhotoInfo> videos) {
                                // The editor's result replaces the activity's video list with only
                                // its first entry, so videos must hold at least one item.
                                ArrayList<PhotoInfo> selectedVideos = activity.getSelectedVideos();
                                selectedVideos.clear();
                                selectedVideos.add(videos.get(0));
                                activity.finish();
                            }
                        }, photoInfo.getFilePath());
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
