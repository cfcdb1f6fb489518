/*
 * Binds the expert experience guide dialog layout: a LinearLayout root holding a close button, a
 * dismiss view, a scroll view and a SubsamplingScaleImageView. inflate builds the layout and
 * passes its root to bind. bind looks up the four children in a fixed order and returns them in
 * one binding, or throws a NullPointerException naming the first id that is missing. The root must
 * be a LinearLayout for the final cast to succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.netease.yanxuan.R;

public final class DialogExpertExperienceGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final View dismissView;
    @NonNull
    public final SubsamplingScaleImageView imageView;
    @NonNull
    public final ScrollView scrollView;

    private DialogExpertExperienceGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
            @NonNull View dismissView, @NonNull SubsamplingScaleImageView imageView,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dismissView = dismissView;
        this.imageView = imageView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static DialogExpertExperienceGuideBinding bind(@NonNull View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.close_btn;
        // Lookups run close_btn, dismiss_view, image_view, scroll_view, and id tracks the current
        // one, so if only scroll_view is absent the message names scroll_view.
        ImageButton closeBtn = ViewBindings.findChildViewById(view, R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.dismiss_view;
            View dismissView = ViewBindings.findChildViewById(view, R.id.dismiss_view);
            if (dismissView != null) {
                id = R.id.image_view;
                SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(view,
                        R.id.image_view);
                if (imageView != null) {
                    id = R.id.scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
                    if (scrollView != null) {
                        // All four children were found; the root is cast to LinearLayout, the type
                        // getRoot returns.
                        return new DialogExpertExperienceGuideBinding((LinearLayout) view, closeBtn, dismissView,
                                imageView, scrollView);
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still set to the view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogExpertExperienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is neither attached nor given layout params from a
        // container.
        return DialogExpertExperienceGuideBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpertExperienceGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching, so inflate returns the layout's own root rather
        // than the parent, and bind receives that root.
        final View root = inflater.inflate(R.layout.dialog_expert_experience_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogExpertExperienceGuideBinding.bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
