/*
 * Wraps the view_inner_push layout, a LinearLayout showing a title, a content text and a
 * SimpleDraweeView picture, and exposes those plus the root. bind resolves content, picture and
 * title in that order and throws on the first one that is absent. The root is also stored as
 * innerPushLl.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewInnerPushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView innerPushContent;

    /**
     * Refers to the root LinearLayout itself, not a child, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout innerPushLl;

    @NonNull
    public final SimpleDraweeView innerPushPic;

    @NonNull
    public final TextView innerPushTitle;

    private ViewInnerPushBinding(@NonNull LinearLayout rootView, @NonNull TextView innerPushContent,
            @NonNull LinearLayout innerPushLl, @NonNull SimpleDraweeView innerPushPic,
            @NonNull TextView innerPushTitle) {
        this.rootView = rootView;
        this.innerPushContent = innerPushContent;
        this.innerPushLl = innerPushLl;
        this.innerPushPic = innerPushPic;
        this.innerPushTitle = innerPushTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInnerPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInnerPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent without
        // adding it. addView then attaches it when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_inner_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInnerPushBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its id, so a break leaves id naming the failing view; if
            // the content is found but the picture is not, the message names inner_push_pic.
            id = R.id.inner_push_content;
            TextView innerPushContent = ViewBindings.findChildViewById(rootView, id);
            if (innerPushContent == null) {
                break missingId;
            }

            // The cast of the root is not covered by the break logic, so a root that is not a
            // LinearLayout throws ClassCastException before the picture or title is checked.
            LinearLayout innerPushLl = (LinearLayout) rootView;

            id = R.id.inner_push_pic;
            SimpleDraweeView innerPushPic = ViewBindings.findChildViewById(rootView, id);
            if (innerPushPic == null) {
                break missingId;
            }

            id = R.id.inner_push_title;
            TextView innerPushTitle = ViewBindings.findChildViewById(rootView, id);
            if (innerPushTitle == null) {
                break missingId;
            }

            return new ViewInnerPushBinding((LinearLayout) rootView, innerPushContent, innerPushLl,
                                            innerPushPic, innerPushTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
