/*
 * Wraps the view_left_side_tip_layout layout, a LinearLayout holding an arrow ImageView and a
 * description TextView, and exposes both as typed fields. Callers inflate through the overloads or
 * pass an existing root to bind. bind finds the arrow and then the text, and constructs the
 * binding only when both exist.
 */
package com.netease.yxabstract.databinding;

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

import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewLeftSideTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView headerArrow;

    @NonNull
    public final TextView headerDesc;

    private ViewLeftSideTipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView headerArrow, @NonNull TextView headerDesc) {
        this.rootView = rootView;
        this.headerArrow = headerArrow;
        this.headerDesc = headerDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout params from a parent and
     * is not attached anywhere.
     */
    @NonNull
    public static ViewLeftSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeftSideTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_left_side_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeftSideTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Looked up before header_desc, so if both are missing the exception reports
            // header_arrow.
            id = R.id.header_arrow;
            ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
            if (headerArrow == null) {
                break missingId;
            }

            id = R.id.header_desc;
            TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
            if (headerDesc == null) {
                break missingId;
            }

            return new ViewLeftSideTipLayoutBinding((LinearLayout) rootView, headerArrow,
                                                    headerDesc);
        }
        // Turns the failed id into its resource name, so the thrown message identifies the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
