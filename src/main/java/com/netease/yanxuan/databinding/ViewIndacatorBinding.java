/*
 * Binds the view_indacator layout: a LinearLayout root with an indicator icon text and pull-down
 * and pull-up texts. The inflate overloads read the layout and pass its root to bind, which looks
 * up the three TextViews in order. It returns a binding only if all three are found; otherwise it
 * throws an exception naming the first missing id.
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

public final class ViewIndacatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIndicatorIcon;

    @NonNull
    public final TextView tvPullDown;

    @NonNull
    public final TextView tvPullUp;

    private ViewIndacatorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvIndicatorIcon, @NonNull TextView tvPullDown,
            @NonNull TextView tvPullUp) {
        this.rootView = rootView;
        this.tvIndicatorIcon = tvIndicatorIcon;
        this.tvPullDown = tvPullDown;
        this.tvPullUp = tvPullUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIndacatorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it still holds the id whose lookup
        // returned null.
        missingId: {
            id = R.id.tv_indicator_icon;
            TextView tvIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicatorIcon == null) {
                break missingId;
            }

            id = R.id.tv_pull_down;
            TextView tvPullDown = ViewBindings.findChildViewById(rootView, id);
            if (tvPullDown == null) {
                break missingId;
            }

            id = R.id.tv_pull_up;
            TextView tvPullUp = ViewBindings.findChildViewById(rootView, id);
            if (tvPullUp == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the root is of another type.
            return new ViewIndacatorBinding((LinearLayout) rootView, tvIndicatorIcon, tvPullDown,
                    tvPullUp);
        }
        // For example, if tv_pull_down is missing, tv_pull_up is never looked up and the message
        // ends in id/tv_pull_down.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewIndacatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIndacatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_indacator, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
