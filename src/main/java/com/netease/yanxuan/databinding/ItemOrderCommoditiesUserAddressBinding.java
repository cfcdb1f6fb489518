/*
 * Gives typed access to the item_order_commodities_user_address layout, a LinearLayout holding the
 * views of an address entry: name, phone, detail and default-tag texts, an edit button, an
 * empty-address prompt, an incomplete-address tip and a spacer image. bind resolves fourteen child
 * IDs in a fixed order, and any missing one stops construction with a NullPointerException that
 * names it. Besides its own inflate overloads, ItemOrderCommoditiesPurchaserInfoBinding calls bind
 * directly on its item_user_address child, so this class also describes that nested block.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.RoundImageView;

public final class ItemOrderCommoditiesUserAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressDefaultTagTv;

    @NonNull
    public final TextView addressDetail;

    @NonNull
    public final ImageView addressEditBtn;

    @NonNull
    public final TextView addressNameTv;

    @NonNull
    public final TextView addressPhoneNumberTv;

    @NonNull
    public final LinearLayout emptyAddress;

    @NonNull
    public final ImageView emptyAddressArrow;

    @NonNull
    public final TextView emptyAddressWarn;

    @NonNull
    public final LinearLayout firstSpacerLayout;

    /**
     * Typed as RoundImageView, so the view with ID img_spacer must be that class, or a subclass,
     * for the assignment from the lookup to succeed.
     */
    @NonNull
    public final RoundImageView imgSpacer;

    /**
     * Same object as rootView: bind assigns the root itself here, not a looked-up child.
     */
    @NonNull
    public final LinearLayout itemUserAddress;

    @NonNull
    public final ImageView ivIncompleted;

    @NonNull
    public final LinearLayout llAddressIncompleteTip;

    /**
     * bind requires both realAddress and emptyAddress to be present in the layout; this class does
     * not choose which of them is visible.
     */
    @NonNull
    public final LinearLayout realAddress;

    @NonNull
    public final TextView tvIncompleted;

    private ItemOrderCommoditiesUserAddressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addressDefaultTagTv, @NonNull TextView addressDetail,
            @NonNull ImageView addressEditBtn, @NonNull TextView addressNameTv,
            @NonNull TextView addressPhoneNumberTv, @NonNull LinearLayout emptyAddress,
            @NonNull ImageView emptyAddressArrow, @NonNull TextView emptyAddressWarn,
            @NonNull LinearLayout firstSpacerLayout, @NonNull RoundImageView imgSpacer,
            @NonNull LinearLayout itemUserAddress, @NonNull ImageView ivIncompleted,
            @NonNull LinearLayout llAddressIncompleteTip, @NonNull LinearLayout realAddress,
            @NonNull TextView tvIncompleted) {
        this.rootView = rootView;
        this.addressDefaultTagTv = addressDefaultTagTv;
        this.addressDetail = addressDetail;
        this.addressEditBtn = addressEditBtn;
        this.addressNameTv = addressNameTv;
        this.addressPhoneNumberTv = addressPhoneNumberTv;
        this.emptyAddress = emptyAddress;
        this.emptyAddressArrow = emptyAddressArrow;
        this.emptyAddressWarn = emptyAddressWarn;
        this.firstSpacerLayout = firstSpacerLayout;
        this.imgSpacer = imgSpacer;
        this.itemUserAddress = itemUserAddress;
        this.ivIncompleted = ivIncompleted;
        this.llAddressIncompleteTip = llAddressIncompleteTip;
        this.realAddress = realAddress;
        this.tvIncompleted = tvIncompleted;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesUserAddressBinding bind(@NonNull View view) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The fourteen lookups run in field order, and id is overwritten before each one, so the
        // exception names the first missing view in that order. For instance, if both
        // address_detail and real_address are absent, the second lookup breaks with id equal to
        // R.id.address_detail, and real_address is never checked.
        missingId: {
            id = R.id.address_default_tag_tv;
            TextView addressDefaultTagTv = ViewBindings.findChildViewById(view, id);
            if (addressDefaultTagTv == null) {
                break missingId;
            }

            id = R.id.address_detail;
            TextView addressDetail = ViewBindings.findChildViewById(view, id);
            if (addressDetail == null) {
                break missingId;
            }

            id = R.id.address_edit_btn;
            ImageView addressEditBtn = ViewBindings.findChildViewById(view, id);
            if (addressEditBtn == null) {
                break missingId;
            }

            id = R.id.address_name_tv;
            TextView addressNameTv = ViewBindings.findChildViewById(view, id);
            if (addressNameTv == null) {
                break missingId;
            }

            id = R.id.address_phone_number_tv;
            TextView addressPhoneNumberTv = ViewBindings.findChildViewById(view, id);
            if (addressPhoneNumberTv == null) {
                break missingId;
            }

            id = R.id.empty_address;
            LinearLayout emptyAddress = ViewBindings.findChildViewById(view, id);
            if (emptyAddress == null) {
                break missingId;
            }

            id = R.id.empty_address_arrow;
            ImageView emptyAddressArrow = ViewBindings.findChildViewById(view, id);
            if (emptyAddressArrow == null) {
                break missingId;
            }

            id = R.id.empty_address_warn;
            TextView emptyAddressWarn = ViewBindings.findChildViewById(view, id);
            if (emptyAddressWarn == null) {
                break missingId;
            }

            id = R.id.first_spacer_layout;
            LinearLayout firstSpacerLayout = ViewBindings.findChildViewById(view, id);
            if (firstSpacerLayout == null) {
                break missingId;
            }

            id = R.id.img_spacer;
            RoundImageView imgSpacer = ViewBindings.findChildViewById(view, id);
            if (imgSpacer == null) {
                break missingId;
            }

            // No lookup is needed for item_user_address because it is the root itself, so there is
            // no null check. The cast throws a ClassCastException if the root is not a
            // LinearLayout. id is left unchanged here, which has no effect because no break comes
            // before the next assignment.
            LinearLayout itemUserAddress = (LinearLayout) view;

            id = R.id.iv_incompleted;
            ImageView ivIncompleted = ViewBindings.findChildViewById(view, id);
            if (ivIncompleted == null) {
                break missingId;
            }

            id = R.id.ll_address_incomplete_tip;
            LinearLayout llAddressIncompleteTip = ViewBindings.findChildViewById(view, id);
            if (llAddressIncompleteTip == null) {
                break missingId;
            }

            id = R.id.real_address;
            LinearLayout realAddress = ViewBindings.findChildViewById(view, id);
            if (realAddress == null) {
                break missingId;
            }

            id = R.id.tv_incompleted;
            TextView tvIncompleted = ViewBindings.findChildViewById(view, id);
            if (tvIncompleted == null) {
                break missingId;
            }

            // All fourteen children are non-null at this point; view is passed twice, once as
            // rootView and once as itemUserAddress.
            return new ItemOrderCommoditiesUserAddressBinding((LinearLayout) view,
                    addressDefaultTagTv, addressDetail, addressEditBtn, addressNameTv,
                    addressPhoneNumberTv, emptyAddress, emptyAddressArrow, emptyAddressWarn,
                    firstSpacerLayout, imgSpacer, itemUserAddress, ivIncompleted,
                    llAddressIncompleteTip, realAddress, tvIncompleted);
        }
        // Reached only through a break; id still holds the failed lookup's ID, which
        // getResourceName turns into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderCommoditiesUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesUserAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching afterwards means bind always gets the new root;
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_order_commodities_user_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
