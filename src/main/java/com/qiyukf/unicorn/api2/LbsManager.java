package com.qiyukf.unicorn.api2;

import android.text.TextUtils;

import com.qiyukf.unicorn.api2.config.Servers;

/**
 * The link server the connection goes to ("host:port"); the configured one until another is
 * set, and again after resetAll.
 */
public final class LbsManager {

    private static final LbsManager instance = new LbsManager();

    private String link;

    private LbsManager() {
    }

    public static LbsManager sharedInstance() {
        return instance;
    }

    public synchronized String getLink() {
        return TextUtils.isEmpty(link) ? Servers.getLink() : link;
    }

    public synchronized void setLink(String link) {
        this.link = link;
    }

    public synchronized void resetAll() {
        link = null;
    }
}
