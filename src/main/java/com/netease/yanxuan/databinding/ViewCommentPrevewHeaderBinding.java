/*
 * Inflates the view_comment_prevew_header layout and binds an ImageView and a TextView under its
 * FrameLayout root. bind throws a NullPointerException naming the first absent view, so any
 * returned holder has both fields set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCommentPrevewHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView headerBack;

    @NonNull
    public final TextView headerDesc;

    private ViewCommentPrevewHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView headerBack, @NonNull TextView headerDesc) {
        this.rootView = rootView;
        this.headerBack = headerBack;
        this.headerDesc = headerDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommentPrevewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommentPrevewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView, so attachToParent true needs a non-null parent
        // or addView throws.
        View root = inflater.inflate(R.layout.view_comment_prevew_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommentPrevewHeaderBinding bind(@NonNull View rootView) {
        int id;
        // header_back is checked before header_desc; because id is set before each search, a
        // missing header_back is the one reported and header_desc is never looked up.
        missingId: {
            id = R.id.header_back;
            ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack != null) {
                id = R.id.header_desc;
                TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
                if (headerDesc != null) {
                    // Throws ClassCastException if the root is not a FrameLayout, even when both
                    // children exist.
                    return new ViewCommentPrevewHeaderBinding((FrameLayout) rootView, headerBack,
                            headerDesc);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
