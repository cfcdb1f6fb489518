package jsbridge;

import android.content.Context;

/**
 * Puts the JS bridge's script into a page; YXWebViewClient calls it when a page has loaded.
 */
public interface JsBridgeInjector {

    void injectBridge(Context context);
}
