/*
 * Binds the order tracking layout: a LinearLayout root holding a refreshable list for delivery
 * tracking and a TextView for the empty case. bind casts the root first, then looks up the two
 * children in a fixed order and stops at the first one missing. In that case it throws a
 * NullPointerException naming that id; otherwise all references are stored in final fields.
 * linearLayout and getRoot refer to the same root view.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentOrderFormTrackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final HTRefreshRecyclerView rvCommodityDeliverTrack;

    @NonNull
    public final TextView tvEmptyTrackInfo;

    private FragmentOrderFormTrackBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout linearLayout,
                                          @NonNull HTRefreshRecyclerView rvCommodityDeliverTrack,
                                          @NonNull TextView tvEmptyTrackInfo) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.rvCommodityDeliverTrack = rvCommodityDeliverTrack;
        this.tvEmptyTrackInfo = tvEmptyTrackInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderFormTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderFormTrackBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Both inflate overloads arrive here. The inflation is always detached, and attaching
        // happens only through the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_form_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderFormTrackBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit, and id records which lookup was
        // running at the time.
        missingId:
        {
            // The cast comes before any lookup. A root that is not a LinearLayout throws
            // ClassCastException even when both children exist.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.rv_commodity_deliver_track;
            HTRefreshRecyclerView rvCommodityDeliverTrack = ViewBindings.findChildViewById(rootView, id);
            if (rvCommodityDeliverTrack == null) {
                break missingId;
            }

            // This view is checked only after the recycler is found. If both views are missing,
            // the message names rv_commodity_deliver_track, because the block exits at the first
            // null.
            id = R.id.tv_empty_track_info;
            TextView tvEmptyTrackInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTrackInfo == null) {
                break missingId;
            }

            return new FragmentOrderFormTrackBinding((LinearLayout) rootView, linearLayout,
                    rvCommodityDeliverTrack, tvEmptyTrackInfo);
        }
        // The id is turned into its resource name so the exception text says which required view
        // the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
