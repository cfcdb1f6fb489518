/*
 * Plain data holder for an update-check result: download URL, package size, MD5 digest and version
 * code, each with a getter and setter that do no validation.
 */
package com.netease.test.pack;

public class TestCheckUpdateModel {

    private String apkUrl;

    /**
     * The underscore in the name carries over into getApk_size and setApk_size.
     */
    private int apk_size;

    private String md5;

    private int versionCode;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getApk_size() {
        return apk_size;
    }

    public void setApk_size(int apk_size) {
        this.apk_size = apk_size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
