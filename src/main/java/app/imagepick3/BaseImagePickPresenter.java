/*
 * Runs the picker logic that subclasses share, in a set order. setupAdapter builds the grid
 * adapter and seeds the selection from the activity's extras. bindAlbumLoader then fetches the
 * filtered albums and selects the first one through the subclass's onAlbumSelected. Each album
 * selection goes through loadAlbum, which reads an unloaded album from a cursor on a background
 * thread and runs the subclass's grid-rebuild callback back on the main thread. Grid clicks and
 * newly added photos update selectedPhotos, the activity's count and the enabled state of the
 * checkboxes, all measured against the activity's count limit.
 */
package app.imagepick3;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.htimagepicker.core.imagepick.activity.ImagePickListener;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.module.image.pick.activity.YXBaseImagePickActivity;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yanxuan.module.image.pick.viewholder.CameraViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.ImageViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.VideoViewHolder;
import com.netease.yanxuan.module.image.pick.viewholder.item.ImageViewHolderItem;
import com.netease.yxabstract.R;

import common.adapter.ItemModel;
import app.media.MediaCollection;
import app.task.MainThreadUtils;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shared picker state: the album list, the grid items, and the selection keyed by file path.
 */
public abstract class BaseImagePickPresenter<T extends YXBaseImagePickActivity<?>> implements View.OnClickListener, ImagePickListener, EventNotifier {
    /**
     * Maps view-type keys 1, 2 and 3 to the image, camera and video holders. The same table is
     * handed to the TRecycleViewAdapter that setupAdapter builds.
     */
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderClasses = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, ImageViewHolder.class);
            put(2, CameraViewHolder.class);
            put(3, VideoViewHolder.class);
        }
    };
    public List<AlbumInfo> albums;
    public MediaCollection photoQuery;
    public T activity;
    public boolean showCamera;
    public TRecycleViewAdapter adapter;
    /**
     * The map keeps insertion order, so getSelectedPhotos returns photos in the order they were
     * picked. Keying by file path means a second put for the same path replaces the entry rather
     * than adding a duplicate.
     */
    public LinkedHashMap<String, PhotoInfo> selectedPhotos = new LinkedHashMap<>();
    public List<ItemModel<PhotoInfoWrapper>> photoItems = new ArrayList<>();
    /**
     * Subclasses set this to true on their completion paths; the back button resets it to false
     * before finishing.
     */
    public boolean completed = false;
    /**
     * Starts at 0 to match bindAlbumLoader, which opens albums.get(0), so selectAlbum(0) does
     * nothing on a fresh presenter.
     */
    public int currentAlbumIndex = 0;
    /**
     * The grid index where addPhoto inserts new photos. With the camera shown it is 1, placing the
     * newest photo just after the camera cell; without the camera it is 0.
     */
    public final int cameraOffset;
    public final List<String> initialPaths;

    public BaseImagePickPresenter(T activity, boolean isShowCamera, List<String> initialPaths) {
        this.activity = activity;
        this.showCamera = isShowCamera;
        this.cameraOffset = isShowCamera ? 1 : 0;
        this.initialPaths = initialPaths;
    }

    public abstract void onAlbumSelected(final AlbumInfo item);

    public boolean isCompleted() {
        return completed;
    }

    public abstract void onCompleteClicked(View view);

    public ArrayList<PhotoInfo> getSelectedPhotos() {
        ArrayList<PhotoInfo> selectedPhotoInfos = new ArrayList<>();
        for (String key : selectedPhotos.keySet()) {
            selectedPhotoInfos.add(selectedPhotos.get(key));
        }
        return selectedPhotoInfos;
    }

    /**
     * Shows the loading dialog, which bindAlbumLoader or a finished background load hides.
     * Preselected extras are added by path. Checkboxes are disabled at once if the extras already
     * fill the limit, for example 9 extras with a limit of 9.
     */
    public void setupAdapter() {
        LoadingDialogHelper.showLoading(activity, true);
        adapter = new TRecycleViewAdapter<>(activity, viewHolderClasses, photoItems);
        adapter.setEventListener(this);

        for (PhotoInfo extra : activity.getPhotosExtra()) {
            selectedPhotos.put(extra.getFilePath(), extra);
        }
        PhotoInfoWrapper.setEnabled(selectedPhotos.size() != activity.getCountLimit());
        activity.updateCount(selectedPhotos.size());
        activity.setPhotoAdapter(adapter);
    }

    /**
     * The first event argument is the new checked state as a Boolean. A null argument array
     * changes nothing. The item's wrapper, the selection map, the limit state and the shown count
     * are updated in that order.
     */
    public void onItemSelectChanged(int position, Object... eventData) {
        if (eventData != null) {
            boolean select = (Boolean) eventData[0];
            photoItems.get(position).getDataModel().setSelected(select);

            PhotoInfo photo = photoItems.get(position).getDataModel().getPhotoInfo();
            String key = photo.getFilePath();
            if (select) {
                selectedPhotos.put(key, photo);
            } else {
                selectedPhotos.remove(key);
            }
            updateLimitState(select);
            activity.updateCount(selectedPhotos.size());
        }
    }

    /**
     * Acts only at the limit boundary. With a limit of 3, the selection that brings the size to 3
     * disables further picks, and the deselection that brings it back to 2 re-enables them. Any
     * other size leaves the state as it is.
     */
    public final void updateLimitState(boolean select) {
        if (select && selectedPhotos.size() == activity.getCountLimit()) {
            PhotoInfoWrapper.setEnabled(false);
            activity.setCheckBoxEnabled(false);
        } else if (!select && selectedPhotos.size() == activity.getCountLimit() - 1) {
            PhotoInfoWrapper.setEnabled(true);
            activity.setCheckBoxEnabled(true);
        }
    }

    public void addPhotos(List<PhotoInfo> photos) {
        for (PhotoInfo photoInfo : photos) {
            addPhoto(photoInfo);
        }
    }

    /**
     * Every added photo is inserted into the grid, but it is auto-selected only while the
     * selection is below the limit. With a limit of 9 and 9 already selected, the photo appears
     * unchecked and the count is not updated. The limit check runs after the adapter refresh and
     * only when the photo was selected.
     */
    public final void addPhoto(PhotoInfo photoInfo) {
        PhotoInfoWrapper wrapper = new PhotoInfoWrapper(photoInfo);
        photoItems.add(cameraOffset, new ImageViewHolderItem(wrapper));
        boolean isAdd = false;
        if (selectedPhotos.size() < activity.getCountLimit()) {
            selectedPhotos.put(photoInfo.getFilePath(), photoInfo);
            wrapper.setSelected(true);
            activity.updateCount(selectedPhotos.size());
            isAdd = true;
        }
        adapter.notifyDataSetChanged();
        if (isAdd) {
            updateLimitState(true);
        }
    }

    /**
     * An empty or null album list gives a null album, which loadAlbum shows without any query.
     * This hides the dialog that setupAdapter showed.
     */
    public synchronized void bindAlbumLoader(MediaCollection mediaCollection) {
        photoQuery = mediaCollection;
        albums = activity.getFilterAlbums();
        AlbumInfo selectedAlbum = CollectionUtils.isEmpty(albums) ? null : albums.get(0);
        onAlbumSelected(selectedAlbum);
        LoadingDialogHelper.hideLoading(activity);
    }

    /**
     * The title opens the album list and rotates its arrow. The left nav button clears completed
     * before finishing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_pick_image) {
            activity.showAlbumList(albums);
            activity.rotateArrow(true);
        } else if (id == R.id.btn_complete_pick_image) {
            onCompleteClicked(v);
        } else if (id == R.id.nav_left_container) {
            completed = false;
            activity.finish();
        }
    }

    /**
     * Reads the last grid item; an empty grid, or a last item without a data model, gives a null
     * lastPhoto.
     */
    public void logPickerState(List<ItemModel<PhotoInfoWrapper>> photoItems, AlbumInfo albumInfo) {
        long itemCount = CollectionUtils.sizeOf(photoItems);
        ItemModel<PhotoInfoWrapper> lastPhotoModel = CollectionUtils.lastOrNull(photoItems);
        PhotoInfo lastPhoto = lastPhotoModel == null || lastPhotoModel.getDataModel() == null ? null : lastPhotoModel.getDataModel().getPhotoInfo();
        String lastPhotoText = null;
        try {
            lastPhotoText = JSON.toJSONString(lastPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports the grid's item count plus the last grid item as JSON; if
        // serialising fails, the text is null.
        FeedbackLog.reportCrash("ImagePicker adapter item count = " + itemCount + "; lastPhoto = " + lastPhotoText);
    }

    /**
     * Used after a background load. It hides the dialog that loadAlbum showed, and it scrolls to
     * the top only after the callback has rebuilt the grid.
     */
    private void runAndFinishLoading(Runnable callback) {
        callback.run();
        LoadingDialogHelper.hideLoading(activity);
        activity.scrollToTop();
    }

    /**
     * In both branches the callback runs on the main thread, so subclass callbacks may touch
     * views.
     */
    public void loadAlbum(Context context, final AlbumInfo albumInfo, Runnable callback) {
        // A null album, or one already loaded, is shown without a query; otherwise the cursor
        // is read off the main thread.
        if (albumInfo == null || albumInfo.isLoaded()) {
            MainThreadUtils.runOnMainThread(() -> runAndScrollToTop(callback));
        } else {
            LoadingDialogHelper.showLoading(activity, true);
            AsyncTask.execute(() -> loadAlbumPhotos(context, albumInfo, callback));
        }
    }

    /**
     * Runs on an AsyncTask thread. Rows that build to null are skipped, and insertSorted keeps
     * photoInfos ordered as each row is added. A null or empty cursor still yields an empty,
     * loaded album, so a later selection of that album skips the query.
     */
    private void loadAlbumPhotos(Context context, AlbumInfo albumInfo, Runnable callback) {
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        Cursor photos = photoQuery.queryBucket(context, albumInfo.getName());
        if (photos != null && photos.moveToFirst()) {
            do {
                PhotoInfo photoInfo = photoQuery.buildPhotoInfo(photos);
                if (photoInfo != null) {
                    MediaCollection.insertSorted(photoInfos, photoInfo);
                }
            } while (photos.moveToNext());
        }
        // The cursor is closed here, whether or not it held rows.
        if (photos != null) {
            photos.close();
        }
        // The photos are stored and the album is marked loaded before the callback reads the album on the main
        // thread.
        albumInfo.setPhotos(photoInfos);
        albumInfo.setLoaded(true);
        MainThreadUtils.runOnMainThread(() -> runAndFinishLoading(callback));
    }

    /**
     * Used when no query ran; no dialog was shown on this path, so there is none to hide.
     */
    private void runAndScrollToTop(Runnable callback) {
        callback.run();
        activity.scrollToTop();
    }

    /**
     * Choosing the current index again is a no-op. The index is stored only after onAlbumSelected
     * returns, and an index outside albums makes albums.get throw.
     */
    public void selectAlbum(int selectAlbumIndex) {
        if (selectAlbumIndex != currentAlbumIndex) {
            onAlbumSelected(albums.get(selectAlbumIndex));
            currentAlbumIndex = selectAlbumIndex;
        }
    }
}
