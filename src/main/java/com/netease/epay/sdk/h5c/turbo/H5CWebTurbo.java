/*
 * Turns on optional web speed-ups from a WebTurboConfig. init prepares the cached WebView holder,
 * starts DNS prefetch and resource preload when enabled, and records whether offline packages are
 * allowed. initOfflinePkg must come after init, because it builds the offline package manager only
 * when that flag is set. interceptRequest then serves requests from the manager, or returns null.
 * destroy tears down each helper and sets it to null, so init after destroy skips prefetch and
 * preload.
 */
package com.netease.epay.sdk.h5c.turbo;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.h5c.AbsWebTurbo;
import com.netease.epay.sdk.h5c.WebTurboConfig;
import com.netease.epay.sdk.h5c.turbo.offlinepkg.OfflinePkgManager;

@Keep
public class H5CWebTurbo extends AbsWebTurbo {


    private boolean enableOfflinePkg;
    /**
     * Set to null by destroy and never recreated, which is why init checks it for null.
     */
    private H5CDnsPrefetch dnsPrefetch = new H5CDnsPrefetch();
    private H5CWebResourcePreload webResourcePreload = new H5CWebResourcePreload();
    private OfflinePkgManager offlinePkgManager;

    @Keep
    public H5CWebTurbo() {
    }

    @Override
    @Keep
    public void destroy() {
        H5CWebViewCacheHolder.getInstance().destroy();
        dnsPrefetch = null;

        if (webResourcePreload != null) {
            webResourcePreload.destroy();
            webResourcePreload = null;
        }

        if (offlinePkgManager != null) {
            offlinePkgManager.destroy();
            offlinePkgManager = null;
        }
    }

    @Override
    @Keep
    public void init(Context context, WebTurboConfig config) {
        // A null context is rejected, while a null config makes init do nothing and leaves
        // enableOfflinePkg false.
        if (context == null) throw new IllegalArgumentException("context is null");
        if (config == null) return;

        H5CWebViewCacheHolder.getInstance().prepare(context, config.enableWebViewPrepare);

        if (config.enableDnsPrefetch && dnsPrefetch != null) {
            dnsPrefetch.start();
        }
        if (config.enableWebResourcePreload && webResourcePreload != null) {
            webResourcePreload.start(context);
        }

        this.enableOfflinePkg = config.enableOfflinePkg;
    }


    @Override
    public void initOfflinePkg(FragmentActivity activity) {
        if(!enableOfflinePkg){
            return;
        }
        offlinePkgManager = new OfflinePkgManager();
        offlinePkgManager.init(activity);
    }

    @Override
    public WebResourceResponse interceptRequest(String path, String extension) {
        // Read into a local so a destroy that clears the field between the check and the call
        // cannot cause a NullPointerException.
        OfflinePkgManager offlinePkgManager = this.offlinePkgManager;
        if(offlinePkgManager != null){
            return offlinePkgManager.interceptRequest(path, extension);
        }
        // Null tells the WebView to load the resource normally.
        return null;
    }
}
