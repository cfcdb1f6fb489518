/*
 * Wraps a layout whose only bound view is its LinearLayout root, so the binding exposes nothing
 * but getRoot. inflate reads R.layout.item_discovery_float_panel_trigger and hands the result to
 * bind. bind checks for null and then casts, with no child lookups.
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

public final class ItemDiscoverySyreNexTriggerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemDiscoverySyreNexTriggerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoverySyreNexTriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverySyreNexTriggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching applies its layout params and keeps root as the
        // returned view. A null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.item_discovery_float_panel_trigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverySyreNexTriggerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new ItemDiscoverySyreNexTriggerBinding((LinearLayout) rootView);
    }
}
