/*
 * Binds the layout_view_envelope layout, whose root is a ConstraintLayout, to sixteen public child
 * views of several kinds: image, text, frame, linear, constraint, space and plain views. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child by
 * id in a fixed order and constructs the holder only when every lookup succeeds. If one fails, it
 * throws a NullPointerException naming the first id that was not found. All fields are final, set
 * once by the private constructor, and read directly by callers.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class LayoutViewEnvelopeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout; it is the exact view passed to bind,
     * cast to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSuccessView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFailHint;

    @NonNull
    public final ImageView ivOpenIcon;

    @NonNull
    public final FrameLayout llInnerContent;

    /**
     * A Space child: it takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space topSpace;

    @NonNull
    public final TextView tvActionBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInitTitle;

    @NonNull
    public final TextView tvMoneyUnit;

    @NonNull
    public final TextView tvResMoney;

    @NonNull
    public final TextView tvSuccessHint;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; the same holds
     * for viewEnvelopeTop.
     */
    @NonNull
    public final View viewEnvelopeBg;

    @NonNull
    public final ImageView viewEnvelopeBottom;

    @NonNull
    public final LinearLayout viewEnvelopeDesc;

    @NonNull
    public final View viewEnvelopeTop;

    /**
     * Takes the root plus the sixteen children in the order bind found them. Because it is
     * private, each instance comes from a bind call in which every lookup succeeded.
     */
    private LayoutViewEnvelopeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSuccessView, @NonNull ImageView ivClose,
            @NonNull ImageView ivFailHint, @NonNull ImageView ivOpenIcon,
            @NonNull FrameLayout llInnerContent, @NonNull Space topSpace, @NonNull TextView tvActionBtn,
            @NonNull TextView tvDesc, @NonNull TextView tvInitTitle, @NonNull TextView tvMoneyUnit,
            @NonNull TextView tvResMoney, @NonNull TextView tvSuccessHint, @NonNull View viewEnvelopeBg,
            @NonNull ImageView viewEnvelopeBottom, @NonNull LinearLayout viewEnvelopeDesc,
            @NonNull View viewEnvelopeTop) {
        this.rootView = rootView;
        this.clSuccessView = clSuccessView;
        this.ivClose = ivClose;
        this.ivFailHint = ivFailHint;
        this.ivOpenIcon = ivOpenIcon;
        this.llInnerContent = llInnerContent;
        this.topSpace = topSpace;
        this.tvActionBtn = tvActionBtn;
        this.tvDesc = tvDesc;
        this.tvInitTitle = tvInitTitle;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvResMoney = tvResMoney;
        this.tvSuccessHint = tvSuccessHint;
        this.viewEnvelopeBg = viewEnvelopeBg;
        this.viewEnvelopeBottom = viewEnvelopeBottom;
        this.viewEnvelopeDesc = viewEnvelopeDesc;
        this.viewEnvelopeTop = viewEnvelopeTop;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root can be added to a container later
        // through getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params. Attach is false so the
        // call returns the inflated root, not the parent, and adding is handled just below.
        View root = inflater.inflate(R.layout.layout_view_envelope, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the root
        // is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutViewEnvelopeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // If both tv_desc and tv_res_money are absent, the chain stops at tv_desc, its eighth
        // step, so only that name is reported.
        missingId: {
            id = R.id.cl_success_view;
            ConstraintLayout clSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (clSuccessView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_fail_hint;
            ImageView ivFailHint = ViewBindings.findChildViewById(rootView, id);
            if (ivFailHint == null) {
                break missingId;
            }

            id = R.id.iv_open_icon;
            ImageView ivOpenIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenIcon == null) {
                break missingId;
            }

            id = R.id.ll_inner_content;
            FrameLayout llInnerContent = ViewBindings.findChildViewById(rootView, id);
            if (llInnerContent == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.tv_action_btn;
            TextView tvActionBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvActionBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_init_title;
            TextView tvInitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInitTitle == null) {
                break missingId;
            }

            id = R.id.tv_money_unit;
            TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyUnit == null) {
                break missingId;
            }

            id = R.id.tv_res_money;
            TextView tvResMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvResMoney == null) {
                break missingId;
            }

            id = R.id.tv_success_hint;
            TextView tvSuccessHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessHint == null) {
                break missingId;
            }

            id = R.id.view_envelope_bg;
            // Looked up as a plain View, so any view class with this id passes. The typed lookups
            // above instead throw ClassCastException when the found view is not of the declared
            // class.
            View viewEnvelopeBg = ViewBindings.findChildViewById(rootView, id);
            if (viewEnvelopeBg == null) {
                break missingId;
            }

            id = R.id.view_envelope_bottom;
            ImageView viewEnvelopeBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewEnvelopeBottom == null) {
                break missingId;
            }

            id = R.id.view_envelope_desc;
            LinearLayout viewEnvelopeDesc = ViewBindings.findChildViewById(rootView, id);
            if (viewEnvelopeDesc == null) {
                break missingId;
            }

            id = R.id.view_envelope_top;
            View viewEnvelopeTop = ViewBindings.findChildViewById(rootView, id);
            if (viewEnvelopeTop == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; rootView must be a ConstraintLayout
            // or this cast throws ClassCastException.
            return new LayoutViewEnvelopeBinding((ConstraintLayout) rootView, clSuccessView, ivClose,
                    ivFailHint, ivOpenIcon, llInnerContent, topSpace, tvActionBtn, tvDesc, tvInitTitle,
                    tvMoneyUnit, tvResMoney, tvSuccessHint, viewEnvelopeBg, viewEnvelopeBottom,
                    viewEnvelopeDesc, viewEnvelopeTop);
        }
        // id still holds the constant that broke the chain, and getResourceName turns it into a
        // readable name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
