/*
 * Binds layout item_new_home_employee_recomend_img, whose root is itself the only bound view, a
 * SimpleDraweeView. With no children to find, bind only checks for null and casts, so a missing id
 * can never be the cause of failure.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemNewHomeEmployeeRecomendImgBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    /**
     * Same object as the root: bind assigns the cast root to both fields.
     */
    @NonNull
    public final SimpleDraweeView sdvImage;

    private ItemNewHomeEmployeeRecomendImgBinding(@NonNull SimpleDraweeView rootView,
            @NonNull SimpleDraweeView sdvImage) {
        this.rootView = rootView;
        this.sdvImage = sdvImage;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeEmployeeRecomendImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeEmployeeRecomendImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_home_employee_recomend_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeEmployeeRecomendImgBinding bind(@NonNull View rootView) {
        // Explicit guard despite @NonNull. Casting null succeeds in Java, so without it a null
        // argument would yield a binding whose fields are null; here it fails with the message
        // rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        SimpleDraweeView sdvImage = (SimpleDraweeView) rootView;

        return new ItemNewHomeEmployeeRecomendImgBinding((SimpleDraweeView) rootView, sdvImage);
    }
}
