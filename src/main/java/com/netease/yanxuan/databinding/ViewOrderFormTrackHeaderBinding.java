/*
 * Binds the view_order_form_track_header layout by collecting fifteen child views under a
 * LinearLayout root into public final fields. Either inflate overload inflates the XML without
 * attaching it, attaches the root by hand when asked, and then calls bind. bind is also the entry
 * point for a tree that has already been inflated. It resolves every id in a fixed order and
 * builds the holder only if all of them are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing. The returned holder never re-queries the
 * tree, so its fields stay pointed at the views that existed when bind ran.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewOrderFormTrackHeaderBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout; getRoot returns this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as Button, so the view at btn_odft_copy_address_num must be a Button or a subclass,
     * or bind fails with a ClassCastException.
     */
    @NonNull
    public final Button btnOdftCopyAddressNum;

    @NonNull
    public final ConstraintLayout constrainLayout;

    @NonNull
    public final TextView keyCompany;

    @NonNull
    public final TextView keyNumber;

    @NonNull
    public final LinearLayout llOdtKey;

    @NonNull
    public final LinearLayout llOdtValue;

    @NonNull
    public final LinearLayout llOrderFormTrackBtn;

    @NonNull
    public final TextView mergeOrderTips;

    @NonNull
    public final FrameLayout mergeOrderTipsLayout;

    /**
     * Typed ImageView, so whatever ImageView subclass the layout declares at sdv_commodity_pic is
     * accepted, but callers see only the ImageView API.
     */
    @NonNull
    public final ImageView sdvCommodityPic;

    @NonNull
    public final TextView tvCommodityDeliverCompany;

    @NonNull
    public final TextView tvCommodityDeliverCompanyPhone;

    @NonNull
    public final TextView tvCommodityDeliverNumber;

    @NonNull
    public final TextView tvOdftComplain;

    @NonNull
    public final TextView tvOdftTipsKey;

    /**
     * Private, with bind as its only caller, which makes every one of these sixteen references
     * non-null by construction.
     */
    private ViewOrderFormTrackHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnOdftCopyAddressNum,
            @NonNull ConstraintLayout constrainLayout, @NonNull TextView keyCompany, @NonNull TextView keyNumber,
            @NonNull LinearLayout llOdtKey, @NonNull LinearLayout llOdtValue,
            @NonNull LinearLayout llOrderFormTrackBtn, @NonNull TextView mergeOrderTips,
            @NonNull FrameLayout mergeOrderTipsLayout, @NonNull ImageView sdvCommodityPic,
            @NonNull TextView tvCommodityDeliverCompany, @NonNull TextView tvCommodityDeliverCompanyPhone,
            @NonNull TextView tvCommodityDeliverNumber, @NonNull TextView tvOdftComplain,
            @NonNull TextView tvOdftTipsKey) {
        this.rootView = rootView;
        this.btnOdftCopyAddressNum = btnOdftCopyAddressNum;
        this.constrainLayout = constrainLayout;
        this.keyCompany = keyCompany;
        this.keyNumber = keyNumber;
        this.llOdtKey = llOdtKey;
        this.llOdtValue = llOdtValue;
        this.llOrderFormTrackBtn = llOrderFormTrackBtn;
        this.mergeOrderTips = mergeOrderTips;
        this.mergeOrderTipsLayout = mergeOrderTipsLayout;
        this.sdvCommodityPic = sdvCommodityPic;
        this.tvCommodityDeliverCompany = tvCommodityDeliverCompany;
        this.tvCommodityDeliverCompanyPhone = tvCommodityDeliverCompanyPhone;
        this.tvCommodityDeliverNumber = tvCommodityDeliverNumber;
        this.tvOdftComplain = tvOdftComplain;
        this.tvOdftTipsKey = tvOdftTipsKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderFormTrackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderFormTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; passing true would make inflate return the parent,
        // which bind would then wrongly cast and search.
        View root = inflater.inflate(R.layout.view_order_form_track_header, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws at this call, before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderFormTrackHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each null result breaks out of this block, skipping every later lookup and the
        // constructor. For example, if ll_odt_value and tv_odft_tips_key were both missing, the
        // loop stops at ll_odt_value, and that is the id reported.
        missingId: {
            id = R.id.btn_odft_copy_address_num;
            Button btnOdftCopyAddressNum = ViewBindings.findChildViewById(rootView, id);
            if (btnOdftCopyAddressNum == null) {
                break missingId;
            }

            id = R.id.constrain_layout;
            // A view with this id but of a class other than ConstraintLayout or a subclass fails
            // here with a ClassCastException, not through the missing-id path.
            ConstraintLayout constrainLayout = ViewBindings.findChildViewById(rootView, id);
            if (constrainLayout == null) {
                break missingId;
            }

            id = R.id.key_company;
            TextView keyCompany = ViewBindings.findChildViewById(rootView, id);
            if (keyCompany == null) {
                break missingId;
            }

            id = R.id.key_number;
            TextView keyNumber = ViewBindings.findChildViewById(rootView, id);
            if (keyNumber == null) {
                break missingId;
            }

            id = R.id.ll_odt_key;
            LinearLayout llOdtKey = ViewBindings.findChildViewById(rootView, id);
            if (llOdtKey == null) {
                break missingId;
            }

            id = R.id.ll_odt_value;
            LinearLayout llOdtValue = ViewBindings.findChildViewById(rootView, id);
            if (llOdtValue == null) {
                break missingId;
            }

            id = R.id.ll_order_form_track_btn;
            LinearLayout llOrderFormTrackBtn = ViewBindings.findChildViewById(rootView, id);
            if (llOrderFormTrackBtn == null) {
                break missingId;
            }

            id = R.id.merge_order_tips;
            TextView mergeOrderTips = ViewBindings.findChildViewById(rootView, id);
            if (mergeOrderTips == null) {
                break missingId;
            }

            id = R.id.merge_order_tips_layout;
            FrameLayout mergeOrderTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mergeOrderTipsLayout == null) {
                break missingId;
            }

            id = R.id.sdv_commodity_pic;
            // Like the other lookups, this searches the views under rootView, so the root's own id
            // is never matched.
            ImageView sdvCommodityPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvCommodityPic == null) {
                break missingId;
            }

            id = R.id.tv_commodity_deliver_company;
            TextView tvCommodityDeliverCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityDeliverCompany == null) {
                break missingId;
            }

            id = R.id.tv_commodity_deliver_company_phone;
            TextView tvCommodityDeliverCompanyPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityDeliverCompanyPhone == null) {
                break missingId;
            }

            id = R.id.tv_commodity_deliver_number;
            TextView tvCommodityDeliverNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityDeliverNumber == null) {
                break missingId;
            }

            id = R.id.tv_odft_complain;
            TextView tvOdftComplain = ViewBindings.findChildViewById(rootView, id);
            if (tvOdftComplain == null) {
                break missingId;
            }

            id = R.id.tv_odft_tips_key;
            TextView tvOdftTipsKey = ViewBindings.findChildViewById(rootView, id);
            if (tvOdftTipsKey == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast still throws a
            // ClassCastException if the given root is not a LinearLayout.
            return new ViewOrderFormTrackHeaderBinding((LinearLayout) rootView, btnOdftCopyAddressNum,
                    constrainLayout, keyCompany, keyNumber, llOdtKey, llOdtValue, llOrderFormTrackBtn, mergeOrderTips,
                    mergeOrderTipsLayout, sdvCommodityPic, tvCommodityDeliverCompany,
                    tvCommodityDeliverCompanyPhone, tvCommodityDeliverNumber, tvOdftComplain, tvOdftTipsKey);
        }
        // At this point id holds the first lookup that returned null, and getResourceName renders
        // it as a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view; a layout that keeps the id but changes
        // its class would instead have failed earlier with a ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
