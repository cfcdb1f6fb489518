/*
 * Runs a camera screen that collects several shots in a horizontal strip below the preview, where
 * a tapped shot can be shown full size, deleted, or the shots confirmed. The `items` list is
 * shared by the adapter and every method here; `d` puts an `EmptyViewHolderItem` at index 0, so
 * `getLastIndex()` equals the number of photos. `L` appends each new file path as an item. Strip
 * clicks come back through `onEventNotify`, and button clicks through `onClick`. Preview mode is
 * not a flag: it is read from the visibility of `previewPhoto`. Each change ends in
 * `updateButtons`, which recomputes the tip, the shutter state and which controls are shown.
 */
package com.netease.yanxuan.module.image.camera.multi;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.camera.HTBaseCameraFragment;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.image.camera.multi.viewholder.EmptyViewHolder;
import com.netease.yanxuan.module.image.camera.multi.viewholder.PhotoViewHolder;
import com.netease.yanxuan.module.image.camera.multi.viewholder.ViewItemType;
import com.netease.yanxuan.module.image.camera.multi.viewholder.item.EmptyViewHolderItem;
import com.netease.yanxuan.module.image.camera.multi.viewholder.item.PhotoViewHolderItem;

import app.util3.ResourceUtil;
import app.util3.ToastUtil2;
import core.image.ImageLoader;
import util.collection.CollectionUtils2;
import common.adapter.ItemModel;
import events.EventNotifier;

import ht.com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongFragmentSuperClass")
public class MultiPhotoCameraFragment extends HTBaseCameraFragment implements View.OnClickListener, EventNotifier {
    /**
     * Receives the content view in `d` and is passed again to `S` when the camera-switch icon is
     * tapped.
     */
    public ViewGroup previewContainer;
    /**
     * These two flags are flipped in `onClick` and then handed to `O` and `S`.
     */
    public boolean flashOn = false;
    public boolean useFrontCamera = false;

    public View cancelButton;
    public View confirmButton;
    public View flashLightView;
    public ImageView takePhotoButton;
    public RecyclerView galleryRecyclerView;
    public SimpleDraweeView previewPhoto;
    public TRecycleViewAdapter adapter;
    public TextView tipText;
    /**
     * Its order is the strip order: the placeholder comes first, then photos in the order `L`
     * added them.
     */
    public List<ItemModel<PhotoViewHolder.DataModel>> items = new ArrayList<>();
    /**
     * Maps the `ViewItemType` keys to the holder class the adapter builds for each key.
     */
    public static SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes;

    /**
     * Static accessors that the `Runnable` posted in `L` uses to reach this fragment's strip and
     * list.
     */
    public static RecyclerView getGalleryRecyclerView(MultiPhotoCameraFragment fragment) {
        return fragment.galleryRecyclerView;
    }

    public static List getItems(MultiPhotoCameraFragment fragment) {
        return fragment.items;
    }

