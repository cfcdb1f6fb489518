/*
 * Binds a layout whose entire content is a single Space view, used as an empty spacer item in the
 * VIP price dialog. There are no child lookups: bind only checks for null and casts the root. That
 * root is returned by getRoot and is also exposed as rvContainer.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class DialogGoodVipPriceItemSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    @NonNull
    public final Space rvContainer;

    /**
     * Both arguments are the same Space instance.
     */
    private DialogGoodVipPriceItemSpaceBinding(@NonNull Space p_rootView, @NonNull Space p_rvContainer) {
        rootView = p_rootView;
        rvContainer = p_rvContainer;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodVipPriceItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogGoodVipPriceItemSpaceBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodVipPriceItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        final View viewRoot = inflater.inflate(R.layout.dialog_good_vip_price_item_space, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogGoodVipPriceItemSpaceBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogGoodVipPriceItemSpaceBinding bind(@NonNull View view) {
        // This is the only failure path that names no resource id, because there is no child to
        // look up.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        
        // Throws ClassCastException if the view passed in is not a Space, for example the root of
        // a different layout.
        final Space rvContainer = (Space) view;
        return new DialogGoodVipPriceItemSpaceBinding(rvContainer, rvContainer);
    }
}
