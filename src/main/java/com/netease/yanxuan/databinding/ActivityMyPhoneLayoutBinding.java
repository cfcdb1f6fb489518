/*
 * Binds the "my phone" layout: a phone row container, the phone number text, change-phone and
 * change-password entries, a submit view and a tips text. inflate builds
 * R.layout.activity_my_phone_layout and passes its root to bind. bind resolves six children by id
 * in a fixed order and stores them in final public fields. The first id that is not found aborts
 * with a NullPointerException naming it, so a partly built binding is never returned.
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

/**
 * 我的手机
 */
public final class ActivityMyPhoneLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container row for the phone number. Callers can show or hide the whole row through this
     * field, apart from the text inside it.
     */
    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvChangePassword;

    @NonNull
    public final TextView tvChangePhone;

    @NonNull
    public final TextView tvPhoneNum;

    /**
     * Held as a TextView even though it acts as a submit control, so only TextView methods are
     * available through this field.
     */
    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTips;

    private ActivityMyPhoneLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPhone, @NonNull TextView tvChangePassword,
            @NonNull TextView tvChangePhone, @NonNull TextView tvPhoneNum,
            @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.llPhone = llPhone;
        this.tvChangePassword = tvChangePassword;
        this.tvChangePhone = tvChangePhone;
        this.tvPhoneNum = tvPhoneNum;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, no attaching: the root is inflated without container layout params.
     */
    @NonNull
    public static ActivityMyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params during inflation. It is attached afterwards when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_phone_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPhoneLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id currently being checked. With six lookups, this is what lets the
        // single throw below report which one failed.
        int id;
        missingId:
        {
            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            // Order matters only for error reporting. If several views are missing, the one
            // earliest in this sequence is named. For example, with both tv_change_password and
            // tv_tips absent, tv_change_password is reported.
            id = R.id.tv_change_password;
            TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tv_change_phone;
            TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all six views were found. The root must be a LinearLayout, and the
            // arguments must follow the constructor's parameter order.
            return new ActivityMyPhoneLayoutBinding((LinearLayout) rootView, llPhone, tvChangePassword,
                    tvChangePhone, tvPhoneNum, tvSubmit, tvTips);
        }
        // Builds the message from the resource name of the failing id rather than its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
