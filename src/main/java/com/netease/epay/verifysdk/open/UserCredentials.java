/*
 * Parcelable holder for one of three kinds of login data: a login id with token and key, a cookie
 * with its key, or an outer account id. Each kind has its own builder whose build() calls the
 * matching constructor. That constructor fills only its own fields and leaves the rest null. The
 * Parcel constructor and writeToParcel move all six strings in one fixed order, so instances can
 * travel in Intents and Bundles.
 */
package com.netease.epay.verifysdk.open;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCredentials implements Parcelable {

    private String loginId;
    private String loginToken;
    private String loginKey;

    private String cookie;
    private String cookieKey;

    private String outerAccountId;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them: loginId, loginToken,
     * loginKey, cookie, cookieKey, outerAccountId. Changing the order on only one side shifts
     * every later field.
     */
    public UserCredentials(Parcel in) {
        loginId = in.readString();
        loginToken = in.readString();
        loginKey = in.readString();
        cookie = in.readString();
        cookieKey = in.readString();
        outerAccountId = in.readString();
    }

    public UserCredentials(BuilderCookie builder) {
        this.cookie = builder.cookie;
        this.cookieKey = builder.cookieKey;
    }

    public UserCredentials(BuilderLoginId builder) {
        this.loginId = builder.loginId;
        this.loginToken = builder.loginToken;
        this.loginKey = builder.loginKey;
    }

    public UserCredentials(BuilderOuterAccount builder) {
        this.outerAccountId = builder.outerAccountId;
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<UserCredentials> CREATOR = new Creator<UserCredentials>() {
        @Override
        public UserCredentials createFromParcel(Parcel in) {
            return new UserCredentials(in);
        }

        @Override
        public UserCredentials[] newArray(int size) {
            return new UserCredentials[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public String getCookie() {
        return cookie;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getOuterAccountId() {
        return outerAccountId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginId);
        dest.writeString(loginToken);
        dest.writeString(loginKey);
        dest.writeString(cookie);
        dest.writeString(cookieKey);
        dest.writeString(outerAccountId);
    }

    public static class BuilderOuterAccount {
        private String outerAccountId;

        public UserCredentials build() {
            return new UserCredentials(this);
        }

        public BuilderOuterAccount outerAccountId(String outerAccountId) {
            this.outerAccountId = outerAccountId;
            return this;
        }
    }

    public static class BuilderCookie {
        private String cookie;
        private String cookieKey;

        public UserCredentials build() {
            return new UserCredentials(this);
        }

        public BuilderCookie cookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public BuilderCookie cookieKey(String cookieKey) {
            this.cookieKey = cookieKey;
            return this;
        }
    }

    public static class BuilderLoginId {
        private String loginId;
        private String loginToken;
        private String loginKey;

        public UserCredentials build() {
            return new UserCredentials(this);
        }

        public BuilderLoginId loginId(String loginId) {
            this.loginId = loginId;
            return this;
        }

        public BuilderLoginId loginKey(String loginKey) {
            this.loginKey = loginKey;
            return this;
        }

        public BuilderLoginId loginToken(String loginToken) {
            this.loginToken = loginToken;
            return this;
        }
    }
}
