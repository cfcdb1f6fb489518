/*
 * Binds a small indicator layout made of a text view and an underline view. Its inflate adds the
 * layout's views straight into the given parent and binds the parent itself. The binding's root is
 * therefore that container rather than a view of its own.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSpcCouponGroupIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final View underline;

    private DialogSpcCouponGroupIndicatorBinding(@NonNull View rootView, @NonNull TextView text, @NonNull View underline) {
        this.rootView = rootView;
        this.text = text;
        this.underline = underline;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSpcCouponGroupIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the layout is attached during inflation; a null parent throws
        // NullPointerException with the message "parent".
        if (parent != null) {
            inflater.inflate(R.layout.dialog_spc_coupon_group_indicator, parent);
            // The inflated views now live inside parent, so bind searches parent's descendants for
            // text and underline.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static DialogSpcCouponGroupIndicatorBinding bind(@NonNull View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text != null) {
            id = R.id.underline;
            View underline = ViewBindings.findChildViewById(rootView, R.id.underline);
            if (underline != null) {
                // rootView is kept as a plain View with no cast, so any container can serve as the
                // root.
                return new DialogSpcCouponGroupIndicatorBinding(rootView, text, underline);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
