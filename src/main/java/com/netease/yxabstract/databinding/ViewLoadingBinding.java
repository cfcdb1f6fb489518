/*
 * Wraps the view_loading layout, a FrameLayout that holds an ArcProgressbar, a SimpleDraweeView,
 * two TextViews and a LinearLayout, and exposes all five as typed fields. bind checks them in a
 * fixed order and constructs the binding only once every one is found, so each public field is
 * non-null on any instance. The inflate overloads differ only in whether a parent supplies layout
 * params and receives the root.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yxabstract.R;

/**
 * ViewBinding实现类
 */
public final class ViewLoadingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ArcProgressbar loadingImage;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LinearLayout lvLoading;

    @NonNull
    public final TextView queueMessage;

    @NonNull
    public final SimpleDraweeView sdvLoading;

    private ViewLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull ArcProgressbar loadingImage, @NonNull TextView loadingText,
            @NonNull LinearLayout lvLoading, @NonNull TextView queueMessage,
            @NonNull SimpleDraweeView sdvLoading) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
        this.lvLoading = lvLoading;
        this.queueMessage = queueMessage;
        this.sdvLoading = sdvLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no parent-generated layout params and stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When attachToParent is true the root is added by addView
        // right after, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run from loading_image to sdv_loading, and the first one that returns null
            // ends the block. Later ids are never checked, so the exception names only one missing
            // view even if several are absent.
            id = R.id.loading_image;
            ArcProgressbar loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.lv_loading;
            LinearLayout lvLoading = ViewBindings.findChildViewById(rootView, id);
            if (lvLoading == null) {
                break missingId;
            }

            id = R.id.queue_message;
            TextView queueMessage = ViewBindings.findChildViewById(rootView, id);
            if (queueMessage == null) {
                break missingId;
            }

            id = R.id.sdv_loading;
            SimpleDraweeView sdvLoading = ViewBindings.findChildViewById(rootView, id);
            if (sdvLoading == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a FrameLayout; otherwise a
            // ClassCastException is thrown after all five lookups.
            return new ViewLoadingBinding((FrameLayout) rootView, loadingImage, loadingText,
                                          lvLoading, queueMessage, sdvLoading);
        }
        // id holds the failed lookup's id here, for example R.id.queue_message if only that view
        // is absent, which getResourceName turns into package:id/queue_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
