// Stub: stands in for the maker's router table row: one URL, the activity class it opens, its animations and whether it needs login.
package com.netease.hearttouch.router;

public class PageRouter {
    public final String className;
    public final String url;
    public final int entryAnim;
    public final int exitAnim;
    private final boolean mNeedLogin;

    public PageRouter(String className, String url, int entryAnim, int exitAnim, boolean needLogin) {
        this.className = className;
        this.url = url;
        this.entryAnim = entryAnim;
        this.exitAnim = exitAnim;
        this.mNeedLogin = needLogin;
    }

    public boolean needLogin() {
        return mNeedLogin;
    }

    /** The screen's class, or null when the app does not hold it. */
    public Class<?> getTargetClass() {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
