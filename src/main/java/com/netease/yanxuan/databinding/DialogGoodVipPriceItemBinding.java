/*
 * Binds the layout for one item of the VIP price dialog, giving typed access to its button,
 * discount, tag and title text views. The inflate overloads produce the view tree and always hand
 * it to bind. bind checks the four children in a fixed order and throws on the first one missing.
 * The root ConstraintLayout is exposed both through getRoot and as rvContainer.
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

public final class DialogGoodVipPriceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView discount;

    @NonNull
    public final ConstraintLayout rvContainer;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    private DialogGoodVipPriceItemBinding(@NonNull ConstraintLayout p_rootView, @NonNull TextView p_button, @NonNull TextView p_discount, @NonNull ConstraintLayout p_rvContainer, @NonNull TextView p_tag, @NonNull TextView p_title) {
        rootView = p_rootView;
        button = p_button;
        discount = p_discount;
        rvContainer = p_rvContainer;
        tag = p_tag;
        title = p_title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodVipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied and the
        // caller must attach the view itself.
        return DialogGoodVipPriceItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodVipPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root itself; the optional attach follows
        // separately. A true attachToParent with a null parent throws at the addView call.
        final View viewRoot = inflater.inflate(R.layout.dialog_good_vip_price_item, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogGoodVipPriceItemBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogGoodVipPriceItemBinding bind(@NonNull View view) {
        // Records the id currently being looked up, so a failed check can name exactly that view.
        int j;
        j = R.id.button;
        final TextView button = ViewBindings.findChildViewById(view, j);
        if (button != null) {
            j = R.id.discount;
            final TextView discount = ViewBindings.findChildViewById(view, j);
            if (discount != null) {
                // The root cast rather than searched for. A root of another type throws
                // ClassCastException here, which is a different error from the missing-view
                // NullPointerException below.
                final ConstraintLayout rvContainer = (ConstraintLayout) view;
                j = R.id.tag;
                final TextView tag = ViewBindings.findChildViewById(view, j);
                if (tag != null) {
                    j = R.id.title;
                    final TextView title = ViewBindings.findChildViewById(view, j);
                    if (title != null) {
                        // rvContainer fills both the rootView and rvContainer slots.
                        return new DialogGoodVipPriceItemBinding(rvContainer, button, discount, rvContainer, tag, title);
                    }
                }
            }
        }
        // Example: with button and discount present but tag absent, j is R.id.tag when the chain
        // falls through, so the message names the tag id.
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
