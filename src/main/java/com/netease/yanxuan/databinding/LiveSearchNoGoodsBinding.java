/*
 * Binds the empty-result layout shown for a live goods search with no matches: a LinearLayout root
 * containing one required LinearLayout child. With only one child to check, bind tests it directly
 * instead of tracking ids through a labeled block. The inflate overloads create the view tree and
 * forward it to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class LiveSearchNoGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    private LiveSearchNoGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveSearchNoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveSearchNoGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The root is inflated unattached so that bind receives the layout root. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.live_search_no_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveSearchNoGoodsBinding bind(@NonNull View rootView) {
        // The id constant is used both here and in the error message, since no id variable is
        // kept.
        LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
        if (emptyLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.empty_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root itself to be a LinearLayout, separate from the child found
        // above.
        return new LiveSearchNoGoodsBinding((LinearLayout) rootView, emptyLayout);
    }
}
