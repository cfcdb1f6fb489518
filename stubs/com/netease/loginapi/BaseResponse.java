// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import java.util.ArrayList;
import java.util.List;

/**
 * A response of the sign-in service, with its headers.
 */
public class BaseResponse {
    public final List<Header> headers = new ArrayList<Header>();

    public void setHeaders(List<Header> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.addAll(headers);
        }
    }

    public List<Header> getHeaders() {
        return headers;
    }
}
