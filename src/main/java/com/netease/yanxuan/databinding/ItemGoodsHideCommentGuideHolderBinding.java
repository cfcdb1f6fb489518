/*
 * Wraps item_goods_hide_comment_guide_holder, whose root LinearLayout is its only bound view. bind
 * does no ID lookups and stores the root both as the private root and as hideCommentGuideLL.
 * inflate creates the tree and passes its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGoodsHideCommentGuideHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout hideCommentGuideLL;

    private ItemGoodsHideCommentGuideHolderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout hideCommentGuideLL) {
        this.rootView = rootView;
        this.hideCommentGuideLL = hideCommentGuideLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsHideCommentGuideHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsHideCommentGuideHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_goods_hide_comment_guide_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsHideCommentGuideHolderBinding bind(@NonNull View rootView) {
        // A null rootView fails with the message "rootView" before the casts. A root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout hideCommentGuideLL = (LinearLayout) rootView;

        return new ItemGoodsHideCommentGuideHolderBinding((LinearLayout) rootView, hideCommentGuideLL);
    }
}
