/*
 * Holds the two children of the refund count-editor row: an included count-editing layout, exposed
 * through its own binding, and a divider exposed as a plain View. bind looks both up under the
 * root and returns an instance only when both are present; inflate creates the row from its layout
 * and delegates to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRefundSkuCountEditorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewEditCountBinding layoutRefundInfoEditCount;

    /**
     * Unlike layoutRefundInfoEditCount, this is stored as the raw View, because bind does not wrap
     * it in another binding.
     */
    @NonNull
    public final View viewRefundCountEditorDivider;

    private ItemRefundSkuCountEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewEditCountBinding layoutRefundInfoEditCount, @NonNull View viewRefundCountEditorDivider) {
        this.rootView = rootView;
        this.layoutRefundInfoEditCount = layoutRefundInfoEditCount;
        this.viewRefundCountEditorDivider = viewRefundCountEditorDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRefundSkuCountEditorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing view. The
        // edit-count layout is checked before the divider, so if both are absent only
        // layoutRefundInfoEditCount is reported.
        int id = R.id.layoutRefundInfoEditCount;
        View layoutRefundInfoEditCount = ViewBindings.findChildViewById(rootView, id);
        if (layoutRefundInfoEditCount != null) {
            ViewEditCountBinding bindLayoutRefundInfoEditCount = ViewEditCountBinding.bind(layoutRefundInfoEditCount);
            id = R.id.viewRefundCountEditorDivider;
            View viewRefundCountEditorDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewRefundCountEditorDivider != null) {
            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException even though both children were found.
            return new ItemRefundSkuCountEditorBinding((ConstraintLayout) rootView, bindLayoutRefundInfoEditCount, viewRefundCountEditorDivider);
        }
    }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemRefundSkuCountEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; parent
     * is also passed to the inflater so the root gets matching layout params.
     */
    @NonNull
    public static ItemRefundSkuCountEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_refund_sku_count_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
