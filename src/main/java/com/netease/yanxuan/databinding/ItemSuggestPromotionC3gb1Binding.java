/*
 * Binds the item_suggest_promotion_c3gb1 layout: a FrameLayout root holding a background
 * SimpleDraweeView and three children, view_first, view_second and view_third. Each child is
 * wrapped in its own ViewSuggestPromotionC4gb1Binding. inflate creates the tree and passes the
 * root to bind. bind checks the four ids in that order, binds each child's subtree right after
 * finding it, and throws naming the first missing id instead of returning a partial binding.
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

public final class ItemSuggestPromotionC3gb1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvBackground;

    /**
     * viewFirst, viewSecond and viewThird are three separate instances of one binding type, one
     * per child id.
     */
    @NonNull
    public final ViewSuggestPromotionC4gb1Binding viewFirst;

    @NonNull
    public final ViewSuggestPromotionC4gb1Binding viewSecond;

    @NonNull
    public final ViewSuggestPromotionC4gb1Binding viewThird;

    private ItemSuggestPromotionC3gb1Binding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvBackground,
            @NonNull ViewSuggestPromotionC4gb1Binding viewFirst,
            @NonNull ViewSuggestPromotionC4gb1Binding viewSecond,
            @NonNull ViewSuggestPromotionC4gb1Binding viewThird) {
        this.rootView = rootView;
        this.sdvBackground = sdvBackground;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuggestPromotionC3gb1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuggestPromotionC3gb1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below, so root is always the layout root
        // passed to bind.
        View root = inflater.inflate(R.layout.item_suggest_promotion_c3gb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuggestPromotionC3gb1Binding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.sdv_background;
            SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
            if (sdvBackground == null) {
                break missingId;
            }

            id = R.id.view_first;
            View viewFirst = ViewBindings.findChildViewById(rootView, id);
            if (viewFirst == null) {
                break missingId;
            }
            // Each nested bind runs right after its child is found. If view_first is present but
            // view_second is missing, viewFirst's subtree is already bound when the break happens,
            // and that binding is discarded.
            ViewSuggestPromotionC4gb1Binding binding_viewFirst = ViewSuggestPromotionC4gb1Binding.bind(viewFirst);

            id = R.id.view_second;
            View viewSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewSecond == null) {
                break missingId;
            }
            ViewSuggestPromotionC4gb1Binding binding_viewSecond = ViewSuggestPromotionC4gb1Binding.bind(viewSecond);

            id = R.id.view_third;
            View viewThird = ViewBindings.findChildViewById(rootView, id);
            if (viewThird == null) {
                break missingId;
            }
            ViewSuggestPromotionC4gb1Binding binding_viewThird = ViewSuggestPromotionC4gb1Binding.bind(viewThird);

            // Reaching here means all four lookups and all three nested binds succeeded; the cast
            // then requires a FrameLayout root.
            return new ItemSuggestPromotionC3gb1Binding((FrameLayout) rootView, sdvBackground,
                    binding_viewFirst, binding_viewSecond, binding_viewThird);
        }
        // If view_third is the only absent id, id is R.id.view_third here, and the message gives
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
