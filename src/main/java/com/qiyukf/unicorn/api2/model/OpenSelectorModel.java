/*
 * Quick entry that also carries a session ID and an ext string; both fields are public and also
 * reachable through plain getters and setters.
 */
package com.qiyukf.unicorn.api2.model;

import com.qiyukf.unicorn.api.QuickEntry;

public class OpenSelectorModel extends QuickEntry {
    /**
     * 会话ID
     */
    public String sessionId;

    /**
     * ext 数据
     */
    public String ext;

    public String getExt() {
        return ext;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
