/*
 * Binds the sub short-video comment row, rooted at a ConstraintLayout, to typed references for ten
 * descendants: the same set as the main comment row plus a show-more text. The inflate overloads
 * only create the root, optionally attach it and delegate to bind. bind walks the ids in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id that is missing.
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

public final class ItemShortVideoCommentSubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subCommentAuthorTag;

    @NonNull
    public final SimpleDraweeView subCommentAvatar;

    @NonNull
    public final MaterialCardView subCommentAvatarBg;

    @NonNull
    public final TextView subCommentContent;

    @NonNull
    public final TextView subCommentIp;

    @NonNull
    public final ImageView subCommentLike;

    @NonNull
    public final TextView subCommentLikeCount;

    @NonNull
    public final TextView subCommentName;

    /**
     * This is the one view the row has beyond the main comment row's set. Like every other field
     * it is required, so a layout without it fails in bind.
     */
    @NonNull
    public final TextView subCommentShowMore;

    @NonNull
    public final TextView subCommentTime;

    /**
     * Private, so bind is the only caller and passes only views it actually found.
     */
    private ItemShortVideoCommentSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subCommentAuthorTag, @NonNull SimpleDraweeView subCommentAvatar,
            @NonNull MaterialCardView subCommentAvatarBg, @NonNull TextView subCommentContent,
            @NonNull TextView subCommentIp, @NonNull ImageView subCommentLike,
            @NonNull TextView subCommentLikeCount, @NonNull TextView subCommentName,
            @NonNull TextView subCommentShowMore, @NonNull TextView subCommentTime) {
        this.rootView = rootView;
        this.subCommentAuthorTag = subCommentAuthorTag;
        this.subCommentAvatar = subCommentAvatar;
        this.subCommentAvatarBg = subCommentAvatarBg;
        this.subCommentContent = subCommentContent;
        this.subCommentIp = subCommentIp;
        this.subCommentLike = subCommentLike;
        this.subCommentLikeCount = subCommentLikeCount;
        this.subCommentName = subCommentName;
        this.subCommentShowMore = subCommentShowMore;
        this.subCommentTime = subCommentTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShortVideoCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShortVideoCommentSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of parent; attaching, when
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.item_short_video_comment_sub, parent, false);
        // Passing true here with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShortVideoCommentSubBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // A failed check breaks straight to the throw after this block. For example, if only
        // sub_comment_show_more is missing, the first eight checks pass, the ninth breaks out, and
        // the message names sub_comment_show_more.
        missingId: {
            id = R.id.sub_comment_author_tag;
            // findChildViewById looks only below rootView. If rootView is not a ViewGroup it has
            // no children, so this first lookup returns null and bind throws naming
            // sub_comment_author_tag.
            TextView subCommentAuthorTag = ViewBindings.findChildViewById(rootView, id);
            if (subCommentAuthorTag == null) {
                break missingId;
            }

            id = R.id.sub_comment_avatar;
            SimpleDraweeView subCommentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (subCommentAvatar == null) {
                break missingId;
            }

            id = R.id.sub_comment_avatar_bg;
            MaterialCardView subCommentAvatarBg = ViewBindings.findChildViewById(rootView, id);
            if (subCommentAvatarBg == null) {
                break missingId;
            }

            id = R.id.sub_comment_content;
            TextView subCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (subCommentContent == null) {
                break missingId;
            }

            id = R.id.sub_comment_ip;
            TextView subCommentIp = ViewBindings.findChildViewById(rootView, id);
            if (subCommentIp == null) {
                break missingId;
            }

            id = R.id.sub_comment_like;
            ImageView subCommentLike = ViewBindings.findChildViewById(rootView, id);
            if (subCommentLike == null) {
                break missingId;
            }

            id = R.id.sub_comment_like_count;
            TextView subCommentLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (subCommentLikeCount == null) {
                break missingId;
            }

            id = R.id.sub_comment_name;
            TextView subCommentName = ViewBindings.findChildViewById(rootView, id);
            if (subCommentName == null) {
                break missingId;
            }

            id = R.id.sub_comment_show_more;
            TextView subCommentShowMore = ViewBindings.findChildViewById(rootView, id);
            if (subCommentShowMore == null) {
                break missingId;
            }

            id = R.id.sub_comment_time;
            TextView subCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (subCommentTime == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast assumes a ConstraintLayout root
            // and throws ClassCastException for any other type.
            return new ItemShortVideoCommentSubBinding((ConstraintLayout) rootView,
                    subCommentAuthorTag, subCommentAvatar, subCommentAvatarBg, subCommentContent,
                    subCommentIp, subCommentLike, subCommentLikeCount, subCommentName,
                    subCommentShowMore, subCommentTime);
        }
        // Converts the failed id to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
