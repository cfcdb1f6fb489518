/*
 * Binds the item_accout_security_common layout, a LinearLayout holding three TextViews, to typed
 * fields. inflate creates the layout and delegates to bind. bind finds each child by ID in a fixed
 * order and either returns a filled holder or throws, naming the first ID it could not find.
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

public final class ItemAccoutSecurityCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemExtraInfo;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView tvExtraMiddlrTips;

    private ItemAccoutSecurityCommonBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView itemExtraInfo, @NonNull TextView itemName,
                                            @NonNull TextView tvExtraMiddlrTips) {
        this.rootView = rootView;
        this.itemExtraInfo = itemExtraInfo;
        this.itemName = itemName;
        this.tvExtraMiddlrTips = tvExtraMiddlrTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccoutSecurityCommonBinding bind(@NonNull View view) {
        int id;
        // The labeled block sends every failed null check to one shared error path. id holds the
        // ID tried last, which is the one that was missing: if item_name is absent, id is still
        // R.id.item_name when control leaves the block.
        missingId:
        {
            id = R.id.item_extra_info;
            TextView itemExtraInfo = ViewBindings.findChildViewById(view, id);
            if (itemExtraInfo != null) {
                id = R.id.item_name;
                TextView itemName = ViewBindings.findChildViewById(view, id);
                if (itemName != null) {
                    id = R.id.tv_extra_middlr_tips;
                    TextView tvExtraMiddlrTips = ViewBindings.findChildViewById(view, id);
                    if (tvExtraMiddlrTips != null) {
                        // The cast assumes the bound view is a LinearLayout, so any other root
                        // type throws ClassCastException.
                        return new ItemAccoutSecurityCommonBinding((LinearLayout) view, itemExtraInfo, itemName, tvExtraMiddlrTips);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemAccoutSecurityCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccoutSecurityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params, but it
        // returns the layout's own root rather than parent, so bind always receives the right
        // view. Attaching is then done by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_accout_security_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
