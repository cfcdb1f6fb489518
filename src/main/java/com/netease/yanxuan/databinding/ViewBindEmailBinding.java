/*
 * Collects the twelve child views of the view_bind_email layout under a FrameLayout root,
 * including several FrameLayout and LinearLayout containers, two ImageViews, a TextView, the
 * account and password input layouts, a MailAccountVerifyBar and a OneStepLoginButton. The inflate
 * overloads create the layout and pass it to bind, or bind is called on a view already built from
 * it. bind checks every ID in a fixed sequence and aborts with a NullPointerException naming the
 * first absent one, so each field of a returned binding refers to a found view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout;
import com.netease.yanxuan.module.login.view.MailAccountVerifyBar;
import com.netease.yanxuan.module.login.view.loginwidget.OneStepLoginButton;

public final class ViewBindEmailBinding implements ViewBinding {
    /**
     * Root is held privately and typed as FrameLayout; getRoot returns it with that type so
     * callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final FrameLayout flLoginview;
    @NonNull
    public final FrameLayout flTitleBar;
    @NonNull
    public final TextView forgotPasswordTextview;
    @NonNull
    public final FrameLayout llForgetPad;
    @NonNull
    public final LinearLayout llLoginInfo;
    @NonNull
    public final OneStepLoginButton loginBtn;
    @NonNull
    public final AccountInputLayout lvAccountInput;
    @NonNull
    public final LinearLayout lvInputPart;
    @NonNull
    public final MailAccountVerifyBar lvMailVerify;
    @NonNull
    public final PwdSmsInputLayout lvPwdInput;
    @NonNull
    public final ImageView yxLoginLogo;

    /**
     * Private so that bind is the only way to build an instance, which keeps the rule that every
     * child field was checked for null first.
     */
    private ViewBindEmailBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn, @NonNull FrameLayout flLoginview, @NonNull FrameLayout flTitleBar, @NonNull TextView forgotPasswordTextview, @NonNull FrameLayout llForgetPad, @NonNull LinearLayout llLoginInfo, @NonNull OneStepLoginButton loginBtn, @NonNull AccountInputLayout lvAccountInput, @NonNull LinearLayout lvInputPart, @NonNull MailAccountVerifyBar lvMailVerify, @NonNull PwdSmsInputLayout lvPwdInput, @NonNull ImageView yxLoginLogo) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.flLoginview = flLoginview;
        this.flTitleBar = flTitleBar;
        this.forgotPasswordTextview = forgotPasswordTextview;
        this.llForgetPad = llForgetPad;
        this.llLoginInfo = llLoginInfo;
        this.loginBtn = loginBtn;
        this.lvAccountInput = lvAccountInput;
        this.lvInputPart = lvInputPart;
        this.lvMailVerify = lvMailVerify;
        this.lvPwdInput = lvPwdInput;
        this.yxLoginLogo = yxLoginLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root's layout_* attributes
        // are then left unapplied until someone adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; attaching happens via addView so the
        // inflated view, not parent, is what bind receives. With attachToParent true, a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.view_bind_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBindEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on any break id names the view that was not
        // found. Example: if lv_mail_verify is absent, the first nine lookups succeed, the tenth
        // returns null, and the exception message ends in the resource name of lv_mail_verify.
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.fl_loginview;
            FrameLayout flLoginview = ViewBindings.findChildViewById(rootView, id);
            if (flLoginview == null) {
                break missingId;
            }

            id = R.id.fl_title_bar;
            FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.forgot_password_textview;
            TextView forgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTextview == null) {
                break missingId;
            }

            id = R.id.ll_forget_pad;
            FrameLayout llForgetPad = ViewBindings.findChildViewById(rootView, id);
            if (llForgetPad == null) {
                break missingId;
            }

            id = R.id.ll_login_info;
            LinearLayout llLoginInfo = ViewBindings.findChildViewById(rootView, id);
            if (llLoginInfo == null) {
                break missingId;
            }

            id = R.id.login_btn;
            OneStepLoginButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.lv_account_input;
            AccountInputLayout lvAccountInput = ViewBindings.findChildViewById(rootView, id);
            if (lvAccountInput == null) {
                break missingId;
            }

            id = R.id.lv_input_part;
            LinearLayout lvInputPart = ViewBindings.findChildViewById(rootView, id);
            if (lvInputPart == null) {
                break missingId;
            }

            id = R.id.lv_mail_verify;
            MailAccountVerifyBar lvMailVerify = ViewBindings.findChildViewById(rootView, id);
            if (lvMailVerify == null) {
                break missingId;
            }

            id = R.id.lv_pwd_input;
            PwdSmsInputLayout lvPwdInput = ViewBindings.findChildViewById(rootView, id);
            if (lvPwdInput == null) {
                break missingId;
            }

            // Last lookup; only when it is also non-null does control reach the constructor call
            // below.
            id = R.id.yx_login_logo;
            ImageView yxLoginLogo = ViewBindings.findChildViewById(rootView, id);
            if (yxLoginLogo == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, else ClassCastException is
            // thrown even though all twelve children were found.
            return new ViewBindEmailBinding((FrameLayout) rootView, closeBtn, flLoginview, flTitleBar,
                    forgotPasswordTextview, llForgetPad, llLoginInfo, loginBtn, lvAccountInput,
                    lvInputPart, lvMailVerify, lvPwdInput, yxLoginLogo);
        }
        // Reached only through a break; getResourceName expands id into package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
