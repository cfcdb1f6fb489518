// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.expose.Verifiable;

/**
 * A token that the sign-in service issued for a user.
 */
public class SSOToken implements Verifiable {
    public String username;
    public String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean vertify() {
        return username != null && token != null;
    }
}
