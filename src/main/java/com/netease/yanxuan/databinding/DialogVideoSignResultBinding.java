/*
 * Gives typed access to the views of the dialog_video_sign_result layout: an amount text, top and
 * bottom left and right texts, a top description, a transfer title, two drawee image views, a
 * close view, a content container, an action text and a dashed line view. inflate creates the
 * layout and passes its root to bind. bind resolves all thirteen children in a fixed order and
 * either returns a binding holding them with the LinearLayout root, or throws naming the first id
 * it could not find. Callers keep the binding and read its public fields, and nothing is looked up
 * again after construction.
 */
package com.netease.yanxuan.databinding;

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
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.DashedLineView;

/**
 * Every child field is final and set once in the private constructor, which only bind calls, so a
 * built instance has no null field.
 */
public final class DialogVideoSignResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView bottomActionBtn;

    @NonNull
    public final TextView bottomLeft;

    @NonNull
    public final TextView bottomRight;

    /**
     * close is held as a plain View, so only View methods such as click listeners are available on
     * it without a cast.
     */
    @NonNull
    public final View close;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SimpleDraweeView imgMark;

    @NonNull
    public final TextView topDesc;

    @NonNull
    public final SimpleDraweeView topIcon;

    @NonNull
    public final TextView topLeft;

    @NonNull
    public final TextView topRight;

    @NonNull
    public final TextView transferTitle;

    @NonNull
    public final DashedLineView viewLineBottom;

    private DialogVideoSignResultBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull TextView bottomActionBtn, @NonNull TextView bottomLeft,
            @NonNull TextView bottomRight, @NonNull View close, @NonNull LinearLayout content,
            @NonNull SimpleDraweeView imgMark, @NonNull TextView topDesc,
            @NonNull SimpleDraweeView topIcon, @NonNull TextView topLeft,
            @NonNull TextView topRight, @NonNull TextView transferTitle,
            @NonNull DashedLineView viewLineBottom) {
        this.rootView = rootView;
        this.amount = amount;
        this.bottomActionBtn = bottomActionBtn;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.close = close;
        this.content = content;
        this.imgMark = imgMark;
        this.topDesc = topDesc;
        this.topIcon = topIcon;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.transferTitle = transferTitle;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoSignResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that attaching is done by addView afterwards. parent still
     * supplies layout params, and it must be non-null when attachToParent is true.
     */
    @NonNull
    public static DialogVideoSignResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_video_sign_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoSignResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.bottomActionBtn;
            TextView bottomActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomActionBtn == null) {
                break missingId;
            }

            id = R.id.bottomLeft;
            TextView bottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeft == null) {
                break missingId;
            }

            id = R.id.bottomRight;
            TextView bottomRight = ViewBindings.findChildViewById(rootView, id);
            if (bottomRight == null) {
                break missingId;
            }

            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imgMark;
            SimpleDraweeView imgMark = ViewBindings.findChildViewById(rootView, id);
            if (imgMark == null) {
                break missingId;
            }

            id = R.id.topDesc;
            TextView topDesc = ViewBindings.findChildViewById(rootView, id);
            if (topDesc == null) {
                break missingId;
            }

            id = R.id.topIcon;
            SimpleDraweeView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.topLeft;
            TextView topLeft = ViewBindings.findChildViewById(rootView, id);
            if (topLeft == null) {
                break missingId;
            }

            id = R.id.topRight;
            TextView topRight = ViewBindings.findChildViewById(rootView, id);
            if (topRight == null) {
                break missingId;
            }

            id = R.id.transferTitle;
            TextView transferTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferTitle == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            DashedLineView viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // The root cast happens only after all thirteen lookups succeed, so a root that is not
            // a LinearLayout fails here with ClassCastException.
            return new DialogVideoSignResultBinding((LinearLayout) rootView, amount, bottomActionBtn,
                    bottomLeft, bottomRight, close, content, imgMark, topDesc, topIcon, topLeft,
                    topRight, transferTitle, viewLineBottom);
        }
        // Reached only through a break, with id still holding the id of the failed lookup;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
