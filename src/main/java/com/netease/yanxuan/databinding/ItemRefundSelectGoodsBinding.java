/*
 * Builds a typed holder for the views of one inflated refund goods-selection row, looking each
 * child up by resource id so callers can reach it without repeated findViewById calls. inflate
 * creates the row from its layout resource, optionally adds it to a parent, and hands it to bind,
 * which either returns a fully populated instance or throws. Five children are wrapped in their
 * own binding classes, so widgets inside those included layouts are reached through the nested
 * objects. Every field is set once in the private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemRefundSelectGoodsBinding implements ViewBinding {
    /**
     * bind casts the view it receives to this type, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bubbleConfirmNum;

    @NonNull
    public final CheckBox cbGoodsRefundSelect;

    /**
     * Holds the binding that ViewEditCountBinding.bind built from the container view rather than
     * the view itself; that view's children are reached through this object.
     */
    @NonNull
    public final ViewEditCountBinding containerViewEdit;

    /**
     * llGlassRefundSelect and llHintRefundSelect share a binding type but wrap two different child
     * views found under separate ids, so each holds its own instance.
     */
    @NonNull
    public final ViewRefundHintBinding llGlassRefundSelect;

    @NonNull
    public final ViewRefundHintBinding llHintRefundSelect;

    @NonNull
    public final SimpleDraweeView sdvGoodsRefundSelect;

    /**
     * Another nested binding: the tgv_refund_select view is passed to
     * ViewGiftPriceGoodsBinding.bind, and only the result is kept.
     */
    @NonNull
    public final ViewGiftPriceGoodsBinding tgvRefundSelect;

    @NonNull
    public final TextView tvGiftTagRefundSelect;

    @NonNull
    public final TextView tvSpecRefundSelect;

    @NonNull
    public final TextView tvStatusRefundSelect;

    @NonNull
    public final TextView tvTitleRefundSelect;

    /**
     * Wraps the view found under view_divider_refund_select, the last of the ids that bind checks.
     */
    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerRefundSelect;

    /**
     * Private, so instances come only from bind, which passes non-null values for every argument.
     */
    private ItemRefundSelectGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bubbleConfirmNum,
            @NonNull CheckBox cbGoodsRefundSelect, @NonNull ViewEditCountBinding containerViewEdit,
            @NonNull ViewRefundHintBinding llGlassRefundSelect, @NonNull ViewRefundHintBinding llHintRefundSelect,
            @NonNull SimpleDraweeView sdvGoodsRefundSelect, @NonNull ViewGiftPriceGoodsBinding tgvRefundSelect,
            @NonNull TextView tvGiftTagRefundSelect, @NonNull TextView tvSpecRefundSelect,
            @NonNull TextView tvStatusRefundSelect, @NonNull TextView tvTitleRefundSelect,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerRefundSelect) {
        this.rootView = rootView;
        this.bubbleConfirmNum = bubbleConfirmNum;
        this.cbGoodsRefundSelect = cbGoodsRefundSelect;
        this.containerViewEdit = containerViewEdit;
        this.llGlassRefundSelect = llGlassRefundSelect;
        this.llHintRefundSelect = llHintRefundSelect;
        this.sdvGoodsRefundSelect = sdvGoodsRefundSelect;
        this.tgvRefundSelect = tgvRefundSelect;
        this.tvGiftTagRefundSelect = tvGiftTagRefundSelect;
        this.tvSpecRefundSelect = tvSpecRefundSelect;
        this.tvStatusRefundSelect = tvStatusRefundSelect;
        this.tvTitleRefundSelect = tvTitleRefundSelect;
        this.viewDividerRefundSelect = viewDividerRefundSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks twelve child ids in a fixed order, with each lookup nested inside the previous
     * success, so the constructor runs only when every one is found. Example: if
     * tv_spec_refund_select and tv_title_refund_select are both absent, the chain stops at
     * tv_spec_refund_select, because it is checked first, and only that name appears in the
     * message.
     */
    @NonNull
    public static ItemRefundSelectGoodsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after any failed check the exception
        // below names that view. A lookup added without updating id would report the wrong id.
        int id = R.id.bubble_confirm_num;
        // findChildViewById is generic, so its result is cast to the declared type on assignment;
        // a view with this id but another class throws ClassCastException rather than reaching the
        // null check.
        ImageView bubbleConfirmNum = ViewBindings.findChildViewById(rootView, id);
        if (bubbleConfirmNum != null) {
            id = R.id.cb_goods_refund_select;
            CheckBox cbGoodsRefundSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbGoodsRefundSelect != null) {
                id = R.id.container_view_edit;
                View containerViewEdit = ViewBindings.findChildViewById(rootView, id);
                if (containerViewEdit != null) {
                    // Included layouts are bound as soon as they are found, so an exception from
                    // this call escapes before any later id is checked.
                    ViewEditCountBinding bindContainerViewEdit = ViewEditCountBinding.bind(containerViewEdit);
                    id = R.id.ll_glass_refund_select;
                    View llGlassRefundSelect = ViewBindings.findChildViewById(rootView, id);
                    if (llGlassRefundSelect != null) {
                        ViewRefundHintBinding bindLlGlassRefundSelect = ViewRefundHintBinding.bind(llGlassRefundSelect);
                        id = R.id.ll_hint_refund_select;
                        View llHintRefundSelect = ViewBindings.findChildViewById(rootView, id);
                        if (llHintRefundSelect != null) {
                            ViewRefundHintBinding bindLlHintRefundSelect = ViewRefundHintBinding.bind(llHintRefundSelect);
                            id = R.id.sdv_goods_refund_select;
                            SimpleDraweeView sdvGoodsRefundSelect = ViewBindings.findChildViewById(rootView, id);
                            if (sdvGoodsRefundSelect != null) {
                                id = R.id.tgv_refund_select;
                                View tgvRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                if (tgvRefundSelect != null) {
                                    ViewGiftPriceGoodsBinding bindTgvRefundSelect = ViewGiftPriceGoodsBinding.bind(tgvRefundSelect);
                                    id = R.id.tv_gift_tag_refund_select;
                                    TextView tvGiftTagRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGiftTagRefundSelect != null) {
                                        id = R.id.tv_spec_refund_select;
                                        TextView tvSpecRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSpecRefundSelect != null) {
                                            id = R.id.tv_status_refund_select;
                                            TextView tvStatusRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                            if (tvStatusRefundSelect != null) {
                                                id = R.id.tv_title_refund_select;
                                                TextView tvTitleRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitleRefundSelect != null) {
                                                    id = R.id.view_divider_refund_select;
                                                    View viewDividerRefundSelect = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewDividerRefundSelect != null) {
                                                        ViewHorizontalLine1pxBlackAlpha15Binding bindViewDividerRefundSelect = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerRefundSelect);
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; a root that is not a ConstraintLayout
                                                        // still fails here with ClassCastException.
                                                        return new ItemRefundSelectGoodsBinding((ConstraintLayout) rootView, bubbleConfirmNum, cbGoodsRefundSelect, bindContainerViewEdit, bindLlGlassRefundSelect, bindLlHintRefundSelect, sdvGoodsRefundSelect, bindTgvRefundSelect, tvGiftTagRefundSelect, tvSpecRefundSelect, tvStatusRefundSelect, tvTitleRefundSelect, bindViewDividerRefundSelect);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the root's layout attributes are not turned into layout params, and the
     * view is returned unattached.
     */
    @NonNull
    public static ItemRefundSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent goes to the inflater only so the root gets layout params suited to it; attachToRoot
     * is false and the view is added by hand below. When attachToParent is true, parent must be
     * non-null because addView is called on it directly.
     */
    @NonNull
    public static ItemRefundSelectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_select_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the row has already
        // been added to parent.
        return bind(root);
    }
}
