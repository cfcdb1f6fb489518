/*
 * Wraps the root LinearLayout of item_live_good_footer; no child views are looked up, so the
 * binding holds only the root. Callers inflate through either overload or pass an already inflated
 * view to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemLiveGoodFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLiveGoodFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGoodFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGoodFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_good_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGoodFooterBinding bind(@NonNull View rootView) {
        // The check runs despite the annotation, so a null argument fails here with the message
        // "rootView"; a root that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLiveGoodFooterBinding((LinearLayout) rootView);
    }
}
