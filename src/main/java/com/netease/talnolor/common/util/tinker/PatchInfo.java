/*
 * Turns the string values of a patch offer into typed fields so callers can compare numbers and
 * flags instead of raw text. A parse failure is logged and leaves that field at its default rather
 * than throwing.
 */
package com.netease.talnolor.common.util.tinker;

import com.netease.talnolor.common.util.LogUtil;

public class PatchInfo {
    public String md5;
    public int versionCode;
    public String versionName;
    public int fileSize;
    public boolean isProtected;
    public boolean appSuicide;

    /**
     * Unparseable numbers keep their defaults: versionCode stays 0 when the string is null or not
     * an integer, so "abc" becomes 0. Boolean.parseBoolean returns true only for "true" in any
     * letter case, so null or "yes" both become false.
     */
    public PatchInfo(String versionName, String versionCode, String fileSize, String md5, String isProtected, String appSuicide) {
        this.fileSize = 0;
        this.isProtected = false;
        this.appSuicide = false;

        this.versionName = versionName;

        if (versionCode != null) {
            try {
                this.versionCode = Integer.parseInt(versionCode);
            } catch (NumberFormatException e) {
                LogUtil.logError("TINKER PatchInfo", e.toString());
            }
        }

        // Integer.parseInt(null) also throws NumberFormatException, so a missing size value leaves
        // fileSize at 0.
        try {
            this.fileSize = Integer.parseInt(fileSize);
        } catch (NumberFormatException e) {
            LogUtil.logError("TINKER PatchInfo", e.toString());
        }

        this.md5 = md5;

        try {
            this.isProtected = Boolean.parseBoolean(isProtected);
        } catch (NumberFormatException e) {
            LogUtil.logError("TINKER PatchInfo", e.toString());
        }

        try {
            this.appSuicide = Boolean.parseBoolean(appSuicide);
        } catch (NumberFormatException e) {
            LogUtil.logError("TINKER PatchInfo", e.toString());
        }
    }

    public String getMd5() {
        return md5;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public boolean isAppSuicide() {
        return appSuicide;
    }
}
