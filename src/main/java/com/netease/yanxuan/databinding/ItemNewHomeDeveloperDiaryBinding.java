/*
 * Binds layout item_new_home_developer_diary, whose ConstraintLayout root holds a top image
 * container, a content image, two text views, a divider and an included user-area layout. bind
 * resolves the plain children by id. It wraps the included view in a
 * ViewNewHomeDiaryAuthorInfoBinding by calling that class's bind, so a failure there surfaces
 * before the remaining children are checked. inflate creates the tree and ends in bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemNewHomeDeveloperDiaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flTopImg;

    /**
     * A nested binding rather than a View; the included layout's views are reached through its own
     * fields.
     */
    @NonNull
    public final ViewNewHomeDiaryAuthorInfoBinding layoutUserArea;

    @NonNull
    public final SimpleDraweeView sdvContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDiaryMark;

    @NonNull
    public final View viewDivider;

    private ItemNewHomeDeveloperDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTopImg,
            @NonNull ViewNewHomeDiaryAuthorInfoBinding layoutUserArea, @NonNull SimpleDraweeView sdvContent,
            @NonNull TextView tvContent, @NonNull TextView tvDiaryMark, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.flTopImg = flTopImg;
        this.layoutUserArea = layoutUserArea;
        this.sdvContent = sdvContent;
        this.tvContent = tvContent;
        this.tvDiaryMark = tvDiaryMark;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeDeveloperDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeDeveloperDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams; since the root is added by hand,
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_home_developer_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeDeveloperDiaryBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.fl_top_img;
            FrameLayout flTopImg = ViewBindings.findChildViewById(rootView, id);
            if (flTopImg == null) {
                break missingId;
            }

            id = R.id.layout_user_area;
            // Looked up as a plain View because it serves only as the root handed to the nested
            // bind below.
            View layoutUserArea = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserArea == null) {
                break missingId;
            }
            // Runs before sdv_content and the later ids are checked, so any exception from the
            // nested bind propagates from here and takes precedence over a later missing view in
            // this layout.
            ViewNewHomeDiaryAuthorInfoBinding binding_layoutUserArea = ViewNewHomeDiaryAuthorInfoBinding.bind(layoutUserArea);

            id = R.id.sdv_content;
            SimpleDraweeView sdvContent = ViewBindings.findChildViewById(rootView, id);
            if (sdvContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_diary_mark;
            TextView tvDiaryMark = ViewBindings.findChildViewById(rootView, id);
            if (tvDiaryMark == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after every lookup and the nested bind have
            // succeeded.
            return new ItemNewHomeDeveloperDiaryBinding((ConstraintLayout) rootView, flTopImg,
                    binding_layoutUserArea, sdvContent, tvContent, tvDiaryMark, viewDivider);
        }
        // Example: with fl_top_img present and layout_user_area absent, the name ends in
        // id/layout_user_area and the nested bind never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
