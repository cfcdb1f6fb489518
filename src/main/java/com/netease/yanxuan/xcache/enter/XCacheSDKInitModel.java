/*
 * Holds the inputs for starting XCache: two config request URLs, device and user identity, whether
 * cellular data may be used, and a failure count tied to the CDN. The string fields start as ""
 * and their setters also store "" for null or empty input, so a value written through them is
 * never null.
 */
package com.netease.yanxuan.xcache.enter;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

/**
 * XCache 初始化入参参数
 */
public class XCacheSDKInitModel extends BaseModel {
    private String httpConfigUrl = ""; /*用于请求配置文件接口*/
    private String cdnConfigUrl = ""; /*用于请求配置*/
    private String deviceId = "";
    private String userName = "";
    private boolean cellularUsed = false;
    /**
     * Defaults to 1, and the setter stores any int unchecked, including zero or negative values.
     */
    private int failCountToCDN = 1;

    public void setCdnConfigUrl(String cdnConfigUrl) {
        // TextUtils.isEmpty treats null and "" alike, so both end up as "".
        this.cdnConfigUrl = TextUtils.isEmpty(cdnConfigUrl) ? "" : cdnConfigUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = TextUtils.isEmpty(deviceId) ? "" : deviceId;
    }

    public void setHttpConfigUrl(String httpConfigUrl) {
        this.httpConfigUrl = TextUtils.isEmpty(httpConfigUrl) ? "" : httpConfigUrl;
    }

    public void setUserName(String userName) {
        this.userName = TextUtils.isEmpty(userName) ? "" : userName;

    }

    public String getCdnConfigUrl() {
        return cdnConfigUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFailCountToCDN() {
        return failCountToCDN;
    }

    public String getHttpConfigUrl() {
        return httpConfigUrl;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCellularUsed() {
        return cellularUsed;
    }

    public void setCellularUsed(boolean cellularUsed) {
        this.cellularUsed = cellularUsed;
    }

    public void setFailCountToCDN(int failCountToCDN) {
        this.failCountToCDN = failCountToCDN;
    }
}
