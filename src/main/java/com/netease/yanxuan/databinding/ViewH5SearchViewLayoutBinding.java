/*
 * Binds the view_h5_search_view_layout layout, whose LinearLayout root is also exposed as
 * searchLayout, alongside the SearchHintView and icon inside it. bind finds the hint and the icon
 * by id and stops at the first one missing, throwing with its resource name. Otherwise it builds
 * the binding, which the inflate overloads return.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.SearchHintView;

public final class ViewH5SearchViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchHintView searchHint;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout searchLayout;

    private ViewH5SearchViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SearchHintView searchHint, @NonNull ImageView searchIcon,
            @NonNull LinearLayout searchLayout) {
        this.rootView = rootView;
        this.searchHint = searchHint;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewH5SearchViewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.search_hint;
            // findChildViewById searches only below rootView, so the hint and icon must be
            // descendants and not the root itself.
            SearchHintView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            // The root itself is the search layout, so no lookup happens here; rootView and
            // searchLayout are the same object, and the cast fails if the root is not a
            // LinearLayout.
            LinearLayout searchLayout = (LinearLayout) rootView;

            return new ViewH5SearchViewLayoutBinding((LinearLayout) rootView, searchHint, searchIcon,
                    searchLayout);
        }
        // Reached only after a break, with id set to search_hint or search_icon, whichever lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewH5SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewH5SearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_h5_search_view_layout, parent, false);
        // Attaching requires a non-null parent; the inflate call above only used it for layout
        // params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
