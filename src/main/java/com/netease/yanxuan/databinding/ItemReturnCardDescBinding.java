/*
 * Gives typed access to the five text views of the item_return_card_desc layout, held under a
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each required child by ID and builds the holder only when all five are
 * found. bind can also be used on its own with a view inflated elsewhere.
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

public final class ItemReturnCardDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGiftMessage;

    @NonNull
    public final TextView tvGiftTime;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvReturnReason;

    @NonNull
    public final TextView tvReturnTime;

    private ItemReturnCardDescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftMessage,
            @NonNull TextView tvGiftTime, @NonNull TextView tvPhoneNum, @NonNull TextView tvReturnReason,
            @NonNull TextView tvReturnTime) {
        this.rootView = rootView;
        this.tvGiftMessage = tvGiftMessage;
        this.tvGiftTime = tvGiftTime;
        this.tvPhoneNum = tvPhoneNum;
        this.tvReturnReason = tvReturnReason;
        this.tvReturnTime = tvReturnTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReturnCardDescBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnCardDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so a given parent only informs inflation. The
        // root is added with addView below, which means attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_return_card_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnCardDescBinding bind(@NonNull View rootView) {
        int id;
        // id sits outside the labeled block so that after any break it still holds the ID whose
        // lookup failed. Example: if tv_gift_message is found but tv_gift_time is not, id is
        // R.id.tv_gift_time and the exception names that resource.
        missingId: {
            id = R.id.tv_gift_message;
            TextView tvGiftMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftMessage == null) {
                break missingId;
            }

            id = R.id.tv_gift_time;
            TextView tvGiftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTime == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_return_reason;
            TextView tvReturnReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnReason == null) {
                break missingId;
            }

            id = R.id.tv_return_time;
            TextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnTime == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemReturnCardDescBinding((LinearLayout) rootView, tvGiftMessage, tvGiftTime, tvPhoneNum,
                    tvReturnReason, tvReturnTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
