/*
 * Holds values shared with the host app (user credentials, a platform signature and its expiry,
 * app and order platform ids, order and session ids, app parameters, several integer bounds, and a
 * payment cookie with its expiry timestamp) and carries them between Android components as a
 * Parcelable. Parcel data has no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order and with matching types. Two helpers derive answers
 * from the stored state: the login type from the credentials, and whether appParam is JSON holding
 * a non-empty merchantWalletPayStrategy.
 */
package com.netease.epay.sdk.base.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.epay.sdk.base.core.UserCredentialsInternal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与app同步的一些字段信息 封装在此类中
 */

public class CustomerDataBus implements Parcelable {

    public UserCredentialsInternal userCredentials; //用户凭据

    public String platformSign;

    public String platformSignExpireTime;

    public String appPlatformId; // APP team

    public String orderPlatformId; // order team

    public String timeStamp;

    public String appParam;

    public String orderId; // order

    public String sessionId;//sessionId

    public String coreAccountId;

    public String crosId;

    public int wordStart;

    public int wordEnd;

    public int mStart;

    public int mEnd;

    public int nStart;

    public int nEnd;

    /**
     * 支付 Cookie
     */
    public String epayCookie;
    /**
     * 过期时间戳
     */
    public long epayCookieExpTimeStamp;

    public CustomerDataBus() {
    }

    /**
     * Falls back to LoginType.NULL when userCredentials is unset, rather than returning null to
     * the caller.
     */
    public UserCredentialsInternal.LoginType getUserLoginType() {
        if (userCredentials != null) {
            return userCredentials.getLoginType();
        } else {
            return UserCredentialsInternal.LoginType.NULL;
        }
    }

    /**
     * Whether appParam carries a merchant wallet pay strategy.
     */
    public boolean isMerChantEwallet() {
        if (TextUtils.isEmpty(appParam)) {
            return false;
        }
        try {
            // optString yields an empty string for a missing key, so {} gives false and
            // {"merchantWalletPayStrategy":"X"} gives true; text that is not a JSON object throws
            // and also gives false.
            return !TextUtils.isEmpty(new JSONObject(appParam).optString("merchantWalletPayStrategy"));
        } catch (JSONException e) {
            return false;
        }
    }

    public static final Creator<CustomerDataBus> CREATOR = new Creator<CustomerDataBus>() {
        @Override
        public CustomerDataBus createFromParcel(Parcel in) {
            return new CustomerDataBus(in);
        }

        @Override
        public CustomerDataBus[] newArray(int size) {
            return new CustomerDataBus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads each field back at the
        // same position and with the same type, so any added field must go into both at the same
        // place.
        dest.writeParcelable(userCredentials, flags);
        dest.writeString(platformSign);
        dest.writeString(platformSignExpireTime);
        dest.writeString(appPlatformId);
        dest.writeString(orderPlatformId);
        dest.writeString(timeStamp);
        dest.writeString(appParam);
        dest.writeString(orderId);
        dest.writeString(sessionId);
        dest.writeInt(wordStart);
        dest.writeInt(wordEnd);
        dest.writeInt(mStart);
        dest.writeInt(mEnd);
        dest.writeInt(nStart);
        dest.writeInt(nEnd);
        dest.writeString(coreAccountId);
        dest.writeString(crosId);
        dest.writeString(epayCookie);
        dest.writeLong(epayCookieExpTimeStamp);
    }

    public CustomerDataBus(Parcel read) {
        // Passes UserCredentialsInternal's class loader so the nested Parcelable can be recreated
        // when reading.
        userCredentials = read.readParcelable(UserCredentialsInternal.class.getClassLoader());
        platformSign = read.readString();
        platformSignExpireTime = read.readString();
        appPlatformId = read.readString();
        orderPlatformId = read.readString();
        timeStamp = read.readString();
        appParam = read.readString();
        orderId = read.readString();
        sessionId = read.readString();
        wordStart = read.readInt();
        wordEnd = read.readInt();
        mStart = read.readInt();
        mEnd = read.readInt();
        nStart = read.readInt();
        nEnd = read.readInt();
        coreAccountId = read.readString();
        crosId = read.readString();
        epayCookie = read.readString();
        epayCookieExpTimeStamp = read.readLong();
    }
}
