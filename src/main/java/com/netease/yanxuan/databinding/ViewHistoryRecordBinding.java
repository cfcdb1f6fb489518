/*
 * Binds the view_history_record layout, which holds a clear button, a FlowLayout and a title
 * TextView. Unlike the other inflate forms, inflate here requires a parent. It inflates the layout
 * straight into that parent and then binds the parent, so the binding's root is the parent rather
 * than a view of the layout. bind looks up the three children in order and throws with the name of
 * the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ViewHistoryRecordBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton historyRecordClear;

    @NonNull
    public final FlowLayout historyRecordFlow;

    @NonNull
    public final TextView tvHistoryTitle;

    private ViewHistoryRecordBinding(@NonNull View rootView,
            @NonNull ImageButton historyRecordClear, @NonNull FlowLayout historyRecordFlow,
            @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.historyRecordClear = historyRecordClear;
        this.historyRecordFlow = historyRecordFlow;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHistoryRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null lookup breaks here with id left at that view's id, which the error
        // message then turns into a resource name.
        missingId: {
            id = R.id.history_record_clear;
            ImageButton historyRecordClear = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordClear == null) {
                break missingId;
            }

            id = R.id.history_record_flow;
            FlowLayout historyRecordFlow = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordFlow == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, since the root can be whatever
            // container the layout was inflated into.
            return new ViewHistoryRecordBinding(rootView, historyRecordClear, historyRecordFlow,
                    tvHistoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so no separate addView
        // call follows.
        inflater.inflate(R.layout.view_history_record, parent);
        // Binding parent rather than the inflated result lets the lookups search everything parent
        // now holds.
        return bind(parent);
    }
}
