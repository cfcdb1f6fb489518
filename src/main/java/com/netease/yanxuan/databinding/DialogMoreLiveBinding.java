/*
 * Wraps the dialog_more_live layout, whose root is a LinearLayout, and exposes its single
 * HTRefreshRecyclerView child. Both inflate overloads end in bind, which looks the child up by id
 * and calls the private constructor only when it is found, so a binding never holds a null view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class DialogMoreLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    private DialogMoreLiveBinding(@NonNull LinearLayout rootView,
                                  @NonNull HTRefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent while still returning the layout root. Attaching is then done by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_more_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreLiveBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, leaving id set to the view that was missing.
        missingId:
        {
            id = R.id.recyclerView;
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new DialogMoreLiveBinding((LinearLayout) rootView, recyclerView);
        }
        // getResourceName gives the package:type/entry form, so a missing recycler view is
        // reported with a name ending in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
