/*
 * Wraps one item_personal_center_my_size row: a constraint-layout root holding a name text and a
 * right-arrow image. inflate creates the row, and bind resolves both children by id. bind returns
 * a binding only when both exist; otherwise it throws with the name of the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPersonalCenterMySizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ImageView itemRightArrowIcon;

    private ItemPersonalCenterMySizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemName, @NonNull ImageView itemRightArrowIcon) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemRightArrowIcon = itemRightArrowIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalCenterMySizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalCenterMySizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_center_my_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalCenterMySizeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            id = R.id.item_name;
            // findChildViewById is generic, so the returned view is cast to TextView on
            // assignment; a view with this id of an unrelated type throws ClassCastException
            // rather than breaking out.
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_right_arrow_icon;
            ImageView itemRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemRightArrowIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, since this cast fails with ClassCastException
            // for any other root type.
            return new ItemPersonalCenterMySizeBinding((ConstraintLayout) rootView, itemName,
                    itemRightArrowIcon);
        }
        // Reached only through a break, so id holds item_name or item_right_arrow_icon, whichever
        // was checked first and found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
