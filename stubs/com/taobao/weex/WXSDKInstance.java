// Stand-in for a Weex page instance (the Weex engine is not rebuilt: no page renders here): the context and container that the app's modules read.
package com.taobao.weex;

import android.content.Context;
import android.view.View;

import com.taobao.weex.common.WXModule;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private View containerView;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getUIContext() {
        return context;
    }

    public View getContainerView() {
        return containerView;
    }

    /** No script runs here, so no module event has a listener. */
    public void fireModuleEvent(String eventName, WXModule module, Map<String, Object> params) {
    }
}
