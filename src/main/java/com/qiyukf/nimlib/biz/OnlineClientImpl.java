/*
 * Holds the details of one logged-in client endpoint reported by the server. fromProperty builds
 * it by copying tagged fields of a decoded Property through the setters, and the getters expose
 * those fields through the OnlineClient interface. Two instances count as equal when their device
 * ids match.
 */
package com.qiyukf.nimlib.biz;

import android.text.TextUtils;

import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.auth.OnlineClient;

/**
 * 服务器在线端信息
 */
public class OnlineClientImpl implements OnlineClient {

    public static final long serialVersionUID = 1L;

    public int clientType;

    public String os;

    public int loginTime;

    public String clientIp;

    public String consId;

    public String deviceId;

    @Override
    public String getClientIp() {
        return clientIp;
    }

    @Override
    public int getClientType() {
        return clientType;
    }

    public String getConsId() {
        return consId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int getLoginTime() {
        return loginTime;
    }

    @Override
    public String getOs() {
        return os;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }

    public void setOs(String os) {
        this.os = os;
    }

    @Override
    public boolean equals(Object o) {
        // Only deviceId is compared, so two records that differ in type, OS, login time or IP but
        // share a device id are equal; TextUtils.equals also treats two null ids as equal.
        if (o != null && o instanceof OnlineClientImpl) {
            OnlineClientImpl other = (OnlineClientImpl) o;
            return TextUtils.equals(deviceId, other.deviceId);
        }

        return false;
    }

    /**
     * Reads each field from the property by its numeric tag: clientType and loginTime come through
     * getInteger, and the rest are read as strings.
     */
    public static OnlineClientImpl fromProperty(Property property) {
        OnlineClientImpl impl = new OnlineClientImpl();
        impl.setClientType(property.getInteger(3));
        impl.setOs(property.get(4));
        impl.setLoginTime(property.getInteger(109));
        impl.setClientIp(property.get(103));
        impl.setConsId(property.get(102));
        impl.setDeviceId(property.get(13));
        return impl;
    }
}
