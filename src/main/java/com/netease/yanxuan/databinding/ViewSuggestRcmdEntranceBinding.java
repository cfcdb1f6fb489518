/*
 * Wraps the suggest-recommend entrance layout so callers get typed references to its children
 * instead of repeated findViewById calls. The inflate methods build the view tree from
 * R.layout.view_suggest_rcmd_entrance and pass its root to bind. bind looks up the six required
 * children in a fixed order and stops at the first one that is missing. An instance therefore
 * exists only when every child was found, and callers then read the public fields and getRoot.
 */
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

    private ViewSuggestRcmdEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdvArrow, @NonNull SimpleDraweeView sdvGoods, @NonNull TextView tvName, @NonNull TextView tvPrefix, @NonNull TextView tvSubtitle, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.sdvArrow = sdvArrow;
        this.sdvGoods = sdvGoods;
        this.tvName = tvName;
        this.tvPrefix = tvPrefix;
        this.tvSubtitle = tvSubtitle;
        this.viewBackground = viewBackground;
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was not found and the exception names it. For example, if sdv_arrow and sdv_goods are
        // found but tv_name is not, id equals R.id.tv_name when the throw is reached and the later
        // children are never searched.
        int id = R.id.sdv_arrow;
        SimpleDraweeView sdvArrow = ViewBindings.findChildViewById(view, id);
        if (sdvArrow != null) {
            id = R.id.sdv_goods;
            SimpleDraweeView sdvGoods = ViewBindings.findChildViewById(view, id);
            if (sdvGoods != null) {
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tv_prefix;
                    TextView tvPrefix = ViewBindings.findChildViewById(view, id);
                    if (tvPrefix != null) {
                        id = R.id.tv_subtitle;
                        TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
                        if (tvSubtitle != null) {
                            id = R.id.view_background;
                            View viewBackground = ViewBindings.findChildViewById(view, id);
                            if (viewBackground != null) {
                                // The root must be a ConstraintLayout; any other root type makes
                                // this cast throw ClassCastException.
                                return new ViewSuggestRcmdEntranceBinding((ConstraintLayout) view, sdvArrow, sdvGoods, tvName, tvPrefix, tvSubtitle, viewBackground);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes from XML produce no LayoutParams until the
        // view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewSuggestRcmdEntranceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, which is what bind needs; attaching is done separately with addView.
        View root = layoutInflater.inflate(R.layout.view_suggest_rcmd_entrance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
