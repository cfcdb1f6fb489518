/*
 * Inflates the view_cart_buttonbar_right_button layout and binds its two TextViews plus the root
 * ConstraintLayout into a holder that bind either fills completely or refuses with an exception.
 * The content field is the root view itself, not a child, so content and getRoot return the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCartButtonbarRightButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView secondaryButton;

    private ViewCartButtonbarRightButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull TextView primaryButton,
            @NonNull TextView secondaryButton) {
        this.rootView = rootView;
        this.content = content;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCartButtonbarRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCartButtonbarRightButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and the view is added to parent by hand, so a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_cart_buttonbar_right_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCartButtonbarRightButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root rather than looked up, so it can't be missing; if the root is
            // not a ConstraintLayout this cast throws ClassCastException before any child lookup.
            ConstraintLayout content = (ConstraintLayout) rootView;
            // Lookups run primary then secondary, and id keeps the one being tried, so a missing
            // secondary_button gives a message naming secondary_button even though primary_button
            // was found.
            id = R.id.primary_button;
            TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.secondary_button;
                TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    return new ViewCartButtonbarRightButtonBinding((ConstraintLayout) rootView,
                            content, primaryButton, secondaryButton);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
