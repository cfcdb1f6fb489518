/*
 * Runs a camera screen that takes up to maxPhotoCount photos and shows them in a horizontal
 * thumbnail strip. The strip's list always starts with an empty placeholder item, and each
 * captured photo is appended after it. Tapping a thumbnail selects it and shows it full size, and
 * while that preview is showing, the shutter button only returns to the live camera. Deleting a
 * photo, from its thumbnail or with the cancel button, removes the file and the list entry. After
 * capture, selection and deletion, updateUIStatus recomputes the header tip and the state of each
 * button from the photo count and preview visibility.
 */
package com.netease.talnolor.module.image.camera.multi;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.camera.HTBaseCameraFragment;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.module.image.camera.multi.viewholder.EmptyViewHolder;
import com.netease.talnolor.module.image.camera.multi.viewholder.PhotoViewHolder;
import com.netease.talnolor.module.image.camera.multi.viewholder.item.EmptyViewHolderItem;
import com.netease.talnolor.module.image.camera.multi.viewholder.item.PhotoViewHolderItem;
import com.netease.yxabstract.R;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import ui.image.ImageLoadHelper;

import ht.com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.util3.CollectionUtils;

@SuppressLint("WrongFragmentSuperClass")
public class MultiPhotoCameraFragment extends HTBaseCameraFragment implements View.OnClickListener, EventNotifier {

    /**
     * Maps view-type keys to holder classes, so the adapter builds a PhotoViewHolder for type 1
     * and an EmptyViewHolder for type 0.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> viewHolderClasses = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, PhotoViewHolder.class);
            put(0, EmptyViewHolder.class);
        }
    };

    /**
     * Flipped on every flash-icon tap, then passed to the base class, so it always matches what
     * was last requested.
     */
    public boolean mFlashLightOn = false;
    /**
     * Flipped on every switch-icon tap, so each tap requests the other camera from the base class.
     */
    public boolean mSwitchCamera = false;

    //View
    public ImageView mTakePhotoButton;
    public View mConfirmButton;
    public View mCancelButton;
    public View mFlashLightView;
    public ViewGroup mCameraContainter;

    public SimpleDraweeView mPhotoPreview;
    public RecyclerView mRvGallery;

    public TextView mHeaderTip;

    //Data
    public List<ItemModel<PhotoViewHolder.DataModel>> items = new ArrayList<>();
    public TRecycleViewAdapter mAdapter;

    @Override
    public SimpleCameraHost createCameraHost() {
        SimpleCameraHost host = new SimpleCameraHost.Builder(new DefaultCameraHost(getActivity()))
                .useFullBleedPreview(true)
                .build();
        return host;
    }

    @Override
    public void onCaptureStateChanged(boolean result) {
        updateUIStatus();
    }

    @Override
    public void onPhotoTaken(String photoName) {
        PhotoViewHolder.DataModel dataModel = new PhotoViewHolder.DataModel();
        dataModel.filePath = photoName;
        dataModel.isSelected = false;

        items.add(new PhotoViewHolderItem(dataModel));

        mAdapter.notifyItemInserted(items.size() - 1);
        // Scrolling is posted so it runs after the inserted item is handed to the RecyclerView,
        // which brings the new thumbnail into view.
        mRvGallery.post(new Runnable() {
            @Override
            public void run() {
                int scrollPosition = items.size() - 1;
                if (scrollPosition >= 0) {
                    mRvGallery.smoothScrollToPosition(scrollPosition);
                }
            }
        });
    }

