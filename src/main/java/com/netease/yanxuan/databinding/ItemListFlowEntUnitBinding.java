/*
 * Gives typed access to the item_list_flow_ent_unit layout: a LinearLayout root with a drawee icon
 * and a YxTextView title. Both inflate overloads end in bind. Bind looks up the icon, then the
 * title, and builds the object only if both are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemListFlowEntUnitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvListFlowIcon;

    @NonNull
    public final YxTextView tvListFlowTitle;

    private ItemListFlowEntUnitBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView sdvListFlowIcon, @NonNull YxTextView tvListFlowTitle) {
        this.rootView = rootView;
        this.sdvListFlowIcon = sdvListFlowIcon;
        this.tvListFlowTitle = tvListFlowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListFlowEntUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListFlowEntUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView attaches the root after inflation; the inflater never does. This needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_flow_ent_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListFlowEntUnitBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.sdv_list_flow_icon;
            SimpleDraweeView sdvListFlowIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvListFlowIcon == null) {
                break missingId;
            }

            id = R.id.tv_list_flow_title;
            // The title must be a YxTextView; a plain TextView under this id fails the assignment
            // with ClassCastException.
            YxTextView tvListFlowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListFlowTitle == null) {
                break missingId;
            }

            return new ItemListFlowEntUnitBinding((LinearLayout) rootView, sdvListFlowIcon,
                    tvListFlowTitle);
        }
        // Names the failed lookup; for example, a root with the icon but no title reports
        // tv_list_flow_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
