/*
 * Gives typed, non-null access to the views of one item_new_user_address row. Both inflate
 * overloads end in bind, which looks up each required descendant in a fixed order. It then either
 * builds the binding or throws, naming the first id it could not find. The root LinearLayout is
 * exposed twice, through getRoot and as addressContainer, so both refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemNewUserAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    /**
     * Same object as rootView: bind assigns the root itself here rather than searching for a
     * child.
     */
    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final FrameLayout checkboxContainer;

    @NonNull
    public final ImageView ivIncompleted;

    /**
     * Typed as a plain View, so any view class the layout declares under this id satisfies the
     * binding.
     */
    @NonNull
    public final View lineSpacer;

    @NonNull
    public final LinearLayout llAddressIncompleteTip;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView tvIncompleted;

    private ItemNewUserAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView address, @NonNull LinearLayout addressContainer,
            @NonNull CheckBox checkbox, @NonNull FrameLayout checkboxContainer,
            @NonNull ImageView ivIncompleted, @NonNull View lineSpacer,
            @NonNull LinearLayout llAddressIncompleteTip, @NonNull TextView name,
            @NonNull TextView phone, @NonNull TextView tvIncompleted) {
        this.rootView = rootView;
        this.address = address;
        this.addressContainer = addressContainer;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.ivIncompleted = ivIncompleted;
        this.lineSpacer = lineSpacer;
        this.llAddressIncompleteTip = llAddressIncompleteTip;
        this.name = name;
        this.phone = phone;
        this.tvIncompleted = tvIncompleted;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to inflate so the parent only contributes layout params. Attaching happens
        // below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_user_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewUserAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in this order: address, checkbox, checkbox_container, iv_incompleted,
        // line_spacer, ll_address_incomplete_tip, name, phone, tv_incompleted. If both name and
        // phone were missing, for example, the exception would name only name, the earlier one.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // No lookup is needed because the container is the root view itself, while
            // findChildViewById searches the root's children.
            LinearLayout addressContainer = (LinearLayout) rootView;

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_container;
            FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.iv_incompleted;
            ImageView ivIncompleted = ViewBindings.findChildViewById(rootView, id);
            if (ivIncompleted == null) {
                break missingId;
            }

            id = R.id.line_spacer;
            View lineSpacer = ViewBindings.findChildViewById(rootView, id);
            if (lineSpacer == null) {
                break missingId;
            }

            id = R.id.ll_address_incomplete_tip;
            LinearLayout llAddressIncompleteTip = ViewBindings.findChildViewById(rootView, id);
            if (llAddressIncompleteTip == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.tv_incompleted;
            TextView tvIncompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompleted == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as addressContainer, matching
            // the assignment above.
            return new ItemNewUserAddressBinding((LinearLayout) rootView, address,
                    addressContainer, checkbox, checkboxContainer, ivIncompleted, lineSpacer,
                    llAddressIncompleteTip, name, phone, tvIncompleted);
        }
        // getResourceName turns the int id into its full resource name so the exception message is
        // readable. id still holds the value set just before the failed check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
