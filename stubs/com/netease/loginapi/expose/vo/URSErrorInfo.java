// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * What the sign-in service said about an error: its message and the page to show.
 */
public class URSErrorInfo {
    public String message;
    public String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
