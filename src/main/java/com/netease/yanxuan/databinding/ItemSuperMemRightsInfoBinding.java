/*
 * Binds a LinearLayout row from item_super_mem_rights_info to a description TextView, a
 * SimpleDraweeView icon and a name TextView. inflate builds the row and passes it to bind, which
 * looks up the three children in order and returns a binding holding them. The first child not
 * found stops the lookups and raises a NullPointerException naming that id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuperMemRightsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final SimpleDraweeView itemIcon;

    @NonNull
    public final TextView itemName;

    private ItemSuperMemRightsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
                                          @NonNull SimpleDraweeView itemIcon, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemDesc = itemDesc;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperMemRightsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperMemRightsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with attach false yields the row, not the parent, plus layout params from
        // parent; the branch below adds it only on request and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.item_super_mem_rights_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperMemRightsInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup so that, on a break, it names the child that failed: if
        // item_desc and item_icon are found but item_name is not, id ends as R.id.item_name.
        missingId:
        {
            id = R.id.item_desc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            // The icon is typed as SimpleDraweeView; the lookup's generic return is assigned
            // straight to that type, so a view of another class under this id fails with
            // ClassCastException.
            id = R.id.item_icon;
            SimpleDraweeView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new ItemSuperMemRightsInfoBinding((LinearLayout) rootView, itemDesc, itemIcon, itemName);
        }
        // Only the first absent child in the order desc, icon, name is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
