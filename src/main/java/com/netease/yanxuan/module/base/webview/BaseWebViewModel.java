/*
 * Plain state holder for one web page: the callback, source tag, URL, page type and extras, plus
 * lifecycle flags that all start false except enabled, which starts true.
 */
package com.netease.yanxuan.module.base.webview;

import java.util.Map;

public class BaseWebViewModel<TWebViewHolder extends WebViewViewHolder, TWebViewOperator extends WebViewOperator> {

    public WebViewCallback<TWebViewHolder, TWebViewOperator> callback; // 回调

    public String sourceTag = null;
    public String pageUrl;
    public int pageType;
    public Map<String, Object> extras;

    public boolean loaded = false;
    public boolean finished = false;
    public boolean hasError = false;
    public boolean destroyed = false;
    public boolean enabled = true;
}
