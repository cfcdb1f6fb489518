/*
 * Holds a plain View, typed no narrower than View, and returns it as the ViewBinding root.
 */
package com.netease.yanxuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemShoppingcartPolicyTagBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Returns whatever was last assigned to the public rootView field.
        return rootView;
    }

}
