/*
 * Binds a LinearLayout-rooted layout with six required children. These are a StepBar, three
 * TextViews, a PasswordInputView and a VerifyMobileView. inflate leads into bind, which checks
 * each child in declaration order and throws on the first absent one. Several id names match those
 * in ActivityPayPwdSetBinding. Each bind searches only below its own root, so a shared id name
 * does not let one layout pick up views from the other.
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
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

public final class ActivityPayPwdVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A StepBar looked up by layout_bind_progress; it is the first child checked, so an absent one
     * is reported before any other.
     */
    @NonNull
    public final StepBar layoutBindProgress;

    /**
     * A TextView under tv_account_security_change_verify_method, an id not used by
     * ActivityPayPwdSetBinding.
     */
    @NonNull
    public final TextView tvAccountSecurityChangeVerifyMethod;

    @NonNull
    public final TextView tvAccountSecurityTip;

    /**
     * Looked up by tv_accout_security_input_pay_pwd with that exact spelling; a differently
     * spelled id in the layout makes bind throw.
     */
    @NonNull
    public final TextView tvAccoutSecurityInputPayPwd;

    @NonNull
    public final PasswordInputView viewAccountSecurityInputPayPwd;

    /**
     * A VerifyMobileView found under view_verify_mobile; the found view must be of that type for
     * the assignment to succeed.
     */
    @NonNull
    public final VerifyMobileView viewVerifyMobile;

    /**
     * Private, so only bind creates instances, and only after all six lookups returned non-null.
     */
    private ActivityPayPwdVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull StepBar layoutBindProgress, @NonNull TextView tvAccountSecurityChangeVerifyMethod,
            @NonNull TextView tvAccountSecurityTip, @NonNull TextView tvAccoutSecurityInputPayPwd,
            @NonNull PasswordInputView viewAccountSecurityInputPayPwd,
            @NonNull VerifyMobileView viewVerifyMobile) {
        this.rootView = rootView;
        this.layoutBindProgress = layoutBindProgress;
        this.tvAccountSecurityChangeVerifyMethod = tvAccountSecurityChangeVerifyMethod;
        this.tvAccountSecurityTip = tvAccountSecurityTip;
        this.tvAccoutSecurityInputPayPwd = tvAccoutSecurityInputPayPwd;
        this.viewAccountSecurityInputPayPwd = viewAccountSecurityInputPayPwd;
        this.viewVerifyMobile = viewVerifyMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayPwdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; the inflater returns the inflated root, and
        // addView attaches it only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_pay_pwd_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayPwdVerifyBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // Six checks run in field order. If tv_account_security_tip and view_verify_mobile are
        // both absent, the break comes at the third check and only tv_account_security_tip is
        // reported.
        missingId: {
            id = R.id.layout_bind_progress;
            StepBar layoutBindProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutBindProgress == null) {
                break missingId;
            }

            id = R.id.tv_account_security_change_verify_method;
            TextView tvAccountSecurityChangeVerifyMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSecurityChangeVerifyMethod == null) {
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

            // The last check; reaching the return below means all six ids were found.
            id = R.id.view_verify_mobile;
            VerifyMobileView viewVerifyMobile = ViewBindings.findChildViewById(rootView, id);
            if (viewVerifyMobile == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not a LinearLayout.
            return new ActivityPayPwdVerifyBinding((LinearLayout) rootView, layoutBindProgress,
                    tvAccountSecurityChangeVerifyMethod, tvAccountSecurityTip, tvAccoutSecurityInputPayPwd,
                    viewAccountSecurityInputPayPwd, viewVerifyMobile);
        }
        // Resolves the failed id into its full package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
