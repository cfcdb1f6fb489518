/*
 * Binds the dialog_sign_guide layout. bind checks four children under the given root in a fixed
 * order, and the inflate overloads create the view tree and pass it to bind. The root
 * RelativeLayout is stored twice, as the private rootView returned by getRoot and as the public
 * rlContainer, so both fields refer to the same view. Any missing child stops binding with a
 * NullPointerException that names that child's id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogSignGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView ivSign;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final RelativeLayout rlSign;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewClose;

    private DialogSignGuideBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivSign, @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlSign, @NonNull View viewBg, @NonNull View viewClose) {
        this.rootView = rootView;
        this.ivSign = ivSign;
        this.llContainer = llContainer;
        this.rlContainer = rlContainer;
        this.rlSign = rlSign;
        this.viewBg = viewBg;
        this.viewClose = viewClose;
    }

    @NonNull
    public static DialogSignGuideBinding bind(@NonNull View view) {
        // Lookups run iv_sign, ll_container, rl_sign, view_bg, view_close, and id tracks the
        // current one; if both ll_container and view_bg are absent, the message names ll_container
        // because the chain stops at the first miss.
        int id = R.id.iv_sign;
        SimpleDraweeView ivSign = ViewBindings.findChildViewById(view, id);
        if (ivSign != null) {
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(view, id);
            if (llContainer != null) {
                // rlContainer is the root itself, not a child lookup, so no id is set for it and
                // it can never be the reported missing view; a root that is not a RelativeLayout
                // throws ClassCastException.
                RelativeLayout rlContainer = (RelativeLayout) view;
                id = R.id.rl_sign;
                RelativeLayout rlSign = ViewBindings.findChildViewById(view, id);
                if (rlSign != null) {
                    id = R.id.view_bg;
                    View bgView = ViewBindings.findChildViewById(view, id);
                    if (bgView != null) {
                        id = R.id.view_close;
                        View closeView = ViewBindings.findChildViewById(view, id);
                        if (closeView != null) {
                            // rlContainer fills both the rootView and the rlContainer parameters,
                            // which is what makes getRoot and rlContainer return the same object.
                            return new DialogSignGuideBinding(rlContainer, ivSign, llContainer, rlContainer, rlSign, bgView, closeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSignGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the new root gets no layout params from a parent and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogSignGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only for layout params while inflating; when attachToParent is true
        // the view is attached by addView, which then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.dialog_sign_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