    static {
        viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
            put(ViewItemType.ITEM_PHOTO, PhotoViewHolder.class);
            put(ViewItemType.ITEM_EMPTY, EmptyViewHolder.class);
        }};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View d(View contentView, LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the given content view inside this fragment's own layout and wires every control
        // to this fragment's click handler.
        View view = inflater.inflate(R.layout.fragment_custom_camera, container, false);
        previewContainer = view.findViewById(R.id.pp_camera);
        previewContainer.addView(contentView);

        ViewGroup titleContainer = view.findViewById(R.id.tool_bar);
        titleContainer.findViewById(R.id.back_ic).setOnClickListener(this);
        titleContainer.findViewById(R.id.flash_light_ic).setOnClickListener(this);
        titleContainer.findViewById(R.id.camera_switch_ic).setOnClickListener(this);
        flashLightView = titleContainer.findViewById(R.id.flash_light_view);

        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        takePhotoButton = view.findViewById(R.id.btn_take_photo);
        takePhotoButton.setOnClickListener(this);
        tipText = view.findViewById(R.id.btn_camera_tip);
        tipText.setText(ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_first_tip, Y));

        galleryRecyclerView = view.findViewById(R.id.rv_camera_gallery);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        galleryRecyclerView.setLayoutManager(layoutManager);
        adapter = new TRecycleViewAdapter(getActivity(), viewHolderTypes, items);
        // The placeholder goes in before any photo can be added, which keeps it at index 0;
        // `getLastIndex` and the photo-count checks depend on this.
        items.add(new EmptyViewHolderItem());
        adapter.o(this);
        galleryRecyclerView.setAdapter(adapter);

        previewPhoto = view.findViewById(R.id.photo_preview);

        return view;
    }

    @Override
    public SimpleCameraHost J() {
        return new SimpleCameraHost.Builder(new d_2(getActivity()))
                .useFullBleedPreview(true)
                .build();
    }

    @Override
    public void K() {
        // The toast is posted with `runOnUiThread`, so it is shown from the main thread whatever
        // thread calls `K`.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil2.showShort(R.string.photo_save_error_toast);
            }
        });
    }


    @Override
    public void L(String filePath) {
        PhotoViewHolder.DataModel dataModel = new PhotoViewHolder.DataModel();
        dataModel.filePath = filePath;
        dataModel.isSelected = false;
        items.add(new PhotoViewHolderItem(dataModel));
        // The new item is always at the end, so only that position is notified.
        adapter.notifyItemInserted(items.size() - 1);
        // The scroll is posted so it runs after the insertion has been laid out. The target is
        // read again when it runs, and the `>= 0` check skips it if the list has become empty.
        galleryRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                int targetIndex = getItems(MultiPhotoCameraFragment.this).size() - 1;
                if (targetIndex >= 0) {
                    getGalleryRecyclerView(MultiPhotoCameraFragment.this).smoothScrollToPosition(targetIndex);
                }
            }
        });
    }

    @Override
    public void o(boolean addedNewPhoto) {
        updateButtons();
    }

    @Override
    public void T() {
        // 如果当前已经在预览模式了，则点击拍照按钮执行的是清空预览状态
        if (isPreviewShowing()) {
            // `clearSelection` hides the preview, so `updateButtons` then picks the tip for the
            // non-preview state.
            clearSelection();
            updateButtons();
        } else {
            super.T();
        }
    }

    /**
     * Finds the item by the identity of its data model: the comparator returns 0 only for the same
     * instance, and the new `PhotoViewHolderItem` is just the search key.
     */
    public final void removePhoto(PhotoViewHolder.DataModel dataModel) {
        if (dataModel == null) {
            return;
        }
        int targetIndex = CollectionUtils2.indexOfWith(new PhotoViewHolderItem(dataModel), items,
                new Comparator<ItemModel<PhotoViewHolder.DataModel>>() {
                    @Override
                    public int compare(ItemModel<PhotoViewHolder.DataModel> lhs, ItemModel<PhotoViewHolder.DataModel> rhs) {
                        return lhs.getDataModel() == rhs.getDataModel() ? 0 : 1;
                    }
                }
        );
        // Taken before removal, so it counts the photo that is about to go.
        boolean isOverFlow = getLastIndex() <= Y;
        // 预览状态下切换到相邻的图片
        if (isPreviewShowing()) {
            int anotherIndex;
            // When the removed item is last, the preview moves back one; otherwise it moves
            // forward. With `[empty, a, b]`, removing b (index 2) previews a, and removing a
            // (index 1) previews b.
            if (targetIndex == items.size() - 1) {
                anotherIndex = targetIndex - 1;
            } else {
                anotherIndex = targetIndex + 1;
            }
            if (anotherIndex >= 0) {
                showPreview(items.get(anotherIndex).getDataModel());
            }
        }

        // The neighbour is chosen before the item is removed, while `targetIndex` and its
        // neighbours still point at the original positions.
        P(dataModel.filePath);
        items.remove(targetIndex);
        adapter.notifyItemRemoved(targetIndex);

        if (isOverFlow) {
            // After removal, an index of 0 means only the placeholder is left, so the preview is
            // hidden before the controls are refreshed.
            if (getLastIndex() == 0) {
                previewPhoto.setVisibility(View.GONE);
            }
            o(true);
        }
    }

    /**
     * Equals the photo count because the placeholder sits at index 0. It is -1 only if the list is
     * empty.
     */
    public final int getLastIndex() {
        return items.size() - 1;
    }

    /**
     * Leaves preview mode and unmarks every photo. A full refresh is needed because any of the
     * marks may change.
     */
    public final void clearSelection() {
        previewPhoto.setVisibility(View.GONE);
        for (ItemModel<PhotoViewHolder.DataModel> item : items) {
            PhotoViewHolder.DataModel dataModel = item.getDataModel();
            if (dataModel != null) {
                dataModel.isSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final boolean isPreviewShowing() {
        return previewPhoto.getVisibility() == View.VISIBLE;
    }

    /**
     * Marks only the given instance (compared by reference) as selected and clears all others,
     * then loads its file into the large preview.
     */
    public final void showPreview(PhotoViewHolder.DataModel dataModel) {
        if (dataModel == null) {
            return;
        }

        for (ItemModel<PhotoViewHolder.DataModel> item : items) {
            PhotoViewHolder.DataModel model = item.getDataModel();
            if (model != null) {
                model.isSelected = dataModel == model;
            }
        }

        adapter.notifyDataSetChanged();

        if (previewPhoto.getVisibility() != View.VISIBLE) {
            previewPhoto.setVisibility(View.VISIBLE);
        }

        String imageUri = Uri.fromFile(new File(dataModel.filePath)).toString();
        ImageLoader.loadWithCornerRadius(previewPhoto, imageUri, 0.0F);
    }

    public final void updateButtons() {
        String tipString;
        // With `[empty, a]`, `lastIndex` is 1.
        int lastIndex = getLastIndex();
        if (isPreviewShowing()) {
            // 当前是预览状态
            tipString = ResourceUtil.getString(R.string.camera_takephoto_continue_tip);
        } else {
            if (lastIndex == Y) {
                // 已经拍满了，取消tip
                tipString = "";
            } else if (confirmButton.isClickable() && lastIndex == 0) {
                tipString = ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_first_tip, Y);
            } else {
                tipString = ResourceUtil.getFormattedString(R.string.camera_takephoto_limit_tip, Y - getLastIndex());
            }
        }
        tipText.setText(tipString);

        // In preview mode the shutter clears the preview instead of shooting, so it stays enabled
        // even when `lastIndex` has reached `Y`.
        boolean takePhotoBtnEnable = isPreviewShowing() || lastIndex < Y;
        takePhotoButton.setClickable(takePhotoBtnEnable);
        takePhotoButton.setEnabled(takePhotoBtnEnable);

        // The strip, confirm and cancel controls appear only once at least one photo exists.
        // `INVISIBLE` keeps their layout space.
        boolean visible = lastIndex > 0;
        galleryRecyclerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        confirmButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        confirmButton.setClickable(visible);
        cancelButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        cancelButton.setClickable(visible);
    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                I(false);
                break;
            case R.id.btn_take_photo:
                T();
                break;
            case R.id.back_ic:
                I(true);
                break;
            case R.id.btn_cancel:
                // Removes the newest item. Cancel is clickable only while `lastIndex > 0`, so at
                // that point the last item is a photo.
                removePhoto(CollectionUtils2.last(items).getDataModel());
                break;
            case R.id.flash_light_ic:
                // Toggles the local flag, passes it to `O`, and swaps the icon to match.
                flashOn = !flashOn;
                O(flashOn);
                flashLightView.setBackgroundResource(flashOn ? R.mipmap.camera_flashlamp_ic : R.mipmap.camera_noflashlamp_ic);
                break;
            case R.id.camera_switch_ic:
                useFrontCamera = !useFrontCamera;
                S(previewContainer, useFrontCamera);
                break;
        }
    }

    @Override
    public boolean onEventNotify(String event, @NonNull View view, int position, @NonNull Object... data) {
        if (view.getId() == R.id.btn_delete) {
            removePhoto((PhotoViewHolder.DataModel) data[0]);
            return true;
        } else {
            if (view.getId() == R.id.photo) {
                showPreview((PhotoViewHolder.DataModel) data[0]);
                updateButtons();
                return true;
            } else {
                return false;
            }
        }
    }
}
