// Stand-in for the Weex module base (the Weex engine is not rebuilt): the app's modules read their page instance from it.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
