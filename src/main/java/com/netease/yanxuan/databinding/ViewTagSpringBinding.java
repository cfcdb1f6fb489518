/*
 * Wraps the tag-spring layout, whose ConstraintLayout root also serves as the tag container. The
 * inflate methods create the tree and hand the root to bind. bind looks up the description text
 * and the indicator button, failing with the ID of the first one that is missing. The root appears
 * twice in the binding, as getRoot and as tagContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewTagSpringBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ConstraintLayout tagContainer;
    @NonNull
    public final ImageButton tagIndicator;

    private ViewTagSpringBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull ConstraintLayout tagContainer, @NonNull ImageButton tagIndicator) {
        this.rootView = rootView;
        this.desc = desc;
        this.tagContainer = tagContainer;
        this.tagIndicator = tagIndicator;
    }

    @NonNull
    public static ViewTagSpringBinding bind(@NonNull View view) {
        int id = R.id.desc;
        TextView desc = ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            // The root itself is the tag container, so rootView and tagContainer end up as the
            // same object and no lookup is done for it.
            ConstraintLayout tagContainer = (ConstraintLayout) view;
            int indicatorId = R.id.tag_indicator;
            ImageButton tagIndicator = ViewBindings.findChildViewById(view, indicatorId);
            if (tagIndicator != null) {
                return new ViewTagSpringBinding(tagContainer, desc, tagContainer, tagIndicator);
            }
            id = indicatorId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewTagSpringBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewTagSpringBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root; addView
        // then attaches it with the parent's generated LayoutParams.
        View root = layoutInflater.inflate(R.layout.view_tag_spring, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
