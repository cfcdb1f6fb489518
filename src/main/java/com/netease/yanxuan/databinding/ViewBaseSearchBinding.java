/*
 * Exposes the clear ImageButton and the AutoCompleteTextView input of the view_base_search layout,
 * rooted in a FrameLayout. Inflation goes through inflate, which builds the view without attaching
 * and optionally adds it to parent, then through bind, which looks up search_clear and then
 * search_input and throws a NullPointerException naming the first ID it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewBaseSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageButton searchClear;
    @NonNull
    public final AutoCompleteTextView searchInput;

    private ViewBaseSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageButton searchClear, @NonNull AutoCompleteTextView searchInput) {
        this.rootView = rootView;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so the binding's
        // root is the inflated FrameLayout itself and not parent.
        View root = inflater.inflate(R.layout.view_base_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBaseSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the missing view for
        // the message below.
        missingId: {
            id = R.id.search_clear;
            ImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
            if (searchClear == null) {
                break missingId;
            }

            id = R.id.search_input;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a view from a layout with a different root type
            // fails here with ClassCastException.
            return new ViewBaseSearchBinding((FrameLayout) rootView, searchClear, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
