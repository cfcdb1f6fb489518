/*
 * Holds typed references to the views of item_new_user_address_create_new, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind resolves four required
 * descendants by id, in order, and returns a binding only if all are found; otherwise it throws
 * with the name of the first missing id.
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
import com.netease.yanxuan.module.pay.viewholder.view.RoundImageView;

public final class ItemNewUserAddressCreateNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Declared as RoundImageView, so the view under img_spacer must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView imgSpacer;

    @NonNull
    public final TextView newAddress;

    @NonNull
    public final LinearLayout newAddressContainer;

    private ItemNewUserAddressCreateNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerContainer, @NonNull RoundImageView imgSpacer,
            @NonNull TextView newAddress, @NonNull LinearLayout newAddressContainer) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.imgSpacer = imgSpacer;
        this.newAddress = newAddress;
        this.newAddressContainer = newAddressContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserAddressCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserAddressCreateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater only uses parent for layout params.
        // Adding the root to parent is done separately below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_new_user_address_create_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewUserAddressCreateNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Unlike the address row, whose root doubles as a container, all four views here,
        // headerContainer included, are looked up as children of the root.
        missingId: {
            id = R.id.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.img_spacer;
            RoundImageView imgSpacer = ViewBindings.findChildViewById(rootView, id);
            if (imgSpacer == null) {
                break missingId;
            }

            id = R.id.new_address;
            TextView newAddress = ViewBindings.findChildViewById(rootView, id);
            if (newAddress == null) {
                break missingId;
            }

            id = R.id.new_address_container;
            LinearLayout newAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (newAddressContainer == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded; the root cast expects a LinearLayout.
            return new ItemNewUserAddressCreateNewBinding((LinearLayout) rootView, headerContainer,
                    imgSpacer, newAddress, newAddressContainer);
        }
        // Builds the message from the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
