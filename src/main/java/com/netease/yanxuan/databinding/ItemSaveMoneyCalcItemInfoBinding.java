/*
 * Binds the item_save_money_calc_item_info layout: an ImageView and two TextViews under a
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves the three children by
 * ID and either returns the filled holder or throws a NullPointerException naming the first child
 * not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSaveMoneyCalcItemInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSuperMemFlag;

    @NonNull
    public final TextView tvActivityListName;

    @NonNull
    public final TextView tvActivityListPrice;

    private ItemSaveMoneyCalcItemInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSuperMemFlag, @NonNull TextView tvActivityListName,
            @NonNull TextView tvActivityListPrice) {
        this.rootView = rootView;
        this.imgSuperMemFlag = imgSuperMemFlag;
        this.tvActivityListName = tvActivityListName;
        this.tvActivityListPrice = tvActivityListPrice;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaveMoneyCalcItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view tree with no parent; nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveMoneyCalcItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so a given parent only informs
        // inflation. The addView below does the attaching, so it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_save_money_calc_item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaveMoneyCalcItemInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id naming
        // the view that failed. For example, if img_super_mem_flag is missing, no later lookup
        // runs and the message names img_super_mem_flag.
        missingId: {
            id = R.id.img_super_mem_flag;
            ImageView imgSuperMemFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgSuperMemFlag == null) {
                break missingId;
            }

            id = R.id.tv_activity_list_name;
            TextView tvActivityListName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityListName == null) {
                break missingId;
            }

            id = R.id.tv_activity_list_price;
            TextView tvActivityListPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityListPrice == null) {
                break missingId;
            }

            // Reached only after all three children are non-null; the root must be a LinearLayout
            // or the cast throws.
            return new ItemSaveMoneyCalcItemInfoBinding((LinearLayout) rootView, imgSuperMemFlag,
                    tvActivityListName, tvActivityListPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
