// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

import com.netease.loginapi.DoubleUtils;

/**
 * What the sign-in SDK gives other SDKs: the URLs of its service.
 */
public final class URSExports {
    private URSExports() {
    }

    public static String getURL(String path) {
        return DoubleUtils.buildApiUrl(path);
    }
}
