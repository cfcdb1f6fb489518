/*
 * Binds the new-item home page layout: a StickyHeaderView root that contains an
 * HTRefreshRecyclerView. inflate builds the view tree and passes its root to bind. bind looks up
 * the required child by id and either returns a binding holding typed final references or throws
 * an exception naming the missing id. stickyHeaderView and getRoot return the same root object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;

public final class FragmentNewItemHomePageBinding implements ViewBinding {
    @NonNull
    private final StickyHeaderView rootView;

    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    @NonNull
    public final StickyHeaderView stickyHeaderView;

    private FragmentNewItemHomePageBinding(@NonNull StickyHeaderView rootView,
                                           @NonNull HTRefreshRecyclerView recyclerView,
                                           @NonNull StickyHeaderView stickyHeaderView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stickyHeaderView = stickyHeaderView;
    }

    @Override
    @NonNull
    public StickyHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent still supplies layout params. The
        // one-argument inflate passes a null parent and false, so the view stays detached and has
        // no parent params.
        View root = inflater.inflate(R.layout.fragment_new_item_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewItemHomePageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block into one shared error path. Because
        // id holds the id being checked when the break happens, the error names the exact view
        // that was not found.
        missingId:
        {
            id = R.id.recyclerView;
            // findChildViewById searches the root's descendants. A null result means the inflated
            // layout has no view with the recyclerView id.
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A root of the wrong type therefore
            // throws ClassCastException instead of the missing-id exception.
            StickyHeaderView stickyHeaderView = (StickyHeaderView) rootView;

            return new FragmentNewItemHomePageBinding((StickyHeaderView) rootView, recyclerView,
                    stickyHeaderView);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // recycler gives a message ending in "id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
