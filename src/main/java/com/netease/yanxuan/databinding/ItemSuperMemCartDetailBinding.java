/*
 * Binds a row inflated from item_super_mem_cart_detail to its three TextViews, so callers use
 * typed fields instead of repeated lookups. Both inflate overloads end in bind. bind finds each
 * child by id, fails on the first one absent, and hands all of them to the private constructor.
 * The fields are final, so a binding keeps the same views for its whole life.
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

public final class ItemSuperMemCartDetailBinding implements ViewBinding {
    /**
     * Same object that bind received; bind casts it to LinearLayout, so a root of any other type
     * throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemDesc;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemNamePrefix;

    private ItemSuperMemCartDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
                                          @NonNull TextView itemName, @NonNull TextView itemNamePrefix) {
        this.rootView = rootView;
        this.itemDesc = itemDesc;
        this.itemName = itemName;
        this.itemNamePrefix = itemNamePrefix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperMemCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperMemCartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attach false makes the inflater return the row itself rather than the
        // parent, while parent still shapes its layout params; the addView below does the
        // attaching. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_super_mem_cart_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperMemCartDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the absent view:
        // if item_desc is found but item_name is not, id holds R.id.item_name and item_name_prefix
        // is never looked up.
        missingId:
        {
            id = R.id.item_desc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_name_prefix;
            TextView itemNamePrefix = ViewBindings.findChildViewById(rootView, id);
            if (itemNamePrefix == null) {
                break missingId;
            }

            return new ItemSuperMemCartDetailBinding((LinearLayout) rootView, itemDesc, itemName, itemNamePrefix);
        }
        // Turns the numeric id into its resource name for the message; when several views are
        // absent, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
