/*
 * Binds the item_suggest_promotion_c2gb2 layout, whose FrameLayout root holds a background
 * SimpleDraweeView and two children, view_left and view_right. Each child is wrapped in its own
 * ViewSuggestPromotionC2gb2Binding. inflate produces the root and calls bind. bind checks the
 * three ids in a fixed order, binds each nested subtree as soon as it is found, and only then
 * builds the object, so a caller never gets a half-filled binding.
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

public final class ItemSuggestPromotionC2gb2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvBackground;

    @NonNull
    public final ViewSuggestPromotionC2gb2Binding viewLeft;

    /**
     * Same binding type as viewLeft, but a separate instance bound to the view_right subtree.
     */
    @NonNull
    public final ViewSuggestPromotionC2gb2Binding viewRight;

    private ItemSuggestPromotionC2gb2Binding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvBackground,
            @NonNull ViewSuggestPromotionC2gb2Binding viewLeft,
            @NonNull ViewSuggestPromotionC2gb2Binding viewRight) {
        this.rootView = rootView;
        this.sdvBackground = sdvBackground;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestPromotionC2gb2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no container to produce layout
        // params from, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC2gb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_suggest_promotion_c2gb2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC2gb2Binding bind(@NonNull View rootView) {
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
            // The view_left subtree is bound before view_right is looked up. An exception from
            // this nested bind ends bind before view_right is checked.
            ViewSuggestPromotionC2gb2Binding binding_viewLeft = ViewSuggestPromotionC2gb2Binding.bind(viewLeft);

            id = R.id.view_right;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }
            ViewSuggestPromotionC2gb2Binding binding_viewRight = ViewSuggestPromotionC2gb2Binding.bind(viewRight);

            return new ItemSuggestPromotionC2gb2Binding((FrameLayout) rootView, sdvBackground,
                    binding_viewLeft, binding_viewRight);
        }
        // If both view_left and view_right are absent, the first break leaves id at
        // R.id.view_left, so only that id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
