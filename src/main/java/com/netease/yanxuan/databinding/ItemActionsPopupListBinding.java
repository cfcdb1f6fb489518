/*
 * Wraps the item_actions_popup_list layout, which is a single TextView, in a ViewBinding. inflate
 * produces the TextView, and bind builds the holder without any child lookup.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemActionsPopupListBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ItemActionsPopupListBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionsPopupListBinding bind(@NonNull View view) {
        // The check is explicit because @NonNull is not enforced at run time, and the message
        // names the root parameter.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the name view itself, so tvName and rootView point to the same TextView. A
        // root of any other type fails this cast with ClassCastException.
        TextView tvName = (TextView) view;

        return new ItemActionsPopupListBinding((TextView) view, tvName);
    }

    @NonNull
    public static ItemActionsPopupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionsPopupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_actions_popup_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
