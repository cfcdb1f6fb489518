/*
 * Binds the dialog_wx_payafterorders layout, whose ConstraintLayout root also serves as the
 * fvContainer field. bind looks up the background view, the close button and the confirm text by
 * id and then builds the binding. It stops at the first missing one with a NullPointerException
 * that names it. The inflate overloads create the layout and pass its root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogWxPayafterordersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView confirmButton;

    /**
     * Refers to the same object as the root, so changes made through fvContainer and through
     * getRoot affect one view.
     */
    @NonNull
    public final ConstraintLayout fvContainer;

    private DialogWxPayafterordersBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull Button closeButton, @NonNull TextView confirmButton,
            @NonNull ConstraintLayout fvContainer) {
        this.rootView = rootView;
        this.background = background;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.fvContainer = fvContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWxPayafterordersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWxPayafterordersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_wx_payafterorders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWxPayafterordersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // fvContainer needs no lookup because it is the root itself, so unlike the children it
            // cannot be missing. A root that is not a ConstraintLayout fails this cast with
            // ClassCastException.
            ConstraintLayout fvContainer = (ConstraintLayout) rootView;

            return new DialogWxPayafterordersBinding((ConstraintLayout) rootView, background,
                    closeButton, confirmButton, fvContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
