/*
 * Binds a LinearLayout header from item_super_mem_rights_info_group to its one TextView for the
 * group name. inflate creates the header and calls bind, which finds that child or throws. The
 * binding holds the root and the child.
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

public final class ItemSuperMemRightsInfoGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemGroupName;

    private ItemSuperMemRightsInfoGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemGroupName) {
        this.rootView = rootView;
        this.itemGroupName = itemGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperMemRightsInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the result is a detached header for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperMemRightsInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the header and not the parent; the addView
        // below attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_super_mem_rights_info_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperMemRightsInfoGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The single lookup means a break can only come from item_group_name, which id already
        // holds.
        missingId:
        {
            id = R.id.item_group_name;
            TextView itemGroupName = ViewBindings.findChildViewById(rootView, id);
            if (itemGroupName == null) {
                break missingId;
            }

            return new ItemSuperMemRightsInfoGroupBinding((LinearLayout) rootView, itemGroupName);
        }
        // Builds the message from the resource name, not the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
