/*
 * Binds the chat layout inflated from item_live_im_layout: a RelativeLayout holding an included
 * view under im_user_enter_view, a button and a RecyclerView. bind wraps the included view in its
 * own ViewMivaRiaItemLayoutBinding, then checks live_show_newest and rv_live_im, and throws naming
 * the first absent id. Two pairs of public final fields each hold one shared object, so either
 * name of a pair can be used and the two cannot diverge.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 直播间的聊天室
 */
public final class ItemMivaRiaLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewMivaRiaItemLayoutBinding imUserEnterView;

    /** The same view as imUserEnterView. */
    @NonNull
    public final ViewMivaRiaItemLayoutBinding enterView;

    @NonNull
    public final Button liveShowNewest;

    @NonNull
    public final RecyclerView rvMivaRia;

    /** The same view as rvMivaRia. */
    @NonNull
    public final RecyclerView liveRecycler;

    /**
     * Takes four arguments but fills six fields: enterView and liveRecycler receive the same
     * arguments stored in imUserEnterView and rvMivaRia.
     */
    private ItemMivaRiaLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewMivaRiaItemLayoutBinding imUserEnterView,
            @NonNull Button liveShowNewest, @NonNull RecyclerView rvMivaRia) {
        this.rootView = rootView;
        this.imUserEnterView = imUserEnterView;
        this.enterView = imUserEnterView;
        this.liveShowNewest = liveShowNewest;
        this.rvMivaRia = rvMivaRia;
        this.liveRecycler = rvMivaRia;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMivaRiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMivaRiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is item_live_im_layout, not a name matching this class; parent serves only
        // for LayoutParams until the explicit addView below.
        View root = inflater.inflate(R.layout.item_live_im_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMivaRiaLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.im_user_enter_view;
            // Typed as a plain View because it is only used as input to the nested bind.
            View imUserEnterView = ViewBindings.findChildViewById(rootView, id);
            if (imUserEnterView == null) {
                break missingId;
            }
            // This is bound before the remaining lookups, so any failure in
            // ViewMivaRiaItemLayoutBinding.bind surfaces before live_show_newest or rv_live_im is
            // checked.
            ViewMivaRiaItemLayoutBinding binding_imUserEnterView = ViewMivaRiaItemLayoutBinding.bind(imUserEnterView);

            id = R.id.live_show_newest;
            Button liveShowNewest = ViewBindings.findChildViewById(rootView, id);
            if (liveShowNewest == null) {
                break missingId;
            }

            id = R.id.rv_live_im;
            // The field rvMivaRia is found under the id rv_live_im; a view there that is not a
            // RecyclerView fails the generic cast with ClassCastException.
            RecyclerView rvMivaRia = ViewBindings.findChildViewById(rootView, id);
            if (rvMivaRia == null) {
                break missingId;
            }

            return new ItemMivaRiaLayoutBinding((RelativeLayout) rootView, binding_imUserEnterView,
                    liveShowNewest, rvMivaRia);
        }
        // For example, with im_user_enter_view and live_show_newest present but rv_live_im absent,
        // the message ends in ":id/rv_live_im".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
