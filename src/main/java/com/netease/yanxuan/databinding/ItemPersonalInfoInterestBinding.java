/*
 * Binds the item_personal_info_interest row: a linear-layout root with a name text and one more
 * child kept as a plain View. inflate builds the row, and bind resolves both ids in order. bind
 * returns a binding only if both are found; otherwise it throws with the first missing id's
 * resource name.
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

public final class ItemPersonalInfoInterestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    /**
     * Typed as plain View, so any widget with this id satisfies the lookup and no cast can fail
     * for it.
     */
    @NonNull
    public final View itemPersonalInfoSubscribePopo;

    private ItemPersonalInfoInterestBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemName, @NonNull View itemPersonalInfoSubscribePopo) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemPersonalInfoSubscribePopo = itemPersonalInfoSubscribePopo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalInfoInterestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is returned detached, and its layout params are not built for
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalInfoInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_info_interest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalInfoInterestBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in `id`.
        int id;
        missingId: {
            // Checked before item_personal_info_subscribe_popo, so if both are absent the error
            // names item_name.
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_personal_info_subscribe_popo;
            View itemPersonalInfoSubscribePopo = ViewBindings.findChildViewById(rootView, id);
            if (itemPersonalInfoSubscribePopo == null) {
                break missingId;
            }

            return new ItemPersonalInfoInterestBinding((LinearLayout) rootView, itemName,
                    itemPersonalInfoSubscribePopo);
        }
        // The thrown message ends with the package:id/entry name from getResourceName, such as
        // "<package>:id/item_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
