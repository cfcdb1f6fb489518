/*
 * Binds the short-video slider page layout, rooted at a ConstraintLayout, to typed references for
 * its playback and error views. These are a YXVideoView, a seek bar and time label, and an error
 * view with icon, description and retry button. The inflate overloads produce the root and pass it
 * to bind. bind resolves all seven ids in order and throws a NullPointerException naming the first
 * one absent, so callers never receive a partly bound instance.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ItemShortVideoSliderViewholerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar controllerSeekBar;

    @NonNull
    public final TextView controllerTimeTv;

    @NonNull
    public final TextView errorDesc;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final Button errorRetryBtn;

    /**
     * This has the same type as the root but is a different view: the root is the view passed to
     * bind, while this is the descendant with id error_view.
     */
    @NonNull
    public final ConstraintLayout errorView;

    @NonNull
    public final YXVideoView videoView;

    private ItemShortVideoSliderViewholerBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar controllerSeekBar, @NonNull TextView controllerTimeTv,
            @NonNull TextView errorDesc, @NonNull ImageView errorIcon,
            @NonNull Button errorRetryBtn, @NonNull ConstraintLayout errorView,
            @NonNull YXVideoView videoView) {
        this.rootView = rootView;
        this.controllerSeekBar = controllerSeekBar;
        this.controllerTimeTv = controllerTimeTv;
        this.errorDesc = errorDesc;
        this.errorIcon = errorIcon;
        this.errorRetryBtn = errorRetryBtn;
        this.errorView = errorView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortVideoSliderViewholerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoSliderViewholerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root, which bind expects to be a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_short_video_slider_viewholer, parent, false);
        // Passing true here requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoSliderViewholerBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Any null result below breaks out of this block, leaving id set to the failed lookup for
        // the message after it.
        missingId: {
            id = R.id.controller_seek_bar;
            // The lookup searches the whole subtree under rootView, so a view is found at any
            // nesting depth, not only among direct children.
            SeekBar controllerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (controllerSeekBar == null) {
                break missingId;
            }

            id = R.id.controller_time_tv;
            TextView controllerTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (controllerTimeTv == null) {
                break missingId;
            }

            id = R.id.error_desc;
            TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
            if (errorDesc == null) {
                break missingId;
            }

            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_retry_btn;
            Button errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
            if (errorRetryBtn == null) {
                break missingId;
            }

            id = R.id.error_view;
            ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.video_view;
            YXVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all seven views exist. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemShortVideoSliderViewholerBinding((ConstraintLayout) rootView,
                    controllerSeekBar, controllerTimeTv, errorDesc, errorIcon, errorRetryBtn,
                    errorView, videoView);
        }
        // Builds the exception text from the resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
