/*
 * Holds the values that EpayHelper.initParams passes to Epay, and can travel between Android
 * components as a Parcelable. The constructor used decides the path in initParams: the
 * three-argument one fills appParam, while the deprecated six-argument one fills the platform and
 * session values and leaves appParam null.
 */
package com.netease.epay.sdk.core;

import android.os.Parcel;
import android.os.Parcelable;

public class EpayInitParams implements Parcelable {

    private UserCredentials userCredentials;

    private String platformSign;
    private String platformSignExpireTime;
    private String appPlatformId;
    private String orderPlatformId;
    private String timeStamp;

    private String appParam;
    private String bizParamInfo;


    /**
     * Recreates instances through the Parcel constructor.
     */
    public static final Creator<EpayInitParams> CREATOR = new Creator<EpayInitParams>() {
        @Override
        public EpayInitParams createFromParcel(Parcel in) {
            return new EpayInitParams(in);
        }

        @Override
        public EpayInitParams[] newArray(int size) {
            return new EpayInitParams[size];
        }
    };

    /**
     * Leaves the expire time, platform IDs and timeStamp null; a non-empty appParam makes
     * initParams use only appParam and platformSign.
     */
    public EpayInitParams(UserCredentials userCredentials, String appParam, String platformSign) {
        this.userCredentials = userCredentials;
        this.appParam = appParam;
        this.platformSign = platformSign;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly, because Parcel
        // values are positional; a new field must be added at the same place in both.
        dest.writeParcelable(userCredentials, 0);
        dest.writeString(platformSign);
        dest.writeString(platformSignExpireTime);
        dest.writeString(appPlatformId);
        dest.writeString(orderPlatformId);
        dest.writeString(timeStamp);
        dest.writeString(appParam);
        dest.writeString(bizParamInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Deprecated
    public EpayInitParams(UserCredentials userCredentials, String platformSign, String platformSignExpireTime, String appPlatformId, String timeStamp, String orderPlatformId) {
        this.userCredentials = userCredentials;
        this.platformSign = platformSign;
        this.platformSignExpireTime = platformSignExpireTime;
        this.appPlatformId = appPlatformId;
        this.orderPlatformId = orderPlatformId;
        this.timeStamp = timeStamp;
    }


    public EpayInitParams(Parcel in) {
        // Reads in the same order that writeToParcel writes.
        userCredentials = in.readParcelable(UserCredentials.class.getClassLoader());
        platformSign = in.readString();
        platformSignExpireTime = in.readString();
        appPlatformId = in.readString();
        orderPlatformId = in.readString();
        timeStamp = in.readString();
        appParam = in.readString();
        bizParamInfo = in.readString();
    }

    public String getAppParam() {
        return appParam;
    }

    public String getAppPlatformId() {
        return appPlatformId;
    }

    public String getBizParamInfo() {
        return bizParamInfo;
    }

    public String getOrderPlatformId() {
        return orderPlatformId;
    }

    public String getPlatformSign() {
        return platformSign;
    }

    public String getPlatformSignExpireTime() {
        return platformSignExpireTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public UserCredentials getUserCredentials() {
        return userCredentials;
    }

    /**
     * The only setter; it returns this so it can be chained after either constructor.
     */
    public EpayInitParams setBizParamInfo(String bizParamInfo) {
        this.bizParamInfo = bizParamInfo;
        return this;
    }
}
