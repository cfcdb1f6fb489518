/*
 * Binds a LinearLayout-rooted layout with five required children. These are a confirm Button, a
 * StepBar, two TextViews and a PasswordInputView. Both inflate overloads reach bind. bind checks
 * the children in declaration order and throws on the first absent one, so a binding exists only
 * when all five were found. The instance keeps final references only.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.PasswordInputView;
import com.netease.yanxuan.common.view.stepbar.StepBar;

public final class ActivityPayPwdSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under btn_account_security_pwd_confirm; it is the first child checked in bind.
     */
    @NonNull
    public final Button btnAccountSecurityPwdConfirm;

    /**
     * A StepBar found under layout_bind_progress; the view must be a StepBar or a subclass for the
     * assignment to succeed.
     */
    @NonNull
    public final StepBar layoutBindProgress;

    @NonNull
    public final TextView tvAccountSecurityTip;

    /**
     * Looked up by tv_accout_security_input_pay_pwd, spelled as it stands; a layout whose id is
     * spelled differently would make bind throw.
     */
    @NonNull
    public final TextView tvAccoutSecurityInputPayPwd;

    /**
     * Found under view_account_security_input_pay_pwd and checked last, so it is named only when
     * the other four were present.
     */
    @NonNull
    public final PasswordInputView viewAccountSecurityInputPayPwd;

    /**
     * Private, so instances come only from bind, after every lookup returned non-null; none of the
     * public fields is null.
     */
    private ActivityPayPwdSetBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAccountSecurityPwdConfirm, @NonNull StepBar layoutBindProgress,
            @NonNull TextView tvAccountSecurityTip, @NonNull TextView tvAccoutSecurityInputPayPwd,
            @NonNull PasswordInputView viewAccountSecurityInputPayPwd) {
        this.rootView = rootView;
        this.btnAccountSecurityPwdConfirm = btnAccountSecurityPwdConfirm;
        this.layoutBindProgress = layoutBindProgress;
        this.tvAccountSecurityTip = tvAccountSecurityTip;
        this.tvAccoutSecurityInputPayPwd = tvAccoutSecurityInputPayPwd;
        this.viewAccountSecurityInputPayPwd = viewAccountSecurityInputPayPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayPwdSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayPwdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated root rather than parent; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_pay_pwd_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayPwdSetBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // Five lookups run in a fixed order. For example, if tv_account_security_tip and
        // view_account_security_input_pay_pwd are both absent, the break happens at the third
        // check with id still set to tv_account_security_tip.
        missingId: {
            id = R.id.btn_account_security_pwd_confirm;
            Button btnAccountSecurityPwdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnAccountSecurityPwdConfirm == null) {
                break missingId;
            }

            id = R.id.layout_bind_progress;
            StepBar layoutBindProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutBindProgress == null) {
                break missingId;
            }

            id = R.id.tv_account_security_tip;
            TextView tvAccountSecurityTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSecurityTip == null) {
                break missingId;
            }

            id = R.id.tv_accout_security_input_pay_pwd;
            TextView tvAccoutSecurityInputPayPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvAccoutSecurityInputPayPwd == null) {
                break missingId;
            }

            id = R.id.view_account_security_input_pay_pwd;
            PasswordInputView viewAccountSecurityInputPayPwd = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountSecurityInputPayPwd == null) {
                break missingId;
            }

            // The root given to bind must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityPayPwdSetBinding((LinearLayout) rootView, btnAccountSecurityPwdConfirm,
                    layoutBindProgress, tvAccountSecurityTip, tvAccoutSecurityInputPayPwd,
                    viewAccountSecurityInputPayPwd);
        }
        // Converts whichever id caused the break into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
