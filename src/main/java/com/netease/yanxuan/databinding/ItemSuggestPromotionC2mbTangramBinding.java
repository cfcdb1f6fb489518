/*
 * Binds the item_suggest_promotion_c2mb_tangram layout. Its FrameLayout root holds a background
 * SimpleDraweeView and a single child, view_left. That child is bound through the same
 * ViewSuggestPromotionMbBinding that the two-child c2mb binding uses for both of its children.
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

public final class ItemSuggestPromotionC2mbTangramBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvBackground;

    @NonNull
    public final ViewSuggestPromotionMbBinding viewLeft;

    private ItemSuggestPromotionC2mbTangramBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvBackground,
            @NonNull ViewSuggestPromotionMbBinding viewLeft) {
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
    public static ItemSuggestPromotionC2mbTangramBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Short form for callers that attach the root themselves. No parent is passed, so no
        // layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC2mbTangramBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_suggest_promotion_c2mb_tangram, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC2mbTangramBinding bind(@NonNull View rootView) {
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
            // Any exception thrown by the nested bind also ends this bind, before an object is
            // built.
            ViewSuggestPromotionMbBinding binding_viewLeft = ViewSuggestPromotionMbBinding.bind(viewLeft);

            return new ItemSuggestPromotionC2mbTangramBinding((FrameLayout) rootView, sdvBackground,
                    binding_viewLeft);
        }
        // Reached only through a break; id names whichever of sdv_background or view_left was
        // looked up last and found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
