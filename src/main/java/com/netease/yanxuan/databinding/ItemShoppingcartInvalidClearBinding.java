/*
 * Holds a LinearLayout and returns it unchanged as the root view that ViewBinding requires.
 */
package com.netease.yanxuan.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShoppingcartInvalidClearBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns whatever was last assigned to the public rootView field.
        return rootView;
    }

}
