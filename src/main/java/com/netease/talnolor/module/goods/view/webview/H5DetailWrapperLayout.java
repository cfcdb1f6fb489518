/*
 * Wraps a GoodsDetailWebView that fills this frame and acts as a DataModel observer that drives it
 * from lifecycle and model events. Resume and tab changes keep the page running on the detail and
 * recommend tabs. destroy releases the web view and nulls the reference, after which renderUi and
 * update return early. renderUi binds the item's detail HTML; update handles tab switches,
 * returning to detail, scroll-to-top and URL loads. Scroll events from the web view are re-sent to
 * registered listeners with this layout as the source view.
 */
package com.netease.talnolor.module.goods.view.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.util3.CollectionUtils;

import com.netease.yanxuan.common.talnolor.util.webView.ExecuteJsUtil;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.DataObserver;
import com.netease.yanxuan.module.goods.view.navigationbar.ScrollSensitiveNavigationBar;

import java.util.ArrayList;
import java.util.List;

import app.scroll.ScrollListener;

/**
 * 用于包裹原H5加载容器，能感知到外部Activity的声明周期，保证Activity的销毁时一定进行资源释放
 * 方便进行外链页底tab让H5进行滚动感知的处理
 */
public class H5DetailWrapperLayout extends FrameLayout implements DataObserver, ScrollListener {
    public GoodsDetailWebView webView;
    public List<ScrollListener> scrollListeners;
    /**
     * Starts on the comment tab, so onResume leaves the page alone until action type 13 or 8 moves
     * it to detail or recommend.
     */
    public String currentTab = ScrollSensitiveNavigationBar.TabTitles.COMMENT;

    public H5DetailWrapperLayout(@NonNull Context context) {
        this(context, null);
    }

    public H5DetailWrapperLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5DetailWrapperLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollListeners = new ArrayList<>();
        initWebView();
    }

    public final void initWebView() {
        webView = new GoodsDetailWebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(webView, layoutParams);
        // This layout becomes the web view's single scroll listener and fans out from there; other
        // listeners register through addScrollListener.
        webView.setOnScrollStateChangeListener(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DataObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DataObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // On tabs other than detail and recommend the web view stays in whatever state
        // setCurrentTab left it.
        if (currentTab.equals(ScrollSensitiveNavigationBar.TabTitles.DETAIL) ||
                currentTab.equals(ScrollSensitiveNavigationBar.TabTitles.RECOMMEND)) {
            webView.onResume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DataObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DataObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Nulls the field after destroy; renderUi and update test it before touching the web view.
        webView.destroy();
        webView = null;
    }

    /**
     * 设置H5详情内部tab属性
     */
    private void setCurrentTab(String title) {
        currentTab = title;
        // Recommend asks the page through ExecuteJsUtil to scroll to its recommendation area,
        // detail scrolls the view to the top, and both resume the web view; any other tab pauses
        // it.
        if (title.equals(ScrollSensitiveNavigationBar.TabTitles.DETAIL) || title.equals(ScrollSensitiveNavigationBar.TabTitles.RECOMMEND)) {
            if (title.equals(ScrollSensitiveNavigationBar.TabTitles.RECOMMEND)) {
                ExecuteJsUtil.notifyScrollToRecommendation(webView);
            } else {
                scrollToTop();
            }
            webView.onResume();
        } else {
            webView.onPause();
        }
    }

    public void addScrollListener(final ScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
        if(!CollectionUtils.isEmpty(scrollListeners)) {
            for(ScrollListener listener: scrollListeners) {
                // Listeners receive this layout, not the web view, as the source, in registration
                // order.
                listener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }
    }

    @Override
    public void onScrollStateChanged(View view, int scrollState) {
        if(!CollectionUtils.isEmpty(scrollListeners)) {
            for(ScrollListener listener: scrollListeners) {
                listener.onScrollStateChanged(this, scrollState);
            }
        }
    }

    @Override
    public void renderUi(DataModel dataModel) {
        if (dataModel.getDetailModel() == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        // Nothing is bound unless the detail model has an itemDetail with non-empty detailHtml; a
        // repeat of the same HTML URL is not reloaded, because of the web view's isNewUrl check.
        if (dataModel.getDetailModel().itemDetail != null && !TextUtils.isEmpty(dataModel.getDetailModel().itemDetail.detailHtml)) {
            webView.bindDetail(dataModel, dataModel.getDetailModel().itemDetail.detailHtml);
        }
    }

    @Override
    public void update(DataModel dataModel, DataModel.Action action) {
        if (dataModel.getDetailModel() == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        switch (action.type) {
            // switch to the tab carried in the action
            case 13:
                // The action data must be a String tab title; setCurrentTab applies its resume,
                // pause and scroll effects.
                String tabTitle = (String) action.data;
                setCurrentTab(tabTitle);
                currentTab = tabTitle;
                break;
            // back to the detail tab
            case 8:
                // Resumes the page without scrolling or notifying the page, unlike switching to
                // detail through type 13.
                webView.onResume();
                currentTab = ScrollSensitiveNavigationBar.TabTitles.DETAIL;
                break;
            case 21:
                scrollToTop();
                break;
            // load the url carried in the action
            case 4:
                // Non-String data is ignored, and loadUrlSafely drops null or empty strings.
                if (action.data instanceof String) {
                    webView.loadUrlSafely((String) action.data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将H5页面滚动到顶部
     */
    public final void scrollToTop() {
        webView.scrollTo(0, 0);
    }

    @Override
    public void showError(int errorType, String message) {
        DataObserver.super.showError(errorType, message);
    }
}
