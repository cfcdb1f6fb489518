/*
 * Binds view_input_dialog, a LinearLayout holding a title, a ClearEditText for the content, an
 * error text, a line view, and negative and positive buttons. bind looks up those six children by
 * id in a fixed order, from the negative button to the title, and builds a binding holding all of
 * them plus the root. The first lookup that returns null ends the search and produces an exception
 * naming that id. The inflate overloads read the layout and route its root through bind.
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

public final class ViewInputDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlertNegative;

    @NonNull
    public final Button btnAlertPositive;

    @NonNull
    public final ClearEditText edtAlertContent;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvAlertError;

    @NonNull
    public final TextView tvAlertTitle;

    private ViewInputDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
            @NonNull ClearEditText edtAlertContent, @NonNull View line,
            @NonNull TextView tvAlertError, @NonNull TextView tvAlertTitle) {
        this.rootView = rootView;
        this.btnAlertNegative = btnAlertNegative;
        this.btnAlertPositive = btnAlertPositive;
        this.edtAlertContent = edtAlertContent;
        this.line = line;
        this.tvAlertError = tvAlertError;
        this.tvAlertTitle = tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break leaves id at the view that was not found, and no view after it in the order
        // is looked up.
        missingId: {
            id = R.id.btn_alert_negative;
            Button btnAlertNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertNegative == null) {
                break missingId;
            }

            id = R.id.btn_alert_positive;
            Button btnAlertPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnAlertPositive == null) {
                break missingId;
            }

            id = R.id.edt_alert_content;
            // The lookup's type comes from the assignment, so if the view with this id is not a
            // ClearEditText, the implied cast throws ClassCastException.
            ClearEditText edtAlertContent = ViewBindings.findChildViewById(rootView, id);
            if (edtAlertContent == null) {
                break missingId;
            }

            id = R.id.line;
            // line is typed as a plain View, so a view of any class carrying this id satisfies the
            // lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_alert_error;
            TextView tvAlertError = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertError == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed, so every field of the binding is
            // non-null.
            return new ViewInputDialogBinding((LinearLayout) rootView, btnAlertNegative,
                    btnAlertPositive, edtAlertContent, line, tvAlertError, tvAlertTitle);
        }
        // getResourceName gives the full resource name; for instance, it ends in
        // id/edt_alert_content when the edit text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
