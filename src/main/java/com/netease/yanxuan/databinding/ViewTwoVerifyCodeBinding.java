/*
 * Wraps the two-verify-code layout, a LinearLayout with a left and a right TextView. The inflate
 * methods build the tree and send the root to bind. bind finds both text views in that order and
 * throws with the name of the first missing one.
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

import com.netease.yanxuan.R;

public final class ViewTwoVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    private ViewTwoVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ViewTwoVerifyCodeBinding bind(@NonNull View view) {
        // id always holds the ID last searched, so if tv_left is missing the message names tv_left
        // and tv_right is never looked up, while a missing tv_right alone yields its own name.
        int id = R.id.tv_left;
        TextView tvLeft = ViewBindings.findChildViewById(view, id);
        if (tvLeft != null) {
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(view, id);
            if (tvRight != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ViewTwoVerifyCodeBinding((LinearLayout) view, tvLeft, tvRight);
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
        // attachToRoot false keeps the returned view as this layout's root for bind; the parent
        // gets it through addView only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_two_verify_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
