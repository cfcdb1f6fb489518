/*
 * Inflates the view_code_active layout and binds three views under its RelativeLayout root: an
 * ImageButton, an EditText and a Button. Both inflate overloads route through bind, which checks
 * each view in order and throws for the first absent one, so a returned holder never has a null
 * field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 激活码兑换
 */
public final class ViewCodeActiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton codeActiveClear;

    @NonNull
    public final EditText codeActiveCode;

    @NonNull
    public final Button codeActiveExchange;

    private ViewCodeActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton codeActiveClear, @NonNull EditText codeActiveCode,
            @NonNull Button codeActiveExchange) {
        this.rootView = rootView;
        this.codeActiveClear = codeActiveClear;
        this.codeActiveCode = codeActiveCode;
        this.codeActiveExchange = codeActiveExchange;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCodeActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given layout params from a container;
        // the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCodeActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to create layout params; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.view_code_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCodeActiveBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is code_active_clear, code_active_code, code_active_exchange; id keeps the
        // current one, so a missing code_active_code leaves id at R.id.code_active_code and the
        // search for the Button never runs.
        missingId: {
            id = R.id.code_active_clear;
            ImageButton codeActiveClear = ViewBindings.findChildViewById(rootView, id);
            if (codeActiveClear != null) {
                id = R.id.code_active_code;
                EditText codeActiveCode = ViewBindings.findChildViewById(rootView, id);
                if (codeActiveCode != null) {
                    id = R.id.code_active_exchange;
                    Button codeActiveExchange = ViewBindings.findChildViewById(rootView, id);
                    if (codeActiveExchange != null) {
                        // The cast fails with ClassCastException if the root is not a
                        // RelativeLayout.
                        return new ViewCodeActiveBinding((RelativeLayout) rootView, codeActiveClear,
                                codeActiveCode, codeActiveExchange);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
