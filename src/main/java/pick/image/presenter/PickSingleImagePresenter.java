/*
 * Single-select picker presenter: rows show no checkboxes, and tapping a picture makes it the only
 * selection and hands it to the activity at once. When the activity needs cropping, completion
 * waits for onCompleteFromCrop; otherwise a tap or a new camera photo completes the pick directly.
 * Cancelling a crop clears the selection and leaves the picker open, and cancelling the camera
 * does nothing.
 */
package pick.image.presenter;

import android.view.View;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.image.pick.activity.PickSingleImageActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.item.CameraViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;
import com.netease.yanxuan.module.image.pick.viewholder.item.VideoViewHolderItem;

import app.recycler.event.EventNameUtils;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片选择
 */
public class PickSingleImagePresenter extends BaseImagePickPresenter<PickSingleImageActivity> {

    public PickSingleImagePresenter(PickSingleImageActivity activity, boolean showCamera, List<String> selectedPhotos) {
        super(activity, showCamera, selectedPhotos);
    }

    @Override
    public void onCompleteClick(View view) {
    }

    @Override
    public void showAlbum(AlbumInfo album) {
        List<PhotoInfo> photos = new ArrayList<>();
        if (album != null) {
            activity.setTitle(album.getName());
            photos = album.getPhotos();
        }
        items.clear();

        // 是否有拍照按钮
        if (showCamera) {
            // The camera row follows the showCamera value given to the constructor.
            items.add(new CameraViewHolderItem());
        }

        for (PhotoInfo photo : photos) {
            if (photo == null) {
                continue;
            }
            PhotoInfoWrapper data = new PhotoInfoWrapper(photo);
            // Checkboxes are hidden because a tap selects the photo directly.
            data.setIsShowCheckedBox(false);
            if (photo.isVideo()) {
                items.add(new VideoViewHolderItem(data));
            } else {
                items.add(new ImageViewHolderItem(data));
            }
        }

        logAdapterState(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addPhotos(List<PhotoInfo> photos) {
        // The base class checks each new photo up to the limit; without cropping, the picker then
        // finishes as completed.
        super.addPhotos(photos);
        if (!activity.needCrop()) {
            completed = true;
            activity.finish();
        }
    }

    @Override
    public void onCancelFromCamera() {
    }

    @Override
    public void onCancelFromCrop(int cropType) {
        // The selection is dropped and the picker stays open for another choice.
        completed = false;
        selectedPhotos.clear();
    }

    @Override
    public void onCompleteFromCrop(int cropType, ArrayList<PhotoInfo> resultInfos) {
        // orEmpty treats a null list as empty, and null entries are skipped.
        for (PhotoInfo photo : CollectionUtils2.orEmpty(resultInfos)) {
            if (photo == null) {
                continue;
            }
            selectedPhotos.put(photo.getFilePath(), photo);
        }
        completed = true;
        activity.finish();
    }

    @Override
    public boolean onEventNotify(String event, View view, int itemPosition, Object... objects) {
        if (EventNameUtils.isValidEvent(event)) {
            switch (view.getId()) {
                case R.id.view_camera_pick_image:
                    activity.takePhoto();
                    break;
                case R.id.sdv_pic_pick_image:
                    // Any earlier choice is cleared so exactly one photo is handed over.
                    selectedPhotos.clear();
                    PhotoInfoWrapper data = items.get(itemPosition).getDataModel();
                    PhotoInfo photo = data.getPhotoInfo();
                    if (photo == null) {
                        break;
                    }
                    if (!activity.needCrop()) {
                        // Without cropping the tap completes the pick; with cropping, completion
                        // waits for onCompleteFromCrop.
                        completed = true;
                    }
                    String id = photo.getFilePath();
                    selectedPhotos.put(id, photo);
                    // When completeSelection returns 1, the photo is removed again, leaving the
                    // selection empty.
                    if (activity.completeSelection(getSelectedPhotos()) == 1) {
                        selectedPhotos.remove(id);
                    }
                    break;
                default:
                    break;
            }
        }
        // Always reports the event as handled.
        return true;
    }

}
