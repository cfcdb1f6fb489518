/*
 * Binds the item_comment_media_image_list layout, whose root is a Comment2dpRoundLayout wrapping
 * one required SimpleDraweeView image preview. bind finds the preview by id and throws naming that
 * id when it is absent; otherwise it pairs the preview with the cast root. Both inflate overloads
 * inflate detached, optionally add the item to a parent and then call bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.comment.view.Comment2dpRoundLayout;

public final class ItemCommentMediaImageListBinding implements ViewBinding {
    @NonNull
    public final SimpleDraweeView commentMediaImagePreview;

    /**
     * Typed as the custom layout class, so callers of getRoot get it without casting.
     */
    @NonNull
    private final Comment2dpRoundLayout rootView;

    private ItemCommentMediaImageListBinding(@NonNull Comment2dpRoundLayout rootView,
            @NonNull SimpleDraweeView commentMediaImagePreview) {
        this.rootView = rootView;
        this.commentMediaImagePreview = commentMediaImagePreview;
    }

    @NonNull
    public static ItemCommentMediaImageListBinding bind(@NonNull View rootView) {
        SimpleDraweeView commentMediaImagePreview = ViewBindings.findChildViewById(rootView, R.id.comment_media_image_preview);
        if (commentMediaImagePreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comment_media_image_preview)));
        }
        // The cast requires the root view to be a Comment2dpRoundLayout; any other root fails with
        // ClassCastException.
        return new ItemCommentMediaImageListBinding((Comment2dpRoundLayout)rootView, commentMediaImagePreview);
    }

    @NonNull
    public static ItemCommentMediaImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMediaImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root; attachment, if asked
        // for, happens next with addView.
        View root = inflater.inflate(R.layout.item_comment_media_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Comment2dpRoundLayout getRoot() {
        return rootView;
    }
}
