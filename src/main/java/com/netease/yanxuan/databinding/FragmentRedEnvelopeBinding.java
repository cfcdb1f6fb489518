/*
 * Binds the red envelope layout: a LinearLayout root with a banner FrameLayout, a refreshable list
 * and two included sub-layouts. The included sub-layouts are exposed as their own binding objects
 * rather than as raw views. bind looks up each id in turn. For an included one, it finds the root
 * of the include and passes it to that sub-layout's bind, so the nested views are bound in the
 * same pass. A missing id anywhere in this layout ends in a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class FragmentRedEnvelopeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBannerRoot;

    @NonNull
    public final ItemRedPacketBannerBinding reBannerLl;

    @NonNull
    public final HTRefreshRecyclerView rvRedEnvelope;

    @NonNull
    public final ItemWechatSubscribeBinding viewWechatSubscribe;

    private FragmentRedEnvelopeBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout flBannerRoot,
                                       @NonNull ItemRedPacketBannerBinding reBannerLl,
                                       @NonNull HTRefreshRecyclerView rvRedEnvelope,
                                       @NonNull ItemWechatSubscribeBinding viewWechatSubscribe) {
        this.rootView = rootView;
        this.flBannerRoot = flBannerRoot;
        this.reBannerLl = reBannerLl;
        this.rvRedEnvelope = rvRedEnvelope;
        this.viewWechatSubscribe = viewWechatSubscribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached. The one-argument overload passes a null parent and
        // false, so the view stays detached with no parent layout params.
        View root = inflater.inflate(R.layout.fragment_red_envelope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedEnvelopeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all four lookups one shared failure exit, and id records which
        // lookup failed.
        missingId:
        {
            id = R.id.flBannerRoot;
            FrameLayout flBannerRoot = ViewBindings.findChildViewById(rootView, id);
            if (flBannerRoot == null) {
                break missingId;
            }

            id = R.id.re_banner_ll;
            // The include is found as a plain View because only its root is needed here. Its typed
            // children come from the nested bind on the next step.
            View reBannerLl = ViewBindings.findChildViewById(rootView, id);
            if (reBannerLl == null) {
                break missingId;
            }
            // The nested bind runs before rv_red_envelope and view_wechat_subscribe are looked up.
            // If it throws, those later lookups never run.
            ItemRedPacketBannerBinding binding_reBannerLl = ItemRedPacketBannerBinding.bind(reBannerLl);

            id = R.id.rv_red_envelope;
            HTRefreshRecyclerView rvRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (rvRedEnvelope == null) {
                break missingId;
            }

            id = R.id.view_wechat_subscribe;
            View viewWechatSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (viewWechatSubscribe == null) {
                break missingId;
            }
            // Like the banner, the subscribe include is wrapped in its own binding. The outer
            // fields therefore hold binding objects, and callers reach the included views through
            // those objects' fields.
            ItemWechatSubscribeBinding binding_viewWechatSubscribe = ItemWechatSubscribeBinding.bind(viewWechatSubscribe);

            // The root is cast to LinearLayout only here, after all children and nested bindings
            // succeed.
            return new FragmentRedEnvelopeBinding((LinearLayout) rootView, flBannerRoot,
                    binding_reBannerLl, rvRedEnvelope, binding_viewWechatSubscribe);
        }
        // The failing id, for example R.id.re_banner_ll when that include is missing, becomes a
        // readable name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
