/*
 * Binds the category-push layout, a FrameLayout whose one required child is a refreshable list.
 * inflate builds R.layout.activity_category_push and passes the root to bind. bind constructs the
 * binding only if the list is found and otherwise throws an error naming the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityCategoryPushBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private ActivityCategoryPushBinding(@NonNull FrameLayout rootView,
            @NonNull HTRefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent's layout params but unattached; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_category_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryPushBinding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // With a single lookup, the block exits early only when recyclerView is missing, and id
        // then names that view in the exception below.
        missingId: {
            // The id is written in camel case as recyclerView, unlike the underscore ids
            // elsewhere, and must match the layout exactly.
            id = R.id.recyclerView;
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityCategoryPushBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
