/*
 * Holds typed references to the account-security layout's views: a LinearLayout root, four rows
 * that each wrap a nested ItemAccoutSecurityCommonBinding, and three plain LinearLayouts. Callers
 * get an instance either from inflate, which inflates R.layout.activity_account_security and
 * passes the root to bind, or by calling bind on a view that is already inflated. bind looks up
 * each id in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that id's resource name. So a returned instance has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * 账户安全界面
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each row binding like this one is obtained by passing the found row view to
     * ItemAccoutSecurityCommonBinding.bind inside this class's bind.
     */
    @NonNull
    public final ItemAccoutSecurityCommonBinding itemBindMobile;

    @NonNull
    public final ItemAccoutSecurityCommonBinding itemChangeLoginPwd;

    @NonNull
    public final ItemAccoutSecurityCommonBinding itemForgetPayPwd;

    /**
     * Unlike the item rows around it, this field holds the LinearLayout itself rather than a
     * nested binding.
     */
    @NonNull
    public final LinearLayout itemForgetPayPwdLine;

    @NonNull
    public final ItemAccoutSecurityCommonBinding itemSetPayPwd;

    @NonNull
    public final LinearLayout llBindMobileDivide;

    @NonNull
    public final LinearLayout llChangeLoginDivide;

    /**
     * Private: instances come only from bind, which passes the views in field order, all of them
     * non-null by then.
     */
    private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull ItemAccoutSecurityCommonBinding itemBindMobile,
            @NonNull ItemAccoutSecurityCommonBinding itemChangeLoginPwd,
            @NonNull ItemAccoutSecurityCommonBinding itemForgetPayPwd,
            @NonNull LinearLayout itemForgetPayPwdLine,
            @NonNull ItemAccoutSecurityCommonBinding itemSetPayPwd,
            @NonNull LinearLayout llBindMobileDivide,
            @NonNull LinearLayout llChangeLoginDivide) {
        this.rootView = rootView;
        this.itemBindMobile = itemBindMobile;
        this.itemChangeLoginPwd = itemChangeLoginPwd;
        this.itemForgetPayPwd = itemForgetPayPwd;
        this.itemForgetPayPwdLine = itemForgetPayPwdLine;
        this.itemSetPayPwd = itemSetPayPwd;
        this.llBindMobileDivide = llBindMobileDivide;
        this.llChangeLoginDivide = llChangeLoginDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams; use
        // the three-argument form with a parent when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams; attaching
        // happens separately below, so bind always gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so when a break leaves the block, id names the
        // missing view. Lookups follow the fields' alphabetical order, so only the first missing
        // id in that order is reported.
        missingId: {
            id = R.id.item_bind_mobile;
            View itemBindMobile = ViewBindings.findChildViewById(rootView, id);
            if (itemBindMobile == null) {
                break missingId;
            }
            // The row is bound right after it is found, so any exception from the nested bind
            // surfaces before later ids are checked.
            ItemAccoutSecurityCommonBinding binditemBindMobile = ItemAccoutSecurityCommonBinding.bind(itemBindMobile);

            id = R.id.item_change_login_pwd;
            View itemChangeLoginPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeLoginPwd == null) {
                break missingId;
            }
            ItemAccoutSecurityCommonBinding binditemChangeLoginPwd = ItemAccoutSecurityCommonBinding.bind(itemChangeLoginPwd);

            id = R.id.item_forget_pay_pwd;
            View itemForgetPayPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemForgetPayPwd == null) {
                break missingId;
            }
            ItemAccoutSecurityCommonBinding binditemForgetPayPwd = ItemAccoutSecurityCommonBinding.bind(itemForgetPayPwd);

            id = R.id.item_forget_pay_pwd_line;
            // Assigned directly as LinearLayout; findChildViewById is generic, so a view of
            // another class under this id throws ClassCastException here, not the missing-view
            // exception.
            LinearLayout itemForgetPayPwdLine = ViewBindings.findChildViewById(rootView, id);
            if (itemForgetPayPwdLine == null) {
                break missingId;
            }

            id = R.id.item_set_pay_pwd;
            View itemSetPayPwd = ViewBindings.findChildViewById(rootView, id);
            if (itemSetPayPwd == null) {
                break missingId;
            }
            ItemAccoutSecurityCommonBinding binditemSetPayPwd = ItemAccoutSecurityCommonBinding.bind(itemSetPayPwd);

            id = R.id.ll_bind_mobile_divide;
            LinearLayout llBindMobileDivide = ViewBindings.findChildViewById(rootView, id);
            if (llBindMobileDivide == null) {
                break missingId;
            }

            id = R.id.ll_change_login_divide;
            LinearLayout llChangeLoginDivide = ViewBindings.findChildViewById(rootView, id);
            if (llChangeLoginDivide == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityAccountSecurityBinding((LinearLayout) rootView, binditemBindMobile,
                    binditemChangeLoginPwd, binditemForgetPayPwd, itemForgetPayPwdLine,
                    binditemSetPayPwd, llBindMobileDivide, llChangeLoginDivide);
        }
        // getResourceName gives the package:type/entry name of the id for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
