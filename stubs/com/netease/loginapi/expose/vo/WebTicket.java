// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * A web ticket and the URL that signs in with it.
 */
public class WebTicket {
    public final String ticket;
    public final String url;

    public WebTicket(String ticket, String url) {
        this.ticket = ticket;
        this.url = url;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUrl() {
        return url;
    }
}
