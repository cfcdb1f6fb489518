/*
 * Holds typed references to the root and twelve child views of layout
 * item_new_goods_time_purchase, so callers avoid repeated findViewById calls. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or by calling bind
 * on a root inflated elsewhere. bind resolves each child by id in a fixed order. It returns a
 * populated binding, or throws naming the first child it could not find. Instances hold no state
 * beyond these final view references.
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

public final class ItemNewGoodsTimePurchaseBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; getRoot exposes it with
     * that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view is final and set only by the private constructor, which bind calls only
     * after every lookup returned non-null, so no field is null on a constructed binding.
     */
    @NonNull
    public final SimpleDraweeView sdvTimePurchaseItemPic;

    @NonNull
    public final TextView tvTimePurchase;

    @NonNull
    public final TextView tvTimePurchaseDesc;

    @NonNull
    public final TextView tvTimePurchasePriceMiddle;

    @NonNull
    public final TextView tvTimePurchasePriceMiddleValue;

    @NonNull
    public final TextView tvTimePurchasePriceRight;

    @NonNull
    public final TextView tvTimePurchasePriceRightValue;

    @NonNull
    public final TextView tvTimePurchasePriceTodayValue;

    @NonNull
    public final TextView tvTimePurchaseSoldOut;

    @NonNull
    public final TextView tvTimePurchaseTitle;

    /**
     * Both gap views are declared as plain View, so any view class under their ids is accepted;
     * only the id lookup can fail for them.
     */
    @NonNull
    public final View vMiddleGap;

    @NonNull
    public final View vRightGap;

    /**
     * Private, so bind is the only way to build an instance; it stores the references unchecked
     * because bind already rejected null lookups.
     */
    private ItemNewGoodsTimePurchaseBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView sdvTimePurchaseItemPic, @NonNull TextView tvTimePurchase,
            @NonNull TextView tvTimePurchaseDesc, @NonNull TextView tvTimePurchasePriceMiddle,
            @NonNull TextView tvTimePurchasePriceMiddleValue, @NonNull TextView tvTimePurchasePriceRight,
            @NonNull TextView tvTimePurchasePriceRightValue, @NonNull TextView tvTimePurchasePriceTodayValue,
            @NonNull TextView tvTimePurchaseSoldOut, @NonNull TextView tvTimePurchaseTitle, @NonNull View vMiddleGap,
            @NonNull View vRightGap) {
        this.rootView = rootView;
        this.sdvTimePurchaseItemPic = sdvTimePurchaseItemPic;
        this.tvTimePurchase = tvTimePurchase;
        this.tvTimePurchaseDesc = tvTimePurchaseDesc;
        this.tvTimePurchasePriceMiddle = tvTimePurchasePriceMiddle;
        this.tvTimePurchasePriceMiddleValue = tvTimePurchasePriceMiddleValue;
        this.tvTimePurchasePriceRight = tvTimePurchasePriceRight;
        this.tvTimePurchasePriceRightValue = tvTimePurchasePriceRightValue;
        this.tvTimePurchasePriceTodayValue = tvTimePurchasePriceTodayValue;
        this.tvTimePurchaseSoldOut = tvTimePurchaseSoldOut;
        this.tvTimePurchaseTitle = tvTimePurchaseTitle;
        this.vMiddleGap = vMiddleGap;
        this.vRightGap = vRightGap;
    }

    /**
     * Returns the same LinearLayout object that bind received, as required by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent LayoutParams and stays detached; the
     * caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ItemNewGoodsTimePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewGoodsTimePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so the inflater uses the parent only to build LayoutParams and
        // returns the new root, not the parent; attaching is done by hand below so that bind
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.item_new_goods_time_purchase, parent, false);
        // When attachToParent is true the parent must not be null, or addView is invoked on a null
        // reference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the inflated root of this layout: every child is looked up by id beneath it, and the
     * root is cast to LinearLayout only after all twelve lookups pass.
     */
    @NonNull
    public static ItemNewGoodsTimePurchaseBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Each step writes id before its lookup, so a null result breaks out with id naming
            // that child. Example: with sdv_time_purchase_item_pic and tv_time_purchase found but
            // tv_time_purchase_desc absent, id holds R.id.tv_time_purchase_desc at the break and
            // the later ids are never checked.
            id = R.id.sdv_time_purchase_item_pic;
            SimpleDraweeView sdvTimePurchaseItemPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvTimePurchaseItemPic == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase;
            TextView tvTimePurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchase == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_desc;
            TextView tvTimePurchaseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchaseDesc == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_price_middle;
            TextView tvTimePurchasePriceMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchasePriceMiddle == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_price_middle_value;
            TextView tvTimePurchasePriceMiddleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchasePriceMiddleValue == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_price_right;
            TextView tvTimePurchasePriceRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchasePriceRight == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_price_right_value;
            TextView tvTimePurchasePriceRightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchasePriceRightValue == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_price_today_value;
            TextView tvTimePurchasePriceTodayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchasePriceTodayValue == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_sold_out;
            TextView tvTimePurchaseSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchaseSoldOut == null) {
                break missingId;
            }

            id = R.id.tv_time_purchase_title;
            TextView tvTimePurchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePurchaseTitle == null) {
                break missingId;
            }

            // A view under a TextView id that is of another class fails with ClassCastException at
            // its assignment, not with this method's exception; these View-typed lookups can only
            // fail on absence.
            id = R.id.v_middle_gap;
            View vMiddleGap = ViewBindings.findChildViewById(rootView, id);
            if (vMiddleGap == null) {
                break missingId;
            }

            id = R.id.v_right_gap;
            View vRightGap = ViewBindings.findChildViewById(rootView, id);
            if (vRightGap == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view exception.
            return new ItemNewGoodsTimePurchaseBinding((LinearLayout) rootView, sdvTimePurchaseItemPic,
                    tvTimePurchase, tvTimePurchaseDesc, tvTimePurchasePriceMiddle, tvTimePurchasePriceMiddleValue,
                    tvTimePurchasePriceRight, tvTimePurchasePriceRightValue, tvTimePurchasePriceTodayValue,
                    tvTimePurchaseSoldOut, tvTimePurchaseTitle, vMiddleGap, vRightGap);
        }
        // getResourceName turns the int id into its full resource name, for example one ending in
        // id/tv_time_purchase_desc; it throws Resources.NotFoundException for an id the resources
        // do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
