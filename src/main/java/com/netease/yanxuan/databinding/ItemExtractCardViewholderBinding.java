/*
 * Binds the item_extract_card_viewholder layout, rooted at a RelativeLayout, to thirteen typed
 * public fields covering buttons, a check box, a Fresco image view, text views and a divider. The
 * inflate overloads inflate the tree and delegate to bind. bind walks the child IDs in a fixed
 * order, casts the root into rlExtractCard partway through, and builds an instance only when every
 * lookup has succeeded. The first ID not found is reported through a NullPointerException whose
 * message carries the ID's resource name. Once built, the instance only exposes the references it
 * was given.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Twelve fields are children found by ID; rlExtractCard is the root itself, the same object as
 * rootView.
 */
public final class ItemExtractCardViewholderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnExtractGiftCardCopy;

    /**
     * A CheckBox keeps its own checked state, so in a recycled item it still shows the last bound
     * value until a caller sets it again.
     */
    @NonNull
    public final CheckBox cbGcExtractSelect;

    @NonNull
    public final FrameLayout flGcExtractSelect;

    /**
     * Aliases rootView: bind assigns it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final RelativeLayout rlExtractCard;

    /**
     * Fresco's image view, filled through Fresco, for example from a URI, instead of a bitmap held
     * here.
     */
    @NonNull
    public final SimpleDraweeView sdvGcExtractSelect;

    @NonNull
    public final TextView tvCardActualFacePrice;

    @NonNull
    public final TextView tvCardNumberExtractSelect;

    @NonNull
    public final TextView tvCardTypeExtractKey;

    @NonNull
    public final TextView tvExtractActualPrice;

    @NonNull
    public final TextView tvExtractCardKeyValue;

    @NonNull
    public final TextView tvPrefixCardNumber;

    @NonNull
    public final TextView tvStatusExtractSelect;

    @NonNull
    public final View vTopDividerLine;

    /**
     * Private, so only bind can build an instance, and only with all thirteen views resolved.
     */
    private ItemExtractCardViewholderBinding(@NonNull RelativeLayout rootView,
                                             @NonNull Button btnExtractGiftCardCopy, @NonNull CheckBox cbGcExtractSelect,
                                             @NonNull FrameLayout flGcExtractSelect, @NonNull RelativeLayout rlExtractCard,
                                             @NonNull SimpleDraweeView sdvGcExtractSelect,
                                             @NonNull TextView tvCardActualFacePrice,
                                             @NonNull TextView tvCardNumberExtractSelect,
                                             @NonNull TextView tvCardTypeExtractKey,
                                             @NonNull TextView tvExtractActualPrice,
                                             @NonNull TextView tvExtractCardKeyValue,
                                             @NonNull TextView tvPrefixCardNumber,
                                             @NonNull TextView tvStatusExtractSelect, @NonNull View vTopDividerLine) {
        this.rootView = rootView;
        this.btnExtractGiftCardCopy = btnExtractGiftCardCopy;
        this.cbGcExtractSelect = cbGcExtractSelect;
        this.flGcExtractSelect = flGcExtractSelect;
        this.rlExtractCard = rlExtractCard;
        this.sdvGcExtractSelect = sdvGcExtractSelect;
        this.tvCardActualFacePrice = tvCardActualFacePrice;
        this.tvCardNumberExtractSelect = tvCardNumberExtractSelect;
        this.tvCardTypeExtractKey = tvCardTypeExtractKey;
        this.tvExtractActualPrice = tvExtractActualPrice;
        this.tvExtractCardKeyValue = tvExtractCardKeyValue;
        this.tvPrefixCardNumber = tvPrefixCardNumber;
        this.tvStatusExtractSelect = tvStatusExtractSelect;
        this.vTopDividerLine = vTopDividerLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtractCardViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unresolved, because there is no
        // container to create layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtractCardViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root instead of parent, which bind must receive;
        // attaching, if requested, follows as a separate addView.
        View root = inflater.inflate(R.layout.item_extract_card_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExtractCardViewholderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the one throw below, and id still holds
        // the ID that was just searched for.
        missingId:
        {
            // Lookup order matters for error reporting: if both btn_extract_gift_card_copy and
            // v_top_divider_line are absent, only the button's ID is named.
            id = R.id.btn_extract_gift_card_copy;
            Button btnExtractGiftCardCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnExtractGiftCardCopy == null) {
                break missingId;
            }

            id = R.id.cb_gc_extract_select;
            CheckBox cbGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbGcExtractSelect == null) {
                break missingId;
            }

            id = R.id.fl_gc_extract_select;
            FrameLayout flGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
            if (flGcExtractSelect == null) {
                break missingId;
            }

            // This cast runs only after the first three lookups succeed, so a missing button,
            // check box or frame is reported before a wrong root type. A wrong root type is in
            // turn reported before a missing later child.
            RelativeLayout rlExtractCard = (RelativeLayout) rootView;

            id = R.id.sdv_gc_extract_select;
            SimpleDraweeView sdvGcExtractSelect = ViewBindings.findChildViewById(rootView, id);
            if (sdvGcExtractSelect == null) {
                break missingId;
            }

            id = R.id.tv_card_actual_face_price;
            TextView tvCardActualFacePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCardActualFacePrice == null) {
                break missingId;
            }

            id = R.id.tv_card_number_extract_select;
            TextView tvCardNumberExtractSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberExtractSelect == null) {
                break missingId;
            }

            id = R.id.tv_card_type_extract_key;
            TextView tvCardTypeExtractKey = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTypeExtractKey == null) {
                break missingId;
            }

            id = R.id.tv_extract_actual_price;
            TextView tvExtractActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvExtractActualPrice == null) {
                break missingId;
            }

            id = R.id.tv_extract_card_key_value;
            TextView tvExtractCardKeyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvExtractCardKeyValue == null) {
                break missingId;
            }

            id = R.id.tv_prefix_card_number;
            TextView tvPrefixCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefixCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_status_extract_select;
            TextView tvStatusExtractSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusExtractSelect == null) {
                break missingId;
            }

            id = R.id.v_top_divider_line;
            View vTopDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopDividerLine == null) {
                break missingId;
            }

            // The same root is passed both as rootView and, through rlExtractCard, as a public
            // field.
            return new ItemExtractCardViewholderBinding((RelativeLayout) rootView, btnExtractGiftCardCopy,
                    cbGcExtractSelect, flGcExtractSelect, rlExtractCard, sdvGcExtractSelect,
                    tvCardActualFacePrice, tvCardNumberExtractSelect, tvCardTypeExtractKey,
                    tvExtractActualPrice, tvExtractCardKeyValue, tvPrefixCardNumber,
                    tvStatusExtractSelect, vTopDividerLine);
        }
        // Example: if every view up to tv_extract_card_key_value is found but
        // tv_prefix_card_number is not, id holds R.id.tv_prefix_card_number and its full resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
