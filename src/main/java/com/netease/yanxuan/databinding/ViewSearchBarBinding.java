/*
 * Gives typed access to the four child views of the search bar layout, under a RelativeLayout
 * root. Either inflate overload inflates R.layout.view_search_bar, adds it to parent only when
 * attachToParent is true, and calls bind. bind looks up cancel, line, return and search in that
 * order and throws a NullPointerException naming the first id it cannot find. Only when all four
 * are present does it build the binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.YXSearchView;

public final class ViewSearchBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView searchBarCancel;

    /**
     * Typed as plain View, so any view class under search_bar_line is accepted.
     */
    @NonNull
    public final View searchBarLine;

    @NonNull
    public final ImageView searchBarReturn;

    @NonNull
    public final YXSearchView searchBarSearch;

    private ViewSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchBarCancel,
            @NonNull View searchBarLine, @NonNull ImageView searchBarReturn,
            @NonNull YXSearchView searchBarSearch) {
        this.rootView = rootView;
        this.searchBarCancel = searchBarCancel;
        this.searchBarLine = searchBarLine;
        this.searchBarReturn = searchBarReturn;
        this.searchBarSearch = searchBarSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends LayoutParams built from the root's layout_
        // attributes. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.search_bar_cancel;
            TextView searchBarCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchBarCancel == null) {
                break missingId;
            }

            id = R.id.search_bar_line;
            View searchBarLine = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLine == null) {
                break missingId;
            }

            id = R.id.search_bar_return;
            ImageView searchBarReturn = ViewBindings.findChildViewById(rootView, id);
            if (searchBarReturn == null) {
                break missingId;
            }

            id = R.id.search_bar_search;
            // YXSearchView is checked only by the cast at this assignment, so a different view
            // class under this id throws ClassCastException instead of the missing-view error.
            YXSearchView searchBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (searchBarSearch == null) {
                break missingId;
            }

            // rootView is cast only after every child is found, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new ViewSearchBarBinding((RelativeLayout) rootView, searchBarCancel,
                    searchBarLine, searchBarReturn, searchBarSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
