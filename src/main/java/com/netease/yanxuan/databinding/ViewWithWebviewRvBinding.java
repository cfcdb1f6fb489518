/*
 * Wraps a layout that consists only of a refreshable recycler view. The inflate methods create it
 * and pass the root to bind, which searches for no children and only casts the root. That one view
 * is exposed both through getRoot and as the recycleview field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ViewWithWebviewRvBinding implements ViewBinding {
    @NonNull
    private final HTRefreshRecyclerView rootView;
    @NonNull
    public final HTRefreshRecyclerView recycleview;

    private ViewWithWebviewRvBinding(@NonNull HTRefreshRecyclerView rootView, @NonNull HTRefreshRecyclerView recycleview) {
        this.rootView = rootView;
        this.recycleview = recycleview;
    }

    @NonNull
    public static ViewWithWebviewRvBinding bind(@NonNull View view) {
        // There is no child ID to report here, so a null view throws NullPointerException with the
        // message "rootView".
        if (view != null) {
            // The root must be an HTRefreshRecyclerView, or this cast throws ClassCastException;
            // the same object fills both fields.
            HTRefreshRecyclerView recycleview = (HTRefreshRecyclerView) view;
            return new ViewWithWebviewRvBinding(recycleview, recycleview);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewWithWebviewRvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewWithWebviewRvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind gets the recycler view itself rather than the parent;
        // addView attaches it afterwards when requested.
        View root = layoutInflater.inflate(R.layout.view_with_webview_rv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HTRefreshRecyclerView getRoot() {
        return this.rootView;
    }
}
