/*
 * Binds a LinearLayout-rooted layout whose single required child, orderformGoodsRv, is an
 * HTRefreshRecyclerView. Either inflate overload inflates the layout and hands its root to bind.
 * bind returns the binding or throws if the list is absent.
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

public final class ActivityOrderformTrackShowGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only by bind, and only after the lookup for orderform_goods_rv returned a non-null view.
     */
    @NonNull
    public final HTRefreshRecyclerView orderformGoodsRv;

    private ActivityOrderformTrackShowGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull HTRefreshRecyclerView orderformGoodsRv) {
        this.rootView = rootView;
        this.orderformGoodsRv = orderformGoodsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderformTrackShowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderformTrackShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, not the parent; any
        // attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.activity_orderform_track_show_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderformTrackShowGoodsBinding bind(@NonNull View rootView) {
        // Remembers the id of the first missing child so it can be reported.
        int id;
        // There is only one lookup, so a break here always means orderform_goods_rv was not found
        // below the root.
        missingId: {
            id = R.id.orderform_goods_rv;
            HTRefreshRecyclerView orderformGoodsRv = ViewBindings.findChildViewById(rootView, id);
            if (orderformGoodsRv == null) {
                break missingId;
            }

            // The root given to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityOrderformTrackShowGoodsBinding((LinearLayout) rootView, orderformGoodsRv);
        }
        // Converts the numeric id into its readable resource name so the exception names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
