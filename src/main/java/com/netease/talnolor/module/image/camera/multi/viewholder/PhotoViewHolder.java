/*
 * Thumbnail row for one captured photo. The adapter passes in a DataModel, which the holder keeps
 * so it can show the image file and a selection mark. Taps on the photo or on the delete button
 * are sent back to the event listener, together with the model, for the camera fragment to handle.
 */
package com.netease.talnolor.module.image.camera.multi.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yxabstract.R;

import ui.image.ImageLoadHelper;

import java.io.File;

import common.adapter.ItemModel;

@ViewHolderParams(
        params = PhotoViewHolder.Params.class
)
public class PhotoViewHolder extends TRecycleViewHolder<PhotoViewHolder.DataModel> implements View.OnClickListener {
    private SimpleDraweeView mPhoto;
    private ImageView mPhotoMark;
    /**
     * The model from the last refresh, which each click sends to the listener.
     */
    private PhotoViewHolder.DataModel mModel;

    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_camera_gallery;
        }
    }

    /**
     * Shared by the holder and the camera fragment. The fragment sets isSelected and matches
     * models by reference.
     */
    public static class DataModel extends BaseModel {
        public String filePath;
        public boolean isSelected;
    }

    public PhotoViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mPhoto = (SimpleDraweeView) view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(this);

        mPhotoMark = (ImageView) view.findViewById(R.id.photo_mark);

        view.findViewById(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<DataModel> itemModel) {
        DataModel dataModel = itemModel.getDataModel();
        mModel = dataModel;
        // If the model is missing or has no path, the view is left as it is, so it may still show
        // the previous content.
        if (mModel == null || TextUtils.isEmpty(mModel.filePath)) {
            return;
        }

        final String photoUri = Uri.fromFile(new File(mModel.filePath)).toString();
        // Requests the image at the view's current size, which is 0 if the view has not been laid
        // out yet.
        ImageLoadHelper.loadWithPlaceholderDrawable(mPhoto, photoUri, mPhoto.getWidth(), mPhoto.getHeight(), 0.0F, null);
        mPhotoMark.setVisibility(mModel.isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Both the photo and the delete button send the same "onClick" action, so the receiver
            // tells them apart by the view id.
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel);
        }
    }
}
