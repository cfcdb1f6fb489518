/*
 * Weex container hosted in an HTRefreshRecyclerView. When a child BounceRecyclerView is added, the
 * adapter of its inner RecyclerView is passed through a_2 into the host's own list, instead of
 * adding the child view. JS code registers a pull-to-refresh callback with refreshCallback and
 * ends each refresh with refreshdone.
 */
package com.netease.yanxuan.weex.component.refresh;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.c;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.refresh.wrapper.BounceRecyclerView;

public class RefreshComponent extends WXVContainer<HTRefreshRecyclerView> {

    public RefreshComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }

    @Override
    protected HTRefreshRecyclerView initComponentHostView(@NonNull Context context) {
        return new HTRefreshRecyclerView(context);
    }

    @Override
    public void addSubView(View child, int index) {
        // Only BounceRecyclerView children are handled here, and super.addSubView is not called,
        // so the child view itself is not placed in the host.
        if (child instanceof BounceRecyclerView) {
            BounceRecyclerView bounceRecyclerView = (BounceRecyclerView)child;
            RecyclerView recyclerView = bounceRecyclerView.getInnerView();
            HTRefreshRecyclerView htRefreshRecyclerView = getHostView();
            // Each matching child sets a new vertical LinearLayoutManager and adapter on the host,
            // replacing any earlier ones. A null item animator turns off change animations in the
            // host's RecyclerView.
            htRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            htRefreshRecyclerView.setAdapter(new a_2(recyclerView.getAdapter()));
            htRefreshRecyclerView.getRecyclerView().setItemAnimator(null);
        }
    }

    @JSMethod
    public void refreshdone(boolean refreshresult) {
        if (getHostView() == null) {
            return;
        }
        // Passes the result from JS straight to the host. Calls made before the host view exists
        // are ignored.
        getHostView().setRefreshCompleted(refreshresult);
    }

    @JSMethod
    public void refreshCallback(final JSCallback callback) {
        // Each call replaces the previous refresh listener. A null callback leaves the existing
        // listener in place.
        if (callback != null && getHostView() != null) {
            getHostView().setOnRefreshListener(new c() {
                @Override
                public void onRefresh() {
                    // invokeAndKeepAlive keeps the JS callback valid, so it fires on every
                    // refresh, not just the first. No data is sent.
                    callback.invokeAndKeepAlive(null);
                }
            });
        }
    }
}
