/*
 * Holds the selection state and row data shared by the image picker screens, and leaves album
 * display and the complete action to subclasses. setupAdapter must run first: it creates the
 * adapter over items, seeds selectedPhotos from the photos passed to the activity, and sets the
 * global checkbox enabled state. loadAlbums then fetches the filtered albums and shows the first,
 * and selectAlbum switches between them. The selection is keyed by file path in a LinkedHashMap,
 * so each path counts once and selection order is kept. addPhoto, onItemSelectChanged and
 * updateCheckLimit keep the activity's count display and the limit-based checkbox disabling in
 * step with the map.
 */
package pick.image.presenter;

import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.image.pick.activity.YXBaseImagePickActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.CameraViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.ImageViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.VideoViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;

import app.feedback.log.FeedbackUtil;
import app.picker.callback.CropResultCallback;
import common.adapter.ItemModel;
import events.EventNotifier;
import media.thumbnail.collection.ThumbnailCollection;
import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 图片选择基础Presenter
 */
public abstract class BaseImagePickPresenter<T extends YXBaseImagePickActivity> implements View.OnClickListener, CropResultCallback, EventNotifier {
    public T activity; // YXBaseImagePickActivity
    public TRecycleViewAdapter adapter; // 列表适配器
    /**
     * Keyed by file path; insertion order is the order getSelectedPhotos returns.
     */
    public LinkedHashMap<String, PhotoInfo> selectedPhotos = new LinkedHashMap<>(); // 已选择的图片的列表
    /**
     * Rows backing the adapter; when a camera cell is present it sits at index 0.
     */
    public List<ItemModel<PhotoInfoWrapper>> items = new ArrayList<>(); // 列表ViewHolderData数
    /**
     * Set by the completion paths and cleared on back navigation; exposed through isCompleted.
     */
    public boolean completed = false; // 是否完成选择
    /**
     * Index into albums of the album last chosen through selectAlbum, starting at 0.
     */
    public int currentAlbumIndex = 0;
    public boolean showCamera = true;

    /**
     * 1 when showCamera is set and 0 otherwise; addPhoto inserts new photos at this index.
     */
    public final int cameraOffset;

