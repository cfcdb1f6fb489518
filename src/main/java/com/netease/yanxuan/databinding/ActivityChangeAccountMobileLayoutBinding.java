/*
 * Binds the change-account-mobile layout: a LinearLayout holding a step bar, a security tip, a
 * divider view and a mobile verification view. inflate builds
 * R.layout.activity_change_account_mobile_layout and passes the root to bind. bind looks up the
 * four children in declaration order and builds the binding only if every one is present,
 * otherwise it reports the first missing id.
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
import com.netease.yanxuan.common.view.stepbar.StepBar;
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView;

public final class ActivityChangeAccountMobileLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StepBar stepView;

    @NonNull
    public final TextView tvAccountSecurityTip;

    /**
     * Held as a plain View because only the base type is needed for it.
     */
    @NonNull
    public final View vBindProgressDevideLine;

    /**
     * Looked up by id view_verify_mobile, whose name does not follow this field's name.
     */
    @NonNull
    public final VerifyUsMobileView verifyMobileView;

    private ActivityChangeAccountMobileLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull StepBar stepView, @NonNull TextView tvAccountSecurityTip,
            @NonNull View vBindProgressDevideLine, @NonNull VerifyUsMobileView verifyMobileView) {
        this.rootView = rootView;
        this.stepView = stepView;
        this.tvAccountSecurityTip = tvAccountSecurityTip;
        this.vBindProgressDevideLine = vBindProgressDevideLine;
        this.verifyMobileView = verifyMobileView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeAccountMobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeAccountMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent's layout params but unattached; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_change_account_mobile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeAccountMobileLayoutBinding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // A null from any lookup exits the block with id still holding that lookup's id, so only
        // the first gap is reported. For example, if step_view and tv_account_security_tip resolve
        // but v_bind_progress_devide_line does not, the exception names
        // v_bind_progress_devide_line and view_verify_mobile is never searched.
        missingId: {
            id = R.id.step_view;
            StepBar stepView = ViewBindings.findChildViewById(rootView, id);
            if (stepView == null) {
                break missingId;
            }

            id = R.id.tv_account_security_tip;
            TextView tvAccountSecurityTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSecurityTip == null) {
                break missingId;
            }

            id = R.id.v_bind_progress_devide_line;
            View vBindProgressDevideLine = ViewBindings.findChildViewById(rootView, id);
            if (vBindProgressDevideLine == null) {
                break missingId;
            }

            // This id is view_verify_mobile, not a name built from verifyMobileView, so renaming
            // either side needs the other kept in step.
            id = R.id.view_verify_mobile;
            VerifyUsMobileView verifyMobileView = ViewBindings.findChildViewById(rootView, id);
            if (verifyMobileView == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityChangeAccountMobileLayoutBinding((LinearLayout) rootView, stepView,
                    tvAccountSecurityTip, vBindProgressDevideLine, verifyMobileView);
        }
        // getResourceName resolves the remaining id into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
