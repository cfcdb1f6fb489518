/*
 * Binds a layout whose LinearLayout root holds one required TextView, tv_content, and exposes it
 * as a typed field; inflate creates the view and hands it to bind, which returns the binding or
 * throws.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOnlyStringContentDialogWindowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemOnlyStringContentDialogWindowItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOnlyStringContentDialogWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlyStringContentDialogWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the inflater returns this layout's root, and attaches it by
        // hand only when asked. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_only_string_content_dialog_window_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlyStringContentDialogWindowItemBinding bind(@NonNull View rootView) {
        // With only one view to check, the id is used directly without a labelled block. A null
        // result throws a NullPointerException carrying tv_content's resource name.
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast means binding a view with a different root type fails here with a
        // ClassCastException.
        return new ItemOnlyStringContentDialogWindowItemBinding((LinearLayout) rootView, tvContent);
    }
}
