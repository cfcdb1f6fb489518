/*
 * Weex component whose host view is an ArcProgressbar inflated from the view_wx_loading layout. It
 * adds no props or behaviour of its own.
 */
package com.netease.yanxuan.weex.component.loading;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

public class LoadingComponent extends WXComponent<ArcProgressbar> {

    public LoadingComponent(WXSDKInstance instance, WXDomObject node, WXVContainer parent) {
        super(instance, node, parent);
    }

    @Override
    protected ArcProgressbar initComponentHostView(@NonNull Context context) {
        // Inflated with no parent, so the XML root's layout params are not applied. The cast
        // requires that root to be an ArcProgressbar.
        return (ArcProgressbar) LayoutInflater.from(context).inflate(R.layout.view_wx_loading, null);
    }
}
