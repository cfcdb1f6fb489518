/*
 * Binds the item_suggest_promotion_c2mb layout. Its FrameLayout root holds a background
 * SimpleDraweeView and two children, view_left and view_right, each bound through
 * ViewSuggestPromotionMbBinding. inflate turns the layout into a view tree and passes the root to
 * bind. bind resolves the ids in the order sdv_background, view_left, view_right, and stops at the
 * first one it cannot find, throwing with that id's name.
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

public final class ItemSuggestPromotionC2mbBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvBackground;

    @NonNull
    public final ViewSuggestPromotionMbBinding viewLeft;

    @NonNull
    public final ViewSuggestPromotionMbBinding viewRight;

    private ItemSuggestPromotionC2mbBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvBackground, @NonNull ViewSuggestPromotionMbBinding viewLeft,
            @NonNull ViewSuggestPromotionMbBinding viewRight) {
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
    public static ItemSuggestPromotionC2mbBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC2mbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, which keeps the return value the
        // layout root that bind expects.
        View root = inflater.inflate(R.layout.item_suggest_promotion_c2mb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC2mbBinding bind(@NonNull View rootView) {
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
            ViewSuggestPromotionMbBinding binding_viewLeft = ViewSuggestPromotionMbBinding.bind(viewLeft);

            id = R.id.view_right;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }
            // Runs only after view_left's nested bind has returned. An exception there ends bind
            // before view_right is checked.
            ViewSuggestPromotionMbBinding binding_viewRight = ViewSuggestPromotionMbBinding.bind(viewRight);

            return new ItemSuggestPromotionC2mbBinding((FrameLayout) rootView, sdvBackground,
                    binding_viewLeft, binding_viewRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
