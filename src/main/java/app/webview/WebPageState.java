package app.webview;

import com.netease.yanxuan.module.base.webview.BaseWebViewModel;

/**
 * Load flags for the page; both start as false until they are set.
 */
public class WebPageState extends BaseWebViewModel {

    public boolean isPageLoaded;

    public boolean isPageError;

}
