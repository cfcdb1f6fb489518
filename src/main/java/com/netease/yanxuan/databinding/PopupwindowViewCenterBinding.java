/*
 * Holds a LinearLayout root in a final field and returns it from getRoot, satisfying ViewBinding
 * with the concrete layout type.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupwindowViewCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private PopupwindowViewCenterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
