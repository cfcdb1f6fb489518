package com.netease.epay.sdk.h5c.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.epay.sdk.base.core.BaseData;

/**
 * The H5 container's WebViewClient: resources that the offline packages hold are served from
 * them, and counted.
 */
public class H5CWebViewDelegate extends WebViewClient {
    /**
     * Whether the page itself (its first request) came from an offline package.
     */
    public boolean offlineSourceEntryHit;
    public int offlineSourceHitTimes;
    public int offlineOldSourceHitTimes;
    private boolean entryChecked;

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;
        if (BaseData.h5cWebTurbo != null) {
            String path = request.getUrl().getPath();
            String extension = path == null || path.lastIndexOf('.') < 0 ? "" : path.substring(path.lastIndexOf('.') + 1);
            response = BaseData.h5cWebTurbo.interceptRequest(request.getUrl().toString(), extension);
        }
        synchronized (this) {
            if (response != null) {
                offlineSourceHitTimes++;
            }
            if (!entryChecked) {
                entryChecked = true;
                offlineSourceEntryHit = response != null;
            }
        }
        return response;
    }
}
