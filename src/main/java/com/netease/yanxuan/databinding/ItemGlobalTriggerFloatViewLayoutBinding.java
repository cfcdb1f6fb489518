/*
 * Binds item_global_trigger_float_view_layout into a parent that the caller supplies. inflate adds
 * the layout's views straight into parent and then binds parent itself, so getRoot returns the
 * caller's parent and not a view from the layout. bind finds the close image and the icon image
 * under that root, and throws if either is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemGlobalTriggerFloatViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivFloatClose;

    @NonNull
    public final SimpleDraweeView spvFloatIcon;

    private ItemGlobalTriggerFloatViewLayoutBinding(@NonNull View rootView, @NonNull ImageView ivFloatClose,
            @NonNull SimpleDraweeView spvFloatIcon) {
        this.rootView = rootView;
        this.ivFloatClose = ivFloatClose;
        this.spvFloatIcon = spvFloatIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGlobalTriggerFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. Its return value is ignored because bind
        // looks up children from parent directly.
        inflater.inflate(R.layout.item_global_trigger_float_view_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemGlobalTriggerFloatViewLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // If iv_float_close is missing, id still holds it when the break runs, and spv_float_icon
        // is not searched.
        missingId: {
            id = R.id.iv_float_close;
            ImageView ivFloatClose = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatClose == null) {
                break missingId;
            }

            id = R.id.spv_float_icon;
            SimpleDraweeView spvFloatIcon = ViewBindings.findChildViewById(rootView, id);
            if (spvFloatIcon == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new ItemGlobalTriggerFloatViewLayoutBinding(rootView, ivFloatClose, spvFloatIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
