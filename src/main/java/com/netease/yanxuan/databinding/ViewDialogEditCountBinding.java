/*
 * Binds the view_dialog_edit_count layout, a LinearLayout holding an add button, a count EditText
 * and a subtract button, to typed fields. The inflate methods inflate the layout and pass it to
 * bind. bind looks up the three children in order and throws, naming the first one that is
 * missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * All fields are final and set once, so the binding keeps the three views found when bind ran.
 */
public final class ViewDialogEditCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton addCommodityCountBtn;

    @NonNull
    public final EditText editCommodityCountEt;

    @NonNull
    public final ImageButton subtractCommodityCountBtn;

    /**
     * Private, so instances are created only by bind once all three views are found.
     */
    private ViewDialogEditCountBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addCommodityCountBtn,
            @NonNull EditText editCommodityCountEt, @NonNull ImageButton subtractCommodityCountBtn) {
        this.rootView = rootView;
        this.addCommodityCountBtn = addCommodityCountBtn;
        this.editCommodityCountEt = editCommodityCountEt;
        this.subtractCommodityCountBtn = subtractCommodityCountBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogEditCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogEditCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent is used only for layout params. attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.view_dialog_edit_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogEditCountBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks to the throw after this block. The block ends in a return, so
        // the throw runs only on a failure.
        missingId: {
            id = R.id.add_commodity_count_btn;
            ImageButton addCommodityCountBtn = ViewBindings.findChildViewById(rootView, id);
            if (addCommodityCountBtn == null) {
                break missingId;
            }

            id = R.id.edit_commodity_count_et;
            EditText editCommodityCountEt = ViewBindings.findChildViewById(rootView, id);
            if (editCommodityCountEt == null) {
                break missingId;
            }

            id = R.id.subtract_commodity_count_btn;
            ImageButton subtractCommodityCountBtn = ViewBindings.findChildViewById(rootView, id);
            if (subtractCommodityCountBtn == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            // It runs only after the three lookups succeed.
            return new ViewDialogEditCountBinding((LinearLayout) rootView, addCommodityCountBtn, editCommodityCountEt,
                    subtractCommodityCountBtn);
        }
        // For example, if edit_commodity_count_et is absent, id still holds that id, because
        // subtract_commodity_count_btn was never assigned, and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
