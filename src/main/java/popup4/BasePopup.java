/*
 * Holds the shared state of a popup that shows a web page: its URL, context, listener, enabled
 * flag, ready mode and controller. Subclasses build, load and tear down the view. show stores the
 * context before the view is built, and setUrl records a URL and loads it. dismiss and notifyReady
 * forward to the controller when one is set and do nothing otherwise.
 */
package popup4;

import android.content.Context;
import android.view.View;

public abstract class BasePopup {
  public WebPopupListener mListener;
  public String mUrl;
  public Context context;
  public boolean mEnabled;

  /**
   * 就绪通知方式，为1以外的值时在页面加载完成后通知
   */
  public int mode;
  public PopupController controller;

  public abstract void createViewWithContext(Context context, boolean enabledJs);

  public abstract void destroyView();

  public abstract View createView();

  public abstract void loadUrl(String url);

  /**
   * The context must be stored before createViewWithContext runs, because WebPopup's setup casts
   * this field to Activity while building the view.
   */
  public void show(Context context, boolean enabledJs) {
    this.context = context;
    createViewWithContext(context, enabledJs);
  }

  public void dismiss() {
    if (controller != null) {
      controller.dismiss();
    }
  }

  public void notifyReady() {
    if (controller != null) {
      controller.onReady();
    }
  }

  /**
   * Call this only after show, because WebPopup's loadUrl uses the web view that show creates.
   */
  public void setUrl(String url) {
    this.mUrl = url;
    loadUrl(url);
  }

  public WebPopupListener getListener() {
    return mListener;
  }

  public String getUrl() {
    return mUrl;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public void setController(PopupController controller) {
    this.controller = controller;
  }

  public void setListener(WebPopupListener listener) {
    this.mListener = listener;
  }
}
