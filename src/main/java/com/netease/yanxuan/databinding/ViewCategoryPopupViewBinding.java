/*
 * Inflates the view_category_popup_view layout and binds its LinearLayout root together with two
 * descendants, a LinearLayout and a ScrollView. bind either returns all three non-null or throws a
 * NullPointerException naming the absent view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCategoryPopupViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ScrollView scrollView;

    private ViewCategoryPopupViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryPopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from parent here; a null parent combined with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.view_category_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryPopupViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content_view is searched first and scrollView second; id tracks which one is being
            // tried, so if content_view is missing the message names it and scrollView is never
            // searched.
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.scrollView;
                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    return new ViewCategoryPopupViewBinding((LinearLayout) rootView, contentView,
                            scrollView);
                }
            }
            break missingId;
        }
        // Turns the numeric id into its resource name, so the message says which layout entry is
        // absent rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
