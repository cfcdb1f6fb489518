/*
 * Strip cell for one captured photo. `inflate` finds the views and sends both image and delete
 * clicks to `onClick`. `refresh` keeps the item's data model, loads its file as a thumbnail and
 * shows the selection mark. `onClick` passes the clicked view and that model to the listener,
 * which tells them apart by view id.
 */
package com.netease.yanxuan.module.image.camera.multi.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;

import core.image.ImageLoader;
import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import java.io.File;

@ViewHolderLayout(resId = R.layout.item_camera_gallery)
public class PhotoViewHolder extends TRecycleViewHolder<PhotoViewHolder.DataModel> implements View.OnClickListener {
    /**
     * Set in `refresh`. It is the object sent with every click, so the receiver can find the item
     * by identity.
     */
    public DataModel mModel;
    public SimpleDraweeView mPhoto;
    public ImageView mPhotoMark;

    public PhotoViewHolder(View convertView, Context context, RecyclerView recyclerView) {
        super(convertView, context, recyclerView);
    }

    /**
     * `isSelected` is set by the fragment's `showPreview` and `clearSelection`, and drives the
     * visibility of `mPhotoMark`.
     */
    public static class DataModel extends BaseModel {
        public String filePath;
        public boolean isSelected;
    }

    @Override
    public void inflate() {
        mPhoto = (SimpleDraweeView) view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(this);
        mPhotoMark = (ImageView) view.findViewById(R.id.photo_mark);
        view.findViewById(R.id
                .btn_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this handler. The event name is always "onClick", so the
        // receiver must use `v`'s id.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
    }

    @Override
    public void refresh(ItemModel<DataModel> adapterItem) {
        mModel = adapterItem.getDataModel();
        // On a null model or an empty path it returns before loading, and the mark keeps whatever
        // state a recycled view had.
        if (mModel == null || TextUtils.isEmpty(mModel.filePath)) {
            return;
        }
        String imageUri = Uri.fromFile(new File(mModel.filePath)).toString();
        // Requests the image at the view's current measured size, which can be 0 before layout.
        ImageLoader.loadWithRadiusAndPlaceholder(mPhoto, imageUri, mPhoto.getWidth(), mPhoto.getHeight(), 0.0F, null);
        mPhotoMark.setVisibility(mModel.isSelected ? View.VISIBLE : View.GONE);
    }
}
