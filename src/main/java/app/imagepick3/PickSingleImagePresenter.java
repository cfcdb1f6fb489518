/*
 * Drives a single-pick picker with the checkboxes hidden, where the camera cell appears only if
 * the constructor asks for it. Tapping a photo replaces the selection with that one photo and
 * hands it straight to the activity. Camera results go through the base addPhotos and finish the
 * picker at once unless the activity needs a crop. A cancelled crop clears the selection and the
 * completed flag.
 */
package app.imagepick3;

import android.view.View;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.module.image.pick.activity.PickSingleImageActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.item.CameraViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.VideoViewHolderItem;
import com.netease.yxabstract.R;

import events.EventNames;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class PickSingleImagePresenter extends BaseImagePickPresenter<PickSingleImageActivity> {

    public PickSingleImagePresenter(PickSingleImageActivity activity, boolean showFirstShootViewHolder, List<String> initialPaths) {
        super(activity, showFirstShootViewHolder, initialPaths);
    }

    @Override
    public void onCompleteFromCrop(int position, ArrayList<PhotoInfo> photos) {
        for (PhotoInfo photoInfo : CollectionUtils.orEmpty(photos)) {
            if (photoInfo != null) {
                selectedPhotos.put(photoInfo.getFilePath(), photoInfo);
            }
        }
        completed = true;
        activity.finish();
    }

    /**
     * Does nothing; here a selection is completed by tapping a photo in onEventNotify.
     */
    @Override
    public void onCompleteClicked(View view) {
    }

    private void showAlbumPhotos(AlbumInfo albumInfo) {
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        if (albumInfo != null) {
            activity.setTitle(albumInfo.getName());
            photoInfoList = albumInfo.getPhotos();
        }
        photoItems.clear();
        // Uses the same showCamera flag that set cameraOffset, so the camera cell and the
        // insertion index agree.
        if (showCamera) {
            photoItems.add(new CameraViewHolderItem());
        }

        for (PhotoInfo photoInfo : photoInfoList) {
            if (photoInfo == null) {
                continue;
            }
            PhotoInfoWrapper wrapper = new PhotoInfoWrapper(photoInfo);
            // Checkboxes are hidden, because a tap picks the photo directly.
            wrapper.setIsShowCheckedBox(false);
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
    public void addPhotos(List<PhotoInfo> photos) {
        super.addPhotos(photos);
        if (!activity.needCrop()) {
            completed = true;
            activity.finish();
        }
    }

    @Override
    public void onAlbumSelected(final AlbumInfo item) {
        loadAlbum(activity, item, () -> showAlbumPhotos(item));
    }

    @Override
    public void onCancelFromCrop(int position) {
        completed = false;
        selectedPhotos.clear();
    }

    @Override
    public void onCancelFromCamera() {

    }

    @Override
    public boolean onEventNotify(String type, View parentView, int position, Object... eventData) {
        if (EventNames.isClickEvent(type)) {
            int viewId = parentView.getId();
            // Clearing first keeps at most one photo selected.
            if (viewId == R.id.sdv_pic_pick_image) { //选择照片
                selectedPhotos.clear();
                PhotoInfo photoInfo = photoItems.get(position).getDataModel().getPhotoInfo();
                if (photoInfo == null) {
                    return true;
                }
                // completed is set only when no crop follows; otherwise the crop path sets it.
                if (!activity.needCrop()) {
                    completed = true;
                }
                String photoKey = photoInfo.getFilePath();
                selectedPhotos.put(photoKey, photoInfo);
                // If completeSelection returns 1, the put is undone and the selection is left
                // empty.
                if (activity.completeSelection(getSelectedPhotos()) == 1) {
                    selectedPhotos.remove(photoKey);
                }
            } else if (viewId == R.id.view_camera_pick_image) {
                activity.takePhoto();
            }
        }
        return true;
    }
}
