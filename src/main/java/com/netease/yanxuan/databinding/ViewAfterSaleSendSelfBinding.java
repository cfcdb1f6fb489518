/*
 * Wraps a LinearLayout inflated from view_after_sale_send_self and gives typed, non-null
 * references to its two EditText fields and two TextViews. Both inflate overloads build the view
 * and hand it to bind, and bind can also be called directly on a view that already came from this
 * layout. bind resolves the four child IDs in a fixed order and throws NullPointerException naming
 * the first one it cannot find, so each child field of a returned binding is set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewAfterSaleSendSelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etNameAfterSaleSend;
    @NonNull
    public final EditText etPhoneAfterSaleSend;
    @NonNull
    public final TextView payAfterUsePrice;
    @NonNull
    public final TextView tvHintAfterSaleSend;

    private ViewAfterSaleSendSelfBinding(@NonNull LinearLayout rootView, @NonNull EditText etNameAfterSaleSend, @NonNull EditText etPhoneAfterSaleSend, @NonNull TextView payAfterUsePrice, @NonNull TextView tvHintAfterSaleSend) {
        this.rootView = rootView;
        this.etNameAfterSaleSend = etNameAfterSaleSend;
        this.etPhoneAfterSaleSend = etPhoneAfterSaleSend;
        this.payAfterUsePrice = payAfterUsePrice;
        this.tvHintAfterSaleSend = tvHintAfterSaleSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAfterSaleSendSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_* attributes get no container to
        // apply to, and the root is not attached anywhere; the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAfterSaleSendSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching is done by addView below, which keeps the inflated view, not parent, as the
        // root passed to bind.
        View root = inflater.inflate(R.layout.view_after_sale_send_self, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAfterSaleSendSelfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_name_after_sale_send;
            EditText etNameAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (etNameAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.et_phone_after_sale_send;
            EditText etPhoneAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneAfterSaleSend == null) {
                break missingId;
            }

            id = R.id.pay_after_use_price;
            TextView payAfterUsePrice = ViewBindings.findChildViewById(rootView, id);
            if (payAfterUsePrice == null) {
                break missingId;
            }

            id = R.id.tv_hint_after_sale_send;
            TextView tvHintAfterSaleSend = ViewBindings.findChildViewById(rootView, id);
            if (tvHintAfterSaleSend == null) {
                break missingId;
            }

            return new ViewAfterSaleSendSelfBinding((LinearLayout) rootView, etNameAfterSaleSend,
                    etPhoneAfterSaleSend, payAfterUsePrice, tvHintAfterSaleSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
