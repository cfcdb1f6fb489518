/*
 * Binds the view_after_sale_pick_up_send layout, a ConstraintLayout, to typed fields. These cover
 * two checkboxes, a suboptions container, two constraint Groups, an address block with name,
 * mobile and address texts, a hint, a price, incomplete-state views and dividers. The inflate
 * methods inflate the layout without letting the inflater attach it, then call bind, and bind can
 * also be given a view inflated elsewhere. bind looks up twenty children in a fixed order and
 * builds the binding only when all are found. Otherwise it throws, naming the first absent id. The
 * root is not looked up and is reached only through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.refund.prompt.view.AddressLayout;

/**
 * All fields are final and assigned once in the private constructor, so a binding keeps pointing
 * at the views found when it was made.
 */
public final class ViewAfterSalePickUpSendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cb2AfterSaleSend;

    @NonNull
    public final CheckBox cb3AfterSaleSend;

    /**
     * A nested ConstraintLayout found by id below the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout clSuboptionsAfterSaleSend;

    /**
     * This field and groupPackAfterSaleSend are ConstraintLayout Groups. A Group's visibility is
     * applied to the views it references, so these are the handles for showing or hiding sets of
     * views together.
     */
    @NonNull
    public final Group groupDisassemblyAfterSaleSend;

    @NonNull
    public final Group groupPackAfterSaleSend;

    @NonNull
    public final ImageView imgArrowAfterSaleSend;

    @NonNull
    public final ImageView ivIncompleted;

    /**
     * Despite its name, this field is typed AddressLayout. A view of another class under
     * linear_layout fails with a ClassCastException at the assignment in bind, not with the
     * missing-view exception.
     */
    @NonNull
    public final AddressLayout linearLayout;

    @NonNull
    public final TextView payAfterUsePrice;

    /**
     * Typed as a plain View, so whatever class sits under rl_address_after_sale_send is accepted.
     */
    @NonNull
    public final View rlAddressAfterSaleSend;

    @NonNull
    public final TextView tv2TitleAfterSaleSend;

    @NonNull
    public final TextView tv3DescAfterSaleSend;

    @NonNull
    public final TextView tv3TitleAfterSaleSend;

    @NonNull
    public final TextView tvAddressAfterSaleSend;

    @NonNull
    public final TextView tvDivider3AfterSaleSend;

    @NonNull
    public final TextView tvHintAfterSaleSend;

    @NonNull
    public final TextView tvIncompleted;

    @NonNull
    public final TextView tvMobileAfterSaleSend;

    @NonNull
    public final TextView tvNameAfterSaleSend;

    @NonNull
    public final View viewDivider1AfterSaleSend;

    /**
     * Private, and bind is its only caller. bind passes the views in the same order as the fields
     * are declared.
     */
    private ViewAfterSalePickUpSendBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb2AfterSaleSend,
            @NonNull CheckBox cb3AfterSaleSend, @NonNull ConstraintLayout clSuboptionsAfterSaleSend,
            @NonNull Group groupDisassemblyAfterSaleSend, @NonNull Group groupPackAfterSaleSend,
            @NonNull ImageView imgArrowAfterSaleSend, @NonNull ImageView ivIncompleted,
            @NonNull AddressLayout linearLayout, @NonNull TextView payAfterUsePrice,
            @NonNull View rlAddressAfterSaleSend, @NonNull TextView tv2TitleAfterSaleSend,
            @NonNull TextView tv3DescAfterSaleSend, @NonNull TextView tv3TitleAfterSaleSend,
            @NonNull TextView tvAddressAfterSaleSend, @NonNull TextView tvDivider3AfterSaleSend,
            @NonNull TextView tvHintAfterSaleSend, @NonNull TextView tvIncompleted,
            @NonNull TextView tvMobileAfterSaleSend, @NonNull TextView tvNameAfterSaleSend,
            @NonNull View viewDivider1AfterSaleSend) {
        this.rootView = rootView;
        this.cb2AfterSaleSend = cb2AfterSaleSend;
        this.cb3AfterSaleSend = cb3AfterSaleSend;
        this.clSuboptionsAfterSaleSend = clSuboptionsAfterSaleSend;
        this.groupDisassemblyAfterSaleSend = groupDisassemblyAfterSaleSend;
        this.groupPackAfterSaleSend = groupPackAfterSaleSend;
        this.imgArrowAfterSaleSend = imgArrowAfterSaleSend;
        this.ivIncompleted = ivIncompleted;
        this.linearLayout = linearLayout;
        this.payAfterUsePrice = payAfterUsePrice;
        this.rlAddressAfterSaleSend = rlAddressAfterSaleSend;
        this.tv2TitleAfterSaleSend = tv2TitleAfterSaleSend;
        this.tv3DescAfterSaleSend = tv3DescAfterSaleSend;
        this.tv3TitleAfterSaleSend = tv3TitleAfterSaleSend;
        this.tvAddressAfterSaleSend = tvAddressAfterSaleSend;
        this.tvDivider3AfterSaleSend = tvDivider3AfterSaleSend;
        this.tvHintAfterSaleSend = tvHintAfterSaleSend;
        this.tvIncompleted = tvIncompleted;
        this.tvMobileAfterSaleSend = tvMobileAfterSaleSend;
        this.tvNameAfterSaleSend = tvNameAfterSaleSend;
        this.viewDivider1AfterSaleSend = viewDivider1AfterSaleSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    @NonNull
    public static ViewAfterSalePickUpSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAfterSalePickUpSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching. The parent only lets the inflater build
        // layout params, and attaching is done by the addView below.
        View root = inflater.inflate(R.layout.view_after_sale_pick_up_send, parent, false);
        // When attachToParent is true, parent must be non-null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each call builds a new binding from the given view and caches nothing, so binding the same
     * root twice yields two objects over the same views.
     */
    @NonNull
    public static ViewAfterSalePickUpSendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A missing child breaks out of this labeled block to the throw below. The block ends in a
        // return, so reaching the throw means some lookup failed.
        missingId: {
            id = R.id.cb2_after_sale_send;
            // findChildViewById searches below rootView, so the root's own id is never matched.
            CheckBox cb2AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (cb2AfterSaleSend == null) {
                break missingId;
            }

            id = R.id.cb3_after_sale_send;
            CheckBox cb3AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (cb3AfterSaleSend == null) {
                break missingId;
            }

            id = R.id.cl_suboptions_after_sale_send;
            ConstraintLayout clSuboptionsAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (clSuboptionsAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.group_disassembly_after_sale_send;
            // A Group is a view in the hierarchy, so it is found by id like any other child and
            // must be present for bind to succeed.
            Group groupDisassemblyAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (groupDisassemblyAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.group_pack_after_sale_send;
            Group groupPackAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (groupPackAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.img_arrow_after_sale_send;
            ImageView imgArrowAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.iv_incompleted;
            ImageView ivIncompleted = ViewBindings.findChildViewById(rootView, id);
            if (ivIncompleted == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            AddressLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pay_after_use_price;
            TextView payAfterUsePrice = ViewBindings.findChildViewById(rootView, id);
            if (payAfterUsePrice == null) {
                break missingId;
            }

            id = R.id.rl_address_after_sale_send;
            View rlAddressAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (rlAddressAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv2_title_after_sale_send;
            TextView tv2TitleAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tv2TitleAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv3_desc_after_sale_send;
            TextView tv3DescAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tv3DescAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv3_title_after_sale_send;
            TextView tv3TitleAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tv3TitleAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_address_after_sale_send;
            TextView tvAddressAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_divider3_after_sale_send;
            TextView tvDivider3AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider3AfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_hint_after_sale_send;
            TextView tvHintAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvHintAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_incompleted;
            TextView tvIncompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompleted == null) {
                break missingId;
            }

            id = R.id.tv_mobile_after_sale_send;
            TextView tvMobileAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.tv_name_after_sale_send;
            TextView tvNameAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.view_divider1_after_sale_send;
            View viewDivider1AfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1AfterSaleSend == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeeded. The argument order must match the
            // constructor's parameter order: many neighbouring parameters share the type TextView,
            // so a swap would still compile and silently cross the fields.
            return new ViewAfterSalePickUpSendBinding((ConstraintLayout) rootView, cb2AfterSaleSend, cb3AfterSaleSend,
                    clSuboptionsAfterSaleSend, groupDisassemblyAfterSaleSend, groupPackAfterSaleSend,
                    imgArrowAfterSaleSend, ivIncompleted, linearLayout, payAfterUsePrice, rlAddressAfterSaleSend,
                    tv2TitleAfterSaleSend, tv3DescAfterSaleSend, tv3TitleAfterSaleSend, tvAddressAfterSaleSend,
                    tvDivider3AfterSaleSend, tvHintAfterSaleSend, tvIncompleted, tvMobileAfterSaleSend,
                    tvNameAfterSaleSend, viewDivider1AfterSaleSend);
        }
        // id holds the last id assigned, which is the one that failed. For example, if
        // tv_incompleted is absent, the message names tv_incompleted even though earlier views
        // such as linear_layout were found.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because later ids are never checked. Fixing one
        // missing view may therefore reveal another on the next call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
