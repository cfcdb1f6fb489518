/*
 * Binds the push-guidance dialog layout, exposing a title picture, a negative image, a content
 * LinearLayout, a positive text and a YxTextView title. The inflate overloads create the view tree
 * and pass it to bind. bind looks up the five children in a fixed order and throws on the first
 * one missing, naming its resource id. The root LinearLayout is kept privately and returned by
 * getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class DialogLeaveCrmPushGuidanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogTitlePic;

    @NonNull
    public final ImageView ivAlertNegative;

    /**
     * Its name differs from its id: bind fills it from R.id.push_guide_content_layout, so search
     * by that id when editing the layout.
     */
    @NonNull
    public final LinearLayout galroNexContentLayout;

    @NonNull
    public final TextView tvAlertPositive;

    @NonNull
    public final YxTextView tvAlertTitle;

    /**
     * Only bind calls this, and only with five non-null children, so no field is ever null.
     */
    private DialogLeaveCrmPushGuidanceBinding(@NonNull LinearLayout p_rootView, @NonNull ImageView p_dialogTitlePic, @NonNull ImageView p_ivAlertNegative, @NonNull LinearLayout p_galroNexContentLayout, @NonNull TextView p_tvAlertPositive, @NonNull YxTextView p_tvAlertTitle) {
        rootView = p_rootView;
        dialogTitlePic = p_dialogTitlePic;
        ivAlertNegative = p_ivAlertNegative;
        galroNexContentLayout = p_galroNexContentLayout;
        tvAlertPositive = p_tvAlertPositive;
        tvAlertTitle = p_tvAlertTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLeaveCrmPushGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach. The root's layout_
        // attributes therefore go unapplied.
        return DialogLeaveCrmPushGuidanceBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLeaveCrmPushGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the returned view the dialog root. When attachToParent is
        // true, parent must be non-null or addView throws.
        final View viewRoot = inflater.inflate(R.layout.dialog_leave_crm_push_guidance, parent, false);
        if (attachToParent) {
            parent.addView(viewRoot);
        }
        return DialogLeaveCrmPushGuidanceBinding.bind(viewRoot);
    }

    @NonNull
    public static DialogLeaveCrmPushGuidanceBinding bind(@NonNull View view) {
        // Updated before each lookup so the failure message can name whichever id was being
        // searched when the chain stopped.
        int j;
        j = R.id.dialog_title_pic;
        final ImageView dialogTitlePic = ViewBindings.findChildViewById(view, j);
        if (dialogTitlePic != null) {
            j = R.id.iv_alert_negative;
            final ImageView ivAlertNegative = ViewBindings.findChildViewById(view, j);
            if (ivAlertNegative != null) {
                // The id and the variable name differ; the value found here is stored in
                // galroNexContentLayout.
                j = R.id.push_guide_content_layout;
                final LinearLayout galroNexContentLayout = ViewBindings.findChildViewById(view, j);
                if (galroNexContentLayout != null) {
                    j = R.id.tv_alert_positive;
                    final TextView tvAlertPositive = ViewBindings.findChildViewById(view, j);
                    if (tvAlertPositive != null) {
                        j = R.id.tv_alert_title;
                        // Inferred as YxTextView, so a view of another type under tv_alert_title
                        // throws ClassCastException rather than reaching the missing-view path.
                        final YxTextView tvAlertTitle = ViewBindings.findChildViewById(view, j);
                        if (tvAlertTitle != null) {
                            // The root is cast to LinearLayout after all children were found. A
                            // differently typed root throws ClassCastException at this point.
                            return new DialogLeaveCrmPushGuidanceBinding((LinearLayout) view, dialogTitlePic, ivAlertNegative, galroNexContentLayout, tvAlertPositive, tvAlertTitle);
                        }
                    }
                }
            }
        }
        // Example: a layout without push_guide_content_layout passes the first two checks, leaves
        // j at that id, and the message ends with "id/push_guide_content_layout".
        final String missingId = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
