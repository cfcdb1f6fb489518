/*
 * Inflates the view_comment_preview_footer layout directly into a parent supplied by the caller
 * and binds four views found there: a LinearLayout, an ImageView and two TextViews. It offers no
 * detached inflate form, and the parent itself becomes the binding's root, typed only as View.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewCommentPreviewFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView tv;

    private ViewCommentPreviewFooterBinding(@NonNull View rootView,
            @NonNull LinearLayout likeContainer, @NonNull TextView likeCount,
            @NonNull ImageView likeIcon, @NonNull TextView tv) {
        this.rootView = rootView;
        this.likeContainer = likeContainer;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required: this class has no overload without it, and a null parent is rejected at
     * once with a NullPointerException.
     */
    @NonNull
    public static ViewCommentPreviewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, and bind then searches
        // beneath parent, so getRoot returns parent rather than a view created by this call.
        inflater.inflate(R.layout.view_comment_preview_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommentPreviewFooterBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id being searched, so a missing like_icon, after like_container and
        // like_count were found, gives a message naming like_icon and tv is never searched.
        missingId: {
            id = R.id.like_container;
            LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeContainer != null) {
                id = R.id.like_count;
                TextView likeCount = ViewBindings.findChildViewById(rootView, id);
                if (likeCount != null) {
                    id = R.id.like_icon;
                    ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (likeIcon != null) {
                        id = R.id.tv;
                        TextView tv = ViewBindings.findChildViewById(rootView, id);
                        if (tv != null) {
                            // No cast is applied to rootView, so any View type is accepted as the
                            // root.
                            return new ViewCommentPreviewFooterBinding(rootView, likeContainer,
                                    likeCount, likeIcon, tv);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
