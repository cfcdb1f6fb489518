/*
 * Inflates the view_category_tab_view_layout layout and binds a SimpleDraweeView, a TextView and a
 * plain View beneath a RelativeLayout root. bind searches for them in that order and throws on the
 * first one that is absent, so a returned holder always has all three.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewCategoryTabViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView categoryImg;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final View imgBorder;

    private ViewCategoryTabViewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView categoryImg, @NonNull TextView categoryName,
            @NonNull View imgBorder) {
        this.rootView = rootView;
        this.categoryImg = categoryImg;
        this.categoryName = categoryName;
        this.imgBorder = imgBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attaching; the caller
        // places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_category_tab_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryTabViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the exit from the block leaves it on the view that
        // failed; if category_img and category_name exist but img_border does not, the message
        // names img_border.
        missingId: {
            id = R.id.category_img;
            SimpleDraweeView categoryImg = ViewBindings.findChildViewById(rootView, id);
            if (categoryImg != null) {
                id = R.id.category_name;
                TextView categoryName = ViewBindings.findChildViewById(rootView, id);
                if (categoryName != null) {
                    id = R.id.img_border;
                    View imgBorder = ViewBindings.findChildViewById(rootView, id);
                    if (imgBorder != null) {
                        // Throws ClassCastException if the root is not a RelativeLayout, even
                        // after all three children are found.
                        return new ViewCategoryTabViewLayoutBinding((RelativeLayout) rootView,
                                categoryImg, categoryName, imgBorder);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
