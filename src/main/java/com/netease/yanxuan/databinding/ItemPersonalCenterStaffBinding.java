/*
 * Binds the item_personal_center_staff row: three text views and a right-arrow image under a
 * constraint-layout root. inflate creates the view tree, and bind checks all four ids in turn. A
 * binding it returns has every public field non-null; the first id not found aborts with an
 * exception naming it.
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

public final class ItemPersonalCenterStaffBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemNameDesc;

    @NonNull
    public final ImageView itemRightArrowIcon;

    @NonNull
    public final TextView itemStaffIdentityInfo;

    /**
     * Private: instances come only from bind, which has already checked each argument.
     */
    private ItemPersonalCenterStaffBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemName, @NonNull TextView itemNameDesc,
            @NonNull ImageView itemRightArrowIcon, @NonNull TextView itemStaffIdentityInfo) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemNameDesc = itemNameDesc;
        this.itemRightArrowIcon = itemRightArrowIcon;
        this.itemStaffIdentityInfo = itemStaffIdentityInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalCenterStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not built for any container, and the row
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalCenterStaffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_center_staff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalCenterStaffBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            // Checks run item_name, item_name_desc, item_right_arrow_icon,
            // item_staff_identity_info; if only the last two were missing, the error would name
            // item_right_arrow_icon.
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_name_desc;
            TextView itemNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemNameDesc == null) {
                break missingId;
            }

            id = R.id.item_right_arrow_icon;
            ImageView itemRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemRightArrowIcon == null) {
                break missingId;
            }

            // This view is typed TextView, so in the layout it must be a TextView or a subclass of
            // it.
            id = R.id.item_staff_identity_info;
            TextView itemStaffIdentityInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemStaffIdentityInfo == null) {
                break missingId;
            }

            return new ItemPersonalCenterStaffBinding((ConstraintLayout) rootView, itemName,
                    itemNameDesc, itemRightArrowIcon, itemStaffIdentityInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
        // promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
