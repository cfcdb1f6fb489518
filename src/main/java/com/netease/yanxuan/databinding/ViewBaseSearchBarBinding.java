/*
 * Binds the view_base_search_bar layout, a RelativeLayout holding a return ImageView, a
 * YXBaseSearchView, a cancel TextView and an included horizontal line. The line is exposed not as
 * a raw View but as a ViewHorizontalLineBinding, so callers reach it through that nested binding.
 * Both inflate overloads end in bind, which resolves the children in a fixed order and throws
 * NullPointerException on the first missing ID.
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
import com.netease.yanxuan.common.talnolor.view.searchview.YXBaseSearchView;

public final class ViewBaseSearchBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView searchBarCancel;
    /**
     * Holds the nested binding built from the included line view, not the view itself.
     */
    @NonNull
    public final ViewHorizontalLineBinding searchBarLine;
    @NonNull
    public final ImageView searchBarReturn;
    @NonNull
    public final YXBaseSearchView searchBarSearch;

    private ViewBaseSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchBarCancel, @NonNull ViewHorizontalLineBinding searchBarLine, @NonNull ImageView searchBarReturn, @NonNull YXBaseSearchView searchBarSearch) {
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
    public static ViewBaseSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBaseSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind always receives the inflated
        // RelativeLayout; a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.view_base_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBaseSearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_bar_cancel;
            TextView searchBarCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchBarCancel == null) {
                break missingId;
            }

            id = R.id.search_bar_line;
            // Looked up as a plain View because only its presence is checked here; the typed
            // wrapping happens in the nested bind call that follows.
            View searchBarLine = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLine == null) {
                break missingId;
            }
            // Runs before search_bar_return and search_bar_search are checked, so the nested bind
            // is invoked even when a later lookup then fails and this method throws.
            ViewHorizontalLineBinding binding = ViewHorizontalLineBinding.bind(searchBarLine);

            id = R.id.search_bar_return;
            ImageView searchBarReturn = ViewBindings.findChildViewById(rootView, id);
            if (searchBarReturn == null) {
                break missingId;
            }

            id = R.id.search_bar_search;
            YXBaseSearchView searchBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (searchBarSearch == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; binding a view of another
            // type throws ClassCastException.
            return new ViewBaseSearchBarBinding((RelativeLayout) rootView, searchBarCancel, binding,
                    searchBarReturn, searchBarSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
