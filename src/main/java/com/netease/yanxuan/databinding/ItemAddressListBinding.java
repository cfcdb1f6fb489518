/*
 * Binds the item_address_list layout, a LinearLayout containing one TextView with ID
 * tv_data_address_manage, to a typed holder. inflate creates the layout, and bind checks that the
 * TextView is present before building the holder.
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

public final class ItemAddressListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDataAddressManage;

    private ItemAddressListBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView tvDataAddressManage) {
        this.rootView = rootView;
        this.tvDataAddressManage = tvDataAddressManage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressListBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // With a single required child there is only one failure path. When
            // tv_data_address_manage is missing, id already holds that ID and the message names
            // it.
            id = R.id.tv_data_address_manage;
            TextView tvDataAddressManage = ViewBindings.findChildViewById(view, id);
            if (tvDataAddressManage != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new ItemAddressListBinding((LinearLayout) view, tvDataAddressManage);
            }
            break missingId;
        }
        // The numeric ID is turned into its resource name so that the exception text is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
