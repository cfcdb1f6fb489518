/*
 * Binds the view_search layout to typed view references. inflate builds the layout and passes its
 * root to bind, which looks up five child views by ID. It stores them with the RelativeLayout root
 * in an immutable holder whose public fields are all non-null. The first ID that cannot be found
 * stops binding with a NullPointerException that names that resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewSearchBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it already typed as RelativeLayout;
     * bind's cast throws ClassCastException if the layout root is any other class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View flPanelSearch;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageButton searchClear;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView tvSearchButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every child; the
     * constructor itself checks nothing.
     */
    private ViewSearchBinding(@NonNull RelativeLayout rootView, @NonNull View flPanelSearch,
            @NonNull ImageView imgSearch, @NonNull ImageButton searchClear,
            @NonNull EditText searchInput, @NonNull TextView tvSearchButton) {
        this.rootView = rootView;
        this.flPanelSearch = flPanelSearch;
        this.imgSearch = imgSearch;
        this.searchClear = searchClear;
        this.searchInput = searchInput;
        this.tvSearchButton = tvSearchButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind must receive; parent still supplies layout params. A true
        // attachToParent then calls addView on parent, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a null result breaks out with id still holding
        // the failed ID; for example, a missing img_search leaves id at R.id.img_search and skips
        // the last three lookups.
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

            id = R.id.tv_search_button;
            TextView tvSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchButton == null) {
                break missingId;
            }

            return new ViewSearchBinding((RelativeLayout) rootView, flPanelSearch, imgSearch,
                    searchClear, searchInput, tvSearchButton);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
