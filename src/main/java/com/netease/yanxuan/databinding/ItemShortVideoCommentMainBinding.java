/*
 * Binds the main short-video comment row, rooted at a ConstraintLayout, to typed references for
 * nine descendants: author tag, avatar and its card, content, IP, like icon and count, name and
 * time. The inflate overloads create the root and hand it to bind. bind looks each view up by id
 * in a fixed order and either returns a binding with every field non-null or throws, naming the
 * first id that was not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.netease.yanxuan.R;

public final class ItemShortVideoCommentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mainCommentAuthorTag;

    @NonNull
    public final SimpleDraweeView mainCommentAvatar;

    @NonNull
    public final MaterialCardView mainCommentAvatarBg;

    @NonNull
    public final TextView mainCommentContent;

    @NonNull
    public final TextView mainCommentIp;

    @NonNull
    public final ImageView mainCommentLike;

    @NonNull
    public final TextView mainCommentLikeCount;

    @NonNull
    public final TextView mainCommentName;

    @NonNull
    public final TextView mainCommentTime;

    /**
     * Private, so instances come only from bind after all nine lookups have succeeded.
     */
    private ItemShortVideoCommentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mainCommentAuthorTag, @NonNull SimpleDraweeView mainCommentAvatar,
            @NonNull MaterialCardView mainCommentAvatarBg, @NonNull TextView mainCommentContent,
            @NonNull TextView mainCommentIp, @NonNull ImageView mainCommentLike,
            @NonNull TextView mainCommentLikeCount, @NonNull TextView mainCommentName,
            @NonNull TextView mainCommentTime) {
        this.rootView = rootView;
        this.mainCommentAuthorTag = mainCommentAuthorTag;
        this.mainCommentAvatar = mainCommentAvatar;
        this.mainCommentAvatarBg = mainCommentAvatarBg;
        this.mainCommentContent = mainCommentContent;
        this.mainCommentIp = mainCommentIp;
        this.mainCommentLike = mainCommentLike;
        this.mainCommentLikeCount = mainCommentLikeCount;
        this.mainCommentName = mainCommentName;
        this.mainCommentTime = mainCommentTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortVideoCommentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoCommentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout root itself. When attachToParent
        // is true the root is added to parent separately, which needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.item_short_video_comment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoCommentMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this block to the throw below. For example, if both
        // main_comment_avatar and main_comment_content are absent, the avatar check breaks first
        // and the message names only main_comment_avatar.
        missingId: {
            id = R.id.main_comment_author_tag;
            // findChildViewById searches the descendants of rootView, not rootView itself, so a
            // root carrying this id would not match.
            TextView mainCommentAuthorTag = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentAuthorTag == null) {
                break missingId;
            }

            id = R.id.main_comment_avatar;
            SimpleDraweeView mainCommentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentAvatar == null) {
                break missingId;
            }

            id = R.id.main_comment_avatar_bg;
            MaterialCardView mainCommentAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentAvatarBg == null) {
                break missingId;
            }

            id = R.id.main_comment_content;
            TextView mainCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentContent == null) {
                break missingId;
            }

            id = R.id.main_comment_ip;
            TextView mainCommentIp = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentIp == null) {
                break missingId;
            }

            id = R.id.main_comment_like;
            ImageView mainCommentLike = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentLike == null) {
                break missingId;
            }

            id = R.id.main_comment_like_count;
            TextView mainCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentLikeCount == null) {
                break missingId;
            }

            id = R.id.main_comment_name;
            TextView mainCommentName = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentName == null) {
                break missingId;
            }

            id = R.id.main_comment_time;
            TextView mainCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (mainCommentTime == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ItemShortVideoCommentMainBinding((ConstraintLayout) rootView,
                    mainCommentAuthorTag, mainCommentAvatar, mainCommentAvatarBg, mainCommentContent,
                    mainCommentIp, mainCommentLike, mainCommentLikeCount, mainCommentName,
                    mainCommentTime);
        }
        // id still holds the lookup that failed; getResourceName renders it as package:type/name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
