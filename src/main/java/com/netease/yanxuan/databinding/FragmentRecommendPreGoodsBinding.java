/*
 * Inflates its layout directly into a parent the caller must supply, and binds that parent as the
 * root. getRoot therefore returns the caller's ViewGroup, not a view built from this layout. bind
 * requires only the recyclerView id somewhere under the given root and throws an exception naming
 * the id if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentRecommendPreGoodsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private FragmentRecommendPreGoodsBinding(@NonNull View rootView,
                                             @NonNull HTRefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendPreGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // This explicit check makes a null parent fail with the message "parent" before any
        // inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. bind then searches from
        // parent, so the recycler must end up among parent's descendants.
        inflater.inflate(R.layout.fragment_recommend_pre_goods, parent);
        return bind(parent);
    }

    @NonNull
    public static FragmentRecommendPreGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // A null here means no view under the parent carries the recyclerView id, and control
            // jumps to the shared error path.
            if (recyclerView == null) {
                break missingId;
            }

            // The root is stored as a plain View with no cast, so any view type is accepted as the
            // root.
            return new FragmentRecommendPreGoodsBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
