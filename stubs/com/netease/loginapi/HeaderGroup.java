// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers in the order they were added; names compare without case.
 */
public class HeaderGroup {
    public final List<Header> headers = new ArrayList<Header>();

    public void add(Header header) {
        if (header != null) {
            headers.add(header);
        }
    }

    public Header getFirstHeader(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) {
                return h;
            }
        }
        return null;
    }

    public Header getLastHeader(String name) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i).getName().equalsIgnoreCase(name)) {
                return headers.get(i);
            }
        }
        return null;
    }

    public List<Header> getHeaders(String name) {
        List<Header> found = new ArrayList<Header>();
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) {
                found.add(h);
            }
        }
        return found;
    }
}
