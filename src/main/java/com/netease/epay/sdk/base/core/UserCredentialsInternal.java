/*
 * Holds the login credentials for a session in one of several shapes: token triple, cookie pair or
 * outer account id. It can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same eight strings in the same order.
 */
package com.netease.epay.sdk.base.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserCredentialsInternal implements Parcelable {
    public String loginId;
    public String loginToken;
    public String loginKey;
    public String cookie;
    public String cookieType;
    public String outerAccountId;
    public String accountType;
    public LoginType loginType = LoginType.NULL;

    public LoginType getLoginType() {
        return loginType;
    }

    /**
     * && binds tighter than ||, so any one of three sets is enough: an outer account id, both
     * cookie fields, or all three login fields. For example, a cookie without a cookieType and no
     * other fields returns false.
     */
    public boolean validateData() {
        return !TextUtils.isEmpty(outerAccountId) ||
                !TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(cookieType) ||
                !TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(loginToken) && !TextUtils.isEmpty(loginKey);
    }

    public UserCredentialsInternal(LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value.
     */
    public UserCredentialsInternal(Parcel in) {
        loginId = in.readString();
        loginToken = in.readString();
        loginKey = in.readString();
        cookie = in.readString();
        cookieType = in.readString();
        outerAccountId = in.readString();
        accountType = in.readString();
        String type = in.readString();
        // The type is stored as the enum name. A null stays null instead of becoming
        // LoginType.NULL, and an unknown name makes valueOf throw IllegalArgumentException.
        loginType = type == null ? null : LoginType.valueOf(type);
    }

    public static final Creator<UserCredentialsInternal> CREATOR = new Creator<UserCredentialsInternal>() {
        @Override
        public UserCredentialsInternal createFromParcel(Parcel in) {
            return new UserCredentialsInternal(in);
        }

        @Override
        public UserCredentialsInternal[] newArray(int size) {
            return new UserCredentialsInternal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginId);
        dest.writeString(loginToken);
        dest.writeString(loginKey);
        dest.writeString(cookie);
        dest.writeString(cookieType);
        dest.writeString(outerAccountId);
        dest.writeString(accountType);
        dest.writeString(loginType == null ? null : loginType.name());
    }

    public enum LoginType {
        TOKEN, COOKIE, ACCOUNT, NULL, CHANNELWALLET
    }

}
