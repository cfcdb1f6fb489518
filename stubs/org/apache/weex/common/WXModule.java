// Stand-in for the Apache Weex module base, the same base as the Taobao-named one (the Weex engine is not rebuilt).
package org.apache.weex.common;

public class WXModule extends com.taobao.weex.common.WXModule {
}
