/*
 * Host hooks for theme color results and white-screen events of a web page.
 */
package com.netease.yanxuan.module.base.webview;

public interface WebViewEventListener {
    /**
     * 获取主题色
     */
    void getThemeColor(int type, String data);

    /**
     * 出现白屏
     */
    void webWhiteHappened(String url, int type);
}
