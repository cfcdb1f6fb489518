/*
 * Binds view_home_search_hint, a layout that is a single TextView. bind casts the root to TextView
 * and stores it twice, as the root and as tvHomeSearch, so both fields refer to one view. The
 * inflate overloads read the layout and hand its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewHomeSearchHintBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvHomeSearch;

    private ViewHomeSearchHintBinding(@NonNull TextView rootView, @NonNull TextView tvHomeSearch) {
        this.rootView = rootView;
        this.tvHomeSearch = tvHomeSearch;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeSearchHintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because the root is the search text itself; the cast throws
        // ClassCastException for any other view type.
        TextView tvHomeSearch = (TextView) rootView;

        return new ViewHomeSearchHintBinding((TextView) rootView, tvHomeSearch);
    }

    @NonNull
    public static ViewHomeSearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeSearchHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_search_hint, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
