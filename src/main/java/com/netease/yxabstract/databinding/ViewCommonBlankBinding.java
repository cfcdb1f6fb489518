/*
 * Wraps the view_common_blank layout, a FrameLayout holding a Button and a TextView, and exposes
 * typed fields for both plus the root. Inflation goes through bind, which looks up each child in
 * turn and throws if either is absent, so any instance has all of its fields set.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewCommonBlankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root view: bind casts rootView itself rather than looking up a child, so
     * blankView and getRoot() return one view.
     */
    @NonNull
    public final FrameLayout blankView;

    @NonNull
    public final Button btBlankView;

    @NonNull
    public final TextView tvBlankView;

    private ViewCommonBlankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blankView,
            @NonNull Button btBlankView, @NonNull TextView tvBlankView) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.btBlankView = btBlankView;
        this.tvBlankView = tvBlankView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_common_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonBlankBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root doubles as blankView, so this cast requires the layout's top view to be a
            // FrameLayout and throws ClassCastException otherwise.
            FrameLayout blankView = (FrameLayout) rootView;

            id = R.id.bt_blank_view;
            Button btBlankView = ViewBindings.findChildViewById(rootView, id);
            if (btBlankView == null) {
                break missingId;
            }

            // id is reassigned before each lookup so that, on a break, it names the first view not
            // found; for example tv_blank_view when the button exists but the text does not.
            id = R.id.tv_blank_view;
            TextView tvBlankView = ViewBindings.findChildViewById(rootView, id);
            if (tvBlankView == null) {
                break missingId;
            }

            return new ViewCommonBlankBinding((FrameLayout) rootView, blankView, btBlankView,
                                              tvBlankView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
