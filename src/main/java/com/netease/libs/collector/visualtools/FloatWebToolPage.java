/*
 * A floating window that hosts a WebView showing a page from a local HTTP server, and that the
 * user can drag and resize. The page manager calls the lifecycle hooks: onCreate fetches the
 * WindowManager, onLayoutParamsCreated sets the first position, flags and size, createView builds
 * the layout and the WebView, and onViewCreated sends root-view touches to the TouchProxy.
 * Dragging and the size checkbox both change the page's LayoutParams in place and push them with
 * updateViewLayout, so both need the WindowManager from onCreate. onDestroy detaches and destroys
 * the WebView.
 */
package com.netease.libs.collector.visualtools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.netease.libs.collector.R;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import floatview.FloatPageManager;

public class FloatWebToolPage extends FloatPage implements TouchProxy.TouchListener {
  public View closeView;
  public CheckBox windowSizeBox;
  /**
   * Gets the root view's touch events in onViewCreated and reports them back through the
   * TouchListener callbacks below.
   */
  public TouchProxy touchProxy = new TouchProxy(this);
  public ViewGroup webContainer;
  public WebView webView;
  public WindowManager windowManager;

  public final void setSmallSize(WindowManager.LayoutParams layoutParams) {
    // Small mode uses 40% of the content height and 60% of the screen width, so content 2000 px
    // and screen 1080 px give 800 x 648.
    layoutParams.height = (int) (DisplayUtils2.getContentHeight(getContext()) * 0.4);
    layoutParams.width = (int) (DisplayUtils2.getScreenWidth(getContext()) * 0.6);
  }

  public final void setLargeSize(WindowManager.LayoutParams layoutParams) {
    // Large mode uses 80% of the content height and the full screen width, so the same screen
    // gives 1600 x 1080.
    layoutParams.height = (int) (DisplayUtils2.getContentHeight(getContext()) * 0.8);
    layoutParams.width = DisplayUtils2.getScreenWidth(getContext());
  }

  @Override
  public void onTouchDown(int x, int y) {
  }

  @Override
  public void onTouchUp(int x, int y) {
  }

  @Override
  public void onTouchMove(int moveX, int moveY, int dx, int dy) {
    // Moves the window by the drag delta; the shared params object is changed in place, then
    // pushed to the window.
    getLayoutParams().x += dx;
    getLayoutParams().y += dy;
    windowManager.updateViewLayout(getRootView(), getLayoutParams());
  }

  @Override
  public void onCreate(Context context) {
    super.onCreate(context);
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    // The layout is inflated with no parent; its window size and position come from
    // onLayoutParamsCreated.
    View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_web_tool, null);
    closeView = layout.findViewById(R.id.ivClose);
    windowSizeBox = (CheckBox) layout.findViewById(R.id.cbWindowSize);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FloatPageManager.getInstance().removePage(FloatWebToolPage.class);
      }
    });
    windowSizeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final WindowManager.LayoutParams layoutParams = getLayoutParams();
        // Checked means small and unchecked means large; the first size from onLayoutParamsCreated
        // is the large one.
        if (isChecked) {
          setSmallSize(layoutParams);
        } else {
          setLargeSize(layoutParams);
        }
        // Changing the params alone does nothing until they are passed back to the WindowManager.
        windowManager.updateViewLayout(getRootView(), layoutParams);
      }
    });
    webContainer = (ViewGroup) layout.findViewById(R.id.root);
    // The WebView is built in code and fills the container, so onDestroy can remove and destroy
    // this same instance.
    webView = new WebView(getContext());
    webContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    configureWebView(webView);
    return layout;
  }


  @SuppressLint("SetJavaScriptEnabled")
  public final void configureWebView(WebView targetWebView) {
    // Loads the page with the query m=1 and turns on JavaScript, DOM storage, database and
    // file/content access for it.
    targetWebView.loadUrl("http://127.0.0.1:8890/index.html?m=1");
    WebSettings webSettings = targetWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setPluginState(WebSettings.PluginState.ON);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    webSettings.setGeolocationEnabled(true);
    webSettings.setTextSize(WebSettings.TextSize.NORMAL);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDatabaseEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setAllowContentAccess(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Alerts and confirms are confirmed at once and no dialog is shown; a JavaScript confirm()
    // therefore returns true.
    targetWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
      }

      @Override
      public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The guard covers a page destroyed before createView ran; the view is removed from its parent
    // before it is destroyed.
    if (webView != null && webContainer != null) {
      webContainer.removeView(webView);
      webView.destroy();
    }
  }

  @Override
  public void onLayoutParamsCreated(WindowManager.LayoutParams layoutParams) {
    super.onLayoutParamsCreated(layoutParams);
    layoutParams.x = 0;
    layoutParams.y = 0;
    // A non-focusable window leaves key input and focus to the windows beneath it.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    setLargeSize(layoutParams);
  }

  @Override
  public void onViewCreated(View rootView) {
    super.onViewCreated(rootView);
    // Touches on the whole panel drive the drag through touchProxy.
    getRootView().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return touchProxy.onTouch(v, event);
      }
    });
  }

}
