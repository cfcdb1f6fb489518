/*
 * Binds a choice row: a LinearLayout root holding a CheckBox, a FrameLayout around it, and a name
 * TextView. bind looks up each child by ID in a fixed order. If one is absent, it leaves the
 * labeled block and throws with the resource name of that ID. The root is exposed twice, as
 * rootView and chooseTransTypeItem. Both inflate overloads create the layout and always finish
 * through bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderCommoditiesTransTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbTransType;

    @NonNull
    public final FrameLayout cbTransTypeContainer;

    @NonNull
    public final LinearLayout chooseTransTypeItem;

    @NonNull
    public final TextView tvTransTypeName;

    private ItemOrderCommoditiesTransTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTransType,
            @NonNull FrameLayout cbTransTypeContainer, @NonNull LinearLayout chooseTransTypeItem,
            @NonNull TextView tvTransTypeName) {
        this.rootView = rootView;
        this.cbTransType = cbTransType;
        this.cbTransTypeContainer = cbTransTypeContainer;
        this.chooseTransTypeItem = chooseTransTypeItem;
        this.tvTransTypeName = tvTransTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump past the constructor call to the error path. id
        // always holds the ID tried most recently, so it names the missing view.
        missingId: {
            id = R.id.cb_trans_type;
            CheckBox cbTransType = ViewBindings.findChildViewById(rootView, id);
            if (cbTransType == null) {
                break missingId;
            }

            // Lookups run in this order. If the CheckBox is present but the container is absent,
            // id is R.id.cb_trans_type_container when the block exits, and the message names that
            // resource.
            id = R.id.cb_trans_type_container;
            FrameLayout cbTransTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (cbTransTypeContainer == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the root's children, never the root
            // itself. The row view is the root, so it is cast rather than searched for.
            LinearLayout chooseTransTypeItem = (LinearLayout) rootView;

            id = R.id.tv_trans_type_name;
            TextView tvTransTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTransTypeName == null) {
                break missingId;
            }

            return new ItemOrderCommoditiesTransTypeBinding((LinearLayout) rootView, cbTransType,
                    cbTransTypeContainer, chooseTransTypeItem, tvTransTypeName);
        }
        // getResourceName turns the integer ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesTransTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_commodities_trans_type, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
