/*
 * Keeps a plain View as the root of a ViewBinding and returns it from getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommonBgSpace10dpBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Reassigning the public field changes what later callers receive.
        return rootView;
    }

}
