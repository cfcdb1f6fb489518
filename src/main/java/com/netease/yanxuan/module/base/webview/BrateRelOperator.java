/*
 * Web view operator that can also trigger the page's share-to-SNS JavaScript callback.
 */
package com.netease.yanxuan.module.base.webview;

public interface BrateRelOperator extends WebViewOperator {
    void setShareToSNSCallback(String url);
}
