package jsbridge2;

import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;

import web.progress.WebProgressListener;

/**
 * Joins the progress and page callbacks so one object can serve both the web view client and the
 * chrome client.
 */
public interface JsWebViewListener extends WebProgressListener, YXWebViewClient.PageListener {
}
