/*
 * Exposes a LinearLayout as the ViewBinding root, stored in one public field.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Reads the field at call time, so any later reassignment shows here.
        return rootView;
    }

}
