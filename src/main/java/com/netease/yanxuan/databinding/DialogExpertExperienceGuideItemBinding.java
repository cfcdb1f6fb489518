/*
 * Binds a layout whose only view is a Fresco SimpleDraweeView. bind does no child lookup: it casts
 * the given view and exposes it as both the root and guidePic, so the two fields always refer to
 * the same object.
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

public final class DialogExpertExperienceGuideItemBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;
    @NonNull
    public final SimpleDraweeView guidePic;

    private DialogExpertExperienceGuideItemBinding(@NonNull SimpleDraweeView rootView,
            @NonNull SimpleDraweeView guidePic) {
        this.rootView = rootView;
        this.guidePic = guidePic;
    }

    @NonNull
    public static DialogExpertExperienceGuideItemBinding bind(@NonNull View view) {
        // Rejects a null root with the message rootView; without this check, casting null would
        // succeed and yield a binding holding nulls.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        SimpleDraweeView guidePic = (SimpleDraweeView) view;
        return new DialogExpertExperienceGuideItemBinding((SimpleDraweeView) view, guidePic);
    }

    @NonNull
    public static DialogExpertExperienceGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogExpertExperienceGuideItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpertExperienceGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is the drawee view itself, so a root of any other type fails the cast in
        // bind.
        final View root = inflater.inflate(R.layout.dialog_expert_experience_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogExpertExperienceGuideItemBinding.bind(root);
    }

    @NonNull
    @Override
    public SimpleDraweeView getRoot() {
        return this.rootView;
    }
}
