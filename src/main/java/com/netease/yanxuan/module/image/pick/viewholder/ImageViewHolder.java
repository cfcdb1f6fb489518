/*
 * Binds a PhotoInfoWrapper to a grid cell. refresh sizes the picture to CameraViewHolder.sIvSize,
 * loads the local file through ImageLoader2, and sets the check box from the wrapper's state and
 * the shared PhotoInfoWrapper flag. inflate must run before refresh or onClick, since it finds the
 * views and attaches this holder as the click listener. Both kinds of tap reach the listener as
 * "onClick" events, told apart by the view and the value passed.
 */
package com.netease.yanxuan.module.image.pick.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.module.image.pick.model.PhotoInfoWrapper;
import com.netease.yxabstract.R;

import common.adapter.ItemModel;

import app.imagepipeline.ImageLoader2;

/**
 * A photo cell of the picker grid: tapping the check area reports the new checked state,
 * tapping the picture reports the photo (for its preview).
 */
@ViewHolderParams(params = ImageViewHolder.Params.class)
public class ImageViewHolder extends TRecycleViewHolder<PhotoInfoWrapper> implements View.OnClickListener {

    private static final String PREFIX = "file://";

    private SimpleDraweeView mPicture;
    private CheckBox mCheckBox;
    private View mContainer;
    private View mOverlay;
    /**
     * Set by refresh and read by onClick when the picture is tapped.
     */
    private PhotoInfoWrapper mModel;

    public ImageViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_pick_image_list;
        }
    }

    /**
     * A cell that can't be checked (the limit is reached and it isn't checked) is covered.
     */
    public static void updateOverlayView(CheckBox checkBox, View overlay) {
        overlay.setVisibility(checkBox.isEnabled() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void inflate() {
        mPicture = view.findViewById(R.id.sdv_pic_pick_image);
        mCheckBox = view.findViewById(R.id.cb_pick_image);
        mContainer = view.findViewById(R.id.rl_container_pick_image);
        mOverlay = view.findViewById(R.id.view_overlay_pick_image);
        // Only the container and the picture take clicks; the check box itself gets no listener
        // here.
        mContainer.setOnClickListener(this);
        mPicture.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<PhotoInfoWrapper> model) {
        mModel = model.getDataModel();
        PhotoInfo photoInfo = mModel.getPhotoInfo();
        ViewGroup.LayoutParams lp = mPicture.getLayoutParams();
        // Forces a square of sIvSize on both sides, matching the resize below so the decoded
        // bitmap fits the view.
        lp.width = CameraViewHolder.sIvSize;
        lp.height = CameraViewHolder.sIvSize;
        mPicture.setLayoutParams(lp);
        ImageLoader2.with(context)
                .load(PREFIX + photoInfo.getFilePath())
                .resize(CameraViewHolder.sIvSize, CameraViewHolder.sIvSize)
                .into(mPicture);

        // A hidden check box hides its container too, which removes the check tap area along with
        // it.
        int checkVisibility = mModel.isShowCheckedBox() ? View.VISIBLE : View.GONE;
        mCheckBox.setVisibility(checkVisibility);
        mContainer.setVisibility(checkVisibility);
        mCheckBox.setChecked(mModel.isSelected());
        // A checked cell stays enabled so it can always be unchecked; an unchecked one follows the
        // shared flag. E.g. selected false with the flag false gives a disabled box and a visible
        // overlay.
        boolean enabled = mModel.isSelected() || PhotoInfoWrapper.isEnabled();
        mCheckBox.setEnabled(enabled);
        mContainer.setEnabled(enabled);
        updateOverlayView(mCheckBox, mOverlay);
    }

    @Override
    public void onClick(View v) {
        // With no listener a click does nothing, not even toggling the box.
        if (listener == null) {
            return;
        }
        if (v == mContainer) {
            // The box is toggled here and the new state is sent as a Boolean; this holder doesn't
            // change the wrapper's selected field.
            boolean select = !mCheckBox.isChecked();
            mCheckBox.setChecked(select);
            listener.onEventNotify("onClick", v, getAdapterPosition(), select);
        } else if (v == mPicture) {
            // Uses the same event name as a check tap; the listener tells them apart by the view
            // and by the value being a PhotoInfo rather than a Boolean.
            listener.onEventNotify("onClick", v, getAdapterPosition(), mModel.getPhotoInfo());
        }
    }
}
