/*
 * Binds the dialog_short_video_goods_list layout to typed fields. bind looks up a close image, a
 * goods LinearLayout and a NestedScrollView under the given root, and stores them with the root.
 * Both inflate overloads build the view tree and hand it to bind. bind either returns an instance
 * with every field set or throws, so callers never get a partly filled binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogShortVideoGoodsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llGoodsContent;
    @NonNull
    public final NestedScrollView svGoodsContent;

    private DialogShortVideoGoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llGoodsContent, @NonNull NestedScrollView svGoodsContent) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llGoodsContent = llGoodsContent;
        this.svGoodsContent = svGoodsContent;
    }

    @NonNull
    public static DialogShortVideoGoodsListBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // id that was not found, and the exception message shows that resource name.
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ll_goods_content;
            LinearLayout llGoodsContent = ViewBindings.findChildViewById(view, id);
            if (llGoodsContent != null) {
                id = R.id.sv_goods_content;
                NestedScrollView svGoodsContent = ViewBindings.findChildViewById(view, id);
                if (svGoodsContent != null) {
                    // The root is cast rather than looked up, because findChildViewById searches
                    // only below the given view; a root that is not a ConstraintLayout throws
                    // ClassCastException here.
                    return new DialogShortVideoGoodsListBinding((ConstraintLayout) view, ivClose, llGoodsContent, svGoodsContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogShortVideoGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogShortVideoGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params at this step; attaching is left to addView, so
        // with attachToParent true a null viewGroup throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.dialog_short_video_goods_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
