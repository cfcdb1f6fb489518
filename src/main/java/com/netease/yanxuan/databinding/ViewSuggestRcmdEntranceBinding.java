package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Typed references into the view_suggest_rcmd_entrance layout. Once bind succeeds, every field is
 * non-null.
 */
public final class ViewSuggestRcmdEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SimpleDraweeView sdvArrow;
    @NonNull
    public final SimpleDraweeView sdvGoods;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrefix;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final View viewBackground;

    private ViewSuggestRcmdEntranceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.sdvArrow = simpleDraweeView;
        this.sdvGoods = simpleDraweeView2;
        this.tvName = textView;
        this.tvPrefix = textView2;
        this.tvSubtitle = textView3;
        this.viewBackground = view;
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding bind(@NonNull View view) {
        // The lookups run in field order, and id always holds the one last tried. That way the
        // exception below names the first missing child, not the last.
        int id = R.id.sdv_arrow;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (simpleDraweeView != null) {
            id = R.id.sdv_goods;
            SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (simpleDraweeView2 != null) {
                id = R.id.tv_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_prefix;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_subtitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.view_background;
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                // The root is cast only after all six children are found. A root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException.
                                return new ViewSuggestRcmdEntranceBinding((ConstraintLayout) view, simpleDraweeView, simpleDraweeView2, textView, textView2, textView3, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so bind always
        // receives the layout's own root rather than the parent. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_suggest_rcmd_entrance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
