/*
 * Binds the item_search_empty layout, a RelativeLayout root with one required text view, so
 * callers get that text view without their own lookup. inflate builds the tree and calls bind,
 * which throws if the view is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSearchEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvEmptySearchResult;

    private ItemSearchEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvEmptySearchResult) {
        this.rootView = rootView;
        this.tvEmptySearchResult = tvEmptySearchResult;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs inflation; attaching is done by addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
        // With a single view, a plain null check replaces the labeled block. The ID is written
        // twice, once for the lookup and once for the message.
        TextView tvEmptySearchResult = ViewBindings.findChildViewById(rootView, R.id.tv_empty_search_result);
        if (tvEmptySearchResult == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty_search_result));
        }
        // The root must be a RelativeLayout, or the cast throws.
        return new ItemSearchEmptyBinding((RelativeLayout) rootView, tvEmptySearchResult);
    }
}
