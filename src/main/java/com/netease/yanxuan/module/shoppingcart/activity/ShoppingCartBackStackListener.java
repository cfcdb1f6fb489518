/*
 * Forwards every fragment back-stack change to a static helper, passing along the callback given
 * at construction.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import androidx.fragment.app.FragmentManager;

public final class ShoppingCartBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final cu.a_2 callback;

    public ShoppingCartBackStackListener(cu.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackStackChanged() {
        AddressPickerKt$AddressPicker$1.AddressPicker$lambda$0(this.callback);
    }
}
