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

/**
 * Holds R.layout.item_data_display_request_record: two text views and a leading View under a
 * RelativeLayout root.
 */
public final class ItemDataDisplayRequestRecordBinding implements ViewBinding {
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvRecordUri;
    @NonNull
    public final View viewLeadingFlag;
    @NonNull
    private final RelativeLayout rootView;

    private ItemDataDisplayRequestRecordBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = relativeLayout;
        this.tvRecordTime = textView;
        this.tvRecordUri = textView2;
        this.viewLeadingFlag = view;
    }

    /**
     * Lookup order is time, uri, then flag, and the first null one is reported by name.
     * viewLeadingFlag is not cast, so any View type satisfies it.
     */
    @NonNull
    public static ItemDataDisplayRequestRecordBinding bind(@NonNull View view) {
        int i = R.id.tv_record_time;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_record_time);
        if (textView != null) {
            i = R.id.tv_record_uri;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_record_uri);
            if (textView2 != null) {
                i = R.id.view_leading_flag;
                View childViewById = ViewBindings.findChildViewById(view, R.id.view_leading_flag);
                if (childViewById != null) {
                    return new ItemDataDisplayRequestRecordBinding((RelativeLayout) view, textView, textView2, childViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDataDisplayRequestRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDataDisplayRequestRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind receives the item root. z true with a null viewGroup throws
        // at addView.
        View inflate = layoutInflater.inflate(R.layout.item_data_display_request_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