    @Override
    public void onPhotoSaveError() {
        // The toast is posted to the UI thread, so this callback works from whatever thread calls
        // it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(R.string.photo_save_error_toast);
            }
        });
    }

    @Override
    public void takePicture() {
        // While a photo preview is showing, the shutter button captures nothing: it clears the
        // selection, which hides the preview and brings back the live camera.
        if (isPreviewVisible()) {
            clearSelection();
            updateUIStatus();
        } else {
            super.takePicture();
        }
    }

    @Override
    public View createContentView(View cameraPreview, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_camera, container, false);
        mCameraContainter = (ViewGroup) view.findViewById(R.id.pp_camera);
        mCameraContainter.addView(cameraPreview);

        ViewGroup toolBar = (ViewGroup) view.findViewById(R.id.tool_bar);
        toolBar.findViewById(R.id.back_ic).setOnClickListener(this);
        toolBar.findViewById(R.id.flash_light_ic).setOnClickListener(this);
        toolBar.findViewById(R.id.camera_switch_ic).setOnClickListener(this);
        mFlashLightView = toolBar.findViewById(R.id.flash_light_view);

        mConfirmButton = view.findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(this);
        mCancelButton = view.findViewById(R.id.btn_cancel);
        mCancelButton.setOnClickListener(this);
        mTakePhotoButton = (ImageView) view.findViewById(R.id.btn_take_photo);
        mTakePhotoButton.setOnClickListener(this);

        mRvGallery = (RecyclerView) view.findViewById(R.id.rv_camera_gallery);
        mRvGallery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TRecycleViewAdapter(getActivity(), viewHolderClasses, items);
        // The placeholder is added before any photo, so it stays at index 0 and getLastIndex()
        // equals the number of photos.
        items.add(new EmptyViewHolderItem());
        mAdapter.setEventListener(this);

        mRvGallery.setAdapter(mAdapter);

        mHeaderTip = (TextView) view.findViewById(R.id.btn_camera_tip);
        // Sets the first-photo tip for a new screen, before updateUIStatus has run.
        mHeaderTip.setText(ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_first_tip, maxPhotoCount));
        mPhotoPreview = (SimpleDraweeView) view.findViewById(R.id.photo_preview);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            takePicture();
        } else if (id == R.id.btn_confirm) {
            finishCamera(false);
        } else if (id == R.id.btn_cancel) {
            //delete the last data
            ItemModel<PhotoViewHolder.DataModel> holderItem = CollectionUtils.lastOrNull(items);
            PhotoViewHolder.DataModel dataModel = holderItem.getDataModel();
            removePhoto(dataModel);
        } else if (id == R.id.back_ic) {
            finishCamera(true);
        } else if (id == R.id.flash_light_ic) {
            // The flag is flipped before it is used, so the icon and the flash request both show
            // the new state.
            mFlashLightOn = !mFlashLightOn;
            setFlashLightOn(mFlashLightOn);
            mFlashLightView.setBackgroundResource(mFlashLightOn ? R.mipmap.camera_flashlamp_ic : R.mipmap.camera_noflashlamp_ic);
        } else if (id == R.id.camera_switch_ic) {
            mSwitchCamera = !mSwitchCamera;
            switchCamera(mCameraContainter, mSwitchCamera);
        }
    }

    @Override
    public boolean onEventNotify(String notifyActionType, View eventSource, int position, Object... datas) {
        int noteId = eventSource.getId();
        if (noteId == R.id.btn_delete) {
            PhotoViewHolder.DataModel dataModel = (PhotoViewHolder.DataModel) datas[0];
            removePhoto(dataModel);
            return true;
        } else if (noteId == R.id.photo) {
            PhotoViewHolder.DataModel dataModel = (PhotoViewHolder.DataModel) datas[0];
            selectPhoto(dataModel);
            updateUIStatus();
            return true;
        }
        return false;
    }

    public final void removePhoto(PhotoViewHolder.DataModel dataModel) {
        if (dataModel == null) {
            return;
        }

        //find the item position
        PhotoViewHolderItem findItem = new PhotoViewHolderItem(dataModel);
        // The comparator returns 0 only when both items hold the same DataModel instance, so the
        // search matches by reference and not by file path.
        int dataPosition = CollectionUtils.indexOfByComparator(findItem, items, new Comparator<ItemModel<PhotoViewHolder.DataModel>>() {
            @Override
            public int compare(ItemModel<PhotoViewHolder.DataModel> o1, ItemModel<PhotoViewHolder.DataModel> o2) {
                return o1.getDataModel() == o2.getDataModel() ? 0 : 1;
            }
        });

        if (isPreviewVisible()) {
            //当在preview状态下删除的时候, 选中后一个元素, 如果删除的是最后一个则选中前一个
            int index = dataPosition == items.size() - 1 ? dataPosition - 1 : dataPosition + 1;
            if (index >= 0) {
                selectPhoto(items.get(index).getDataModel());
            }
        }

        // Read before the removal, so it compares the photo count before deletion with
        // maxPhotoCount.
        boolean takePhotoFull = getLastIndex() <= maxPhotoCount;
        deletePhoto(dataModel.filePath);

        items.remove(dataPosition);
        mAdapter.notifyItemRemoved(dataPosition);

        if (takePhotoFull) {
            // With no photos left, the preview is hidden so the screen goes back to the live
            // camera.
            if (getLastIndex() == 0) {
                mPhotoPreview.setVisibility(View.GONE);
            }
            onCaptureStateChanged(true);
        }
    }

    /**
     * Preview mode is stored only as mPhotoPreview's visibility, which isPreviewVisible reads, so
     * hiding the view leaves preview mode.
     */
    public final void clearSelection() {
        mPhotoPreview.setVisibility(View.GONE);
        for (ItemModel<PhotoViewHolder.DataModel> item : items) {
            PhotoViewHolder.DataModel dataModel = item.getDataModel();
            if (dataModel != null) {
                dataModel.isSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public final void selectPhoto(PhotoViewHolder.DataModel dataModel) {
        if (dataModel == null) {
            return;
        }

        for (ItemModel<PhotoViewHolder.DataModel> item : items) {
            PhotoViewHolder.DataModel data = item.getDataModel();
            if (data != null) {
                // Only the exact instance passed in is marked as selected, and every other photo
                // is unmarked, so at most one thumbnail shows the mark.
                data.isSelected = dataModel == data;
            }
        }

        //TODO: 可以考虑只update部分元素
        mAdapter.notifyDataSetChanged();
        if (mPhotoPreview.getVisibility() != View.VISIBLE) {
            mPhotoPreview.setVisibility(View.VISIBLE);
        }

        // Uses the file path kept from onPhotoTaken as a file URI for the image loader.
        final String photoUri = Uri.fromFile(new File(dataModel.filePath)).toString();
        ImageLoadHelper.loadRoundedUniformDefault(mPhotoPreview, photoUri, 0.0F);
    }

    public final void updateUIStatus() {
        int lastIndex = getLastIndex();
        // Example with maxPhotoCount 9 and 3 photos, no preview, and the confirm button clickable:
        // the last branch applies and the tip reports 6 photos left.
        boolean takePhotoFull = lastIndex >= maxPhotoCount;

        boolean previewShow = isPreviewVisible();
        String headerTip;
        if (previewShow) {
            headerTip = ResourceUtil.getString(R.string.camera_takephoto_continue_tip);
        } else if (lastIndex == maxPhotoCount) {
            headerTip = "";
        } else if (mConfirmButton.isClickable() && lastIndex == 0) {
            headerTip = ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_first_tip, maxPhotoCount);
        } else {
            headerTip = ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_tip, (maxPhotoCount - getLastIndex()));
        }
        mHeaderTip.setText(headerTip);


        // In preview mode the shutter stays enabled even when the limit is reached, because
        // pressing it then only returns to the live camera.
        boolean enableTakePhoto = isPreviewVisible() || !takePhotoFull;
        mTakePhotoButton.setClickable(enableTakePhoto);
        mTakePhotoButton.setEnabled(enableTakePhoto);


        boolean atLeastOnePhoto = lastIndex > 0;
        mRvGallery.setVisibility(atLeastOnePhoto ? View.VISIBLE : View.INVISIBLE);
        mConfirmButton.setVisibility(atLeastOnePhoto ? View.VISIBLE : View.INVISIBLE);
        mConfirmButton.setClickable(atLeastOnePhoto);

        mCancelButton.setVisibility(atLeastOnePhoto ? View.VISIBLE : View.INVISIBLE);
        mCancelButton.setClickable(atLeastOnePhoto);
    }

    // the first list item is the empty placeholder, so this is also the photo count
    public final int getLastIndex() {
        return items.size() - 1;
    }

    public final boolean isPreviewVisible() {
        return mPhotoPreview.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
