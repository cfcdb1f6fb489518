// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * A mail account that signed in; secondCheck is set when the service asks for a second check.
 */
public class URSMailAccount extends UrsUser {
    public Object secondCheck;

    public URSMailAccount(String ssn, String username, String token) {
        this.ssn = ssn;
        this.username = username;
        this.token = token;
    }

    public URSMailAccount(String ssn, String username, String token, Object secondCheck) {
        this(ssn, username, token);
        this.secondCheck = secondCheck;
    }

    public Object getSecondCheck() {
        return secondCheck;
    }
}
