/*
 * View binding for a layout with a LinearLayout root, returned by both getRoot and getRootLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGoodsDetailSpecialPromotionContentBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    /**
     * Stores the given root, and this is the only place rootLayout is set, so getRoot and
     * getRootLayout both return exactly this view.
     */
    public ViewGoodsDetailSpecialPromotionContentBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout(){
        return rootLayout;
    }
}
