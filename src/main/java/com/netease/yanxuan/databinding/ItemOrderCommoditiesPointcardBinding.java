/*
 * Binds the pointcard layout, which has two ClearEditText fields under a LinearLayout root.
 * inflate produces item_order_commodities_pointcard and passes the root to bind. bind looks up
 * et_game_username, then et_platform_username, and throws a NullPointerException naming the first
 * one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.ClearEditText;

/**
 * 订单商品游戏点卡
 */
public final class ItemOrderCommoditiesPointcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Direct reference to the input view in the inflated tree. The binding keeps no text of its
     * own.
     */
    @NonNull
    public final ClearEditText etGameUsername;

    @NonNull
    public final ClearEditText etPlatformUsername;

    private ItemOrderCommoditiesPointcardBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ClearEditText etGameUsername,
                                                 @NonNull ClearEditText etPlatformUsername) {
        this.rootView = rootView;
        this.etGameUsername = etGameUsername;
        this.etPlatformUsername = etPlatformUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPointcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPointcardBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true, the root is added to parent by hand, so
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_order_commodities_pointcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesPointcardBinding bind(@NonNull View rootView) {
        int id;
        // If et_game_username is missing, the block is left at once with id set to it, and
        // et_platform_username is never searched.
        missingId:
        {
            id = R.id.et_game_username;
            ClearEditText etGameUsername = ViewBindings.findChildViewById(rootView, id);
            if (etGameUsername == null) {
                break missingId;
            }

            id = R.id.et_platform_username;
            ClearEditText etPlatformUsername = ViewBindings.findChildViewById(rootView, id);
            if (etPlatformUsername == null) {
                break missingId;
            }

            // Both fields are non-null here; only the root cast can still fail, with
            // ClassCastException.
            return new ItemOrderCommoditiesPointcardBinding((LinearLayout) rootView, etGameUsername,
                    etPlatformUsername);
        }
        // The resource name of the missing ID, not its number, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
