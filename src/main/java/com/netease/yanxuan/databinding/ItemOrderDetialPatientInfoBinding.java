/*
 * Binds a layout with a LinearLayout root and six required TextViews. bind searches for each
 * TextView by ID in field order and stops at the first one missing, so a layout lacking several
 * reports only the earliest. On success, all six go to the private constructor together. Both
 * inflate overloads end in bind, so a binding is never built from a layout that matches only
 * partly.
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

public final class ItemOrderDetialPatientInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDocName;

    @NonNull
    public final TextView tvElectronicPrescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPharmacist;

    @NonNull
    public final TextView tvPrescriptionRecord;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind passes the views to this constructor by position. Reordering these parameters means
     * changing bind's call to match, or fields would receive the wrong TextViews.
     */
    private ItemOrderDetialPatientInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocName,
            @NonNull TextView tvElectronicPrescription, @NonNull TextView tvName, @NonNull TextView tvPharmacist,
            @NonNull TextView tvPrescriptionRecord, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDocName = tvDocName;
        this.tvElectronicPrescription = tvElectronicPrescription;
        this.tvName = tvName;
        this.tvPharmacist = tvPharmacist;
        this.tvPrescriptionRecord = tvPrescriptionRecord;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetialPatientInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so on exit id names the view just found missing. For
        // example, if tv_name is absent, the first two lookups succeed, id becomes R.id.tv_name,
        // and the message names that resource.
        missingId: {
            id = R.id.tv_doc_name;
            TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocName == null) {
                break missingId;
            }

            id = R.id.tv_electronic_prescription;
            TextView tvElectronicPrescription = ViewBindings.findChildViewById(rootView, id);
            if (tvElectronicPrescription == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pharmacist;
            TextView tvPharmacist = ViewBindings.findChildViewById(rootView, id);
            if (tvPharmacist == null) {
                break missingId;
            }

            id = R.id.tv_prescription_record;
            TextView tvPrescriptionRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvPrescriptionRecord == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all six TextViews were
            // found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a wrong root type surfaces as
            // ClassCastException after all lookups pass.
            return new ItemOrderDetialPatientInfoBinding((LinearLayout) rootView, tvDocName,
                    tvElectronicPrescription, tvName, tvPharmacist, tvPrescriptionRecord, tvTitle);
        }
        // id still holds the failed lookup's ID. getResourceName turns it into a readable name for
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderDetialPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetialPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.item_order_detial_patient_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
