/*
 * Extends the standard Weex list component so that it records the direction of the latest scroll.
 * It builds the usual BounceRecyclerView host and attaches a scroll listener to the RecyclerView
 * inside it. The listener rewrites mDirection on every onScrolled callback; the scroll-state
 * callback only defers to the default.
 */
package com.netease.yanxuan.weex.component.refresh;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.component.list.WXListComponent;
import com.taobao.weex.ui.view.refresh.wrapper.BounceRecyclerView;

public class NEListComponent extends WXListComponent {

    // down true, up false
    private boolean mDirection = true;

    public NEListComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent, boolean isLazy) {
        super(instance, dom, parent, isLazy);
    }

    @Override
    protected BounceRecyclerView initComponentHostView(@NonNull Context context) {
        BounceRecyclerView listView = super.initComponentHostView(context);
        // The listener goes on the inner RecyclerView, because that view receives the scroll
        // events, not the bouncing wrapper.
        listView.getInnerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy gives true. For example, dy 12 gives true, while dy -5 and dy
                // 0 both give false, so a callback with no vertical movement also records "up".
                mDirection = dy > 0;
            }
        });
        return listView;
    }
}
