/*
 * Gives callers typed access to the title text, the scrolling content, the inner container, the
 * line view and the two alert buttons of dialog_talnolor_base_common_kotlin. Both inflate
 * overloads create the view tree and pass its root to bind. bind can also be called on an existing
 * view that already holds this layout. Once returned, the binding only holds references and
 * performs no further lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Binding for R.layout.dialog_talnolor_base_common_kotlin with a LinearLayout root. All six child
 * views are required, and bind throws if any one of them is absent.
 */
public final class DialogTalnolorBaseCommonKotlinBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the view it is given to LinearLayout, so
     * the layout root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAlertNegative;

    @NonNull
    public final Button btnAlertPositive;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llContainerView;

    @NonNull
    public final ScrollView svAlertContent;

    @NonNull
    public final TextView tvTitle;

    private DialogTalnolorBaseCommonKotlinBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View line,
            @NonNull LinearLayout llContainerView, @NonNull ScrollView svAlertContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAlertNegative = btnAlertNegative;
        this.btnAlertPositive = btnAlertPositive;
        this.line = line;
        this.llContainerView = llContainerView;
        this.svAlertContent = svAlertContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    @NonNull
    public static DialogTalnolorBaseCommonKotlinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTalnolorBaseCommonKotlinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent is passed only so the inflater can
        // build layout params for the root, and the root is added afterwards when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_talnolor_base_common_kotlin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTalnolorBaseCommonKotlinBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a break leaves this block it still holds
        // the id that failed. For example, a missing btn_alert_positive leaves id at
        // R.id.btn_alert_positive, and the message ends with that resource's name.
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

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_container_view;
            LinearLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
            if (llContainerView == null) {
                break missingId;
            }

            id = R.id.sv_alert_content;
            ScrollView svAlertContent = ViewBindings.findChildViewById(rootView, id);
            if (svAlertContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all six children resolve, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new DialogTalnolorBaseCommonKotlinBinding((LinearLayout) rootView, btnAlertNegative, btnAlertPositive, line, llContainerView, svAlertContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
