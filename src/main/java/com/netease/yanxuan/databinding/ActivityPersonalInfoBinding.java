/*
 * Binds a LinearLayout-rooted layout whose one required child is itself bound through
 * ItemPersonalInfoInterestBinding. bind first checks that the child with id
 * ll_item_personal_info_interest exists. It then passes that child to
 * ItemPersonalInfoInterestBinding.bind and stores the resulting nested binding rather than the
 * view. Views inside that child are reached through llItemPersonalInfoInterest's own fields.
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

import com.netease.yanxuan.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding, not a view; the child view itself is not stored by this class.
     */
    @NonNull
    public final ItemPersonalInfoInterestBinding llItemPersonalInfoInterest;

    private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ItemPersonalInfoInterestBinding llItemPersonalInfoInterest) {
        this.rootView = rootView;
        this.llItemPersonalInfoInterest = llItemPersonalInfoInterest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root, which bind needs;
        // attaching is done separately through addView.
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // Only the presence of ll_item_personal_info_interest is checked here; checks on the views
        // inside it are left to the nested bind call.
        missingId: {
            id = R.id.ll_item_personal_info_interest;
            // Typed as a plain View because this method only passes it on to the nested binding.
            View llItemPersonalInfoInterest = ViewBindings.findChildViewById(rootView, id);
            if (llItemPersonalInfoInterest == null) {
                break missingId;
            }
            // Anything thrown by the nested bind propagates directly and bypasses the missing-id
            // report below.
            ItemPersonalInfoInterestBinding binding_llItemPersonalInfoInterest = ItemPersonalInfoInterestBinding.bind(llItemPersonalInfoInterest);

            // The root given to bind must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityPersonalInfoBinding((LinearLayout) rootView, binding_llItemPersonalInfoInterest);
        }
        // Reached only when ll_item_personal_info_interest itself is absent below the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
