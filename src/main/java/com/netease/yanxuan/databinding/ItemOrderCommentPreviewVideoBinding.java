/*
 * Binds the item_order_comment_preview_video layout: a FrameLayout root holding a play ImageView
 * and a YXVideoView. inflate delegates to bind, which finds play_iv first and video_view second.
 * If either is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.video.core.YXVideoView;

public final class ItemOrderCommentPreviewVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView playIv;

    /**
     * Declared as YXVideoView, so the view with id video_view must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final YXVideoView videoView;

    private ItemOrderCommentPreviewVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView playIv, @NonNull YXVideoView videoView) {
        this.rootView = rootView;
        this.playIv = playIv;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only shapes layout params. When attachToParent is true the
        // root is added below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_order_comment_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommentPreviewVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.play_iv;
            ImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.video_view;
            YXVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast, not looked up, and must be a FrameLayout for this to succeed.
            return new ItemOrderCommentPreviewVideoBinding((FrameLayout) rootView, playIv,
                    videoView);
        }
        // id holds the value from the lookup that broke out, so with both views missing the
        // message names play_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
