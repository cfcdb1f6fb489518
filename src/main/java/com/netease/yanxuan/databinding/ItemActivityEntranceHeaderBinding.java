/*
 * Binds the item_activity_entrance_header layout, a LinearLayout holding a close TextView and a
 * description TextView, to typed fields. inflate creates the layout and hands its root to bind.
 * bind looks up btn_close and then tv_des, and both must exist or it throws.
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

public final class ItemActivityEntranceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView tvDes;

    private ItemActivityEntranceHeaderBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView btnClose, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityEntranceHeaderBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The lookups run in this order, so when both views are missing the error names
            // btn_close, never tv_des.
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.tv_des;
                TextView tvDes = ViewBindings.findChildViewById(view, id);
                if (tvDes != null) {
                    return new ItemActivityEntranceHeaderBinding((LinearLayout) view, btnClose, tvDes);
                }
            }
            // Control reaches this point only when a lookup returned null, with id still set to
            // the ID that failed.
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemActivityEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityEntranceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, because the single-argument overload passes null and false;
        // only the attach step needs a real parent.
        View root = inflater.inflate(R.layout.item_activity_entrance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
