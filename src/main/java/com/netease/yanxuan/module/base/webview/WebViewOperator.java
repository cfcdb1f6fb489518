/*
 * Lifecycle and navigation actions that a screen forwards to its web view.
 */
package com.netease.yanxuan.module.base.webview;

public interface WebViewOperator {

    void pause();

    boolean handleBack();

    void onDestroy();

    void onResume();

    void clearJsState();
}
