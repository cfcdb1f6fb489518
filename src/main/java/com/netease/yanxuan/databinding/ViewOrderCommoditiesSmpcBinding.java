/*
 * Binds the view_order_commodities_smpc layout: it finds twelve child views under a LinearLayout
 * root and exposes them as public final fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and then delegate to bind. bind resolves
 * the ids one by one in declaration order and constructs the holder only when none is null. The
 * shared id variable carries the failing lookup out of the block so that the thrown
 * NullPointerException names that resource. Once built, the fields never change, so callers can
 * keep the holder for as long as the view tree lives.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewOrderCommoditiesSmpcBinding implements ViewBinding {
    /**
     * The inflated or supplied root, returned unchanged by getRoot; bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOpen;

    @NonNull
    public final ConstraintLayout chooseSuperMemItem;

    @NonNull
    public final TextView openedDesc;

    @NonNull
    public final LinearLayout proMemberPopup;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView superMemBalanceTitle;

    /**
     * Declared as CheckBox, so the view at super_mem_choose_cb must be a CheckBox or a subclass,
     * or bind throws a ClassCastException.
     */
    @NonNull
    public final CheckBox superMemChooseCb;

    @NonNull
    public final FrameLayout superMemChooseCbContainer;

    @NonNull
    public final TextView superMemMoreIc;

    /**
     * Typed as plain View, so any widget class at super_mem_tip_space satisfies the lookup; only
     * its presence is checked.
     */
    @NonNull
    public final View superMemTipSpace;

    /**
     * Typed as the app's YxTextView rather than TextView, so the layout must declare that class or
     * a subclass at super_mem_tips.
     */
    @NonNull
    public final YxTextView superMemTips;

    @NonNull
    public final TextView tvSuperMemIcon;

    /**
     * Reachable only from bind, which guarantees that all twelve views and the root are non-null
     * before calling it.
     */
    private ViewOrderCommoditiesSmpcBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
            @NonNull ConstraintLayout chooseSuperMemItem, @NonNull TextView openedDesc,
            @NonNull LinearLayout proMemberPopup, @NonNull LinearLayout rightContainer,
            @NonNull TextView superMemBalanceTitle, @NonNull CheckBox superMemChooseCb,
            @NonNull FrameLayout superMemChooseCbContainer, @NonNull TextView superMemMoreIc,
            @NonNull View superMemTipSpace, @NonNull YxTextView superMemTips, @NonNull TextView tvSuperMemIcon) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.chooseSuperMemItem = chooseSuperMemItem;
        this.openedDesc = openedDesc;
        this.proMemberPopup = proMemberPopup;
        this.rightContainer = rightContainer;
        this.superMemBalanceTitle = superMemBalanceTitle;
        this.superMemChooseCb = superMemChooseCb;
        this.superMemChooseCbContainer = superMemChooseCbContainer;
        this.superMemMoreIc = superMemMoreIc;
        this.superMemTipSpace = superMemTipSpace;
        this.superMemTips = superMemTips;
        this.tvSuperMemIcon = tvSuperMemIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderCommoditiesSmpcBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout_ attributes get no
        // LayoutParams and the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderCommoditiesSmpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested; with true the inflater would
        // return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.view_order_commodities_smpc, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws here,
            // before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderCommoditiesSmpcBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The first null lookup jumps past the return to the error path with id still set. For
        // example, if opened_desc and tv_super_mem_icon were both missing, only opened_desc would
        // appear in the message.
        missingId: {
            id = R.id.btn_open;
            TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.choose_super_mem_item;
            ConstraintLayout chooseSuperMemItem = ViewBindings.findChildViewById(rootView, id);
            if (chooseSuperMemItem == null) {
                break missingId;
            }

            id = R.id.opened_desc;
            TextView openedDesc = ViewBindings.findChildViewById(rootView, id);
            if (openedDesc == null) {
                break missingId;
            }

            id = R.id.pro_member_popup;
            LinearLayout proMemberPopup = ViewBindings.findChildViewById(rootView, id);
            if (proMemberPopup == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.super_mem_balance_title;
            TextView superMemBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (superMemBalanceTitle == null) {
                break missingId;
            }

            id = R.id.super_mem_choose_cb;
            CheckBox superMemChooseCb = ViewBindings.findChildViewById(rootView, id);
            if (superMemChooseCb == null) {
                break missingId;
            }

            id = R.id.super_mem_choose_cb_container;
            FrameLayout superMemChooseCbContainer = ViewBindings.findChildViewById(rootView, id);
            if (superMemChooseCbContainer == null) {
                break missingId;
            }

            id = R.id.super_mem_more_ic;
            TextView superMemMoreIc = ViewBindings.findChildViewById(rootView, id);
            if (superMemMoreIc == null) {
                break missingId;
            }

            id = R.id.super_mem_tip_space;
            // The lookup searches the views under rootView, so an id that belongs only to the root
            // itself would not be found here.
            View superMemTipSpace = ViewBindings.findChildViewById(rootView, id);
            if (superMemTipSpace == null) {
                break missingId;
            }

            id = R.id.super_mem_tips;
            YxTextView superMemTips = ViewBindings.findChildViewById(rootView, id);
            if (superMemTips == null) {
                break missingId;
            }

            id = R.id.tv_super_mem_icon;
            TextView tvSuperMemIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperMemIcon == null) {
                break missingId;
            }

            // Runs only when all twelve lookups returned non-null; the root cast throws a
            // ClassCastException if the supplied tree's root is not a LinearLayout.
            return new ViewOrderCommoditiesSmpcBinding((LinearLayout) rootView, btnOpen, chooseSuperMemItem,
                    openedDesc, proMemberPopup, rightContainer, superMemBalanceTitle, superMemChooseCb,
                    superMemChooseCbContainer, superMemMoreIc, superMemTipSpace, superMemTips, tvSuperMemIcon);
        }
        // Converts the numeric id of the first missing view into its resource name, giving a
        // readable package:type/entry string for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
