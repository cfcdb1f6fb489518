/*
 * Exposes a LinearLayout as the ViewBinding root through a public field.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemItemHorizonReportSmallBinding implements ViewBinding {
    /**
     * getRoot returns whatever was last assigned here.
     */
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
