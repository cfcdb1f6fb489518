/*
 * Binds a FrameLayout item from item_tangram_coupon_direct to two SimpleDraweeView images, and
 * exposes the root a second time as clVhRoot. inflate creates the item and calls bind, which looks
 * up both images. bind then passes the root in twice, once as rootView and once as clVhRoot. An
 * absent image ends in a NullPointerException naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramCouponDirectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by lookup but taken from the root by a cast in bind, so it is the same view
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout clVhRoot;

    @NonNull
    public final SimpleDraweeView sdvCouponObtainedPic;

    @NonNull
    public final SimpleDraweeView sdvCouponPic;

    private ItemTangramCouponDirectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clVhRoot,
                                           @NonNull SimpleDraweeView sdvCouponObtainedPic,
                                           @NonNull SimpleDraweeView sdvCouponPic) {
        this.rootView = rootView;
        this.clVhRoot = clVhRoot;
        this.sdvCouponObtainedPic = sdvCouponObtainedPic;
        this.sdvCouponPic = sdvCouponPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTangramCouponDirectBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached item with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTangramCouponDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attach false returns the item itself with parent's layout params; the
        // branch below attaches it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tangram_coupon_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTangramCouponDirectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The cast happens before any lookup and has no null check; a root that is not a
            // FrameLayout throws ClassCastException here, before id is ever set.
            FrameLayout clVhRoot = (FrameLayout) rootView;

            // id is set before each lookup so a break leaves it on the failing image: if
            // sdv_coupon_obtained_pic is found but sdv_coupon_pic is not, id holds
            // R.id.sdv_coupon_pic.
            id = R.id.sdv_coupon_obtained_pic;
            SimpleDraweeView sdvCouponObtainedPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvCouponObtainedPic == null) {
                break missingId;
            }

            id = R.id.sdv_coupon_pic;
            SimpleDraweeView sdvCouponPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvCouponPic == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so the constructor receives the
            // same object twice.
            return new ItemTangramCouponDirectBinding((FrameLayout) rootView, clVhRoot, sdvCouponObtainedPic,
                    sdvCouponPic);
        }
        // Only the two image lookups can reach here, and the first one absent is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
