/*
 * Binds the item_exchange_select_goods layout, whose root is a RelativeLayout, to fourteen typed
 * children. Ten are plain views and four are nested bindings built over included views. inflate
 * creates the root and passes it to bind. bind finds each child in a fixed order, converts
 * included views into their bindings right after they are found, and then passes everything to the
 * private constructor. The first missing ID stops the lookups and becomes an exception, so a
 * returned instance never has a null field. Callers then read the fields directly, for example to
 * set the checkbox, price text or status text of one goods row.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Each instance belongs to one inflated row. Its fields are final, so to rebind to another root,
 * call bind again.
 */
public final class ItemExchangeSelectGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bubbleConfirmNum;

    @NonNull
    public final CheckBox cbGoodsExchangeSelect;

    /**
     * A ViewEditCountBinding over the view at container_view_edit, not that view itself.
     */
    @NonNull
    public final ViewEditCountBinding containerViewEdit;

    @NonNull
    public final FrameLayout flExchangeSelect;

    /**
     * This field and llHintExchangeSelect have the same binding type, but each is bound over its
     * own view: ll_glass_exchange_select here and ll_hint_exchange_select below.
     */
    @NonNull
    public final ViewRefundHintBinding llGlassExchangeSelect;

    @NonNull
    public final ViewRefundHintBinding llHintExchangeSelect;

    @NonNull
    public final SimpleDraweeView sdvGoodsExchangeSelect;

    @NonNull
    public final TextView tvHintExchangeSelect;

    @NonNull
    public final TextView tvNameExchangeSelect;

    @NonNull
    public final TextView tvPriceExchangeSelect;

    @NonNull
    public final TextView tvSpecExchangeSelect;

    @NonNull
    public final TextView tvStatusExchangeSelect;

    @NonNull
    public final TextView tvTagExchangeSelect;

    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerExchangeSelect;

    /**
     * Only bind calls this, after all fourteen lookups have succeeded. The argument order must
     * match the order bind passes them, because several neighbouring parameters share a type.
     */
    private ItemExchangeSelectGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bubbleConfirmNum, @NonNull CheckBox cbGoodsExchangeSelect,
            @NonNull ViewEditCountBinding containerViewEdit,
            @NonNull FrameLayout flExchangeSelect,
            @NonNull ViewRefundHintBinding llGlassExchangeSelect,
            @NonNull ViewRefundHintBinding llHintExchangeSelect,
            @NonNull SimpleDraweeView sdvGoodsExchangeSelect, @NonNull TextView tvHintExchangeSelect,
            @NonNull TextView tvNameExchangeSelect, @NonNull TextView tvPriceExchangeSelect,
            @NonNull TextView tvSpecExchangeSelect, @NonNull TextView tvStatusExchangeSelect,
            @NonNull TextView tvTagExchangeSelect,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerExchangeSelect) {
        this.rootView = rootView;
        this.bubbleConfirmNum = bubbleConfirmNum;
        this.cbGoodsExchangeSelect = cbGoodsExchangeSelect;
        this.containerViewEdit = containerViewEdit;
        this.flExchangeSelect = flExchangeSelect;
        this.llGlassExchangeSelect = llGlassExchangeSelect;
        this.llHintExchangeSelect = llHintExchangeSelect;
        this.sdvGoodsExchangeSelect = sdvGoodsExchangeSelect;
        this.tvHintExchangeSelect = tvHintExchangeSelect;
        this.tvNameExchangeSelect = tvNameExchangeSelect;
        this.tvPriceExchangeSelect = tvPriceExchangeSelect;
        this.tvSpecExchangeSelect = tvSpecExchangeSelect;
        this.tvStatusExchangeSelect = tvStatusExchangeSelect;
        this.tvTagExchangeSelect = tvTagExchangeSelect;
        this.viewDividerExchangeSelect = viewDividerExchangeSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only and the root is not attached here. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_exchange_select_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeSelectGoodsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be named in the error.
        int id;
        // Lookups run top to bottom with id updated first, so a break reports the earliest missing
        // child. For example, if tv_price_exchange_select and tv_tag_exchange_select are both
        // absent, the error names tv_price_exchange_select, and tv_tag_exchange_select is never
        // looked up.
        missingId: {
            id = R.id.bubble_confirm_num;
            // The generic lookup returns the type the variable expects, so a child of a different
            // class at this ID fails with ClassCastException, not with the missing-view error.
            ImageView bubbleConfirmNum = ViewBindings.findChildViewById(rootView, id);
            if (bubbleConfirmNum == null) {
                break missingId;
            }

            id = R.id.cb_goods_exchange_select;
            CheckBox cbGoodsExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbGoodsExchangeSelect == null) {
                break missingId;
            }

            id = R.id.container_view_edit;
            View containerViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (containerViewEdit == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so bind on
            // ViewEditCountBinding always receives a found view.
            ViewEditCountBinding binding_containerViewEdit = ViewEditCountBinding.bind(containerViewEdit);

            id = R.id.fl_exchange_select;
            FrameLayout flExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (flExchangeSelect == null) {
                break missingId;
            }

            id = R.id.ll_glass_exchange_select;
            View llGlassExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (llGlassExchangeSelect == null) {
                break missingId;
            }
            // Creates a separate ViewRefundHintBinding from the one built for
            // ll_hint_exchange_select, because each is bound over a different view.
            ViewRefundHintBinding binding_llGlassExchangeSelect = ViewRefundHintBinding.bind(llGlassExchangeSelect);

            id = R.id.ll_hint_exchange_select;
            View llHintExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (llHintExchangeSelect == null) {
                break missingId;
            }
            ViewRefundHintBinding binding_llHintExchangeSelect = ViewRefundHintBinding.bind(llHintExchangeSelect);

            id = R.id.sdv_goods_exchange_select;
            SimpleDraweeView sdvGoodsExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (sdvGoodsExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_hint_exchange_select;
            TextView tvHintExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvHintExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_name_exchange_select;
            TextView tvNameExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvNameExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_price_exchange_select;
            TextView tvPriceExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_spec_exchange_select;
            TextView tvSpecExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_status_exchange_select;
            TextView tvStatusExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusExchangeSelect == null) {
                break missingId;
            }

            id = R.id.tv_tag_exchange_select;
            TextView tvTagExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvTagExchangeSelect == null) {
                break missingId;
            }

            id = R.id.view_divider_exchange_select;
            View viewDividerExchangeSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerExchangeSelect == null) {
                break missingId;
            }
            ViewHorizontalLine1pxBlackAlpha15Binding binding_viewDividerExchangeSelect = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerExchangeSelect);

            // The cast throws ClassCastException if rootView is not a RelativeLayout. The nested
            // bindings go in where their raw views would be.
            return new ItemExchangeSelectGoodsBinding((RelativeLayout) rootView, bubbleConfirmNum,
                    cbGoodsExchangeSelect, binding_containerViewEdit, flExchangeSelect,
                    binding_llGlassExchangeSelect, binding_llHintExchangeSelect,
                    sdvGoodsExchangeSelect, tvHintExchangeSelect, tvNameExchangeSelect,
                    tvPriceExchangeSelect, tvSpecExchangeSelect, tvStatusExchangeSelect,
                    tvTagExchangeSelect, binding_viewDividerExchangeSelect);
        }
        // id still holds the ID that failed, so the message ends with a name such as
        // package:id/tv_price_exchange_select.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
