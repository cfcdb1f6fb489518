/*
 * Binds a layout whose root is a single TextView, exposed as both the root and
 * creditCardActivityDesc. bind casts the given view without searching children, so the two fields
 * always hold the same TextView.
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

public final class DialogItemUbbintCardTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView creditCardActivityDesc;

    private DialogItemUbbintCardTagItemBinding(@NonNull TextView rootView,
            @NonNull TextView creditCardActivityDesc) {
        this.rootView = rootView;
        this.creditCardActivityDesc = creditCardActivityDesc;
    }

    @NonNull
    public static DialogItemUbbintCardTagItemBinding bind(@NonNull View view) {
        // A null root is rejected with the message rootView; otherwise casting null would pass and
        // produce a binding of nulls.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No id is checked: any TextView passed in is accepted, and any other view type throws
        // ClassCastException.
        TextView creditCardActivityDesc = (TextView) view;
        return new DialogItemUbbintCardTagItemBinding((TextView) view, creditCardActivityDesc);
    }

    @NonNull
    public static DialogItemUbbintCardTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogItemUbbintCardTagItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemUbbintCardTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the TextView itself, which bind can then
        // cast.
        final View root = inflater.inflate(R.layout.dialog_item_ubbint_card_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogItemUbbintCardTagItemBinding.bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
