// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * A single-sign-on ticket for one domain.
 */
public class SSOTicket {
    public String domain;
    public String ticket;

    public String getDomain() {
        return domain;
    }

    public String getTicket() {
        return ticket;
    }
}
