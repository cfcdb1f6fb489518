/*
 * Wraps the item_order_commodities_service_title layout, a LinearLayout root holding one required
 * TextView. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind, and both routes end in bind.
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

public final class ItemOrderCommoditiesServiceTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleName;

    private ItemOrderCommoditiesServiceTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesServiceTitleBinding bind(@NonNull View view) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Only one lookup guards the block, so a failure always reports title_name, with a
            // message ending in ":id/title_name".
            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(view, id);
            if (titleName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a root of any other type throws a
            // ClassCastException here.
            return new ItemOrderCommoditiesServiceTitleBinding((LinearLayout) view, titleName
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderCommoditiesServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the returned root equal to the
        // inflated view; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_order_commodities_service_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
