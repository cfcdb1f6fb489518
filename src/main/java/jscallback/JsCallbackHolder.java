package jscallback;

import android.webkit.WebView;

/**
 * The web page waiting for WeChat's answer to a business view it opened: the JS handler sets it,
 * the WeChat entry activity hands the answer to its JS and clears it.
 */
public class JsCallbackHolder {

    private static final JsCallbackHolder INSTANCE = new JsCallbackHolder();

    private WebView target;

    public static JsCallbackHolder getInstance() {
        return INSTANCE;
    }

    public WebView getTarget() {
        return target;
    }

    public void setTarget(WebView target) {
        this.target = target;
    }
}
