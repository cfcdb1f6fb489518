/*
 * Gives typed access to the item_layout_pro_viretual_benifits_item layout: a LinearLayout root
 * holding a text view stored as divLine and a drawee image. Callers inflate through either
 * overload, both of which end in bind, or pass an existing view to bind directly. Bind returns an
 * instance only when both children exist; otherwise it throws with the missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemLayoutProViretualBenifitsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView divLine;

    @NonNull
    public final SimpleDraweeView ivProViretualBenifitsItem;

    private ItemLayoutProViretualBenifitsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView divLine, @NonNull SimpleDraweeView ivProViretualBenifitsItem) {
        this.rootView = rootView;
        this.divLine = divLine;
        this.ivProViretualBenifitsItem = ivProViretualBenifitsItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The root is added afterwards only when attachToParent is
        // true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_layout_pro_viretual_benifits_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutProViretualBenifitsItemBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        // divLine is checked first, so if both children are missing the error names div_line.
        missingId: {
            id = R.id.div_line;
            TextView divLine = ViewBindings.findChildViewById(rootView, id);
            if (divLine == null) {
                break missingId;
            }

            id = R.id.iv_pro_viretual_benifits_item;
            SimpleDraweeView ivProViretualBenifitsItem = ViewBindings.findChildViewById(rootView, id);
            if (ivProViretualBenifitsItem == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException
            // after both lookups pass.
            return new ItemLayoutProViretualBenifitsItemBinding((LinearLayout) rootView, divLine,
                    ivProViretualBenifitsItem);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
