/*
 * Gives typed access to the views of the old-product comment card, a LinearLayout-rooted layout
 * with fifteen required child views. Both inflate overloads build the view tree and then call
 * bind. bind resolves every child in a fixed order and either returns a fully populated binding or
 * throws, so it never returns a binding with a null field. The root is kept privately and returned
 * by getRoot, and each child is held in a public final field. Nothing changes after construction,
 * so one binding stays tied to the view tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOldSpuCommentCardBinding implements ViewBinding {
    /**
     * This is the layout's own root, returned by getRoot. bind casts it to LinearLayout, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLvComment;

    @NonNull
    public final LinearLayout bottomShowAllCommentLayout;

    @NonNull
    public final LinearLayout clickZone;

    @NonNull
    public final SimpleDraweeView commentUserAvatar;

    @NonNull
    public final TextView oldCommentExample;

    @NonNull
    public final LinearLayout oldCommentExampleLayout;

    @NonNull
    public final LinearLayout oldCommentMiddleInfo;

    @NonNull
    public final TextView oldCommentTitle;

    @NonNull
    public final LinearLayout oldCommentTitleLayout;

    @NonNull
    public final TextView oldGoodCommentRatio;

    @NonNull
    public final TextView oldSpuDesc;

    @NonNull
    public final TextView oldSpuLabel;

    @NonNull
    public final SimpleDraweeView oldSpuPic;

    @NonNull
    public final ImageView triangle;

    @NonNull
    public final TextView tvVerticalLine;

    /**
     * Takes views that bind has already resolved and null-checked. Because it is private,
     * instances come only from bind or from the inflate methods that call it.
     */
    private ItemOldSpuCommentCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLvComment,
            @NonNull LinearLayout bottomShowAllCommentLayout, @NonNull LinearLayout clickZone,
            @NonNull SimpleDraweeView commentUserAvatar, @NonNull TextView oldCommentExample,
            @NonNull LinearLayout oldCommentExampleLayout, @NonNull LinearLayout oldCommentMiddleInfo,
            @NonNull TextView oldCommentTitle, @NonNull LinearLayout oldCommentTitleLayout,
            @NonNull TextView oldGoodCommentRatio, @NonNull TextView oldSpuDesc, @NonNull TextView oldSpuLabel,
            @NonNull SimpleDraweeView oldSpuPic, @NonNull ImageView triangle, @NonNull TextView tvVerticalLine) {
        this.rootView = rootView;
        this.bottomLvComment = bottomLvComment;
        this.bottomShowAllCommentLayout = bottomShowAllCommentLayout;
        this.clickZone = clickZone;
        this.commentUserAvatar = commentUserAvatar;
        this.oldCommentExample = oldCommentExample;
        this.oldCommentExampleLayout = oldCommentExampleLayout;
        this.oldCommentMiddleInfo = oldCommentMiddleInfo;
        this.oldCommentTitle = oldCommentTitle;
        this.oldCommentTitleLayout = oldCommentTitleLayout;
        this.oldGoodCommentRatio = oldGoodCommentRatio;
        this.oldSpuDesc = oldSpuDesc;
        this.oldSpuLabel = oldSpuLabel;
        this.oldSpuPic = oldSpuPic;
        this.triangle = triangle;
        this.tvVerticalLine = tvVerticalLine;
    }

    /**
     * Returns the same root view that bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the XML root's layout params have nothing to
     * resolve against. Use the three-argument form when a parent is known.
     */
    @NonNull
    public static ItemOldSpuCommentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOldSpuCommentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only so that the root's layout params are resolved against it,
        // and the view is always inflated detached. With attachToRoot false, the inflater returns
        // this layout's root instead of the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.item_old_spu_comment_card, parent, false);
        // Attaching is done here by hand after inflation. Because parent is dereferenced in this
        // branch, it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all fifteen children under rootView in the order below, and that order decides
     * which id is reported when several are absent. Calling it on a view tree from another layout
     * usually fails at the first id that is not found.
     */
    @NonNull
    public static ItemOldSpuCommentCardBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one breaks out with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it names exactly the view that
        // failed. For example, if the first twelve views are found but old_spu_pic is not, id
        // holds R.id.old_spu_pic.
        missingId: {
            id = R.id.bottom_lv_comment;
            LinearLayout bottomLvComment = ViewBindings.findChildViewById(rootView, id);
            if (bottomLvComment == null) {
                break missingId;
            }

            id = R.id.bottom_show_all_comment_layout;
            LinearLayout bottomShowAllCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomShowAllCommentLayout == null) {
                break missingId;
            }

            id = R.id.click_zone;
            LinearLayout clickZone = ViewBindings.findChildViewById(rootView, id);
            if (clickZone == null) {
                break missingId;
            }

            id = R.id.comment_user_avatar;
            SimpleDraweeView commentUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (commentUserAvatar == null) {
                break missingId;
            }

            id = R.id.old_comment_example;
            TextView oldCommentExample = ViewBindings.findChildViewById(rootView, id);
            if (oldCommentExample == null) {
                break missingId;
            }

            id = R.id.old_comment_example_layout;
            LinearLayout oldCommentExampleLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldCommentExampleLayout == null) {
                break missingId;
            }

            id = R.id.old_comment_middle_info;
            LinearLayout oldCommentMiddleInfo = ViewBindings.findChildViewById(rootView, id);
            if (oldCommentMiddleInfo == null) {
                break missingId;
            }

            id = R.id.old_comment_title;
            TextView oldCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (oldCommentTitle == null) {
                break missingId;
            }

            id = R.id.old_comment_title_layout;
            LinearLayout oldCommentTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldCommentTitleLayout == null) {
                break missingId;
            }

            id = R.id.old_good_comment_ratio;
            TextView oldGoodCommentRatio = ViewBindings.findChildViewById(rootView, id);
            if (oldGoodCommentRatio == null) {
                break missingId;
            }

            id = R.id.old_spu_desc;
            TextView oldSpuDesc = ViewBindings.findChildViewById(rootView, id);
            if (oldSpuDesc == null) {
                break missingId;
            }

            id = R.id.old_spu_label;
            TextView oldSpuLabel = ViewBindings.findChildViewById(rootView, id);
            if (oldSpuLabel == null) {
                break missingId;
            }

            id = R.id.old_spu_pic;
            SimpleDraweeView oldSpuPic = ViewBindings.findChildViewById(rootView, id);
            if (oldSpuPic == null) {
                break missingId;
            }

            id = R.id.triangle;
            ImageView triangle = ViewBindings.findChildViewById(rootView, id);
            if (triangle == null) {
                break missingId;
            }

            id = R.id.tv_vertical_line;
            TextView tvVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalLine == null) {
                break missingId;
            }

            // This line is reached only when every lookup has succeeded. The cast of rootView to
            // LinearLayout throws a ClassCastException if the root is some other type.
            return new ItemOldSpuCommentCardBinding((LinearLayout) rootView, bottomLvComment, bottomShowAllCommentLayout,
                    clickZone, commentUserAvatar, oldCommentExample, oldCommentExampleLayout, oldCommentMiddleInfo,
                    oldCommentTitle, oldCommentTitleLayout, oldGoodCommentRatio, oldSpuDesc, oldSpuLabel, oldSpuPic,
                    triangle, tvVerticalLine);
        }
        // getResourceName turns the numeric id into its readable package:id/name form, for example
        // one ending in old_spu_pic in the case above. The String local can share the label's name
        // because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
