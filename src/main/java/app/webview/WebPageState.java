package app.webview;

import com.netease.yanxuan.module.base.webview.BaseWebViewModel;

/**
 * Load and scroll flags for the page; all start as false until they are set.
 */
public class WebPageState extends BaseWebViewModel {

    public boolean isPageLoaded;

    public boolean isPageError;

    /** Whether the page can still scroll down; the tab's pull-to-refresh is off while it can. */
    public boolean canScrollDown;

}
