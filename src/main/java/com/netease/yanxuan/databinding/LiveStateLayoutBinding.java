/*
 * Binds the live_state_layout layout, whose root is a RelativeLayout, to five children: a
 * SimpleDraweeView, a text view, a Button, a nested RelativeLayout and an ArcProgressbar. inflate
 * creates the tree and passes it to bind. bind checks all five ids in order and throws on the
 * first one absent, naming it in the message. On success the private constructor stores the views
 * in final public fields, which callers read directly.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

public final class LiveStateLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView errorImg;

    @NonNull
    public final TextView errorInfo;

    @NonNull
    public final Button errorRetry;

    @NonNull
    public final RelativeLayout stateLayout;

    @NonNull
    public final ArcProgressbar videoLoading;

    /**
     * Private, so a holder exists only after bind has found all five children.
     */
    private LiveStateLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView errorImg, @NonNull TextView errorInfo, @NonNull Button errorRetry,
            @NonNull RelativeLayout stateLayout, @NonNull ArcProgressbar videoLoading) {
        this.rootView = rootView;
        this.errorImg = errorImg;
        this.errorInfo = errorInfo;
        this.errorRetry = errorRetry;
        this.stateLayout = stateLayout;
        this.videoLoading = videoLoading;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; getRoot() can be added to a container
        // afterward.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lets the inflater create fitting layout params, and attach is false so the
        // returned view is the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.live_state_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws while the root is already attached.
        return bind(root);
    }

    @NonNull
    public static LiveStateLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // With error_retry and video_loading both absent, the third step breaks first, so the
        // message names error_retry only.
        missingId: {
            id = R.id.error_img;
            SimpleDraweeView errorImg = ViewBindings.findChildViewById(rootView, id);
            if (errorImg == null) {
                break missingId;
            }

            id = R.id.error_info;
            TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
            if (errorInfo == null) {
                break missingId;
            }

            id = R.id.error_retry;
            Button errorRetry = ViewBindings.findChildViewById(rootView, id);
            if (errorRetry == null) {
                break missingId;
            }

            id = R.id.state_layout;
            RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.video_loading;
            ArcProgressbar videoLoading = ViewBindings.findChildViewById(rootView, id);
            if (videoLoading == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; rootView must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new LiveStateLayoutBinding((RelativeLayout) rootView, errorImg, errorInfo, errorRetry,
                    stateLayout, videoLoading);
        }
        // id holds the constant that broke the chain; its resource name, of the form
        // package:id/entry, ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
