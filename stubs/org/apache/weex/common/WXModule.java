// Stand-in for the Apache Weex module base, the same base as the Taobao-named one.
package org.apache.weex.common;

public class WXModule extends com.taobao.weex.common.WXModule {
}
