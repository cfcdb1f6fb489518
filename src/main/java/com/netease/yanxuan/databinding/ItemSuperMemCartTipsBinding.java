/*
 * Binds a LinearLayout row from item_super_mem_cart_tips to its single YxTextView. inflate creates
 * the row and passes it to bind, which checks the one required child and builds the binding. A
 * missing child ends in a NullPointerException naming its id.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemSuperMemCartTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YxTextView itemName;

    private ItemSuperMemCartTipsBinding(@NonNull LinearLayout rootView, @NonNull YxTextView itemName) {
        this.rootView = rootView;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperMemCartTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperMemCartTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is left false so the row itself comes back from the inflater while parent still
        // supplies layout params; attaching happens by addView only when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_super_mem_cart_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperMemCartTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one lookup, a break here can only mean item_name is absent, so id already holds
        // R.id.item_name when the code after the block reads it.
        missingId:
        {
            id = R.id.item_name;
            YxTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new ItemSuperMemCartTipsBinding((LinearLayout) rootView, itemName);
        }
        // The resource name makes the exception message readable instead of a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
