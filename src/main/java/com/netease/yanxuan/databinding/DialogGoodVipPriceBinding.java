/*
 * Wraps the VIP price dialog layout in typed view references so callers can reach its views
 * without looking them up by id. Callers either use an inflate overload or pass an already
 * inflated root to bind, and both routes end in bind. bind looks up each required child by id and
 * throws as soon as one is absent, so an instance only exists when every view was found. The
 * instance holds nothing but final references into that one view tree.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogGoodVipPriceBinding implements ViewBinding {
    /**
     * The same object as rvContainer: bind passes the layout's root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView discountDesc;

    @NonNull
    public final ImageButton ibCommodityChooseCancel;

    @NonNull
    public final LinearLayout lvActivityEntrance;

    @NonNull
    public final TextView priceDesc;

    @NonNull
    public final RecyclerView rcyItemList;

    /**
     * Unlike the other fields, this is not looked up among the children; it is the root view cast
     * to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rvContainer;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvDes;

    /**
     * Private, so bind is the only place instances are made, and it calls this only after every
     * lookup returned a view.
     */
    private DialogGoodVipPriceBinding(@NonNull ConstraintLayout p_rootView, @NonNull TextView p_button, @NonNull TextView p_discountDesc, @NonNull ImageButton p_ibCommodityChooseCancel, @NonNull LinearLayout p_lvActivityEntrance, @NonNull TextView p_priceDesc, @NonNull RecyclerView p_rcyItemList, @NonNull ConstraintLayout p_rvContainer, @NonNull TextView p_tip, @NonNull TextView p_tvDes) {
        rootView = p_rootView;
        button = p_button;
        discountDesc = p_discountDesc;
        ibCommodityChooseCancel = p_ibCommodityChooseCancel;
        lvActivityEntrance = p_lvActivityEntrance;
        priceDesc = p_priceDesc;
        rcyItemList = p_rcyItemList;
        rvContainer = p_rvContainer;
        tip = p_tip;
        tvDes = p_tvDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes
        // against, so those attributes are dropped and the view is left detached.
        return DialogGoodVipPriceBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which is what bind needs. The parent, if given, still supplies layout
        // params.
        final View viewRoot = inflater.inflate(R.layout.dialog_good_vip_price, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(viewRoot);
        }
        return DialogGoodVipPriceBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogGoodVipPriceBinding bind(@NonNull View view) {
        // j always holds the id of the lookup in progress. When any check fails, the code after
        // the nested ifs uses it to report which view was missing.
        int j;
        j = R.id.button;
        // ViewBindings.findChildViewById searches only below the given root, and it returns null
        // rather than throwing when the id is absent.
        final TextView button = ViewBindings.findChildViewById(view, j);
        if (button != null) {
            j = R.id.discount_desc;
            final TextView discountDesc = ViewBindings.findChildViewById(view, j);
            if (discountDesc != null) {
                j = R.id.ib_commodity_choose_cancel;
                final ImageButton ibCommodityChooseCancel = ViewBindings.findChildViewById(view, j);
                if (ibCommodityChooseCancel != null) {
                    j = R.id.lv_activity_entrance;
                    final LinearLayout lvActivityEntrance = ViewBindings.findChildViewById(view, j);
                    if (lvActivityEntrance != null) {
                        j = R.id.price_desc;
                        final TextView priceDesc = ViewBindings.findChildViewById(view, j);
                        if (priceDesc != null) {
                            j = R.id.rcy_item_list;
                            final RecyclerView rcyItemList = ViewBindings.findChildViewById(view, j);
                            if (rcyItemList != null) {
                                // Taken with a cast instead of a lookup because it is the root
                                // itself. A root that is not a ConstraintLayout throws
                                // ClassCastException here, before tip is checked.
                                final ConstraintLayout rvContainer = (ConstraintLayout) view;
                                j = R.id.tip;
                                final TextView tip = ViewBindings.findChildViewById(view, j);
                                if (tip != null) {
                                    j = R.id.tv_des;
                                    final TextView tvDes = ViewBindings.findChildViewById(view, j);
                                    if (tvDes != null) {
                                        return new DialogGoodVipPriceBinding(rvContainer, button, discountDesc, ibCommodityChooseCancel, lvActivityEntrance, priceDesc, rcyItemList, rvContainer, tip, tvDes);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only discount_desc is missing, j still equals R.id.discount_desc. The
        // message then ends with that resource's name in Android's package:type/entry form, ending
        // "id/discount_desc".
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
