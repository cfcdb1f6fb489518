/*
 * Binds the dialog layout for entering a mobile number. It exposes the title, description and
 * validity text, a ClearEditText input, a divider, and the negative and positive buttons as typed
 * fields. The inflate overloads create the tree and delegate to bind, which runs seven id lookups
 * in a fixed order. The first lookup that returns null stops the chain and is reported by its
 * resource name. The root LinearLayout is reachable only through getRoot.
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
import com.netease.yanxuan.common.view.clearedittext.ClearEditText;

public final class DialogInputMobileExBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlertNegative;

    @NonNull
    public final Button btnAlertPositive;

    @NonNull
    public final ClearEditText edtAlertContent;

    /**
     * Typed as plain View, so whatever view carries the id R.id.line in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvAlertTitle;

    @NonNull
    public final TextView tvAlertValidDay;

    @NonNull
    public final TextView tvAlterDesc;

    private DialogInputMobileExBinding(@NonNull LinearLayout p_rootView, @NonNull Button p_btnAlertNegative, @NonNull Button p_btnAlertPositive, @NonNull ClearEditText p_edtAlertContent, @NonNull View p_line, @NonNull TextView p_tvAlertTitle, @NonNull TextView p_tvAlertValidDay, @NonNull TextView p_tvAlterDesc) {
        rootView = p_rootView;
        btnAlertNegative = p_btnAlertNegative;
        btnAlertPositive = p_btnAlertPositive;
        edtAlertContent = p_edtAlertContent;
        line = p_line;
        tvAlertTitle = p_tvAlertTitle;
        tvAlertValidDay = p_tvAlertValidDay;
        tvAlterDesc = p_tvAlterDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputMobileExBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach. The root's layout_ attributes
        // are therefore not applied.
        return DialogInputMobileExBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputMobileExBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false always returns the dialog's own root, so bind sees the LinearLayout
        // and not the parent. Attaching, when requested, happens on the next step and needs a
        // non-null parent.
        final View viewRoot = inflater.inflate(R.layout.dialog_input_mobile_ex, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogInputMobileExBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogInputMobileExBinding bind(@NonNull View view) {
        // j is reassigned before each lookup, so after a failure it names the first id that was
        // not found.
        int j;
        j = R.id.btn_alert_negative;
        final Button btnAlertNegative = ViewBindings.findChildViewById(view, j);
        if (btnAlertNegative != null) {
            j = R.id.btn_alert_positive;
            final Button btnAlertPositive = ViewBindings.findChildViewById(view, j);
            if (btnAlertPositive != null) {
                j = R.id.edt_alert_content;
                // The generic return type of findChildViewById is inferred from this declaration.
                // A view with this id that is not a ClearEditText throws ClassCastException, not
                // the missing-view error.
                final ClearEditText edtAlertContent = ViewBindings.findChildViewById(view, j);
                if (edtAlertContent != null) {
                    j = R.id.line;
                    final View line = ViewBindings.findChildViewById(view, j);
                    if (line != null) {
                        j = R.id.tv_alert_title;
                        final TextView tvAlertTitle = ViewBindings.findChildViewById(view, j);
                        if (tvAlertTitle != null) {
                            j = R.id.tv_alert_valid_day;
                            final TextView tvAlertValidDay = ViewBindings.findChildViewById(view, j);
                            if (tvAlertValidDay != null) {
                                j = R.id.tv_alter_desc;
                                final TextView tvAlterDesc = ViewBindings.findChildViewById(view, j);
                                if (tvAlterDesc != null) {
                                    // The root is cast to LinearLayout only once all children were
                                    // found. A root of another type throws ClassCastException
                                    // here.
                                    return new DialogInputMobileExBinding((LinearLayout) view, btnAlertNegative, btnAlertPositive, edtAlertContent, line, tvAlertTitle, tvAlertValidDay, tvAlterDesc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout that lacks only tv_alert_valid_day passes the first five checks,
        // leaves j at R.id.tv_alert_valid_day, and the message ends with "id/tv_alert_valid_day".
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
