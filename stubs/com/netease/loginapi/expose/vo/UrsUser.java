// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.annotation.SerializedKey;

/**
 * A signed-in user: the internal account id (ssn), the user name and the session token.
 */
public class UrsUser {
    @SerializedKey("ssn")
    public String ssn;

    @SerializedKey("username")
    public String username;

    @SerializedKey("token")
    public String token;

    public String getSSN() {
        return ssn;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
