// Stand-in for a Weex script callback, which the app's modules answer through (the Weex engine is not rebuilt).
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
