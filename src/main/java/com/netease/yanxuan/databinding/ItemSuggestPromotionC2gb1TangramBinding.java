/*
 * Binds the item_suggest_promotion_c2gb1_tangram layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds the background SimpleDraweeView and the view_left
 * child, wraps view_left in a ViewSuggestPromotionC2gb1TangramBigBinding, and stores all three
 * references. Because bind throws instead of returning a partial object, every field of a finished
 * instance refers to a found view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionC2gb1TangramBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvBackground;

    @NonNull
    public final ViewSuggestPromotionC2gb1TangramBigBinding viewLeft;

    private ItemSuggestPromotionC2gb1TangramBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvBackground,
            @NonNull ViewSuggestPromotionC2gb1TangramBigBinding viewLeft) {
        this.rootView = rootView;
        this.sdvBackground = sdvBackground;
        this.viewLeft = viewLeft;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestPromotionC2gb1TangramBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC2gb1TangramBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root, not the parent. A
        // non-null parent still shapes the root's layout params before the optional addView below.
        View root = inflater.inflate(R.layout.item_suggest_promotion_c2gb1_tangram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC2gb1TangramBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.sdv_background;
            SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
            if (sdvBackground == null) {
                break missingId;
            }

            id = R.id.view_left;
            View viewLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewLeft == null) {
                break missingId;
            }
            ViewSuggestPromotionC2gb1TangramBigBinding binding_viewLeft = ViewSuggestPromotionC2gb1TangramBigBinding.bind(viewLeft);

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ItemSuggestPromotionC2gb1TangramBinding((FrameLayout) rootView, sdvBackground, binding_viewLeft);
        }
        // id holds the last id tried. For example, if sdv_background is found and view_left is
        // absent, the message names view_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