    // 可能需要的ViewHolder
    public final SparseArray<Class<? extends TRecycleViewHolder>> holderClasses = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, ImageViewHolder.class);
        put(2, CameraViewHolder.class);
        put(3, VideoViewHolder.class);
    }};

    // 专辑数据列表
    public List<AlbumInfo> albums;

    public BaseImagePickPresenter(T activity, boolean showCamera, List<String> defaultSelection) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.cameraOffset = this.showCamera ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back navigation clears completed before finishing, so leaving this way counts as no
            // selection.
            case com.qiyukf.unicorn.R.id.nav_left_container:
                completed = false;
                activity.finish();
                break;
            case R.id.tv_title_pick_image:
                // Tapping the title opens the album list and turns the arrow to its open state.
                activity.showAlbumList(albums);
                activity.rotateArrow(true);
                break;
            case R.id.btn_complete_pick_image:
                onCompleteClick(v);
                break;
            default:
                break;
        }
    }

    public ArrayList<PhotoInfo> getSelectedPhotos() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        // Values are copied into a new list in insertion order, so callers can change the list
        // without touching the map.
        for (String key : selectedPhotos.keySet()) {
            photos.add(selectedPhotos.get(key));
        }
        return photos;
    }

    /**
     * 选中完成按钮时的逻辑分发
     *
     * @param v 视图
     */
    public abstract void onCompleteClick(View v);

    public void setupAdapter() {
        adapter = new TRecycleViewAdapter<>(activity, holderClasses, items);
        adapter.setEventListener(this);

        List<PhotoInfo> extraPhotos = activity.getPhotosExtra();
        for (PhotoInfo photo : extraPhotos) {
            // Pre-selected photos are keyed by file path, so duplicates in the extra list collapse
            // into one entry.
            selectedPhotos.put(photo.getFilePath(), photo);
        }
        //初始化状态
        PhotoInfoWrapper.setEnabled(selectedPhotos.size() != activity.getCountLimit());
        activity.updateCount(selectedPhotos.size());
        activity.setPhotoAdapter(adapter);
    }

    /**
     * 添加图片到列表中，需要判断选择上限
     *
     * @param photo PhotoInfo
     */
    public final void addPhoto(PhotoInfo photo) {
        PhotoInfoWrapper data = new PhotoInfoWrapper(photo);
        // New photos, such as one just shot, go to the top of the list, right after the camera
        // cell when there is one.
        items.add(cameraOffset, new ImageViewHolderItem(data));
        boolean selected = false;
        int selectedCount = selectedPhotos.size();
        int countLimit = activity.getCountLimit();
        // The photo is checked only while the limit is not yet reached; at the limit it is listed
        // unchecked.
        if (selectedCount < countLimit) {
            selectedPhotos.put(photo.getFilePath(), photo);
            data.setSelected(true);
            activity.updateCount(selectedPhotos.size());
            selected = true;
        }
        adapter.notifyDataSetChanged();
        if (selected) {
            // Called only after a check, so it can disable the checkboxes when this photo filled
            // the last slot.
            updateCheckLimit(selected);
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    public void onItemSelectChanged(int position, Object... objects) {
        // objects[0] carries the new checked state as a Boolean and must be present whenever
        // objects is non-null.
        if (objects != null) {
            boolean selected = (boolean) objects[0];
            items.get(position).getDataModel().setSelected(selected);
            PhotoInfo photo = items.get(position).getDataModel().getPhotoInfo();
            String id = photo.getFilePath();
            if (selected) {
                selectedPhotos.put(id, photo);
            } else {
                selectedPhotos.remove(id);
            }
            // The map size is already updated here, and updateCheckLimit compares that size with
            // the limit.
            updateCheckLimit(selected);
            activity.updateCount(selectedPhotos.size());
        }
    }

    public void addPhotos(List<PhotoInfo> photos) {
        for (PhotoInfo photo : photos) {
            addPhoto(photo);
        }
    }

    /*
     * 加载所有专辑
     */
    public synchronized void loadAlbums(ThumbnailCollection thumbnailCollection) {
        albums = activity.getFilterAlbums();
        AlbumInfo album = null;
        // With no albums, showAlbum receives null and the subclasses here build a list with at
        // most the camera cell.
        if (!CollectionUtils2.isCollectionEmpty(albums)) {
            album = albums.get(0); // 当前选中的专辑
        }
        showAlbum(album);
    }

    public abstract void showAlbum(AlbumInfo album);

    // 打log
    public void logAdapterState(List<ItemModel<PhotoInfoWrapper>> items) {
        // Logs the row count and the last row's photo as JSON; if serialising fails, the photo is
        // logged as null.
        int count = CollectionUtils2.size(items);
        ItemModel<PhotoInfoWrapper> lastItem = CollectionUtils2.last(items);
        PhotoInfo photo = null;
        if (lastItem != null && lastItem.getDataModel() != null) {
            photo = lastItem.getDataModel().getPhotoInfo();
        }
        String json = null;
        try {
            json = JSON.toJSONString(photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FeedbackUtil.logAndSave("ImagePicker adapter item count = " + count + "; lastPhoto = " + json);
    }

    public void selectAlbum(int position) {
        // Choosing the album already shown does nothing.
        if (position == currentAlbumIndex) {
            return;
        }
        showAlbum(albums.get(position));
        currentAlbumIndex = position;
    }

    public final void updateCheckLimit(boolean selected) {
        // Disables exactly when a check brings the count to the limit and re-enables exactly when
        // an uncheck drops it to one below. With a limit of 9, the 9th check disables and
        // unchecking from 9 to 8 enables; other changes leave the state alone.
        if (selected && selectedPhotos.size() == activity.getCountLimit()) {
            PhotoInfoWrapper.setEnabled(false);
            activity.setCheckBoxEnabled(false);
        } else if (!selected && selectedPhotos.size() == activity.getCountLimit() - 1) {
            PhotoInfoWrapper.setEnabled(true);
            activity.setCheckBoxEnabled(true);
        }
    }
}
