/*
 * Binds a layout with a ConstraintLayout root and one required TextView. bind looks that TextView
 * up among the root's children. If it is absent, bind exits the labeled block and throws a
 * NullPointerException carrying the view's resource name. inflate creates the layout, attaches it
 * to the parent if asked, and always finishes through bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderDetailGameServiceTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPackageGameTips;

    private ItemOrderDetailGameServiceTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPackageGameTips) {
        this.rootView = rootView;
        this.tvPackageGameTips = tvPackageGameTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailGameServiceTipsBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so when the block exits, id can only be
        // R.id.tv_package_game_tips, and that is the name reported.
        missingId: {
            id = R.id.tv_package_game_tips;
            TextView tvPackageGameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageGameTips == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemOrderDetailGameServiceTipsBinding((ConstraintLayout) rootView, tvPackageGameTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderDetailGameServiceTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailGameServiceTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens below when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_order_detail_game_service_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
