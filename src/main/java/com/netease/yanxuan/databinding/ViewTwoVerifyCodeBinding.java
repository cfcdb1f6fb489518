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

import com.netease.yanxuan.R;

/**
 * Binding for view_two_verify_code: a LinearLayout root holding tvLeft and tvRight.
 */
public final class ViewTwoVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    private ViewTwoVerifyCodeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvLeft = textView;
        this.tvRight = textView2;
    }

    @NonNull
    public static ViewTwoVerifyCodeBinding bind(@NonNull View view) {
        // tv_left is checked before tv_right and id follows each lookup. When both are absent, the
        // message names tv_left.
        int id = R.id.tv_left;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_right;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root cast runs only after both TextViews are found. Any other root type
                // throws ClassCastException.
                return new ViewTwoVerifyCodeBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewTwoVerifyCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewTwoVerifyCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the inflated root for bind. viewGroup must be non-null if
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_two_verify_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
