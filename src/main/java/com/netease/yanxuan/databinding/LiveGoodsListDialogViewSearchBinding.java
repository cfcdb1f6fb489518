/*
 * Binds the search bar layout of a live goods list dialog to typed fields: a RelativeLayout root
 * with a panel view, a search icon, a clear button and a text input. Both inflate overloads
 * inflate the layout and then hand the root to bind, which is also the entry point for a root
 * inflated elsewhere. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first one absent. The root must be a RelativeLayout for the
 * final cast to succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class LiveGoodsListDialogViewSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View flPanelSearch;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageButton searchClear;

    @NonNull
    public final EditText searchInput;

    private LiveGoodsListDialogViewSearchBinding(@NonNull RelativeLayout rootView, @NonNull View flPanelSearch,
                                                 @NonNull ImageView imgSearch, @NonNull ImageButton searchClear, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.flPanelSearch = flPanelSearch;
        this.imgSearch = imgSearch;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveGoodsListDialogViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The simplest form: no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveGoodsListDialogViewSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. The parent, if given, only
        // supplies layout params until addView below. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.live_goods_list_dialog_view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveGoodsListDialogViewSearchBinding bind(@NonNull View rootView) {
        // Records the id currently being looked up, so the message after the block names the first
        // missing view. For example, if img_search is found but search_clear is not, the error
        // names search_clear.
        int id;
        missingId: {
            id = R.id.fl_panel_search;
            View flPanelSearch = ViewBindings.findChildViewById(rootView, id);
            if (flPanelSearch == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.search_clear;
            ImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
            if (searchClear == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws a ClassCastException if
            // the root is not a RelativeLayout.
            return new LiveGoodsListDialogViewSearchBinding((RelativeLayout) rootView, flPanelSearch, imgSearch,
                    searchClear, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
