/*
 * Holds a username and token pair plus an attached object of any type, which the transient
 * modifier keeps out of Java serialization.
 */
package com.netease.loginapi.expose;

import com.netease.loginapi.util.Commons;

public class OauthToken implements Verifiable {
    public String username;
    public String token;
    public transient Object oauthTokenObject;

    @Override
    public boolean vertify() {
        // Validity depends only on the username and token, checked together by Commons.notEmpty;
        // the attached object is ignored.
        return Commons.notEmpty(username, token);
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong choice shows up as a ClassCastException
     * where the result is assigned, not here.
     */
    public <T> T getOauthTokenObject() {
        return (T) oauthTokenObject;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setOauthTokenObject(Object oauthTokenObject) {
        this.oauthTokenObject = oauthTokenObject;
    }

    @Override
    public String toString() {
        return "[\n" + username + " " + token + "\n" + oauthTokenObject + "\n]";
    }
}
