/*
 * Wraps the size-scan layout, whose root view is itself a SizeScanPanel, so callers get a typed
 * reference to the panel instead of looking it up. Both inflate overloads build the view and pass
 * its root to bind. bind searches for no children; it only checks the root for null and casts it,
 * so getRoot and cvSizeScan return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.assistant.SizeScanPanel;

public final class FragmentCaldeNexBinding implements ViewBinding {
    @NonNull
    private final SizeScanPanel rootView;

    @NonNull
    public final SizeScanPanel cvSizeScan;

    private FragmentCaldeNexBinding(@NonNull SizeScanPanel rootView,
                                         @NonNull SizeScanPanel cvSizeScan) {
        this.rootView = rootView;
        this.cvSizeScan = cvSizeScan;
    }

    @Override
    @NonNull
    public SizeScanPanel getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaldeNexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCaldeNexBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, which lets the parent's layout params apply. The
        // explicit addView below does the attaching, so passing attachToParent as true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_size_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCaldeNexBinding bind(@NonNull View rootView) {
        // This check exists because casting null does not throw, so without it a null root would
        // produce a binding that holds nulls. Here a null root fails at once with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        SizeScanPanel cvSizeScan = (SizeScanPanel) rootView;

        return new FragmentCaldeNexBinding((SizeScanPanel) rootView, cvSizeScan);
    }
}
