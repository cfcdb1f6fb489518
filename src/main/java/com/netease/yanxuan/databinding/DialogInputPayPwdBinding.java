/*
 * Binds the pay-password input dialog layout, exposing a cancel text, a forgot-password text and a
 * PasswordInputView. Both inflate overloads end in bind, which looks up the three children in
 * order. bind throws NullPointerException naming the first id it cannot find. The root
 * LinearLayout is available through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;

public final class DialogInputPayPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final PasswordInputView viewAccountSecurityInputPayPwd;

    /**
     * Private; instances come only from bind, after all three lookups returned views.
     */
    private DialogInputPayPwdBinding(@NonNull LinearLayout p_rootView, @NonNull TextView p_tvCancel, @NonNull TextView p_tvForgetPwd, @NonNull PasswordInputView p_viewAccountSecurityInputPayPwd) {
        rootView = p_rootView;
        tvCancel = p_tvCancel;
        tvForgetPwd = p_tvForgetPwd;
        viewAccountSecurityInputPayPwd = p_viewAccountSecurityInputPayPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and nothing is
        // attached.
        return DialogInputPayPwdBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputPayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value so it can be bound. A caller
        // asking to attach must also supply a non-null parent.
        final View viewRoot = inflater.inflate(R.layout.dialog_input_pay_pwd, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogInputPayPwdBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogInputPayPwdBinding bind(@NonNull View view) {
        // Holds the id of the current lookup, which becomes the reported id if that lookup fails.
        int j;
        j = R.id.tv_cancel;
        final TextView tvCancel = ViewBindings.findChildViewById(view, j);
        if (tvCancel != null) {
            j = R.id.tv_forget_pwd;
            final TextView tvForgetPwd = ViewBindings.findChildViewById(view, j);
            if (tvForgetPwd != null) {
                j = R.id.view_account_security_input_pay_pwd;
                // The result is cast to PasswordInputView through type inference, so a different
                // view type under this id fails with ClassCastException.
                final PasswordInputView viewAccountSecurityInputPayPwd = ViewBindings.findChildViewById(view, j);
                if (viewAccountSecurityInputPayPwd != null) {
                    return new DialogInputPayPwdBinding((LinearLayout) view, tvCancel, tvForgetPwd, viewAccountSecurityInputPayPwd);
                }
            }
        }
        // Example: if tv_forget_pwd is absent, the chain stops at the second check and the message
        // names R.id.tv_forget_pwd.
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
