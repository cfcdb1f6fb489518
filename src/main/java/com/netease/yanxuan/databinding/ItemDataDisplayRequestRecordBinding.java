/*
 * Binds the item_data_display_request_record layout, a RelativeLayout root with two TextViews and
 * a plain View found by id and kept in public final fields. Both inflate overloads end in bind,
 * which checks the three children in order and throws an exception naming the first missing one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemDataDisplayRequestRecordBinding implements ViewBinding {
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRecordUri;
    @NonNull
    public final View viewLeadingFlag;
    @NonNull
    private final RelativeLayout rootView;

    private ItemDataDisplayRequestRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRecordTime, @NonNull TextView tvRecordUri, @NonNull View viewLeadingFlag) {
        this.rootView = rootView;
        this.tvRecordTime = tvRecordTime;
        this.tvRecordUri = tvRecordUri;
        this.viewLeadingFlag = viewLeadingFlag;
    }

    @NonNull
    public static ItemDataDisplayRequestRecordBinding bind(@NonNull View view) {
        // id follows the lookup in progress. Example: if tv_record_time is found but tv_record_uri
        // is not, id holds tv_record_uri's id at the throw.
        int id = R.id.tv_record_time;
        TextView tvRecordTime = ViewBindings.findChildViewById(view, R.id.tv_record_time);
        if (tvRecordTime != null) {
            id = R.id.tv_record_uri;
            TextView tvRecordUri = ViewBindings.findChildViewById(view, R.id.tv_record_uri);
            if (tvRecordUri != null) {
                id = R.id.view_leading_flag;
                // This is declared as View, so any view class under view_leading_flag passes the
                // cast, and only its absence makes bind fail.
                View viewLeadingFlag = ViewBindings.findChildViewById(view, R.id.view_leading_flag);
                if (viewLeadingFlag != null) {
                    return new ItemDataDisplayRequestRecordBinding((RelativeLayout) view, tvRecordTime, tvRecordUri, viewLeadingFlag);
                }
            }
        }
        // getResourceName turns the int id into a resource name for the message, which is raised
        // as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDataDisplayRequestRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDataDisplayRequestRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so bind receives the item root. attachToParent true with a null viewGroup throws
        // at addView.
        View root = layoutInflater.inflate(R.layout.item_data_display_request_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already added to
        // viewGroup.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
